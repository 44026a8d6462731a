/*
 * Root of the game for both the Android and the desktop start. It keeps the listener it was given
 * for the screens to fetch. Its create sets up the app settings, loads the assets and then shows
 * the main menu, in that order.
 */
package com.game.dama;

import com.game.dama.assets.Assets;
import com.game.dama.interfaces.AndroidListener;
import com.game.dama.screens.MainMenuScreen;
import com.moribitotech.mtx.game.AbstractGame;
import com.moribitotech.mtx.settings.AppSettings;

public class DamaGame extends AbstractGame {
	private final AndroidListener androidListener;

	/** androidListener is null where there is no Android start, as on the desktop. */
	public DamaGame(AndroidListener androidListener) {
		this.androidListener = androidListener;
	}

	public AndroidListener getAndroidListener() {
		return androidListener;
	}

	@Override
	public void create() {
		AppSettings.setUp();
		Assets.load();
		setScreen(new MainMenuScreen(this, "MainMenuScreen"));
	}
}
