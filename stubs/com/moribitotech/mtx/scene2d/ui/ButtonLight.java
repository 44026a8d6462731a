/*
 * Stand-in for the com.moribitotech.mtx UI library, which no package registry serves: written
 * from this project's callers, with only the members they use.
 */
package com.moribitotech.mtx.scene2d.ui;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.moribitotech.mtx.scene2d.AbstractActorLight;

/**
 * A button that draws its texture region; clicks come through the listeners added to it.
 */
public class ButtonLight extends AbstractActorLight {
	public ButtonLight(float width, float height, TextureRegion textureRegion, boolean isTextureRegionActive) {
		super(textureRegion, isTextureRegionActive, 0, 0, width, height);
	}
}
