/*
 * Tests the computer player. AlfaBeta searches a copy of the board for player 2's move. The
 * Android thread must change nothing once the game no longer waits for it. Settings.level is
 * static, so each test sets it before searching.
 */
package com.game.dama;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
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
		// Player 2's man at (3,5) jumps (3,4) to land on (3,3). The rest of its chain, over (3,2)
		// to (3,1), comes in listOfJump rather than in the move itself.
		assertEquals("from:(3,5) to:(3,3)", move.toString());
		assertEquals("[from:(3,3) to:(3,1)]", move.listOfJump.toString());

		// The game no longer waits: the thread leaves the board as it is and tells nobody.
		final boolean[] told = new boolean[1];
		// isThinking returns false, as it does in GameScreen once undo, a new game or leaving has
		// cleared cpu.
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
		// The board and its history are as they were, and cpuMove was never called.
		assertArrayEquals(start, board.pieces);
		assertTrue(!told[0] && board.moveHistory.isEmpty());
	}

	@Test
	public void movesLeftAtTheRootWhenTimeIsUpDoNotBeatTheDeepBest() {
		Settings.level = Settings.Level.BEGINNER;
		// One-element arrays let the anonymous classes read and set values. search[0] is filled
		// later, once the board exists.
		final AlfaBeta[] search = new AlfaBeta[1];
		final boolean[] crowningUndone = new boolean[1];
		final PieceType[][] start = new PieceType[8][8];
		for (PieceType[] row : start)
			Arrays.fill(row, PieceType.EMPTY_SQUARE);
		start[4][1] = PieceType.PLAYER_2_NORMAL;
		start[1][6] = PieceType.PLAYER_2_NORMAL;
		start[7][0] = PieceType.PLAYER_1_KING;
		// The time runs out as soon as the first root move other than the crowning one is
		// searched; crowning at (4,0) looks good for one ply but loses the new king to (7,0).
		Board board = new BoardEight() {
			@Override
			public ArrayList<Move> getLegalMoves(Turn turn) {
				ArrayList<Move> moves = super.getLegalMoves(turn);
				// Only the root position, with player 2 to move, gets the wrapped moves; deeper
				// positions differ from start and keep plain ones.
				if (turn != Turn.PLAYER_2 || !Arrays.deepEquals(pieces, start))
					return moves;
				ArrayList<Move> rootMoves = new ArrayList<Move>();
				for (Move move : moves)
					rootMoves.add(new Move(move.fromRow, move.fromCol, move.toRow, move.toCol) {
						@Override
						void undo(PieceType[][] boardMatrix) {
							super.undo(boardMatrix);
							// Of the six root moves, (4,0) is the only one landing on column 0;
							// (1,6) can reach only (0,6), (2,6) or (1,5).
							if (toCol == 0)
								crowningUndone[0] = true;
							else if (!crowningUndone[0])
								search[0].startTime = 0;
						}
					});
				return rootMoves;
			}
		};
		for (int i = 0; i < 10; i++) {
			// Rows are set to clones, so the search never changes start, which the getLegalMoves
			// override compares against.
			for (int row = 0; row < 8; row++)
				board.pieces[row] = start[row].clone();
			crowningUndone[0] = false;
			search[0] = new AlfaBeta(board);
			assertNotEquals("from:(4,1) to:(4,0)", search[0].getMove(true).toString());
		}
	}
}
