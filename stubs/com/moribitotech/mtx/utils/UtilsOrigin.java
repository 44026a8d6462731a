/*
 * Stand-in for the com.moribitotech.mtx UI library, which no package registry serves: written
 * from this project's callers, with only the members they use.
 */
package com.moribitotech.mtx.utils;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Align;

public class UtilsOrigin {
	public enum Origin {
		CENTER(Align.center);

		final int align;

		Origin(int align) {
			this.align = align;
		}
	}

	/** Sets each actor's origin, the point that its scale and rotation pivot on. */
	public static void setActorsOrigin(Origin origin, Actor... actors) {
		for (Actor actor : actors)
			actor.setOrigin(origin.align);
	}
}
