/*
 * Stand-in for the com.moribitotech.mtx UI library, which no package registry serves: written
 * from this project's callers, with only the members they use.
 */
package com.moribitotech.mtx.managers;

public class MusicManager {
	private final AudioManager audioManager = new AudioManager();

	public AudioManager getAudioManager() {
		return audioManager;
	}
}
