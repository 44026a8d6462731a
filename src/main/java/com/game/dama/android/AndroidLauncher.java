/*
 * Android activity that starts the game and also serves as its AndroidListener. It hands itself to
 * DamaGame, so the game can call back into it. Each social button sends a view intent for its
 * page, to be opened by whatever app handles it.
 */
package com.game.dama.android;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.game.dama.DamaGame;
import com.game.dama.interfaces.AndroidListener;

public class AndroidLauncher extends AndroidApplication implements AndroidListener {
	public static final String FACEBOOK_URL = "https://www.facebook.com/";
	public static final String TWITTER_URL = "https://twitter.com/";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The game gets this activity as its listener; the desktop start passes null instead.
		initialize(new DamaGame(this), new AndroidApplicationConfiguration());
	}

	@Override
	public void openFacebook() {
		startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(FACEBOOK_URL)));
	}

	@Override
	public void openTwitter() {
		startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(TWITTER_URL)));
	}
}
