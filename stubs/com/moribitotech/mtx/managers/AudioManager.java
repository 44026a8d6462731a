/*
 * Stand-in for the com.moribitotech.mtx UI library, which no package registry serves: written
 * from this project's callers, with only the members they use.
 */
package com.moribitotech.mtx.managers;

import com.badlogic.gdx.audio.Sound;

public class AudioManager {
	public void playSound(Sound sound, float volume) {
		sound.play(volume);
	}
}
