package com.game.dama.screens;

import java.util.ArrayList;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Dialog;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.game.dama.Android;
import com.game.dama.Board;
import com.game.dama.BoardEight;
import com.game.dama.DialogType;
import com.game.dama.Move;
import com.game.dama.PieceSprite;
import com.game.dama.PieceType;
import com.game.dama.Settings;
import com.game.dama.Turn;
import com.game.dama.Utility;
import com.game.dama.assets.Assets;
import com.game.dama.interfaces.GameListener;
import com.game.dama.managers.GameManager;
import com.game.dama.world.World;
import com.moribitotech.mtx.game.AbstractGame;
import com.moribitotech.mtx.game.GameState;
import com.moribitotech.mtx.scene2d.AbstractScreen;
import com.moribitotech.mtx.settings.AppSettings;
import com.moribitotech.mtx.utils.UtilsOrigin;

/**
 * The board. Two people play it on one screen, or, when Settings.gameType is ONE_PLAYER, a person
 * plays player 1 against the computer as player 2. Rows run along x and columns along y.
 */
public class GameScreen extends AbstractScreen implements GameListener {
	final Board board = new BoardEight();
	final GameManager gameManager = new GameManager();
	final World world;
	final ArrayList<PieceSprite> sprites = new ArrayList<PieceSprite>();
	final boolean onePlayer = Settings.gameType == Settings.GameType.ONE_PLAYER;
	Turn turn;
	/** The computer's thread while the game waits for its move, else null. */
	volatile Android cpu;
	private PieceSprite selected;

	public GameScreen(AbstractGame game, String screenName) {
		super(game, screenName);
		world = new World(gameManager, 0, 0, AppSettings.SCREEN_W, AppSettings.SCREEN_H);
		getStage().addActor(world);
		for (int row = 0; row < board.ROWS; row++) {
			for (int col = 0; col < board.COLS; col++) {
				PieceType type = board.pieces[row][col];
				if (type == PieceType.EMPTY_SQUARE)
					continue;
				PieceSprite sprite = new PieceSprite(this, row, col, board.getX(row), board.getY(col), type,
						isPlayer1(type) ? Assets.player1Pieces : Assets.player2Pieces);
				UtilsOrigin.setActorsOrigin(UtilsOrigin.Origin.CENTER, sprite);
				sprite.setScale(sprite.getToScale());
				world.addActor(sprite);
				sprites.add(sprite);
			}
		}
		world.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				touchSquare(board.getRow(event.getStageX()), board.getCol(event.getStageY()));
				return true;
			}
		});

		Table tableButtons = new Table();
		tableButtons.defaults().size(120 * AppSettings.getWorldSizeRatio(), 50 * AppSettings.getWorldSizeRatio())
				.pad(10 * AppSettings.getWorldPositionXRatio());
		tableButtons.add(button("New game", new Runnable() {
			@Override
			public void run() {
				showDialog(DialogType.NEW_GAME);
			}
		}));
		tableButtons.add(button("Undo", new Runnable() {
			@Override
			public void run() {
				undo();
			}
		}));
		tableButtons.setPosition(240 * AppSettings.getWorldPositionXRatio(), 90 * AppSettings.getWorldPositionYRatio(),
				Align.center);
		getStage().addActor(tableButtons);

		// BACK on Android, ESCAPE on the desktop.
		getStage().addListener(new InputListener() {
			@Override
			public boolean keyDown(InputEvent event, int keycode) {
				if (keycode != Keys.BACK && keycode != Keys.ESCAPE)
					return false;
				showDialog(DialogType.ABANDON);
				return true;
			}
		});
		startGame();
	}

	private static boolean isPlayer1(PieceType piece) {
		return piece == PieceType.PLAYER_1_NORMAL || piece == PieceType.PLAYER_1_KING;
	}

	@Override
	public void show() {
		super.show();
		Gdx.input.setCatchKey(Keys.BACK, true);
	}

	@Override
	public void hide() {
		Gdx.input.setCatchKey(Keys.BACK, false);
	}

	private TextButton button(String text, final Runnable onClick) {
		TextButton button = new TextButton(text, Assets.skin);
		button.getLabel().setFontScale(AppSettings.getWorldSizeRatio());
		button.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				onClick.run();
			}
		});
		return button;
	}

	/** Against the computer, it opens the game unless the person was chosen to move first. */
	private void startGame() {
		turn = onePlayer && !Settings.playerFirst ? Turn.PLAYER_2 : Turn.PLAYER_1;
		startTurn();
	}

	/**
	 * Finds the moves of the side to move. A side with no move has lost; on the computer's turn
	 * its thread is started.
	 */
	void startTurn() {
		// selectPiece follows currentMove while it is set.
		board.currentMove = null;
		board.gameOver = board.getLegalMoves(turn) == null;
		if (board.gameOver) {
			if (onePlayer)
				showDialog(turn == Turn.PLAYER_1 ? DialogType.YOU_LOSE : DialogType.YOU_WIN);
			else
				showDialog(turn == Turn.PLAYER_1 ? DialogType.PLAYER2_WIN : DialogType.PLAYER1_WIN);
		} else if (onePlayer && turn == Turn.PLAYER_2) {
			cpu = new Android(this, board);
			cpu.start();
		}
	}

	private void nextTurn() {
		lower();
		turn = turn == Turn.PLAYER_1 ? Turn.PLAYER_2 : Turn.PLAYER_1;
		startTurn();
	}

	/**
	 * A touch on (row,col): one of the pieces that may move is picked, or the picked piece moves
	 * there. After a capture the same piece goes on capturing while it can.
	 */
	void touchSquare(int row, int col) {
		if (cpu != null || board.gameOver)
			return;
		if (board.isMove(row, col)) {
			board.selectPiece(row, col);
			PieceSprite sprite = spriteAt(board.selectedRow, board.selectedCol);
			raise(sprite, sprite.getFromScale());
		} else if (board.hasPieceSelected && board.checkMove(row, col)) {
			Move move = board.currentMove;
			slide(move.fromRow, move.fromCol, move.toRow, move.toCol, 0);
			if (move.isJump && board.getLegalJumpsFrom(turn, move) != null)
				board.selectPiece(move.toRow, move.toCol);
			else
				nextTurn();
		}
	}

	private void raise(PieceSprite sprite, float scale) {
		lower();
		selected = sprite;
		sprite.setScale(scale);
	}

	private void lower() {
		if (selected != null)
			selected.addAction(Actions.scaleTo(selected.getToScale(), selected.getToScale(), 0.3f));
		selected = null;
	}

	/** The sprite shown on a square, or null. */
	PieceSprite spriteAt(int row, int col) {
		for (PieceSprite sprite : sprites)
			if (sprite.isVisible() && sprite.getRow() == row && sprite.getCol() == col)
				return sprite;
		return null;
	}

	/**
	 * Slides the sprite of a move just made or undone on the board from (fromRow,fromCol) to
	 * (row,col), starting after delay seconds, and brings the other sprites in line with the
	 * board: one on a square that emptied is hidden, a hidden one whose piece is back on its square
	 * shows again. Returns the time at which the slide ends.
	 */
	private float slide(int fromRow, int fromCol, int row, int col, float delay) {
		PieceSprite sprite = spriteAt(fromRow, fromCol);
		float duration = Utility.getMotionDuration(fromRow, row, fromCol, col);
		sprite.setRow(row);
		sprite.setCol(col);
		sprite.addAction(Actions.sequence(Actions.delay(delay),
				Actions.moveTo(board.getX(row), board.getY(col), duration, Interpolation.sineOut)));
		sprite.setPieceType(board.pieceAt(row, col));
		for (PieceSprite other : sprites) {
			PieceType piece = board.pieceAt(other.getRow(), other.getCol());
			if (other.isVisible() && piece == PieceType.EMPTY_SQUARE)
				other.setVisible(false);
			else if (!other.isVisible() && piece == other.getPieceType()
					&& spriteAt(other.getRow(), other.getCol()) == null)
				other.setVisible(true);
		}
		return delay + duration;
	}

	/** Asked by the computer's thread: true while the game still waits for that very thread. */
	@Override
	public boolean isThinking() {
		return cpu == Thread.currentThread();
	}

	/** The move is on the board already; the rest of its capture chain is played here. */
	@Override
	public void cpuMove(final Move move) {
		final Thread thread = Thread.currentThread();
		Gdx.app.postRunnable(new Runnable() {
			@Override
			public void run() {
				if (cpu != thread)
					return;
				cpu = null;
				PieceSprite sprite = spriteAt(move.fromRow, move.fromCol);
				raise(sprite, sprite.getFromScaleCPU());
				float end = slide(move.fromRow, move.fromCol, move.toRow, move.toCol, 0);
				for (Move jump : move.listOfJump) {
					board.makeMove(jump, false);
					end = slide(jump.fromRow, jump.fromCol, jump.toRow, jump.toCol, end);
				}
				nextTurn();
			}
		});
	}

	/**
	 * Takes back the last move, a capture chain whole. Against the computer the person's last
	 * move goes too, so it is the person's turn again.
	 */
	private void undo() {
		if (board.moveHistory.isEmpty())
			return;
		cpu = null;
		lower();
		do {
			float end = 0;
			boolean again = true;
			while (again && board.undo(turn)) {
				again = board.isUndoAgain;
				Move move = board.currentUndoMove;
				end = slide(move.toRow, move.toCol, move.fromRow, move.fromCol, end);
				turn = isPlayer1(board.pieceAt(move.fromRow, move.fromCol)) ? Turn.PLAYER_1 : Turn.PLAYER_2;
			}
		} while (onePlayer && turn == Turn.PLAYER_2 && !board.moveHistory.isEmpty());
		startTurn();
	}

	private void newGame() {
		cpu = null;
		lower();
		board.createBoard();
		for (PieceSprite sprite : sprites) {
			sprite.revert();
			sprite.setScale(sprite.getToScale());
		}
		startGame();
	}

	/**
	 * NEW_GAME and ABANDON ask, and the world stands still until they are answered; the others
	 * tell who won.
	 */
	void showDialog(final DialogType type) {
		final boolean isQuestion = type == DialogType.NEW_GAME || type == DialogType.ABANDON;
		Dialog dialog = new Dialog("", Assets.skin, "dialog") {
			@Override
			protected void result(Object yes) {
				gameManager.setGameState(GameState.GAME_RUNNING);
				if (isQuestion && (Boolean) yes) {
					if (type == DialogType.NEW_GAME)
						newGame();
					else
						leave();
				}
			}
		};
		String text;
		switch (type) {
		case YOU_WIN:
			text = "You win!";
			break;
		case YOU_LOSE:
			text = "You lose!";
			break;
		case PLAYER1_WIN:
			text = "Player 1 wins!";
			break;
		case PLAYER2_WIN:
			text = "Player 2 wins!";
			break;
		case NEW_GAME:
			text = "Start a new game?";
			break;
		default:
			text = "Leave this game?";
		}
		Label.LabelStyle labelStyle = new Label.LabelStyle(Assets.font, Color.WHITE);
		dialog.text(text, labelStyle).pad(20 * AppSettings.getWorldSizeRatio());
		dialog.getButtonTable().defaults().width(75 * AppSettings.getWorldPositionXRatio())
				.height(40 * AppSettings.getWorldPositionYRatio()).pad(5 * AppSettings.getWorldSizeRatio());
		if (isQuestion) {
			gameManager.setGameState(GameState.GAME_PAUSED);
			dialog.button("Yes", true);
			dialog.button("No", false);
		} else {
			dialog.button("OK", false);
		}
		dialog.show(getStage());
	}

	private void leave() {
		cpu = null;
		getGame().setScreenWithTransition(this, Actions.fadeOut(0.5f), new MainMenuScreen(getGame(), "MainMenuScreen"),
				Actions.fadeIn(0.5f), true);
	}
}
