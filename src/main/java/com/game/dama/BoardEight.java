/*
 * Sets up the start position: Player 1 men fill columns 1 and 2, Player 2 men fill column 5 up to
 * the second-to-last column, every other square is empty, and every square has a position value of
 * 1.
 */
package com.game.dama;

import java.util.ArrayList;

public class BoardEight extends Board{
	public BoardEight() {
		super();
		pieces = new PieceType[COLS][ROWS];
		createBoard();
	}

	@Override
	public void createBoard() {
		gameOver = false;
		hasPieceSelected = false;
		moveHistory = new ArrayList<Move>();
		for (int r = 0; r < ROWS; r++) {
			for (int c = 0; c < COLS; c++) {
				if (c < 3 && c > 0) {
					pieces[r][c] = PieceType.PLAYER_1_NORMAL;
				} else if (c > 4 && c < COLS - 1) {
					pieces[r][c] = PieceType.PLAYER_2_NORMAL;
				} else
					pieces[r][c] = PieceType.EMPTY_SQUARE;
			}
		}
	}

	@Override
	public int getPositionValue(int r, int c) {
		return 1;
	}
}
