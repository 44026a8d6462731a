/*
 * Robolectric tests for AndroidLauncher's two social buttons. Each test calls the listener method
 * on an activity that was built but never created. It then reads the next intent the shadow
 * activity recorded and checks it is a view intent for the launcher's matching constant.
 */
package com.game.dama.android;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import android.content.Intent;

@RunWith(RobolectricTestRunner.class)
public class AndroidLauncherTest {
	// onCreate is not run: libGDX's initialize needs EGL's native code, which Robolectric lacks.
	private final AndroidLauncher launcher = Robolectric.buildActivity(AndroidLauncher.class).get();

	@Test
	public void facebookButtonOpensFacebook() {
		launcher.openFacebook();
		assertOpened(AndroidLauncher.FACEBOOK_URL);
	}

	@Test
	public void twitterButtonOpensTwitter() {
		launcher.openTwitter();
		assertOpened(AndroidLauncher.TWITTER_URL);
	}

	private void assertOpened(String address) {
		// The launcher is new for each test, so the next started activity is the one the button
		// just sent.
		Intent intent = Shadows.shadowOf(launcher).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals(address, intent.getDataString());
	}
}
