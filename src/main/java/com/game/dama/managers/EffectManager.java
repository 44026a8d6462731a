package com.game.dama.managers;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

public class EffectManager {
	/** A short pulse: the button grows a little and shrinks back. */
	public static void runGeneralButtonEffect(Actor button) {
		button.addAction(Actions.sequence(Actions.scaleTo(1.1f, 1.1f, 0.1f), Actions.scaleTo(1f, 1f, 0.1f)));
	}
}
