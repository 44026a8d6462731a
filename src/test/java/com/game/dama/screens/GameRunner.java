package com.game.dama.screens;

import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Buttons;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Dialog;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.game.dama.DamaGame;
import com.moribitotech.mtx.scene2d.ui.ButtonLight;

/**
 * Starts the game once in a real window (under xvfb-run) and hands work to its render thread.
 */
class GameRunner {
	static DamaGame game;

	static synchronized DamaGame game() throws Exception {
		if (game == null) {
			final CountDownLatch created = new CountDownLatch(1);
			game = new DamaGame(null) {
				@Override
				public void create() {
					super.create();
					created.countDown();
				}
			};
			Thread thread = new Thread(new Runnable() {
				@Override
				public void run() {
					Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
					config.setWindowedMode(480, 800);
					new Lwjgl3Application(game, config);
				}
			});
			thread.setDaemon(true);
			thread.start();
			assertTrue("the game did not start", created.await(60, TimeUnit.SECONDS));
		}
		return game;
	}

	/** Shows a new main menu, as the game does at its start. */
	static MainMenuScreen menu() throws Exception {
		final DamaGame game = game();
		MainMenuScreen menu = onRender(new Callable<MainMenuScreen>() {
			@Override
			public MainMenuScreen call() {
				MainMenuScreen menu = new MainMenuScreen(game, "MainMenuScreen");
				game.setScreen(menu);
				return menu;
			}
		});
		frame();
		return menu;
	}

	/** Opens a game from the menu as a player does: button 0 is One Player, 1 Two Player. */
	static GameScreen open(int button) throws Exception {
		MainMenuScreen menu = menu();
		click(find(menu.getStage().getRoot(), ButtonLight.class).get(button));
		waitFor("the game screen shows", new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return game.getScreen() instanceof GameScreen;
			}
		});
		frame();
		return (GameScreen) game.getScreen();
	}

	/** A touch in the middle of a square of the board. */
	static void touchSquare(GameScreen screen, int row, int col) throws Exception {
		touch(screen.getStage(), screen.board.getX(row) + screen.board.SQUARE_SIZE_X / 2,
				screen.board.getY(col) + screen.board.SQUARE_SIZE_Y / 2);
	}

	/** The text of the dialog on the screen, once one shows. */
	static String dialogText(final GameScreen screen) throws Exception {
		waitFor("a dialog shows", new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return !find(screen.getStage().getRoot(), Dialog.class).isEmpty();
			}
		});
		Dialog dialog = find(screen.getStage().getRoot(), Dialog.class).get(0);
		return find(dialog.getContentTable(), Label.class).get(0).getText().toString();
	}

	/** Returns once a frame has been drawn, so the tables are laid out. */
	static void frame() throws Exception {
		for (int i = 0; i < 2; i++)
			onRender(new Callable<Void>() {
				@Override
				public Void call() {
					return null;
				}
			});
	}

	static <T> T onRender(final Callable<T> work) throws Exception {
		final AtomicReference<T> result = new AtomicReference<T>();
		final AtomicReference<Exception> failure = new AtomicReference<Exception>();
		final CountDownLatch done = new CountDownLatch(1);
		Gdx.app.postRunnable(new Runnable() {
			@Override
			public void run() {
				try {
					result.set(work.call());
				} catch (Exception e) {
					failure.set(e);
				}
				done.countDown();
			}
		});
		assertTrue("the render thread did not answer", done.await(30, TimeUnit.SECONDS));
		if (failure.get() != null)
			throw failure.get();
		return result.get();
	}

	/** Waits, frame after frame, until the condition holds on the render thread. */
	static void waitFor(String what, Callable<Boolean> condition) throws Exception {
		long end = System.currentTimeMillis() + 30000;
		while (!onRender(condition)) {
			assertTrue(what, System.currentTimeMillis() < end);
			Thread.sleep(50);
		}
	}

	/** A touch down and up at a point of the stage, as a finger or the mouse gives it. */
	static void touch(final Stage stage, final float x, final float y) throws Exception {
		onRender(new Callable<Void>() {
			@Override
			public Void call() {
				Vector2 screen = stage.stageToScreenCoordinates(new Vector2(x, y));
				stage.touchDown((int) screen.x, (int) screen.y, 0, Buttons.LEFT);
				stage.touchUp((int) screen.x, (int) screen.y, 0, Buttons.LEFT);
				return null;
			}
		});
	}

	static void click(final Actor actor) throws Exception {
		frame();
		Vector2 centre = onRender(new Callable<Vector2>() {
			@Override
			public Vector2 call() {
				return actor.localToStageCoordinates(new Vector2(actor.getWidth() / 2, actor.getHeight() / 2));
			}
		});
		touch(actor.getStage(), centre.x, centre.y);
	}

	static TextButton button(Group group, String text) {
		for (TextButton button : find(group, TextButton.class))
			if (button.getText().toString().equals(text))
				return button;
		throw new AssertionError("no button " + text);
	}

	/** The actors of a type under a group, in the order they are drawn. */
	static <T> List<T> find(Group group, Class<T> type) {
		List<T> found = new ArrayList<T>();
		for (Actor actor : group.getChildren()) {
			if (type.isInstance(actor))
				found.add(type.cast(actor));
			if (actor instanceof Group)
				found.addAll(find((Group) actor, type));
		}
		return found;
	}
}
