/*
 * The two sides; GameScreen swaps them after each finished move.
 */
package com.game.dama;

public enum Turn {
	PLAYER_1, PLAYER_2
}
