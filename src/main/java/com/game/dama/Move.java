package com.game.dama;

import java.util.ArrayList;
import java.util.List;

/**
 * A Move represents a move from one square to another.  Also stores information
 * needed to undo the move, as well as information about captured pieces.
 *
 */
public class Move {
	/**
	 * An EatenPiece stores information needed to undo a single capture.
	 *
	 */
	List<EatenPiece> eatenPieces;

	public int fromRow;
	public int fromCol;

	public int toRow;
	public int toCol;

	public boolean isJump;
	int jumpRow; // la riga della casella dove viene mangiato il punto
	int jumpCol; // la colonna della casella dove viene mangiato il punto
	PieceType eatenPiece; // il punto mangiato

	/**
	 * Only this constructor creates eatenPieces; the other leaves it null.
	 */
	public Move(int fromRow, int fromCol, int toRow, int toCol) {
		this.fromRow = fromRow;
		this.fromCol = fromCol;
		this.toRow = toRow;
		this.toCol = toCol;
		eatenPieces = new ArrayList<EatenPiece>();
	}
	/**
	 * isJump is preset here, and perform() may also set it to true.
	 */
	public Move(int fromRow, int fromCol, int toRow, int toCol, boolean isJump) {
		this.fromRow = fromRow;
		this.fromCol = fromCol;
		this.toRow = toRow;
		this.toCol = toCol;
		this.isJump = isJump;
	}

	// restituisce la casella di partenza e quella di arrivo
	@Override
	public String toString() {
		return "from:(" + fromRow + "," + fromCol + ") to:(" + toRow + ","
		+ toCol + ")";
	}

	/**
	 * Records that a piece has been captured.
	 *
	 */

	class EatenPiece {

		int row, col;
		PieceType type;

		EatenPiece(int row, int col, PieceType type) {
			this.row = row;
			this.col = col;
			this.type = type;
		}

		void restore(PieceType[][] boardMatrix) {
			boardMatrix[row][col] = type;
		}

		void clear(PieceType[][] boardMatrix) {
			boardMatrix[row][col] = PieceType.EMPTY_SQUARE;
		}

	}

	/**
	 * True if the piece was promoted to king by this move.
	 */
	public boolean isJustKing = false;
	/**
	 * Performs the move.
	 */
	void perform(final PieceType[][] boardMatrix) {
		// Muovo le pedine per le coordinate attuali
		boardMatrix[toRow][toCol] = boardMatrix[fromRow][fromCol];
		// The origin is emptied after the copy, so the capture scan below skips it.
		boardMatrix[fromRow][fromCol] = PieceType.EMPTY_SQUARE;

		// Se la differenza tra le coordinate delle caselle di partenza e arrivo
		// è maggiore di un quadrato allora si sta effetuando una mangiata di un
		// pezzo avversario
		// Inoltre recupero le coordinate del pezzo mangiato e lo elimino dalla
		// casella in cui si trovava
		if ((fromRow - toRow > 1 || fromRow - toRow < -1)
				|| (fromCol - toCol > 1 || fromCol - toCol < -1)) {
			// A step longer than one square along a row or column counts as a capture. The scan
			// runs from the origin toward the target, and the first occupied square is captured
			// and remembered for undo.
			if (fromRow == toRow && fromCol > toCol) {
				for (int col = fromCol; col > toCol; col--) {
					if (boardMatrix[fromRow][col] != PieceType.EMPTY_SQUARE) {
						jumpRow = fromRow;
						jumpCol = col;
						isJump = true;
						eatenPiece = boardMatrix[fromRow][col];

						boardMatrix[fromRow][col] = PieceType.EMPTY_SQUARE;
						break;
					}
				}
			} else if (fromRow == toRow && fromCol < toCol) {
				for (int col = fromCol; col < toCol; col++) {
					if (boardMatrix[fromRow][col] != PieceType.EMPTY_SQUARE) {
						jumpRow = fromRow;
						jumpCol = col;
						isJump = true;
						eatenPiece = boardMatrix[fromRow][col];

						boardMatrix[fromRow][col] = PieceType.EMPTY_SQUARE;
						break;
					}
				}
			} else if (fromRow < toRow && fromCol == toCol) {
				for (int row = fromRow; row < toRow; row++) {
					if (boardMatrix[row][fromCol] != PieceType.EMPTY_SQUARE) {
						jumpRow = row;
						jumpCol = fromCol;
						isJump = true;
						eatenPiece = boardMatrix[row][fromCol];

						boardMatrix[row][fromCol] = PieceType.EMPTY_SQUARE;
						break;
					}
				}
			} else if (fromRow > toRow && fromCol == toCol) {
				for (int row = fromRow; row > toRow; row--) {
					if (boardMatrix[row][fromCol] != PieceType.EMPTY_SQUARE) {
						jumpRow = row;
						jumpCol = fromCol;
						isJump = true;
						eatenPiece = boardMatrix[row][fromCol];

						boardMatrix[row][fromCol] = PieceType.EMPTY_SQUARE;
						break;
					}
				}
			}
		}
		// Promotion happens at column 0 for player 2 and column 7 for player 1.
		if (toCol == 0 && boardMatrix[toRow][toCol] == PieceType.PLAYER_2_NORMAL)
		{
			boardMatrix[toRow][toCol] = PieceType.PLAYER_2_KING;
			isJustKing = true;
		}

		if (toCol == 7 && boardMatrix[toRow][toCol] == PieceType.PLAYER_1_NORMAL)
		{
			boardMatrix[toRow][toCol] = PieceType.PLAYER_1_KING;
			isJustKing = true;
		}

	}

	public boolean isUndo = false;

	/**
	 * Undoes a previously performed move.
	 */
	void undo(final PieceType[][] boardMatrix) {
		// The piece is moved back before the captured piece is restored.
		boardMatrix[fromRow][fromCol] = boardMatrix[toRow][toCol]; 
		boardMatrix[toRow][toCol] = PieceType.EMPTY_SQUARE;

		// Se la differenza tra le coordinate delle caselle di partenza e arrivo
		// è maggiore di un quadrato allora si era effettuata una mangiata di un
		// pezzo avversario
		// Inoltre rimetto il pezzo mangiato nella casella in cui si trovava
		if ((fromRow - toRow > 1 || fromRow - toRow < -1)
				|| (fromCol - toCol > 1 || fromCol - toCol < -1)) {

			// eatenPiece is cleared so a second undo cannot restore it again. isJump also becomes
			// false, even for moves built with isJump true.
			if (eatenPiece != null) {
				boardMatrix[jumpRow][jumpCol] = eatenPiece;
				eatenPiece = null;
				isJump = false;
			}
		}

		// The piece is already back on the from square, so demotion checks it there.
		if (isJustKing) {
			isJustKing = false;
			if (toCol == 0 && boardMatrix[fromRow][fromCol] == PieceType.PLAYER_2_KING) {
				boardMatrix[fromRow][fromCol] = PieceType.PLAYER_2_NORMAL;
			}

			if (toCol == 7 && boardMatrix[fromRow][fromCol] == PieceType.PLAYER_1_KING) {
				boardMatrix[fromRow][fromCol] = PieceType.PLAYER_1_NORMAL;
			}
		}
	}

	/**
	 * At the root, AlfaBeta fills this with the continuation jumps of the best move's capture
	 * chain.
	 */
	public ArrayList<Move> listOfJump = new ArrayList<Move>();

}
