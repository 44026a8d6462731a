package com.game.dama;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Test;

import com.game.dama.interfaces.GameListener;

public class ComputerTest {
	@Test
	public void computerTakesTheWholeChainAndALateAnswerIsDropped() throws Exception {
		Settings.level = Settings.Level.EXPERT;
		Board board = new BoardEight();
		for (PieceType[] row : board.pieces)
			Arrays.fill(row, PieceType.EMPTY_SQUARE);
		board.pieces[3][5] = PieceType.PLAYER_2_NORMAL;
		board.pieces[3][4] = PieceType.PLAYER_1_NORMAL;
		board.pieces[3][2] = PieceType.PLAYER_1_NORMAL;
		board.pieces[7][7] = PieceType.PLAYER_1_KING;
		PieceType[][] start = board.copyBoard();

		Move move = new AlfaBeta(board.copyBoard(board)).getMove(true);
		assertEquals("from:(3,5) to:(3,3)", move.toString());
		assertEquals("[from:(3,3) to:(3,1)]", move.listOfJump.toString());

		// The game no longer waits: the thread leaves the board as it is and tells nobody.
		final boolean[] told = new boolean[1];
		Android android = new Android(new GameListener() {
			@Override
			public boolean isThinking() {
				return false;
			}

			@Override
			public void cpuMove(Move move) {
				told[0] = true;
			}
		}, board);
		android.start();
		android.join();
		assertArrayEquals(start, board.pieces);
		assertTrue(!told[0] && board.moveHistory.isEmpty());
	}
}
