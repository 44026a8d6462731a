/*
 * Stand-in for the com.moribitotech.mtx UI library, which no package registry serves: written
 * from this project's callers, with only the members they use.
 */
package com.moribitotech.mtx.game;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.moribitotech.mtx.managers.MusicManager;
import com.moribitotech.mtx.scene2d.AbstractScreen;

/**
 * A game whose screens are stages, changed with an action on the old stage and one on the new.
 */
public abstract class AbstractGame extends Game {
	private final MusicManager musicManager = new MusicManager();

	public MusicManager getMusicManager() {
		return musicManager;
	}

	/**
	 * Runs outAction on the current screen's stage, then shows the next screen and runs inAction
	 * on its stage. Touches are off until the next screen is shown. With disposeCurrent the
	 * current screen is disposed on the next frame, once it has stopped rendering.
	 */
	public void setScreenWithTransition(final AbstractScreen current, Action outAction, final AbstractScreen next,
			Action inAction, final boolean disposeCurrent) {
		Gdx.input.setInputProcessor(null);
		next.getStage().getRoot().getColor().a = 0;
		next.getStage().addAction(inAction);
		current.getStage().addAction(Actions.sequence(outAction, Actions.run(new Runnable() {
			@Override
			public void run() {
				setScreen(next);
				if (disposeCurrent)
					Gdx.app.postRunnable(new Runnable() {
						@Override
						public void run() {
							current.dispose();
						}
					});
			}
		})));
	}
}
