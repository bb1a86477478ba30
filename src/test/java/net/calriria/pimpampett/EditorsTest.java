/*
 * Drives the category and letter editors through the main menu under Robolectric and checks the
 * list files after each editor is torn down. Each editor shows one check box per entry, and
 * unchecking a box drops that entry. A minimum must stay, two categories or ten letters, and an
 * alert explains each refused uncheck. The tests also cover adding text through a dialog,
 * restoring the defaults for adult or junior mode, and the dark theme. They also check that the
 * game draws only from what the editors saved.
 */
package net.calriria.pimpampett;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class EditorsTest extends AppTestBase {

	private MainActivity main;

	/**
	 * Each test starts the app afresh, so the default lists are written and the first-start notice
	 * is closed before any editor opens.
	 */
	@Before
	public void startMenu() {
		main = startApp().get();
	}

	private ActivityController<AddCategoryActivity> categories() {
		return open(main, R.id.add_cat, AddCategoryActivity.class);
	}

	private ActivityController<AddLetterActivity> letters() {
		return open(main, R.id.add_let, AddLetterActivity.class);
	}

	/**
	 * Both editors put their boxes in the same categoriesList layout, so one helper serves
	 * categories and letters alike.
	 */
	private static LinearLayout list(Activity editor) {
		return (LinearLayout) editor.findViewById(R.id.categoriesList);
	}

	private static CheckBox box(Activity editor, int i) {
		return (CheckBox) list(editor).getChildAt(i);
	}

	/** Clicks the Add button, types the text and confirms. */
	private static void add(Activity editor, String text) {
		// button2 opens the Add dialog, whose view is the EditText that receives the typed text.
		editor.findViewById(R.id.button2).performClick();
		AlertDialog dialog = latestDialog();
		((EditText) shadowOf(dialog).getView()).setText(text);
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// Idling lets the dialog's click handler run on the main looper before the list is
		// inspected.
		idle();
	}

	private static void restore(Activity editor) {
		// button3 restores the default list for the current mode, adult or junior for categories
		// and A to Z for letters.
		editor.findViewById(R.id.button3).performClick();
	}

	@Test
	public void uncheckedCategoriesLeaveTheFileAndTheLastTwoStay() throws Exception {
		ActivityController<AddCategoryActivity> controller = categories();
		AddCategoryActivity editor = controller.get();
		// The 60 boxes are the adult default list written on first start, and all of them start
		// checked.
		assertEquals(60, list(editor).getChildCount());
		for (int i = 0; i < 60; i++)
			assertTrue(box(editor, i).isChecked());

		// Unchecking 58 of the 60 leaves exactly two, the category minimum, so the next uncheck
		// must be refused.
		for (int i = 0; i < 58; i++)
			box(editor, i).setChecked(false);
		// The last dialog is kept so the test can tell that a new alert opened.
		AlertDialog before = latestDialog();
		box(editor, 58).setChecked(false);
		// The refused box is checked again, and a fresh alert shows the MinNrCat message.
		assertTrue(box(editor, 58).isChecked());
		AlertDialog alert = latestDialog();
		assertNotSame(before, alert);
		assertEquals(context().getString(R.string.MinNrCat), shadowOf(alert).getMessage().toString());
		// The rule still holds after the alert closes, so box 59 is refused as well.
		alert.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
		box(editor, 59).setChecked(false);
		assertTrue(box(editor, 59).isChecked());

		controller.pause().stop().destroy();
		// Boxes 58 and 59 hold the last two default categories, so those two names are what the
		// file keeps.
		assertArrayEquals(new String[] {"Iets wat zwemt", "Melkproduct"}, readList(MainActivity.filenameAdult));
	}

	@Test
	public void leavingAgainAfterReturningRemovesNothingMore() throws Exception {
		ActivityController<AddCategoryActivity> cat = categories();
		box(cat.get(), 0).setChecked(false);
		// Leaving, returning and leaving again must not remove anything beyond the one unchecked
		// entry, so 59 of the 60 remain.
		cat.pause().resume().pause().stop().destroy();
		List<String> saved = Arrays.asList(readList(MainActivity.filenameAdult));
		assertEquals(59, saved.size());
		assertFalse(saved.contains("Iets blauw"));

		ActivityController<AddLetterActivity> let = letters();
		box(let.get(), 0).setChecked(false);
		let.pause().resume().pause().stop().destroy();
		String[] letters = readList(MainActivity.filenameLetters);
		// Unchecking box 0, which is A, leaves 25 letters, B through Z.
		assertEquals(25, letters.length);
		assertEquals("B", letters[0]);
		assertEquals("Z", letters[24]);
	}

	@Test
	public void addedCategoryIsCapitalisedCutAt20AndSavedOnce() throws Exception {
		ActivityController<AddCategoryActivity> controller = categories();
		AddCategoryActivity editor = controller.get();
		// The long text is capitalised and cut to 20 characters, 'iets van hout in de schuur'
		// becoming 'Iets van hout in de ' with its trailing space. Empty text adds nothing, and
		// 'Fruit' is already listed, so the count only goes from 60 to 61.
		add(editor, "iets van hout in de schuur");
		add(editor, "");
		add(editor, "Fruit");
		assertEquals(61, list(editor).getChildCount());
		controller.pause().stop().destroy();

		List<String> saved = Arrays.asList(readList(MainActivity.filenameAdult));
		assertEquals(61, saved.size());
		assertEquals("Iets van hout in de ", saved.get(60));
		assertEquals(1, saved.stream().filter("Fruit"::equals).count());
	}

	@Test
	public void restoreBringsBackTheDefaultListForTheMode() throws Exception {
		ActivityController<AddCategoryActivity> controller = categories();
		// Halving the list to 30 and reopening shows 30 boxes, so the editor loads the saved list
		// rather than the defaults.
		for (int i = 0; i < 30; i++)
			box(controller.get(), i).setChecked(false);
		controller.pause().stop().destroy();
		assertEquals(30, readList(MainActivity.filenameAdult).length);

		controller = categories();
		assertEquals(30, list(controller.get()).getChildCount());
		// Restore brings back all 60 adult defaults, and they are saved on teardown.
		restore(controller.get());
		assertEquals(60, list(controller.get()).getChildCount());
		controller.pause().stop().destroy();
		assertEquals(60, readList(MainActivity.filenameAdult).length);

		// With junior mode on, restore writes to the junior file, which then holds the 34 junior
		// defaults.
		setPref("junior_enabler", true);
		controller = categories();
		restore(controller.get());
		controller.pause().stop().destroy();
		assertEquals(34, readList(MainActivity.filenameJunior).length);
	}

	@Test
	public void restoredBoxesStillKeepTheMinimum() throws Exception {
		ActivityController<AddCategoryActivity> cat = categories();
		// A box is changed before the restore, and then every box is unchecked. This checks that
		// the restored boxes still obey the minimum: 2 categories and 10 letters stay.
		box(cat.get(), 0).setChecked(false);
		restore(cat.get());
		for (int i = 0; i < 60; i++)
			box(cat.get(), i).setChecked(false);
		cat.pause().stop().destroy();
		assertEquals(2, readList(MainActivity.filenameAdult).length);

		ActivityController<AddLetterActivity> let = letters();
		box(let.get(), 0).setChecked(false);
		restore(let.get());
		for (int i = 0; i < 26; i++)
			box(let.get(), i).setChecked(false);
		let.pause().stop().destroy();
		assertEquals(10, readList(MainActivity.filenameLetters).length);
	}

	@Test
	public void uncheckedLettersLeaveTheFileAndTenStay() throws Exception {
		ActivityController<AddLetterActivity> controller = letters();
		AddLetterActivity editor = controller.get();
		assertEquals(26, list(editor).getChildCount());
		// Box 0 is A. Unchecking A to P, 16 boxes, leaves ten, the letter minimum, so Q at box 16
		// is refused with the MinNrLetters alert.
		assertEquals("A", box(editor, 0).getText().toString());
		for (int i = 0; i < 16; i++)
			box(editor, i).setChecked(false);
		AlertDialog before = latestDialog();
		box(editor, 16).setChecked(false);
		assertTrue(box(editor, 16).isChecked());
		assertNotSame(before, latestDialog());
		assertEquals(context().getString(R.string.MinNrLetters), shadowOf(latestDialog()).getMessage().toString());

		// The ten letters after the sixteen unchecked ones, Q to Z, are what is saved.
		controller.pause().stop().destroy();
		assertArrayEquals(new String[] {"Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"},
				readList(MainActivity.filenameLetters));
	}

	@Test
	public void addedLetterIsOneCapitalNoDuplicateAndRestoreGivesAToZ() throws Exception {
		ActivityController<AddLetterActivity> controller = letters();
		// 'é' is appended as the single capital 'É', the 27th letter. 'b' is treated as B, which
		// is already present, so it is not added.
		add(controller.get(), "é");
		add(controller.get(), "b");
		controller.pause().stop().destroy();
		String[] saved = readList(MainActivity.filenameLetters);
		assertEquals(27, saved.length);
		assertEquals("É", saved[26]);

		// Restore returns exactly A to Z, 26 letters, dropping the added É and bringing back the
		// unchecked A.
		controller = letters();
		box(controller.get(), 0).setChecked(false);
		restore(controller.get());
		assertEquals(26, list(controller.get()).getChildCount());
		controller.pause().stop().destroy();
		assertEquals(26, readList(MainActivity.filenameLetters).length);
	}

	@Test
	public void theGameDrawsFromWhatTheEditorsSaved() {
		ActivityController<AddCategoryActivity> cat = categories();
		// Only the first two categories and the first ten letters, A to J, are kept.
		for (int i = 2; i < 60; i++)
			box(cat.get(), i).setChecked(false);
		cat.pause().stop().destroy();
		ActivityController<AddLetterActivity> let = letters();
		for (int i = 10; i < 26; i++)
			box(let.get(), i).setChecked(false);
		let.pause().stop().destroy();

		GameActivity game = open(main, R.id.Button01, GameActivity.class).get();
		Set<String> categoriesSeen = new HashSet<String>(), lettersSeen = new HashSet<String>();
		// Over twenty draws, the seen sets must equal the kept entries exactly. Nothing outside
		// the saved lists may appear, and every kept entry must turn up.
		for (int i = 0; i < 20; i++) {
			game.findViewById(R.id.newCategorie).performClick();
			categoriesSeen.add(((TextView) game.findViewById(R.id.categorie1)).getText().toString());
			lettersSeen.add(nextLetter(game));
		}
		assertEquals(new HashSet<String>(Arrays.asList("Iets blauw", "Iets geel")), categoriesSeen);
		assertEquals(new HashSet<String>(Arrays.asList("A", "B", "C", "D", "E", "F", "G", "H", "I", "J")), lettersSeen);
	}

	@Test
	public void darkThemeEditorsShowWhiteBoxesOnBlack() {
		// textView1 on the main screen is the theme switch, and it sets the shared dark flag
		// before the editors open.
		main.findViewById(R.id.textView1).performClick();
		Activity[] editors = {categories().get(), letters().get()};
		for (Activity editor : editors) {
			View screen = ((ViewGroup) editor.findViewById(android.R.id.content)).getChildAt(0);
			assertEquals(Color.BLACK, ((ColorDrawable) screen.getBackground()).getColor());
			assertEquals(Color.WHITE, box(editor, 0).getCurrentTextColor());
		}
	}

	@Test
	public void listRulesRemoveAndAddWithoutDuplicates() {
		AddCategoryActivity editor = categories().get();
		// CATEGORY is replaced directly so the list rules can be seen on a small array. Removal
		// keeps the order, an existing entry is not added twice, and a new one is appended.
		editor.CATEGORY = new String[] {"A", "B", "C"};
		editor.removeCategory("B");
		assertArrayEquals(new String[] {"A", "C"}, editor.CATEGORY);
		editor.addCategory("A");
		assertArrayEquals(new String[] {"A", "C"}, editor.CATEGORY);
		editor.addCategory("D");
		assertArrayEquals(new String[] {"A", "C", "D"}, editor.CATEGORY);

		AddLetterActivity letters = letters().get();
		letters.LETTERSON = new String[] {"A", "B", "C"};
		letters.removeLetter("A");
		assertArrayEquals(new String[] {"B", "C"}, letters.LETTERSON);
		letters.addLetter("C");
		assertArrayEquals(new String[] {"B", "C"}, letters.LETTERSON);
		// lettersContains reports A as gone after removeLetter.
		assertFalse(letters.lettersContains("A"));
	}
}
