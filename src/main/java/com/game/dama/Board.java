/*
 * Keeps a grid of PieceType values for a draughts-style game whose moves run only north, south,
 * east or west. It converts between screen coordinates and squares, and it generates, applies and
 * undoes moves. getLegalMoves scans the whole board for one side, while getLegalJumpsFrom looks
 * only at the square a jump just landed on. Both store what they find in the shared legalMoves
 * array, which checkMove, getMove, isMove and getJumpMoves then read. A move chosen through
 * checkMove goes through makeMove, which records it in moveHistory before changing pieces, and
 * undo pops that history in reverse order.
 */
package com.game.dama;

import com.moribitotech.mtx.settings.AppSettings;

import java.util.ArrayList;

/**
 * Subclasses supply the starting layout through createBoard and a per-square score through
 * getPositionValue. Every other method that reads pieces needs the array filled first, at least
 * ROWS by COLS.
 */
public abstract class Board {
    public int COLS = 8;
    public int ROWS = 8;
    // Board layout.
    public float MARGIN_X_LEFT = (float) (25.00 * AppSettings.getWorldPositionXRatio());
    public float MARGIN_X_RIGHT = (float) (20.00 * AppSettings.getWorldPositionXRatio());
    public float MARGIN_Y_BOTTOM = (float) (194.00 * AppSettings.getWorldPositionYRatio());
    public float MARGIN_Y_TOP = (float) (175.00 * AppSettings.getWorldPositionYRatio());
    /**
     * Board and square sizes are worked out once, when the object is built, from the margins above
     * and from ROWS and COLS. Instance fields initialize top to bottom, so moving these lines
     * above the margins would compute them from 0. Changing ROWS, COLS or a margin later does not
     * update them.
     */
    public float BOARD_SIZE_X = AppSettings.SCREEN_W - MARGIN_X_LEFT - MARGIN_X_RIGHT;
    public float BOARD_SIZE_Y = AppSettings.SCREEN_H - MARGIN_Y_BOTTOM - MARGIN_Y_TOP;
    /**
     * Screen x is mapped to a row index (see getRow and getX), so the square width divides the
     * horizontal size by ROWS and the square height divides the vertical size by COLS. For
     * example, a board 400 units wide with 8 rows gives squares 50 wide.
     */
    public float SQUARE_SIZE_X = BOARD_SIZE_X / ROWS;
    public float SQUARE_SIZE_Y = BOARD_SIZE_Y / COLS;

    /**
     * Indexed as pieces[row][col]; the move generators treat PieceType.EMPTY_SQUARE as the only
     * free square.
     */
    public PieceType[][] pieces;
    /**
     * getLegalMoves sets this to true whenever the side it checked has no move at all; only
     * isGameOver ever sets it back to false.
     */
    public boolean gameOver = false;    // Is the game over?

    // Variables for keeping track of user moves
    public boolean hasPieceSelected = false;
    public int startedRow = -1;
    public int startedCol = -1;
    public int targetedRow = -1;
    public int targetedCol = -1;
    /**
     * selectPiece writes the selection, and checkMove matches it against each legal move's origin.
     * The starting value -1 matches no generated move, because all generated coordinates lie on
     * the board.
     */
    public int selectedRow = -1;
    public int selectedCol = -1;

    /**
     * Replaced by getLegalMoves and getLegalJumpsFrom only when they find at least one move; when
     * either returns null, the earlier array stays in place.
     */
    public Move[] legalMoves;          // An array containing the legal moves
    /**
     * The last move passed to makeMove, whether performed or undone; this class never resets it to
     * null, and selectPiece depends on it.
     */
    public Move currentMove;
    /**
     * Set by undo when the jump it just removed and the jump now on top of the history share the
     * same eatenPiece, which tells the caller to undo once more.
     */
    public boolean isUndoAgain;
    public Move currentUndoMove;
    /**
     * Moves performed through makeMove, oldest first; undo removes entries from the end.
     */
    public ArrayList<Move> moveHistory = new ArrayList<>();

    // METHODS
    public abstract void createBoard();

    /**
     * Succeeds only if legalMoves was filled by one of the generators and selectPiece set the
     * origin. The first legal move whose from-square is the selection and whose to-square is (row,
     * col) is applied; otherwise nothing changes and false is returned.
     */
    public boolean checkMove(int row, int col) {
        if (legalMoves == null)
            return false;
        for (int i = 0; i < legalMoves.length; i++) {
            if (legalMoves[i].fromRow == selectedRow && legalMoves[i].fromCol == selectedCol &&
                    legalMoves[i].toRow == row && legalMoves[i].toCol == col) {
                // Going through makeMove with isUndo false adds the move to moveHistory, so undo
                // can later revert it.
                makeMove(legalMoves[i], false);
                return true;
            }
        }
        return false;
    }

    /**
     * For a forward move, the history entry is added before the board changes. For an undo, only
     * move.undo runs on pieces, because undo() has already removed the entry. In both cases the
     * selection flag is cleared, so the next move needs a fresh selectPiece.
     */
    public void makeMove(Move move, boolean isUndo) {
        currentMove = move;
        if (!isUndo) {
            moveHistory.add(move);
            move.perform(pieces);
        } else {
            move.undo(pieces);
        }
        hasPieceSelected = false;
    }

    /**
     * Returns false when the history is empty; then nothing changes except isUndoAgain, which is
     * reset. Otherwise it reverts the newest move, marks it isUndo and exposes it through
     * currentUndoMove and currentMove.
     */
    public boolean undo(Turn currentTurn) {
        isUndoAgain = false;
        int count = moveHistory.size();
        if (count > 0) {
            Move move = moveHistory.remove(count - 1);
            move.isUndo = true;
            if (move.isJump) {
                count = moveHistory.size();
                if (count > 0) {
                    Move tempMove = moveHistory.get(count - 1);
                    // eatenPiece is compared with ==. For example, if the history ends with two
                    // jumps A then B that share an eatenPiece, undoing B leaves A on top and sets
                    // isUndoAgain, so a second undo call reverts A as well.
                    if (tempMove.isJump && tempMove.eatenPiece == move.eatenPiece) {
                        isUndoAgain = true;
                    }
                }
            }
            makeMove(move, true); // process undo
            currentUndoMove = move;
            return true;

        } else {
            return false;
        }
    }

    /**
     * A bounds-checked read: (3,4) returns the stored piece, while (-1,4) or (8,0) return
     * PieceType.NULL instead of throwing, so callers can probe squares past the edge.
     */
    public PieceType pieceAt(int rowToCheck, int colToCheck) {
        if ((rowToCheck >= 0 && rowToCheck <= ROWS - 1) && (colToCheck >= 0 && colToCheck <= COLS - 1)) {
            return pieces[rowToCheck][colToCheck];
        } else {
            return PieceType.NULL;
        }
    }

    /**
     * The arguments count only while currentMove is null. Once makeMove has run, the selection is
     * forced to that move's destination; for example, after a move to (2,5), calling
     * selectPiece(6,1) still selects (2,5).
     */
    public void selectPiece(int selectedRow, int selectedCol) {
        if (currentMove == null) {
            this.selectedRow = selectedRow;
            this.selectedCol = selectedCol;
        } else {
            this.selectedRow = currentMove.toRow;
            this.selectedCol = currentMove.toCol;
        }
        hasPieceSelected = true;
    }

    /**
     * With isAI true it checks PLAYER_2, otherwise PLAYER_1. Because it goes through
     * getLegalMoves, it also replaces legalMoves whenever that side has moves.
     */
    boolean isGameOver(boolean isAI) {
        if (getLegalMoves(isAI ? Turn.PLAYER_2 : Turn.PLAYER_1) == null)
            gameOver = true;
        else
            gameOver = false;
        return gameOver;
    }

    /**
     * Writes each square into a newly allocated array, so later writes to the copy leave pieces
     * untouched. The loops index [j][i] with j bounded by COLS and i by ROWS, which lines up with
     * [row][col] only while ROWS equals COLS.
     */
    PieceType[][] copyBoard() {
        PieceType[][] newBoardToCopy = new PieceType[ROWS][COLS];
        for (byte j = 0; j < COLS; j++) {
            for (byte i = 0; i < ROWS; i++) {
                newBoardToCopy[j][i] = pieces[j][i];
            }
        }
        return newBoardToCopy;
    }

    /**
     * Builds a BoardEight and gives it a fresh copy of this board's pieces, using the same loops
     * as copyBoard(). History, selection, legalMoves and the other fields are not copied from
     * either board.
     */
    Board copyBoard(Board originalBoard) {
        Board newBoard = new BoardEight();
        PieceType[][] newBoardToCopy = new PieceType[ROWS][COLS];
        for (byte j = 0; j < COLS; j++) {
            for (byte i = 0; i < ROWS; i++) {
                newBoardToCopy[j][i] = pieces[j][i];
            }
        }
        newBoard.pieces = newBoardToCopy;
        return newBoard;
    }

    /**
     * Example: with MARGIN_X_LEFT 25 and BOARD_SIZE_X 400, x = 130 gives floor(105 / 400 * 8) =
     * floor(2.1) = 2. An x left of the margin gives a negative index, which pieceAt answers with
     * PieceType.NULL.
     */
    public int getRow(double x) {
        return (int) Math.floor(((x - MARGIN_X_LEFT) / BOARD_SIZE_X) * ROWS);
    }

    /**
     * Adds the bottom margin, scales by COLS, then subtracts ROWS - 1. Example: with
     * MARGIN_Y_BOTTOM 194 and BOARD_SIZE_Y 400, y = 230 gives floor(424 / 400 * 8) = 8, and 8 - 7
     * = 1.
     */
    public int getCol(double y) {
        return (int) Math.floor(((y + (MARGIN_Y_BOTTOM)) / BOARD_SIZE_Y) * COLS) - (ROWS - 1);
    }

    /**
     * Uses the same scaling as getRow without the margin, for a distance measured from the board's
     * left edge: 120 on a 400-wide board gives floor(2.4) = 2.
     */
    public int getRowCol(double value) {
        return (int) Math.floor((value / BOARD_SIZE_X) * ROWS);
    }

    /**
     * Returns the left edge of a row's square. With 50-wide squares and a margin of 25, row 2
     * gives 125, and getRow(125) maps back to 2.
     */
    public float getX(int c) {
        return (c * SQUARE_SIZE_X) + MARGIN_X_LEFT;
    }

    /**
     * Returns col * SQUARE_SIZE_Y + MARGIN_Y_BOTTOM; for example, col 1 with 50-high squares and a
     * margin of 194 gives 244.
     */
    public float getY(int c) {
        return (c * SQUARE_SIZE_Y) + MARGIN_Y_BOTTOM;
    }

    /**
     * Any turn other than PLAYER_1 is handled as player 2. The returned list and legalMoves hold
     * either only jumps or only regular moves, never both, and the result is null when the side
     * cannot move.
     */
    public ArrayList<Move> getLegalMoves(Turn turn) {

        /* Return an array containing all the legal moves for the
              specified player.
        */
        PieceType normalPiece, // The "normal" piece of the player.
                kingPiece;    // The "king" piece of the player.

        if (turn == Turn.PLAYER_1) {
            normalPiece = PieceType.PLAYER_1_NORMAL;
            kingPiece = PieceType.PLAYER_1_KING;
        } else {
            normalPiece = PieceType.PLAYER_2_NORMAL;
            kingPiece = PieceType.PLAYER_2_KING;
        }

        ArrayList<Move> moves = new ArrayList<>();
        /*  First, check for any possible jumps.  Look at each square on the board.
            If that square contains one of the player's pieces, look at a possible
            jump in each of the four directions from that square.  If there is
            a legal jump in that direction, put it in the moves vector.
        */
        for (int row = 0; row < ROWS; row++) {
            for (int col = 0; col < COLS; col++) {
                // A normal piece jumps only over an adjacent opponent onto the very next square.
                // Player 1 normals try east, north and south, while player 2 normals try west,
                // north and south.
                if (pieces[row][col] == normalPiece) {
                    // Inside this branch the piece equals normalPiece, so this guard lets only
                    // PLAYER_1_NORMAL scan east.
                    if (pieces[row][col] != PieceType.PLAYER_2_NORMAL) {
                        // Check for obligatory jumps EAST.
                        loop:
                        for (int i = col + 1; i >= col; i++) {
                            // The loop condition never fails, so the loop ends only by break. It
                            // stops if the square after the neighbour is occupied. At the last
                            // column there is no such check, and canJump rejects the move because
                            // the landing is off the board (col 6, neighbour 7, landing 8).
                            if (i >= COLS || (i < COLS - 1 && pieces[row][i + 1] != PieceType.EMPTY_SQUARE)) {
                                break loop;
                            } else {
                                // canJump confirms that the landing square is on the board and
                                // empty and that the neighbour holds an opponent piece.
                                if (canJump(turn, row, col, row, i, row, i + 1))
                                    moves.add(new Move(row, col, row, i + 1, true));
                            }
                            // Always true in this branch, so each direction is tried exactly once
                            // for a normal piece.
                            if (pieces[row][col] == normalPiece) {
                                break loop;
                            }
                        }
                    }
                    // Check for jumps WEST.
                    if (pieces[row][col] != PieceType.PLAYER_1_NORMAL) {
                        // Mirror of the east scan; only PLAYER_2_NORMAL reaches it.
                        loop:
                        for (int i = col - 1; i <= col; i--) {
                            if (i < 0 || (i > 0 && pieces[row][i - 1] != PieceType.EMPTY_SQUARE)) {
                                break loop;
                            } else {
                                if (canJump(turn, row, col, row, i, row, i - 1))
                                    moves.add(new Move(row, col, row, i - 1, true));
                            }
                            if (pieces[row][col] == normalPiece) {
                                break loop;
                            }
                        }
                    }

                    // Check for jumps NORTH.
                    loop:
                    for (int i = row - 1; i <= row; i--) {
                        // North and south are scanned for both players' normal pieces, with the
                        // same beyond-square and canJump tests.
                        if (i < 0 || (i > 0 && pieces[i - 1][col] != PieceType.EMPTY_SQUARE)) {
                            break loop;
                        } else {
                            if (canJump(turn, row, col, i, col, i - 1, col))
                                moves.add(new Move(row, col, i - 1, col, true));
                        }
                        if (pieces[row][col] == normalPiece) {
                            break loop;
                        }
                    }

                    // Check for jumps SOUTH.
                    loop:
                    for (int i = row + 1; i >= row; i++) {
                        if (i >= ROWS || (i < ROWS - 1 && pieces[i + 1][col] != PieceType.EMPTY_SQUARE)) {
                            break loop;
                        } else {
                            if (canJump(turn, row, col, i, col, i + 1, col))
                                moves.add(new Move(row, col, i + 1, col, true));
                        }
                        if (pieces[row][col] == normalPiece) {
                            break loop;
                        }
                    }

                } else if (pieces[row][col] == kingPiece) {
                    //check east
                    loop:
                    for (int i = col + 1; i >= 0; i++) {
                        // A king slides over empty squares to the first occupied one. It stops at
                        // its own piece; any other piece is captured, and every empty square
                        // beyond it becomes a separate jump. Example: king at (3,0), opponent at
                        // (3,2), (3,3) and (3,4) empty, piece at (3,5) gives jumps to (3,3) and
                        // (3,4).
                        if (i >= COLS)
                            break;
                        else if (pieces[row][i] == PieceType.EMPTY_SQUARE)
                            continue;
                        else if (pieces[row][i] == normalPiece)
                            break;
                        else if (pieces[row][i] == kingPiece)
                            break;
                        else {
                            // This inner loop always ends with break loop, which also ends the
                            // outer scan, so only the first opponent piece in a direction can be
                            // captured.
                            for (int j = i + 1; j >= 0; j++) {
                                if (j >= COLS)
                                    break loop;
                                else if (pieces[row][j] != PieceType.EMPTY_SQUARE)
                                    break loop;
                                else
                                    moves.add(new Move(row, col, row, j, true));
                            }
                            break;
                        }
                    }
                    //check west
                    loop:
                    for (int i = col - 1; i <= COLS; i--) {
                        // The same scan westward. The i <= COLS condition stays true while i
                        // decreases, so only the i < 0 test ends the walk at the edge.
                        if (i < 0)
                            break;
                        else if (pieces[row][i] == PieceType.EMPTY_SQUARE)
                            continue;
                        else if (pieces[row][i] == normalPiece)
                            break;
                        else if (pieces[row][i] == kingPiece)
                            break;
                        else {
                            for (int j = i - 1; j <= COLS; j--) {
                                if (j < 0)
                                    break loop;
                                else if (pieces[row][j] != PieceType.EMPTY_SQUARE)
                                    break loop;
                                else
                                    moves.add(new Move(row, col, row, j, true));
                            }
                            break;
                        }
                    }
                    //check north

                    loop:
                    for (int i = row - 1; i <= ROWS; i--) {
                        // The same scan northward, ended by i < 0.
                        if (i < 0)
                            break;
                        else if (pieces[i][col] == PieceType.EMPTY_SQUARE)
                            continue;
                        else if (pieces[i][col] == normalPiece)
                            break;
                        else if (pieces[i][col] == kingPiece)
                            break;
                        else {
                            for (int j = i - 1; j <= ROWS; j--) {
                                if (j < 0)
                                    break loop;
                                else if (pieces[j][col] != PieceType.EMPTY_SQUARE)
                                    break loop;
                                else
                                    moves.add(new Move(row, col, j, col, true));
                            }
                            break;
                        }
                    }
                    //check south
                    loop:
                    for (int i = row + 1; i >= 0; i++) {
                        // The same scan southward, ended by i >= ROWS.
                        if (i >= ROWS)
                            break;
                        else if (pieces[i][col] == PieceType.EMPTY_SQUARE)
                            continue;
                        else if (pieces[i][col] == normalPiece)
                            break;
                        else if (pieces[i][col] == kingPiece)
                            break;
                        else {
                            for (int j = i + 1; j >= 0; j++) {
                                if (j >= ROWS)
                                    break loop;
                                else if (pieces[j][col] != PieceType.EMPTY_SQUARE)
                                    break loop;
                                else
                                    moves.add(new Move(row, col, j, col, true));
                            }
                            break;
                        }
                    } // end for loop on i
                }
            }
        }

    /*  If any jump moves were found, then the user must jump, so we don't
        add any regular moves.  However, if no jumps were found, check for
        any legal regular moves.  Look at each square on the board.
        If that square contains one of the player's pieces, look at a possible
        move in each of the four directions from that square.  If there is
        a legal move in that direction, put it in the moves vector.
    */

        if (moves.size() == 0) {
            for (int row = 0; row < ROWS; row++) {
                for (int col = 0; col < COLS; col++) {
                    // Covers both piece kinds. Normal pieces use the same allowed directions as
                    // for jumps and take one step, while kings slide over any number of empty
                    // squares.
                    if (pieces[row][col] == normalPiece || pieces[row][col] == kingPiece) {

                        // Check for moves EAST.
                        if (pieces[row][col] != PieceType.PLAYER_2_NORMAL) {
                            // Reached by player 1 normals and by both players' kings.
                            loop:
                            for (int i = col + 1; i >= col; i++) {
                                // The bounds and emptiness test here already covers everything
                                // canMove checks, so canMove agrees whenever this branch is
                                // entered.
                                if (i < COLS && pieces[row][i] == PieceType.EMPTY_SQUARE) {
                                    if (canMove(turn, row, col, row, i)) {
                                        moves.add(new Move(row, col, row, i, false));
                                    }
                                } else {
                                    break loop;
                                }
                                // A normal piece stops after one step. A king keeps going: a king
                                // at (0,0) with (0,1) to (0,3) empty and (0,4) occupied gets three
                                // east moves.
                                if (pieces[row][col] == normalPiece) {
                                    break loop;
                                }
                            }
                        }

                        // Check for moves WEST.
                        if (pieces[row][col] != PieceType.PLAYER_1_NORMAL) {
                            loop:
                            for (int i = col - 1; i <= col; i--) {
                                if (i >= 0 && pieces[row][i] == PieceType.EMPTY_SQUARE) {
                                    if (canMove(turn, row, col, row, i)) {
                                        moves.add(new Move(row, col, row, i, false));
                                    }
                                } else {
                                    break loop;
                                }
                                // The guard above keeps player 1 normals out of this loop, so
                                // comparing with PLAYER_2_NORMAL stops exactly the normal pieces
                                // after one step.
                                if (pieces[row][col] == PieceType.PLAYER_2_NORMAL) {
                                    break loop;
                                }
                            }
                        }

                        // Check for moves NORTH.
                        loop:
                        for (int i = row - 1; i <= row; i--) {
                            // North and south moves apply to both players' pieces; kings slide
                            // until blocked or off the board.
                            if (i >= 0 && pieces[i][col] == PieceType.EMPTY_SQUARE) {
                                if (canMove(turn, row, col, i, col)) {
                                    moves.add(new Move(row, col, i, col, false));
                                }
                            } else {
                                break loop;
                            }
                            if (pieces[row][col] == normalPiece) {
                                break loop;
                            }
                        }

                        // Check for moves SOUTH.
                        loop:
                        for (int i = row + 1; i >= row; i++) {
                            if (i < ROWS && pieces[i][col] == PieceType.EMPTY_SQUARE) {
                                if (canMove(turn, row, col, i, col)) {
                                    moves.add(new Move(row, col, i, col, false));
                                }
                            } else {
                                break loop;
                            }
                            if (pieces[row][col] == normalPiece) {
                                break loop;
                            }
                        }
                    }
                }
            }
        }

        // Reached when the side has neither a jump nor a regular move.
        if (moves.size() == 0) {
            gameOver = true;
            return null;
        }
        // The array and the returned list hold the same Move objects in the same order.
        legalMoves = new Move[moves.size()];  // Make an array just big enough to hold all the moves.
        for (int i = 0; i < moves.size(); i++)
            legalMoves[i] = moves.get(i);  // Copy the contents of the list into the array.

        return moves;

    } // end getLegalMoves()


    /**
     * Finds further jumps for the piece that just moved, starting from tempMove's destination and
     * skipping the direction straight back. The move must already be applied to pieces, because
     * the piece type is read at toRow, toCol; if that square holds neither of the side's pieces,
     * the result is null.
     */
    public ArrayList<Move> getLegalJumpsFrom(Turn turn, Move tempMove) {

        PieceType normalPiece, // The "normal" piece of the player.
                kingPiece;    // The "king" piece of the player.

        if (turn == Turn.PLAYER_1) {
            normalPiece = PieceType.PLAYER_1_NORMAL;
            kingPiece = PieceType.PLAYER_1_KING;
        } else {
            normalPiece = PieceType.PLAYER_2_NORMAL;
            kingPiece = PieceType.PLAYER_2_KING;
        }

        // Example: a move from (5,3) to (3,3) gives 0 (north), so south is skipped; a move from
        // (2,1) to (2,5) gives 2 (east), so west is skipped. A move that changes both row and
        // column stays 0.
        int skipBackDirection = 0;
        // Direction of the last jump; the way back is not checked.
        // 0 = north (or any other move)
        // 1 = south
        // 2 = east
        // 3 = west
        if (tempMove.toRow == tempMove.fromRow) {
            if (tempMove.toCol > tempMove.fromCol) {
                skipBackDirection = 2;
            } else {
                skipBackDirection = 3;
            }
        } else if (tempMove.toCol == tempMove.fromCol) {
            if (tempMove.toRow < tempMove.fromRow) {
                skipBackDirection = 0;
            } else {
                skipBackDirection = 1;
            }
        }
        /*  Check for any possible jumps that can be made by the
            piece in square (row,col).
        */

        int row = tempMove.toRow;
        int col = tempMove.toCol;
        ArrayList<Move> moves = new ArrayList<>();  // Moves will be stored in this vector.

        if (pieces[row][col] == normalPiece) {

            if (skipBackDirection != 3) // Check for jumps EAST.
            {
                if (pieces[row][col] != PieceType.PLAYER_2_NORMAL) {
                    loop:
                    for (int i = col + 1; i >= col; i++) {
                        if (i >= COLS || (i < COLS - 1 && pieces[row][i + 1] != PieceType.EMPTY_SQUARE)) {
                            break loop;
                        } else {
                            if (canJump(turn, row, col, row, i, row, i + 1))
                                moves.add(new Move(row, col, row, i + 1));
                        }
                        if (pieces[row][col] == normalPiece) {
                            break loop;
                        }
                    }
                }
            }
            // Player 1 normal pieces never scan west here, matching getLegalMoves.
            if (skipBackDirection != 2 && pieces[row][col] != PieceType.PLAYER_1_NORMAL) // Check for jumps WEST.
            {
                loop:
                for (int i = col - 1; i <= col; i--) {
                    if (i < 0 || (i > 0 && pieces[row][i - 1] != PieceType.EMPTY_SQUARE)) {
                        break loop;
                    } else {
                        if (canJump(turn, row, col, row, i, row, i - 1))
                            moves.add(new Move(row, col, row, i - 1));
                    }
                    if (pieces[row][col] == normalPiece) {
                        break loop;
                    }
                }
            }

            // North is skipped only after a southward jump, and south only after direction 0.
            if (skipBackDirection != 1) {
                // Check for obligatory jumps NORTH.
                loop:
                for (int i = row - 1; i <= row; i--) {
                    if (i < 0 || (i > 0 && pieces[i - 1][col] != PieceType.EMPTY_SQUARE)) {
                        break loop;
                    } else {
                        if (canJump(turn, row, col, i, col, i - 1, col))
                            moves.add(new Move(row, col, i - 1, col));
                    }
                    if (pieces[row][col] == normalPiece) {
                        break loop;
                    }
                }
            }
            if (skipBackDirection != 0) {
                // Check for obligatory jumps SOUTH.
                loop:
                for (int i = row + 1; i >= row; i++) {
                    if (i >= ROWS || (i < ROWS - 1 && pieces[i + 1][col] != PieceType.EMPTY_SQUARE)) {
                        break loop;
                    } else {
                        if (canJump(turn, row, col, i, col, i + 1, col))
                            moves.add(new Move(row, col, i + 1, col));
                    }
                    if (pieces[row][col] == normalPiece) {
                        break loop;
                    }
                }
            }
        } else if (pieces[row][col] == kingPiece) {

            //check east
            if (skipBackDirection != 3) {
                // Kings use the same capture scans as getLegalMoves, each direction skipped when
                // it would lead back along the last jump.
                loop:
                for (int i = col + 1; i >= 0; i++) {
                    if (i >= COLS)
                        break;
                    else if (pieces[row][i] == PieceType.EMPTY_SQUARE)
                        continue;
                    else if (pieces[row][i] == normalPiece)
                        break;
                    else if (pieces[row][i] == kingPiece)
                        break;
                    else {
                        for (int j = i + 1; j >= 0; j++) {
                            if (j >= COLS)
                                break loop;
                            else if (pieces[row][j] != PieceType.EMPTY_SQUARE)
                                break loop;
                            else
                                moves.add(new Move(row, col, row, j, true));
                        }
                        break;
                    }
                }
            }
            //check west
            if (skipBackDirection != 2) {
                loop:
                for (int i = col - 1; i <= COLS; i--) {
                    if (i < 0)
                        break;
                    else if (pieces[row][i] == PieceType.EMPTY_SQUARE)
                        continue;
                    else if (pieces[row][i] == normalPiece)
                        break;
                    else if (pieces[row][i] == kingPiece)
                        break;
                    else {
                        for (int j = i - 1; j <= COLS; j--) {
                            if (j < 0)
                                break loop;
                            else if (pieces[row][j] != PieceType.EMPTY_SQUARE)
                                break loop;
                            else
                                moves.add(new Move(row, col, row, j, true));
                        }
                        break;
                    }
                }
            }
            //check north
            if (skipBackDirection != 1) {
                loop:
                for (int i = row - 1; i <= ROWS; i--) {
                    if (i < 0)
                        break;
                    else if (pieces[i][col] == PieceType.EMPTY_SQUARE)
                        continue;
                    else if (pieces[i][col] == normalPiece)
                        break;
                    else if (pieces[i][col] == kingPiece)
                        break;
                    else {
                        for (int j = i - 1; j <= ROWS; j--) {
                            if (j < 0)
                                break loop;
                            else if (pieces[j][col] != PieceType.EMPTY_SQUARE)
                                break loop;
                            else
                                moves.add(new Move(row, col, j, col, true));
                        }
                        break;
                    }
                }
            }
            //check south
            if (skipBackDirection != 0) {
                loop:
                for (int i = row + 1; i >= 0; i++) {
                    if (i >= ROWS)
                        break;
                    else if (pieces[i][col] == PieceType.EMPTY_SQUARE)
                        continue;
                    else if (pieces[i][col] == normalPiece)
                        break;
                    else if (pieces[i][col] == kingPiece)
                        break;
                    else {
                        for (int j = i + 1; j >= 0; j++) {
                            if (j >= ROWS)
                                break loop;
                            else if (pieces[j][col] != PieceType.EMPTY_SQUARE)
                                break loop;
                            else
                                moves.add(new Move(row, col, j, col, true));
                        }
                        break;
                    }
                }
            }
        }

        // legalMoves is left unchanged in this case, so the caller has to treat null as the end of
        // the jump chain.
        if (moves.size() == 0) {
            return null;
        }
        // On success, legalMoves holds only the continuation jumps, so checkMove, isMove and
        // getMove accept nothing else until the next generator call.
        legalMoves = new Move[moves.size()];  // Make an array just big enough to hold all the moves.
        for (int i = 0; i < moves.size(); i++)
            legalMoves[i] = moves.get(i);  // Copy the contents of the list into the array.

        return moves;

    } // end getLegalJumpsFrom()


    /**
     * Returns true when (row3,col3) is on the board and empty and (row2,col2) holds an opponent's
     * normal or king piece. (row2,col2) is indexed without a bounds check, so callers must pass a
     * square on the board.
     */
    private boolean canJump(Turn turn, int row1, int col1, int row2, int col2, int row3, int col3) {

        if (row3 < 0 || row3 >= ROWS || col3 < 0 || col3 >= COLS)
            return false;  // (row3,col3) is off the board.

        if (pieces[row3][col3] != PieceType.EMPTY_SQUARE)
            return false;  // (row3,col3) already contains a piece.

        // Any turn other than PLAYER_1 is judged from player 2's side.
        if (turn == Turn.PLAYER_1) {
            return pieces[row2][col2] == PieceType.PLAYER_2_NORMAL
                    || pieces[row2][col2] == PieceType.PLAYER_2_KING;

        } else {
            return pieces[row2][col2] == PieceType.PLAYER_1_NORMAL
                    || pieces[row2][col2] == PieceType.PLAYER_1_KING;
        }

    } // end canJump()


    /**
     * Checks only that the destination is on the board and empty; the direction and the moving
     * piece are not examined.
     */
    private boolean canMove(Turn turn, int row1, int col1, int row2, int col2) {

        if (row2 < 0 || row2 >= ROWS || col2 < 0 || col2 >= COLS)
            return false;  // (row2,col2) is off the board.

        if (pieces[row2][col2] != PieceType.EMPTY_SQUARE)
            return false;  // (row2,col2) already contains a piece.
        return true;

    } // end canMove();


    /**
     * Counts exact matches only, so a side's normal pieces and kings need separate calls to total.
     */
    int getTotalPiece(PieceType pieceTypeToCheck) {
        int totalPiece = 0;
        for (int i = 0; i < ROWS; i++) {
            for (int j = 0; j < COLS; j++) {
                if (pieces[i][j] == pieceTypeToCheck) {
                    totalPiece++;
                }
            }
        }
        return totalPiece;
    }

    /**
     * Returns the stored legal Move with these coordinates, or null when none was generated or
     * none matches.
     */
    public Move getMove(int fromRow, int fromCol, int toRow, int toCol) {

        if (legalMoves == null)
            return null;
        for (int i = 0; i < legalMoves.length; i++)
            if (legalMoves[i].fromRow == fromRow && legalMoves[i].fromCol == fromCol &&
                    legalMoves[i].toRow == toRow && legalMoves[i].toCol == toCol)
                return legalMoves[i];
        return null;
    }

    /**
     * True when some current legal move starts at (fromRow, fromCol). When jumps are compulsory,
     * only pieces that can jump pass this test.
     */
    public boolean isMove(int fromRow, int fromCol) {
        if (legalMoves == null)
            return false;
        for (int i = 0; i < legalMoves.length; i++)
            if (legalMoves[i].fromRow == fromRow && legalMoves[i].fromCol == fromCol)
                return true;
        return false;
    }

    /**
     * Always returns a new list, empty when legalMoves is null. After getLegalMoves it contains
     * either every entry or none of them, since that array is all jumps or all regular moves.
     */
    public ArrayList<Move> getJumpMoves() {
        ArrayList<Move> jumpMoves = new ArrayList<>();
        if (legalMoves == null)
            return jumpMoves;
        for (int i = 0; i < legalMoves.length; i++)
            if (legalMoves[i].isJump)
                jumpMoves.add(legalMoves[i]);
        return jumpMoves;
    }

    public abstract int getPositionValue(int row, int col);

}
