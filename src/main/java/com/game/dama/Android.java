/*
 * Plays the computer's turn on its own thread: it searches a copy of the board as Player 2, then
 * applies the result to the live board.
 */
package com.game.dama;

import com.game.dama.interfaces.GameListener;

public class Android extends Thread {
	Board board;
	GameListener gameListener;
	public Android(GameListener scene, Board board){
		this.board = board;
		this.gameListener = scene;
	}

	@Override
	public void run() {
		// The search makes and unmakes moves on the board it is given, so it works on a copy, not
		// the live board.
		Board boardCopy = board.copyBoard(board);
		Move bestMove = new AlfaBeta(boardCopy).getMove(true);
		// The result is dropped if no move was found or the listener no longer reports that it is
		// thinking.
		if (bestMove != null && gameListener.isThinking()) {
			board.makeMove(bestMove,false);
			gameListener.cpuMove(bestMove);
		}
	}
}
