/*
 * Stand-in for the com.moribitotech.mtx UI library, which no package registry serves: written
 * from this project's callers, with only the members they use.
 */
package com.moribitotech.mtx.scene2d;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.utils.Scaling;

/**
 * A group of actors drawn over a background region, which is fitted to the group's bounds with
 * the given scaling.
 */
public class AbstractWorldScene2d extends Group {
	private TextureRegion background;
	private Scaling scaling;
	private boolean isBackgroundActive;
	private boolean isCentered;

	public AbstractWorldScene2d(float posX, float posY, float width, float height) {
		setBounds(posX, posY, width, height);
	}

	/**
	 * isCentered places a background that does not fill the bounds in their middle; otherwise it
	 * sits at their bottom-left corner.
	 */
	public void setBackgroundTexture(TextureRegion background, Scaling scaling, boolean isBackgroundActive,
			boolean isCentered) {
		this.background = background;
		this.scaling = scaling;
		this.isBackgroundActive = isBackgroundActive;
		this.isCentered = isCentered;
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		if (isBackgroundActive && background != null) {
			Vector2 size = scaling.apply(background.getRegionWidth(), background.getRegionHeight(), getWidth(),
					getHeight());
			float x = getX() + (isCentered ? (getWidth() - size.x) / 2 : 0);
			float y = getY() + (isCentered ? (getHeight() - size.y) / 2 : 0);
			Color color = getColor();
			batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);
			batch.draw(background, x, y, size.x, size.y);
		}
		super.draw(batch, parentAlpha);
	}
}
