/*
 * Result and session events that can be shown as dialogs, plus NULL.
 */
package com.game.dama;

public enum DialogType {
	YOU_WIN, YOU_LOSE, PLAYER1_WIN, PLAYER2_WIN, NEW_GAME, ABANDON, LEFT, DISCONNECT, NULL
}
