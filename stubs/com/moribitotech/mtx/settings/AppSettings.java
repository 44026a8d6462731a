/*
 * Stand-in for the com.moribitotech.mtx UI library, which no package registry serves: written
 * from this project's callers, with only the members they use.
 */
package com.moribitotech.mtx.settings;

import com.badlogic.gdx.Gdx;

/**
 * The screen size and its ratios against the 480x800 base that the layout is written for.
 */
public class AppSettings {
	public static final float BASE_W = 480;
	public static final float BASE_H = 800;
	public static float SCREEN_W = BASE_W;
	public static float SCREEN_H = BASE_H;

	/** Takes the size of the real window; until then the base size stands. */
	public static void setUp() {
		SCREEN_W = Gdx.graphics.getWidth();
		SCREEN_H = Gdx.graphics.getHeight();
	}

	public static float getWorldPositionXRatio() {
		return SCREEN_W / BASE_W;
	}

	public static float getWorldPositionYRatio() {
		return SCREEN_H / BASE_H;
	}

	/** Sizes keep their aspect, so they follow the smaller of the two ratios. */
	public static float getWorldSizeRatio() {
		return Math.min(getWorldPositionXRatio(), getWorldPositionYRatio());
	}
}
