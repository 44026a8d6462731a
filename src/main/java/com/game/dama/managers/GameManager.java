/*
 * Holds the game state; GameScreen pauses it while a yes-or-no dialog waits.
 */
package com.game.dama.managers;

import com.moribitotech.mtx.game.GameState;

public class GameManager {
	private GameState gameState = GameState.GAME_RUNNING;

	public GameState getGameState() {
		return gameState;
	}

	public void setGameState(GameState gameState) {
		this.gameState = gameState;
	}
}
