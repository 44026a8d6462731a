/*
 * Plays a two-person game through square touches on one device and checks forced capture, a
 * capture chain that ends in crowning, the king's slide and an Undo that takes the whole chain
 * back. A second test checks that New game and the Back key each ask in a dialog before acting.
 * Captured pieces stay in screen.sprites as hidden sprites, so the visible helper counts only
 * shown sprites of one type.
 */
package com.game.dama.screens;

import static com.game.dama.PieceType.EMPTY_SQUARE;
import static com.game.dama.PieceType.PLAYER_1_KING;
import static com.game.dama.PieceType.PLAYER_1_NORMAL;
import static com.game.dama.PieceType.PLAYER_2_NORMAL;
import static com.game.dama.screens.GameRunner.button;
import static com.game.dama.screens.GameRunner.click;
import static com.game.dama.screens.GameRunner.dialogText;
import static com.game.dama.screens.GameRunner.find;
import static com.game.dama.screens.GameRunner.onRender;
import static com.game.dama.screens.GameRunner.touchSquare;
import static com.game.dama.screens.GameRunner.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.util.concurrent.Callable;

import org.junit.Test;

import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.scenes.scene2d.ui.Dialog;
import com.game.dama.PieceSprite;
import com.game.dama.PieceType;
import com.game.dama.Turn;

public class TwoPlayerTest {
	private static int visible(GameScreen screen, PieceType type) {
		int count = 0;
		for (PieceSprite sprite : screen.sprites)
			if (sprite.isVisible() && sprite.getPieceType() == type)
				count++;
		return count;
	}

	@Test
	public void playersAlternateCaptureChainCrownsAndUndoTakesTheChainBack() throws Exception {
		final GameScreen screen = GameRunner.open(1);
		assertEquals(16, visible(screen, PLAYER_1_NORMAL));
		assertEquals(16, visible(screen, PLAYER_2_NORMAL));

		// Player 1 moves from (0,2) to (0,3) and player 2 moves from (0,5) to (0,4), which leaves
		// player 1's man next to an enemy man with (0,5) free behind it.
		touchSquare(screen, 0, 2);
		touchSquare(screen, 0, 3);
		assertEquals(Turn.PLAYER_2, screen.turn);
		touchSquare(screen, 0, 5);
		touchSquare(screen, 0, 4);
		assertEquals(Turn.PLAYER_1, screen.turn);
		// The capture is forced: another piece cannot move.
		touchSquare(screen, 1, 2);
		touchSquare(screen, 1, 3);
		assertEquals(EMPTY_SQUARE, screen.board.pieces[1][3]);

		// The jump over (0,4) lands on (0,5); the turn stays with PLAYER_1 because the enemy man
		// at (0,6) can still be jumped into the empty column 7.
		touchSquare(screen, 0, 3);
		touchSquare(screen, 0, 5);
		assertEquals(Turn.PLAYER_1, screen.turn);
		assertEquals(15, visible(screen, PLAYER_2_NORMAL));
		// The chain goes on with the same piece, which is crowned on the far column.
		touchSquare(screen, 0, 7);
		assertEquals(Turn.PLAYER_2, screen.turn);
		assertEquals(PLAYER_1_KING, screen.board.pieces[0][7]);
		assertEquals(14, visible(screen, PLAYER_2_NORMAL));
		final PieceSprite king = screen.spriteAt(0, 7);
		assertEquals(PLAYER_1_KING, king.getPieceType());
		waitFor("the king slides to its square", new Callable<Boolean>() {
			@Override
			public Boolean call() {
				// The board's getX takes the first index and getY takes the second, so the column
				// axis runs along screen y.
				return king.getX() == screen.board.getX(0) && king.getY() == screen.board.getY(7);
			}
		});

		// The chain counts as one turn, so a single Undo restores both captured men and the
		// uncrowned man at (0,3).
		click(button(screen.getStage().getRoot(), "Undo"));
		assertEquals(Turn.PLAYER_1, screen.turn);
		assertEquals(PLAYER_1_NORMAL, screen.board.pieces[0][3]);
		assertEquals(PLAYER_2_NORMAL, screen.board.pieces[0][4]);
		assertEquals(PLAYER_2_NORMAL, screen.board.pieces[0][6]);
		assertEquals(16, visible(screen, PLAYER_2_NORMAL));
		assertEquals(PLAYER_1_NORMAL, screen.spriteAt(0, 3).getPieceType());
	}

	@Test
	public void newGameAndBackKeyAskFirst() throws Exception {
		final GameScreen screen = GameRunner.open(1);
		touchSquare(screen, 0, 2);
		touchSquare(screen, 0, 3);

		click(button(screen.getStage().getRoot(), "New game"));
		assertEquals("Start a new game?", dialogText(screen));
		click(button(find(screen.getStage().getRoot(), Dialog.class).get(0), "Yes"));
		// Yes puts player 1's man back on its starting square (0,2) and returns the turn to
		// PLAYER_1.
		assertEquals(PLAYER_1_NORMAL, screen.board.pieces[0][2]);
		assertEquals(EMPTY_SQUARE, screen.board.pieces[0][3]);
		assertEquals(Turn.PLAYER_1, screen.turn);
		assertEquals(16, visible(screen, PLAYER_1_NORMAL));
		assertFalse(screen.spriteAt(0, 2) == null);

		onRender(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				// The key is sent through the stage during a frame, as a real key press would be.
				return screen.getStage().keyDown(Keys.ESCAPE);
			}
		});
		waitFor("the new-game dialog is gone", new Callable<Boolean>() {
			@Override
			public Boolean call() {
				// The count of one means the new-game dialog has left the stage and only the leave
				// dialog remains.
				return find(screen.getStage().getRoot(), Dialog.class).size() == 1;
			}
		});
		assertEquals("Leave this game?", dialogText(screen));
		click(button(find(screen.getStage().getRoot(), Dialog.class).get(0), "Yes"));
		// The screen change is not immediate, so the test waits for the game's current screen to
		// become the menu.
		waitFor("the main menu shows", new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return GameRunner.game.getScreen() instanceof MainMenuScreen;
			}
		});
	}
}
