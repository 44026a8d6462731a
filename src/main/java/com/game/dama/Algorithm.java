/*
 * Contract for a move chooser: given whose turn it is, return a Move.
 */
package com.game.dama;

public interface Algorithm {

	public Move getMove(boolean isPlayer2);

}
