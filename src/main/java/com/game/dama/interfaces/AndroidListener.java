package com.game.dama.interfaces;

/**
 * What the Android start does for the game: the main menu's Facebook and Twitter buttons.
 */
public interface AndroidListener {
	void openFacebook();

	void openTwitter();
}
