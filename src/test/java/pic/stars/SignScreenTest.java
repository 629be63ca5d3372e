/*
 * Checks the twelve sign screens s1 to s12 under Robolectric, one loop pass per screen. Index i
 * ties the arrays together: SCREENS[i] must show NAMES[i] and PICTURES[i], and link to the page
 * for LINKS[i]. PICTURES is in the same order as the gallery's array. Each test opens a fresh
 * screen and checks its content, the two page buttons, the home button, and the Back dialog.
 */
package pic.stars;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import staven.stars.newyear.R;

@RunWith(RobolectricTestRunner.class)
public class SignScreenTest {
	private static final Class<?>[] SCREENS = { s1.class, s2.class, s3.class, s4.class, s5.class,
		s6.class, s7.class, s8.class, s9.class, s10.class, s11.class, s12.class };
	private static final String[] NAMES = { "白羊座", "金牛座", "双子座", "巨蟹座", "狮子座", "处女座",
		"天秤座", "天蝎座", "射手座", "摩羯座", "水瓶座", "双鱼座" };
	private static final String[] LINKS = { "Aries", "Taurus", "Gemini", "Cancer", "Leo", "Virgo",
		"Libra", "Scorpio", "Sagittarius", "Capricorn", "Aquarius", "Pisces" };
	private static final int[] PICTURES = { R.drawable.byz, R.drawable.jnz, R.drawable.szz,
		R.drawable.jxz, R.drawable.szz2, R.drawable.cnz, R.drawable.tcz, R.drawable.txz,
		R.drawable.ssz, R.drawable.mjz, R.drawable.spz, R.drawable.syz };

	private static Activity open(int i) {
		return Robolectric.buildActivity(SCREENS[i].asSubclass(Activity.class)).setup().get();
	}

	/**
	 * Returns the drawable resource the view's background was made from, so a background swapped
	 * on click shows up as a different id.
	 */
	private static int resource(View view) {
		return shadowOf(view.getBackground()).getCreatedFromResId();
	}

	@Test
	public void eachScreenShowsItsSign() {
		for (int i = 0; i < 12; i++) {
			Activity screen = open(i);
			assertEquals(NAMES[i], ((TextView) screen.findViewById(R.id.tv1)).getText().toString());
			TextView text = (TextView) screen.findViewById(R.id.text);
			assertTrue(text.getText().toString().startsWith(NAMES[i]));
			assertEquals(0xffffff00, text.getCurrentTextColor());
			ImageView picture = (ImageView) screen.findViewById(R.id.IV);
			assertEquals(PICTURES[i], shadowOf(picture.getDrawable()).getCreatedFromResId());
			// Every screen shares the same bg1 background on linearLayout, whatever its sign.
			assertEquals(R.drawable.bg1, resource(screen.findViewById(R.id.linearLayout)));
		}
	}

	@Test
	public void loveAndLuckyTurnPressedAndOpenTheSignsPages() {
		for (int i = 0; i < 12; i++) {
			Activity screen = open(i);
			// Views 1 and 2 are bare ids for the love and lucky buttons; each click swaps in the
			// _1 picture and starts an outside page, leaving the screen open.
			View love = screen.findViewById(1);
			assertEquals(R.drawable.love, resource(love));
			love.performClick();
			assertEquals(R.drawable.love_1, resource(love));
			Intent page = shadowOf(screen).getNextStartedActivity();
			assertEquals(Intent.ACTION_VIEW, page.getAction());
			// The data string is passed as the failure message, so a wrong link is printed when
			// the check fails.
			assertTrue(page.getDataString(), page.getDataString().contains("/astro/" + LINKS[i] + "/art"));

			View lucky = screen.findViewById(2);
			assertEquals(R.drawable.lucky, resource(lucky));
			lucky.performClick();
			assertEquals(R.drawable.lucky_1, resource(lucky));
			page = shadowOf(screen).getNextStartedActivity();
			assertEquals(Intent.ACTION_VIEW, page.getAction());
			assertTrue(page.getDataString().endsWith("/yunshi/today/" + LINKS[i] + "/"));
			assertFalse(screen.isFinishing());
		}
	}

	@Test
	public void homeButtonGoesHome() {
		for (int i = 0; i < 12; i++) {
			Activity screen = open(i);
			screen.findViewById(88).performClick();
			assertEquals(homeActivity.class.getName(),
					shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
			// The home button starts homeActivity directly and finishes the screen without asking
			// first.
			assertTrue(screen.isFinishing());
		}
	}

	@Test
	public void backAsksAndYesGoesHomeNoStays() {
		for (int i = 0; i < 12; i++) {
			Activity screen = open(i);
			KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
			assertTrue(screen.onKeyDown(KeyEvent.KEYCODE_BACK, back));
			AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
			assertEquals("回主页面吗？", shadowOf(dialog).getTitle().toString());
			// No dismisses the dialog and leaves the screen open; only Yes starts home and
			// finishes the screen.
			dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
			shadowOf(Looper.getMainLooper()).idle();
			assertFalse(dialog.isShowing());
			assertFalse(screen.isFinishing());

			// The second Back press is followed by reading the latest dialog again, so the check
			// holds whether the screen reuses its dialog or builds a new one.
			screen.onKeyDown(KeyEvent.KEYCODE_BACK, back);
			((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
			shadowOf(Looper.getMainLooper()).idle();
			assertEquals(homeActivity.class.getName(),
					shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
			assertTrue(screen.isFinishing());
		}
	}
}
