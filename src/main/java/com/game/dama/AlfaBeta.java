package com.game.dama;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

/**
 * Algoritmo Alfa-Beta per il calcolo della mossa ottimale.
 */
public class AlfaBeta implements Algorithm {
	/**
	 * Search window bound; the root call uses -INFINITY..INFINITY, and the board scores from
	 * evaluate() must stay inside it.
	 */
	final int INFINITY = 100000;
	Board board;
	/**
	 * profondità di ricerca
	 */
	int maxDepth = 5;
	/** la mossa ottima da restituire alla fine **/
	Move bestMove;

	/**
	 * Time budget in milliseconds. Once it has passed, every further node returns its static
	 * evaluation, and the root stops with the best move it had found before then.
	 */
	final long MAX_TIME = 10000;
	long startTime = 0;

	public AlfaBeta(Board board){
		this.board = board;
		// Level sets search depth in plies: beginner 3, intermediate 5, any other level 7.
		if(Settings.level==Settings.Level.BEGINNER){
			maxDepth = 3;
		}else if(Settings.level==Settings.Level.INTERMEDIATE){
			maxDepth = 5;
		}else{
			maxDepth = 7;
		}
	}

	/**
	 * Ricerca la mossa migliore.
	 * 
	 * @param isPlayer2
	 *            se e' il turno di Player 2
	 * @return la mossa migliore
	 */

	public Move getMove(boolean isPlayer2) {
		startTime = System.currentTimeMillis();
		alfaBeta(isPlayer2, -INFINITY, INFINITY, maxDepth);
		return bestMove;
	}

	/**
	 * Implementa una versione ricorsiva dell'Algoritmo Alfa-Beta.
	 * 
	 * @param isPlayer2
	 *            se e' il turno di Player 2 (cioe' del computer)
	 * @param alfa
	 *            alfa
	 * @param beta
	 *            beta
	 * @param depth
	 *            livello di profondita'
	 * @return il miglior valore possibile per quella mossa (cioe' il valore del
	 *         bestMove)
	 */
	private int alfaBeta(boolean isPlayer2, int alfa, int beta, int depth) {
		long deltaTime = System.currentTimeMillis()-startTime;
		// Leaf node, scored for the side to move, as negamax requires.
		if (depth == 0 ||  board.isGameOver(isPlayer2) ||
				deltaTime > MAX_TIME )
			return evaluate(isPlayer2);
		int max = -INFINITY;
		Turn turn = isPlayer2 ? Turn.PLAYER_2 : Turn.PLAYER_1;
		ArrayList<Move> moves = board.getLegalMoves(turn);
		// Shuffles only at the root so equal-scored moves vary between games. A later move
		// replaces bestMove only when strictly better.
		if (depth == maxDepth)
			Collections.shuffle(moves, new Random());
		if (moves != null) {
			// Stops as soon as max reaches beta (a cutoff).
			while (moves.size() > 0 && max < beta) {
				Move mossa_da_fare = moves.remove(0);
				mossa_da_fare.perform(board.pieces);
				ArrayList<Move> capture = new ArrayList<Move>();
				if (mossa_da_fare.isJump) {
					capture = performJump(turn, mossa_da_fare, capture);
				}

				// Negamax: the child is searched with the window negated and swapped, and its
				// score is negated back.
				int currentMax = -alfaBeta(!isPlayer2, -beta, -(alfa > max ? alfa
						: max), depth - 1);

				// The capture chain is undone before the first move, because each chain step
				// starts where the previous one ended.
				if (capture.size() > 0) {
					if (depth == maxDepth)
						mossa_da_fare.listOfJump = capture;
					undoJump(capture);
				}
				mossa_da_fare.undo(board.pieces);
				// A root move finished after the time is up has only a shallow score, so it
				// cannot replace a deeply searched one.
				if (depth == maxDepth && max > -INFINITY
						&& System.currentTimeMillis() - startTime > MAX_TIME)
					break;

				if (currentMax > max) {
					if (depth == maxDepth)
						bestMove = mossa_da_fare;
					max = currentMax;
				}
			}
		}
		return max;
	}

	private void undoJump(ArrayList<Move> captureList) {
		// Undoes in reverse order of performing.
		for (int i = captureList.size() - 1; i >= 0; i--) {
			captureList.get(i).undo(board.pieces);
		}
	}

	/**
	 * Plays a random continuation jump, then recurses, so a whole capture chain counts as one ply.
	 * If only one candidate is left, it is taken even when it is not a jump.
	 */
	private ArrayList<Move> performJump(Turn turn, Move currentMove,
			ArrayList<Move> captureList) {
		ArrayList<Move> list = board.getLegalJumpsFrom(turn, currentMove);
		Move newMove = null;
		if (list != null) {
			if (list.size() == 0)
				return captureList;

			while (list.size() > 0) {
				if (list.size() != 1) {
					newMove = list.remove((int) (Math.random() * list.size()));
					if (newMove.isJump)
						break;
				} else {
					newMove = list.get(0);
					break;
				}
			}

			newMove.perform(board.pieces);
			captureList.add(newMove);
			performJump(turn, newMove, captureList);
		}
		return captureList;
	}

	/**
	 * Calcola il peso della configurazione presente sulla scacchiera.
	 * 
	 * @param isPlayer2
	 *            se e' il turno di Player 2
	 * @return il valore della configurazione attuale
	 */
	private int evaluate(boolean isPlayer2) {
		// Scoring: a plain piece is worth 5, or 7 on the column just before promotion; a king is
		// worth 13. For example, two plain pieces and one king give 5+5+13 = 23.
		int valuePlayer2 = 0, valuePlayer1 = 0;
		for (int r = 0; r < board.ROWS; r++) {
			for (int c = 0; c < board.COLS; c++) {
				PieceType piece = board.pieces[r][c];
				if (piece != null) {
					switch (piece) {
					case PLAYER_1_NORMAL:
						valuePlayer1 += c == (board.COLS - 2) ? 7 : 5;
						break;
					case PLAYER_1_KING:
						valuePlayer1 += 13;
						break;
					case PLAYER_2_NORMAL:
						valuePlayer2 += c == 1 ? 7 : 5;
						break;
					case PLAYER_2_KING:
						valuePlayer2 += 13;
						break;
					}
				}
			}
		}
		return isPlayer2 ? valuePlayer2 - valuePlayer1
				: valuePlayer1 - valuePlayer2;
	}
}
