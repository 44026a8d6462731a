/*
 * Plays one-player games against the computer through square touches and the Undo button, then
 * checks the turn, the board's pieces, the move history and the sprites. Settings' static level
 * and first-move fields are read when GameRunner.open builds the screen, so @Before resets them
 * before each test, and a test that needs another value sets it before opening. While the computer
 * thinks, screen.cpu is non-null, so waitForTheComputer waits for it to return to null before any
 * result is checked.
 */
package com.game.dama.screens;

import static com.game.dama.PieceType.EMPTY_SQUARE;
import static com.game.dama.PieceType.PLAYER_1_NORMAL;
import static com.game.dama.PieceType.PLAYER_2_NORMAL;
import static com.game.dama.screens.GameRunner.button;
import static com.game.dama.screens.GameRunner.click;
import static com.game.dama.screens.GameRunner.dialogText;
import static com.game.dama.screens.GameRunner.onRender;
import static com.game.dama.screens.GameRunner.touchSquare;
import static com.game.dama.screens.GameRunner.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.concurrent.Callable;

import org.junit.Before;
import org.junit.Test;

import com.game.dama.BoardEight;
import com.game.dama.Move;
import com.game.dama.PieceSprite;
import com.game.dama.PieceType;
import com.game.dama.Settings;
import com.game.dama.Turn;

public class OnePlayerTest {
	@Before
	public void easy() {
		Settings.level = Settings.Level.BEGINNER;
		Settings.playerFirst = true;
	}

	/**
	 * Returns once cpu is null again, which means the computer's move, or its whole capture chain,
	 * has been played.
	 */
	private static void waitForTheComputer(final GameScreen screen) throws Exception {
		waitFor("the computer answers", new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return screen.cpu == null;
			}
		});
	}

	@Test
	public void computerAnswersEachMoveAndUndoTakesBothBack() throws Exception {
		final GameScreen screen = GameRunner.open(0);
		touchSquare(screen, 0, 2);
		// In one frame, so that the computer's answer cannot come between.
		assertTrue("touches are ignored while the computer thinks", onRender(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				screen.touchSquare(0, 3);
				// Read after the person's move at (0,3), which should have passed the turn to
				// PLAYER_2 with cpu set; the touches that follow try a second move that must be
				// dropped.
				boolean thinking = screen.cpu != null && screen.turn == Turn.PLAYER_2;
				screen.touchSquare(1, 2);
				screen.touchSquare(1, 3);
				return thinking;
			}
		}));
		waitForTheComputer(screen);
		assertEquals(Turn.PLAYER_1, screen.turn);
		assertEquals(2, screen.board.moveHistory.size());
		Move answer = screen.board.moveHistory.get(1);
		assertEquals(PLAYER_2_NORMAL, screen.board.pieces[answer.toRow][answer.toCol]);
		assertEquals(EMPTY_SQUARE, screen.board.pieces[1][3]);
		assertEquals(PLAYER_2_NORMAL, screen.spriteAt(answer.toRow, answer.toCol).getPieceType());

		// One Undo takes back the computer's answer together with the person's move, so the board
		// matches a freshly built BoardEight.
		click(button(screen.getStage().getRoot(), "Undo"));
		assertEquals(Turn.PLAYER_1, screen.turn);
		assertTrue(screen.board.moveHistory.isEmpty());
		assertArrayEquals(new BoardEight().pieces, screen.board.pieces);
	}

	@Test
	public void computerOpensWhenChosenToMoveFirst() throws Exception {
		// Must be set before open, because the screen reads it when the game starts.
		Settings.playerFirst = false;
		GameScreen screen = GameRunner.open(0);
		waitForTheComputer(screen);
		assertEquals(Turn.PLAYER_1, screen.turn);
		// The single entry is the computer's opening move, after which the turn comes back to the
		// person.
		assertEquals(1, screen.board.moveHistory.size());
	}

	@Test
	public void computersCaptureChainIsPlayedOutAndThePersonLoses() throws Exception {
		final GameScreen screen = GameRunner.open(0);
		final PieceSprite[] kept = new PieceSprite[3];
		onRender(new Callable<Void>() {
			@Override
			public Void call() {
				// Left on the board: player 2's man at (3,5), player 1's at (3,4) and (3,2).
				for (PieceType[] row : screen.board.pieces)
					Arrays.fill(row, EMPTY_SQUARE);
				screen.board.pieces[3][5] = PLAYER_2_NORMAL;
				screen.board.pieces[3][4] = PLAYER_1_NORMAL;
				screen.board.pieces[3][2] = PLAYER_1_NORMAL;
				// The sprite from (3,1) is moved to column 4 so that it stands for player 1's man
				// at (3,4); every other sprite is hidden so that sprites and pieces agree.
				for (PieceSprite sprite : screen.sprites) {
					if (sprite.getRow() == 3 && sprite.getCol() == 1) {
						sprite.setCol(4);
						kept[0] = sprite;
					} else if (sprite.getRow() == 3 && sprite.getCol() == 2)
						kept[1] = sprite;
					else if (sprite.getRow() == 3 && sprite.getCol() == 5)
						kept[2] = sprite;
					else
						sprite.setVisible(false);
				}
				// Giving the turn to PLAYER_2 and calling startTurn sets the computer to move from
				// this position.
				screen.turn = Turn.PLAYER_2;
				screen.startTurn();
				return null;
			}
		});
		waitForTheComputer(screen);
		// Player 2's man jumps (3,4) to land on (3,3), then jumps (3,2) to land on (3,1), which
		// leaves player 1 with no pieces.
		assertEquals("You lose!", dialogText(screen));
		assertEquals(PLAYER_2_NORMAL, screen.board.pieces[3][1]);
		assertEquals(EMPTY_SQUARE, screen.board.pieces[3][4]);
		assertEquals(EMPTY_SQUARE, screen.board.pieces[3][2]);
		// The history starts empty because the board was edited directly, so its two entries are
		// the two jumps; at column 1 the man is not crowned.
		assertEquals(2, screen.board.moveHistory.size());
		assertFalse(kept[0].isVisible() || kept[1].isVisible());
		assertEquals(1, kept[2].getCol());
		assertTrue(kept[2].isVisible());
	}
}
