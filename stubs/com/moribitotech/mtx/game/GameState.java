/*
 * Stand-in for the com.moribitotech.mtx UI library, which no package registry serves: written
 * from this project's callers, with only the members they use.
 */
package com.moribitotech.mtx.game;

public enum GameState {
	GAME_RUNNING, GAME_PAUSED
}
