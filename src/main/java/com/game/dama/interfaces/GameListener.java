package com.game.dama.interfaces;

import com.game.dama.Move;

public interface GameListener {
	/** Whether the game still waits for the computer's move. */
	boolean isThinking();

	/** The computer's move, already made on the board. Called on the computer's thread. */
	void cpuMove(Move move);
}
