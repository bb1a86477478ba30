package net.calriria.pimpampett;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.TextView;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.ObjectInputStream;
import java.time.Duration;

/** Host setup shared by the tests: sound sources, the app's static state, and small helpers. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

	/** Players created with a data source (each click sound) since the test began. */
	protected int playersCreated;

	@Before
	public void resetHost() {
		playersCreated = 0;
		ShadowMediaPlayer.setMediaInfoProvider(ds -> {
			playersCreated++;
			return new ShadowMediaPlayer.MediaInfo();
		});
		MainActivity.DarkTheme = false;
		MainActivity.Sound = true;
	}

	protected Context context() {
		return RuntimeEnvironment.getApplication();
	}

	protected void setPref(String key, Object value) {
		android.content.SharedPreferences.Editor e = PreferenceManager.getDefaultSharedPreferences(context()).edit();
		if (value instanceof Boolean)
			e.putBoolean(key, (Boolean) value);
		else
			e.putString(key, (String) value);
		e.commit();
	}

	/** Starts the app as Android does and closes the first-start notice. */
	protected ActivityController<MainActivity> startApp() {
		ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
		AlertDialog notice = (AlertDialog) ShadowDialog.getLatestDialog();
		if (notice != null && notice.isShowing()) {
			notice.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
			idle();
		}
		return main;
	}

	/** Clicks a menu button on the main screen and starts the activity it asked for. */
	protected <T extends Activity> ActivityController<T> open(MainActivity main, int buttonId, Class<T> screen) {
		main.findViewById(buttonId).performClick();
		Intent started = shadowOf(main).getNextStartedActivity();
		org.junit.Assert.assertEquals(screen.getName(), started.getComponent().getClassName());
		return Robolectric.buildActivity(screen, started).setup();
	}

	/** Asks the game for a new letter and waits out the countdown. */
	protected static String nextLetter(GameActivity game) {
		game.findViewById(R.id.newLetter).performClick();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
		return ((TextView) game.findViewById(R.id.letter1)).getText().toString();
	}

	/** Presses a player's button and answers the question with the given dialog button. */
	protected static void answer(GameActivity game, int playerButton, int dialogButton) {
		game.findViewById(playerButton).performClick();
		latestDialog().getButton(dialogButton).performClick();
		idle();
	}

	protected static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	protected static AlertDialog latestDialog() {
		return (AlertDialog) ShadowDialog.getLatestDialog();
	}

	protected String[] readList(String file) throws Exception {
		try (ObjectInputStream in = new ObjectInputStream(context().openFileInput(file))) {
			return (String[]) in.readObject();
		}
	}
}
