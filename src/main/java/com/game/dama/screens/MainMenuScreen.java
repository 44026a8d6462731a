/*
 * The main menu; its constructor passes the screen to MainMenuScreenButtons, which puts the menu's
 * buttons on its stage.
 */
package com.game.dama.screens;

import com.game.dama.screens.helper.MainMenuScreenButtons;
import com.moribitotech.mtx.game.AbstractGame;
import com.moribitotech.mtx.scene2d.AbstractScreen;

public class MainMenuScreen extends AbstractScreen {
	public MainMenuScreen(AbstractGame game, String screenName) {
		super(game, screenName);
		new MainMenuScreenButtons(this);
	}
}
