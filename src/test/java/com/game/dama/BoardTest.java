/*
 * Checks Board's rules on an eight-by-eight board. Each test clears it with empty, places a few
 * pieces and compares the moves getLegalMoves finds, as sorted "from>to" strings, so order does
 * not matter. Tests that make moves follow the order GameScreen uses: getLegalMoves, then
 * selectPiece and checkMove, then undo to take moves back.
 */
package com.game.dama;

import static com.game.dama.PieceType.EMPTY_SQUARE;
import static com.game.dama.PieceType.PLAYER_1_KING;
import static com.game.dama.PieceType.PLAYER_1_NORMAL;
import static com.game.dama.PieceType.PLAYER_2_KING;
import static com.game.dama.PieceType.PLAYER_2_NORMAL;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Set;
import java.util.TreeSet;

import org.junit.Test;

public class BoardTest {
	/**
	 * JUnit makes a new instance for each test method, so every test starts from the opening
	 * position.
	 */
	private final Board board = new BoardEight();

	private void empty() {
		for (PieceType[] row : board.pieces)
			Arrays.fill(row, EMPTY_SQUARE);
	}

	/**
	 * Each move becomes "fromRow,fromCol>toRow,toCol" in a TreeSet, so the order is ignored and an
	 * equal move listed twice counts once.
	 */
	private static Set<String> targets(ArrayList<Move> moves) {
		Set<String> targets = new TreeSet<String>();
		for (Move move : moves)
			targets.add(move.fromRow + "," + move.fromCol + ">" + move.toRow + "," + move.toCol);
		return targets;
	}

	private static Set<String> moves(String... moves) {
		return new TreeSet<String>(Arrays.asList(moves));
	}

	@Test
	public void openingHasSixteenMenASideAndMenStepForwardOrSideways() {
		assertEquals(16, board.getTotalPiece(PLAYER_1_NORMAL));
		assertEquals(16, board.getTotalPiece(PLAYER_2_NORMAL));
		empty();
		board.pieces[3][3] = PLAYER_1_NORMAL;
		board.pieces[5][4] = PLAYER_2_NORMAL;
		// Player 1 goes up the columns, player 2 down; both may step along the row, never back.
		assertEquals(moves("3,3>2,3", "3,3>3,4", "3,3>4,3"),
				targets(board.getLegalMoves(Turn.PLAYER_1)));
		assertEquals(moves("5,4>4,4", "5,4>5,3", "5,4>6,4"),
				targets(board.getLegalMoves(Turn.PLAYER_2)));
	}

	/**
	 * Player 1's man at (3,3) can jump (3,4) because (3,5) is empty, so that jump is its only
	 * legal move.
	 */
	@Test
	public void captureIsForcedOnlyCapturingPiecesMove() {
		empty();
		board.pieces[3][3] = PLAYER_1_NORMAL;
		board.pieces[3][4] = PLAYER_2_NORMAL;
		board.pieces[0][1] = PLAYER_1_NORMAL;
		assertEquals(moves("3,3>3,5"),
				targets(board.getLegalMoves(Turn.PLAYER_1)));
		// The man at (0,1) could step, but isMove is false for it, since only a piece that can
		// capture may move.
		assertTrue(board.isMove(3, 3));
		assertFalse(board.isMove(0, 1));
		// A capture needs an empty square behind the piece.
		board.pieces[3][5] = PLAYER_2_NORMAL;
		// With no capture left, plain steps come back. (0,1) has no row -1 to step to, and (3,3)
		// cannot step onto the occupied (3,4).
		assertEquals(moves("0,1>0,2", "0,1>1,1", "3,3>2,3", "3,3>4,3"),
				targets(board.getLegalMoves(Turn.PLAYER_1)));
	}

	/**
	 * Player 1's man at (0,3) jumps (0,4) to (0,5), then (0,6) to (0,7). It ends on column 7, its
	 * far column, and is crowned there.
	 */
	@Test
	public void captureChainCrownsAndIsUndoneWhole() {
		empty();
		board.pieces[0][3] = PLAYER_1_NORMAL;
		board.pieces[0][4] = PLAYER_2_NORMAL;
		board.pieces[0][6] = PLAYER_2_NORMAL;
		board.pieces[5][5] = PLAYER_2_NORMAL;
		// The copy of the start position is compared after the two undos, which must restore it
		// exactly.
		PieceType[][] start = board.copyBoard();

		board.getLegalMoves(Turn.PLAYER_1);
		board.selectPiece(0, 3);
		assertTrue(board.checkMove(0, 5));
		assertEquals(EMPTY_SQUARE, board.pieces[0][4]);
		// The same piece must capture again, and only it.
		ArrayList<Move> again = board.getLegalJumpsFrom(Turn.PLAYER_1, board.currentMove);
		assertEquals(moves("0,5>0,7"), targets(again));
		board.selectPiece(-1, -1);
		assertTrue(board.checkMove(0, 7));
		assertEquals(PLAYER_1_KING, board.pieces[0][7]);
		assertEquals(EMPTY_SQUARE, board.pieces[0][6]);
		// Null, not an empty list, means no further capture; GameScreen treats that as the end of
		// the turn.
		assertNull(board.getLegalJumpsFrom(Turn.PLAYER_1, board.currentMove));

		// Each undo takes back one jump. isUndoAgain is true while an earlier jump of the same
		// chain is left, and GameScreen's undo loop follows it.
		assertTrue(board.undo(Turn.PLAYER_1));
		assertTrue(board.isUndoAgain);
		assertTrue(board.undo(Turn.PLAYER_1));
		assertFalse(board.isUndoAgain);
		assertArrayEquals(start, board.pieces);
		// Once the history is empty, undo returns false.
		assertFalse(board.undo(Turn.PLAYER_1));
	}

	@Test
	public void kingMovesAndCapturesAlongAWholeLine() {
		empty();
		board.pieces[0][0] = PLAYER_1_KING;
		// Seven squares along row 0 plus seven along column 0 make 14.
		assertEquals(14, board.getLegalMoves(Turn.PLAYER_1).size());
		assertTrue(board.getMove(0, 0, 7, 0) != null && board.getMove(0, 0, 0, 7) != null);

		board.pieces[0][4] = PLAYER_2_NORMAL;
		board.pieces[0][7] = PLAYER_2_KING;
		// It may land on any empty square behind the captured piece, up to the next piece.
		assertEquals(moves("0,0>0,5", "0,0>0,6"),
				targets(board.getLegalMoves(Turn.PLAYER_1)));
		board.selectPiece(0, 0);
		assertTrue(board.checkMove(0, 6));
		assertEquals(EMPTY_SQUARE, board.pieces[0][4]);
		assertEquals(PLAYER_1_KING, board.pieces[0][6]);

		// One undo brings back both the captured man at (0,4) and the king at (0,0).
		board.undo(Turn.PLAYER_1);
		assertEquals(PLAYER_2_NORMAL, board.pieces[0][4]);
		assertEquals(PLAYER_1_KING, board.pieces[0][0]);
	}

	/**
	 * Player 2 moves down the columns, so the step from (2,1) to column 0 crowns it; undo must
	 * give back a man, not a king.
	 */
	@Test
	public void manOnTheFarColumnIsCrownedAndUncrownedByUndo() {
		empty();
		board.pieces[2][1] = PLAYER_2_NORMAL;
		board.getLegalMoves(Turn.PLAYER_2);
		board.selectPiece(2, 1);
		assertTrue(board.checkMove(2, 0));
		assertEquals(PLAYER_2_KING, board.pieces[2][0]);
		board.undo(Turn.PLAYER_2);
		assertEquals(PLAYER_2_NORMAL, board.pieces[2][1]);
		assertEquals(EMPTY_SQUARE, board.pieces[2][0]);
	}

	@Test
	public void sideWithNoMoveHasLost() {
		empty();
		board.pieces[0][6] = PLAYER_1_NORMAL;
		board.pieces[0][7] = PLAYER_2_NORMAL;
		board.pieces[1][6] = PLAYER_2_NORMAL;
		board.pieces[2][6] = PLAYER_2_NORMAL;
		// The man at (0,6) is blocked at (0,7) and (1,6), and row -1 is off the board. Neither
		// jump has an empty landing square, since (0,8) is off the board and (2,6) is taken.
		assertNull(board.getLegalMoves(Turn.PLAYER_1));
		// getLegalMoves itself sets gameOver when it finds nothing.
		assertTrue(board.gameOver);
		assertFalse(board.isGameOver(true));
		assertTrue(board.isGameOver(false));
	}
}
