/*
 * Opens the rules screen from the menu in each theme. It checks the background, the nine rule
 * texts and their colours: white on black when dark, black on white otherwise.
 */
package net.calriria.pimpampett;

import static org.junit.Assert.assertEquals;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;

public class RulesActivityTest extends AppTestBase {

	private void assertRulesShown(boolean dark) {
		MainActivity main = startApp().get();
		// textView1 on the main screen switches to the dark theme before the rules open.
		if (dark)
			main.findViewById(R.id.textView1).performClick();
		RulesActivity rules = open(main, R.id.rules, RulesActivity.class).get();

		View screen = ((ViewGroup) rules.findViewById(android.R.id.content)).getChildAt(0);
		assertEquals(dark ? Color.BLACK : Color.WHITE, ((ColorDrawable) screen.getBackground()).getColor());
		int[] ids = {R.id.textView1, R.id.textView2, R.id.textView3, R.id.textView4, R.id.textView5,
				R.id.textView6, R.id.textView7, R.id.textView8, R.id.textView9};
		int[] texts = {R.string.Rules1, R.string.Rules2, R.string.Rules3, R.string.Rules4, R.string.Rules5,
				R.string.Rules6, R.string.Rules7, R.string.Rules8, R.string.Rules9};
		for (int i = 0; i < ids.length; i++) {
			TextView rule = (TextView) rules.findViewById(ids[i]);
			assertEquals(context().getString(texts[i]), rule.getText().toString());
			assertEquals(dark ? Color.WHITE : Color.BLACK, rule.getCurrentTextColor());
		}
	}

	@Test
	public void rulesOpenFromTheMenuInTheNormalTheme() {
		assertRulesShown(false);
	}

	@Test
	public void rulesOpenFromTheMenuInTheDarkTheme() {
		assertRulesShown(true);
	}
}
