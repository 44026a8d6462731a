/*
 * Draws the game board texture stretched over its bounds and advances the world only while the
 * shared game manager reports the game as running.
 */
package com.game.dama.world;

import com.badlogic.gdx.utils.Scaling;
import com.game.dama.assets.Assets;
import com.game.dama.managers.GameManager;
import com.moribitotech.mtx.game.GameState;
import com.moribitotech.mtx.scene2d.AbstractWorldScene2d;

public class World extends AbstractWorldScene2d{
	
	GameManager gameManager;
	
	public World(GameManager gameManager, float x, float y, float width, float height) {
		super(x, y, width, height);
		
		this.gameManager = gameManager;
		setBackgroundTexture(Assets.mGameboard_8, Scaling.stretch, true, false);
				
	}
	
	@Override
	public void act(float delta) {
		// In any other state super.act is skipped, so nothing in this world advances for that
		// frame.
		if (gameManager.getGameState() == GameState.GAME_RUNNING)
			super.act(delta);
	}
	
}
