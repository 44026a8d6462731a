/*
 * Tags an action on a piece: MOVE, UNDO, SEIZED or NULL.
 */
package com.game.dama;

public enum MoveAction {
	MOVE,UNDO,SEIZED,NULL;
}
