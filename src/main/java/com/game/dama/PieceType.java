/*
 * What a board square holds; EMPTY_SQUARE marks a free square.
 */
package com.game.dama;

public enum PieceType {
	EMPTY_SQUARE,PLAYER_1_NORMAL,PLAYER_2_NORMAL,PLAYER_1_KING,PLAYER_2_KING,NULL;
}
