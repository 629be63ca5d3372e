/*
 * Checks homeActivity under Robolectric: the manifest's launcher entry, the views it builds, the
 * screen each button starts, the date-to-sign mapping of compute, the red confirmation text, and
 * the options menu with its toasts and dialogs. open builds a fresh, resumed home for each case.
 * pick moves both spinners and then lets the main looper run, and startedScreen reads the class of
 * the next intent that home started. Views 1 to 12, 88 and 99 are looked up by bare numbers, so
 * homeActivity must keep assigning exactly those ids.
 */
package pic.stars;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import staven.stars.newyear.R;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
	private static homeActivity open() {
		return Robolectric.buildActivity(homeActivity.class).setup().get();
	}

	private static String startedScreen(homeActivity home) {
		return shadowOf(home).getNextStartedActivity().getComponent().getClassName();
	}

	/**
	 * Spinner positions start at 0, so month 3 and day 21 select positions 2 and 20; the spinners
	 * hold 12 and 31 entries, so month must stay within 1 to 12 and day within 1 to 31.
	 */
	private static void pick(homeActivity home, int month, int day) {
		((Spinner) home.findViewById(R.id.spinner)).setSelection(month - 1);
		((Spinner) home.findViewById(R.id.spinner_1)).setSelection(day - 1);
		// Idling runs whatever work the selection posted to the main looper, so a click that
		// follows reads the new month and day.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void launcherOpensTheHomeScreen() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(app.getPackageName());
		String name = app.getPackageManager().resolveActivity(launcher, 0).activityInfo.name;
		assertEquals(homeActivity.class.getName(), name);

		homeActivity home = open();
		ArrayList<View> title = new ArrayList<>();
		// findViewsWithText matches any view whose text contains the characters, ignoring case, so
		// exactly one view on the whole screen may carry them.
		home.getWindow().getDecorView().findViewsWithText(title, "星座", View.FIND_VIEWS_WITH_TEXT);
		assertEquals(1, title.size());
		assertEquals(R.drawable.bg,
				shadowOf(home.findViewById(R.id.linear).getBackground()).getCreatedFromResId());
		for (int sign = 1; sign <= 12; sign++) {
			// The string id is found by reflection on the R.string field named s plus the number,
			// so button 5 must show the resource s5.
			assertEquals(app.getString(R.string.class.getField("s" + sign).getInt(null)),
					((Button) home.findViewById(sign)).getText().toString());
		}
		assertEquals(12, ((Spinner) home.findViewById(R.id.spinner)).getCount());
		assertEquals(31, ((Spinner) home.findViewById(R.id.spinner_1)).getCount());
		assertEquals("验证", ((Button) home.findViewById(88)).getText().toString());
		assertEquals("查找", ((Button) home.findViewById(R.id.findButton)).getText().toString());
		assertTrue(home.findViewById(99) instanceof Button);
	}

	@Test
	public void eachSignButtonOpensItsScreenAndHomeFinishes() {
		for (int sign = 1; sign <= 12; sign++) {
			homeActivity home = open();
			home.findViewById(sign).performClick();
			assertEquals("pic.stars.s" + sign, startedScreen(home));
			assertTrue(home.isFinishing());
		}
	}

	@Test
	public void findOpensTheScreenOfThePickedDate() {
		homeActivity home = open();
		pick(home, 3, 21);
		home.findViewById(R.id.findButton).performClick();
		// The date 3/21 is the first day that compute maps to sign 1, and 12/25 lies after 12/22,
		// the first day of sign 10.
		assertEquals(s1.class.getName(), startedScreen(home));

		home = open();
		pick(home, 12, 25);
		home.findViewById(R.id.findButton).performClick();
		assertEquals(s10.class.getName(), startedScreen(home));
	}

	@Test
	public void computeMapsDatesToSigns() {
		homeActivity home = new homeActivity();
		// Each row holds month, day and the expected sign. Pairs on either side of a boundary,
		// such as 3/20 giving 12 and 3/21 giving 1, pin each cut-over day, and 2/30 shows that an
		// impossible day is still mapped rather than rejected.
		int[][] cases = { { 1, 20, 11 }, { 2, 18, 11 }, { 2, 19, 12 }, { 3, 20, 12 }, { 3, 21, 1 },
			{ 4, 19, 1 }, { 4, 20, 2 }, { 5, 21, 3 }, { 6, 21, 3 }, { 6, 22, 4 }, { 7, 23, 5 },
			{ 8, 22, 5 }, { 8, 23, 6 }, { 9, 23, 7 }, { 10, 22, 7 }, { 10, 23, 8 }, { 11, 21, 8 },
			{ 11, 22, 9 }, { 12, 21, 9 }, { 12, 22, 10 }, { 1, 19, 10 }, { 2, 30, 12 } };
		for (int[] c : cases) {
			assertEquals(c[0] + "/" + c[1], c[2], home.compute(c[0], c[1]));
		}
		// This home last computed 12 for 2/30, and month 0 returns that stored value unchanged,
		// while a new homeActivity returns 0; compute therefore keeps its result in instance
		// state.
		assertEquals("month 0 keeps the last sign", 12, home.compute(0, 5));
		assertEquals(0, new homeActivity().compute(0, 5));
	}

	@Test
	public void checkShowsThePickedDateInRed() {
		homeActivity home = open();
		pick(home, 7, 4);
		home.findViewById(88).performClick();
		TextView tv = (TextView) home.findViewById(R.id.tv);
		// The date is shown as month, a dot, then day, and the check starts no screen, so home
		// stays open.
		assertEquals("  您输入的是 7.4 点击查找,查看星座信息^_^", tv.getText().toString());
		// 0xffff0000 is opaque red in Android's ARGB colour int.
		assertEquals(0xffff0000, tv.getCurrentTextColor());
		assertFalse(home.isFinishing());
	}

	@Test
	public void menuEmailLockAndCalendar() {
		homeActivity home = open();
		shadowOf(home).clickMenuItem(R.id.email);
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith("我的电子邮箱"));
		shadowOf(home).clickMenuItem(R.id.lock);
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith("要锁屏了"));

		shadowOf(home).clickMenuItem(R.id.calendar);
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith("看看今天是什么日子"));
		// The calendar item both shows a toast and opens a DatePickerDialog that starts on today's
		// date.
		DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
		DatePicker picker = dialog.getDatePicker();
		Calendar today = Calendar.getInstance();
		assertEquals(today.get(Calendar.YEAR), picker.getYear());
		assertEquals(today.get(Calendar.MONTH), picker.getMonth());
		assertEquals(today.get(Calendar.DAY_OF_MONTH), picker.getDayOfMonth());

		picker.updateDate(2025, 4, 1);
		dialog.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// Building the dialog again through onCreateDialog after OK shows that home keeps the
		// picked year, month and day instead of resetting them to today; DatePicker months count
		// from 0, so 4 reads back as 4.
		DatePicker kept = ((DatePickerDialog) home.onCreateDialog(R.id.calendar)).getDatePicker();
		assertEquals(2025, kept.getYear());
		assertEquals(4, kept.getMonth());
		assertEquals(1, kept.getDayOfMonth());
	}

	@Test
	public void menuInfoShowsTheAboutDialog() {
		homeActivity home = open();
		shadowOf(home).clickMenuItem(R.id.info);
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		assertEquals("关于", shadowOf(dialog).getTitle().toString());
		assertTrue(shadowOf(dialog).getMessage().toString().contains("版本号：1.4"));
	}

	@Test
	public void exitMenuAndBackAskAndNoStays() {
		homeActivity home = open();
		shadowOf(home).clickMenuItem(R.id.exit);
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals("退出……", shadowOf(dialog).getTitle().toString());
		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());

		// Back goes straight to onKeyDown and must return true. The dialog object that the menu
		// showed is showing again, so the exit item and Back share one dialog.
		assertTrue(home.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		assertTrue(dialog.isShowing());
		assertEquals("否(N)", dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
		// No only dismisses the dialog: home is neither finished nor replaced.
		assertFalse(home.isFinishing());
	}
}
