/*
 * Checks the main menu under Robolectric. A first start writes the default adult (60), junior (34)
 * and letter (A to Z) lists and shows an analytics notice that only its button closes. A later
 * start keeps the saved lists and shows no notice. The theme button repaints and relabels the
 * screen and is remembered across a restart, and each menu button starts its screen with one click
 * sound.
 */
package net.calriria.pimpampett;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.Button;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.ObjectOutputStream;

public class MainActivityTest extends AppTestBase {

	@Test
	public void firstStartWritesListsAndNoticeClosesOnlyWithOk() throws Exception {
		Robolectric.buildActivity(MainActivity.class).setup();

		assertEquals(60, readList(MainActivity.filenameAdult).length);
		assertEquals("Iets blauw", readList(MainActivity.filenameAdult)[0]);
		assertEquals("Zwaarder dan een olifant", readList(MainActivity.filenameAdult)[57]);
		assertEquals(34, readList(MainActivity.filenameJunior).length);
		String[] letters = readList(MainActivity.filenameLetters);
		assertEquals(26, letters.length);
		assertEquals("A", letters[0]);
		assertEquals("Z", letters[25]);

		AlertDialog notice = latestDialog();
		assertTrue(notice.isShowing());
		assertEquals(context().getString(R.string.PermissionAnalytics),
				shadowOf(notice).getMessage().toString());
		// Back is ignored, so the notice stays until its neutral button is pressed.
		notice.onBackPressed();
		assertTrue(notice.isShowing());
		notice.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
		idle();
		assertFalse(notice.isShowing());
	}

	@Test
	public void laterStartKeepsTheSavedListsAndShowsNoNotice() throws Exception {
		startApp();
		// The letters are overwritten after the first start, so a second start must keep this
		// two-letter list instead of writing the defaults.
		try (ObjectOutputStream out = new ObjectOutputStream(
				context().openFileOutput(MainActivity.filenameLetters, 0))) {
			out.writeObject(new String[] {"A", "B"});
		}
		// Clearing the dialog record means any dialog found afterwards would come from the second
		// start.
		ShadowDialog.reset();

		Robolectric.buildActivity(MainActivity.class).setup();

		assertArrayEquals(new String[] {"A", "B"}, readList(MainActivity.filenameLetters));
		assertNull(ShadowDialog.getLatestDialog());
	}

	@Test
	public void themeSwitchPaintsRelabelsAndIsRemembered() {
		ActivityController<MainActivity> controller = startApp();
		MainActivity main = controller.get();
		Button theme = (Button) main.findViewById(R.id.textView1);
		assertEquals(context().getString(R.string.DarkTheme), theme.getText().toString());

		theme.performClick();
		assertTrue(MainActivity.DarkTheme);
		assertEquals(Color.BLACK, ((ColorDrawable) main.findViewById(R.id.rlmain).getBackground()).getColor());
		assertEquals(context().getString(R.string.NormalTheme), theme.getText().toString());
		// playersCreated counts media players given a data source, so 1 means the theme click
		// played one sound.
		assertEquals(1, playersCreated);

		controller.pause().stop();
		// The static flag is cleared by hand before the restart, yet it comes back true, so the
		// theme is restored on restart rather than kept only in the field.
		MainActivity.DarkTheme = false;
		controller.restart().start().resume();
		assertTrue(MainActivity.DarkTheme);
		assertEquals(context().getString(R.string.NormalTheme), theme.getText().toString());

		theme.performClick();
		assertFalse(MainActivity.DarkTheme);
		assertEquals(Color.WHITE, ((ColorDrawable) main.findViewById(R.id.rlmain).getBackground()).getColor());
		assertEquals(context().getString(R.string.DarkTheme), theme.getText().toString());
	}

	@Test
	public void menuButtonsOpenTheirScreensWithTheClickSound() {
		MainActivity main = startApp().get();
		int[] buttons = {R.id.Button01, R.id.add_cat, R.id.add_let, R.id.rules, R.id.Button03};
		Class<?>[] screens = {GameActivity.class, AddCategoryActivity.class, AddLetterActivity.class,
				RulesActivity.class, SettingsActivity.class};
		for (int i = 0; i < buttons.length; i++) {
			main.findViewById(buttons[i]).performClick();
			assertEquals(screens[i].getName(),
					shadowOf(main).getNextStartedActivity().getComponent().getClassName());
			// The count is cumulative: one new player per menu click.
			assertEquals(i + 1, playersCreated);
		}
	}
}
