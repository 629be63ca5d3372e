/*
 * Drives the app as a user would and records every screen along the way. start resolves the
 * launcher activity and opens it. It then loops: act interprets one step, the main looper is
 * idled, follow brings any started screen of the app to the front, and show prints the screen and
 * saves a PNG. controller and activity always hold the screen in front. numbered is rebuilt by
 * each show and indexed by the #N steps of act. toasts and logs remember how much was already
 * printed, so each toast and each MobclickAgent line is reported once.
 */
package pic.stars;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/**
 * The start, with Robolectric as the phone: opens the MAIN/LAUNCHER activity of the manifest as a
 * launcher does, prints what the screen shows and saves it as target/launch/screen-0.png. The
 * property steps (-Dsteps="a;b") then acts as the user, printing and saving the screen after each:
 * TEXT taps the view showing TEXT (in an open dialog first), #N taps the view numbered N, #N=VALUE
 * picks VALUE in spinner N (or the date Y-M-D in date picker N), menu lists the options menu,
 * menu:TEXT picks an item, back presses the Back key. A screen of the app that is started opens in
 * turn; an outside page is printed, as no browser is here.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {
	private ActivityController<? extends Activity> controller;
	private Activity activity;
	/**
	 * Filled by print in the order views are printed; the number printed after # is the list
	 * index, so #N always refers to the screen shown last.
	 */
	private final List<View> numbered = new ArrayList<>();
	/**
	 * Count of toasts already reported; show prints only the latest toast when the count has
	 * grown, so if a step shows two toasts, only the second is printed.
	 */
	private int toasts;
	/**
	 * Index of the next MobclickAgent log line to print; the log keeps every line, so this skips
	 * those already shown.
	 */
	private int logs;

	@Test
	public void start() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(app.getPackageName());
		ResolveInfo info = app.getPackageManager().resolveActivity(launcher, 0);
		assertNotNull("the manifest names no launcher activity", info);
		open(launcher.setClassName(app, info.activityInfo.name));
		show(0);
		int n = 0;
		// With no property the default "" splits into one blank step that is skipped, so only
		// screen-0 is produced.
		for (String step : System.getProperty("steps", "").split(";")) {
			if (step.isBlank()) {
				continue;
			}
			System.out.println("\n> " + step.trim());
			act(step.trim());
			// Idling runs posted work, such as dialog button handlers, before follow looks for
			// started activities.
			shadowOf(Looper.getMainLooper()).idle();
			follow();
			show(++n);
		}
	}

	/**
	 * The started component's class must be on the test classpath, and asSubclass throws
	 * ClassCastException if that class is not an Activity; setup drives the new screen through
	 * create, start and resume.
	 */
	private void open(Intent intent) throws ClassNotFoundException {
		Class<? extends Activity> screen =
				Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		controller = Robolectric.buildActivity(screen, intent).setup();
		activity = controller.get();
	}

	/** Opens what the last step started, as the phone does. */
	private void follow() throws ClassNotFoundException {
		Intent next;
		while ((next = shadowOf(activity).getNextStartedActivity()) != null) {
			// An intent with no component, such as the ACTION_VIEW pages of the sign screens, or
			// one for another package, is only printed.
			if (next.getComponent() == null
					|| !next.getComponent().getPackageName().equals(activity.getPackageName())) {
				System.out.println("the phone opens " + next.getAction() + " " + next.getData());
				continue;
			}
			ActivityController<? extends Activity> old = controller;
			// The order is: pause the old screen, open the new one, then stop the old screen. The
			// new screen therefore resumes before the old one stops, as on the phone. The old
			// screen is destroyed only if it called finish, as home does when it opens a sign.
			old.pause();
			open(next);
			old.stop();
			if (old.get().isFinishing()) {
				old.destroy();
			}
		}
	}

	private void act(String step) {
		Dialog dialog = showingDialog();
		if (step.equals("back")) {
			// A showing dialog receives Back ahead of the activity; both key down and key up are
			// sent, so handlers on either event see a full press.
			Window.Callback target = dialog != null ? dialog : activity;
			target.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
			target.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		} else if (step.startsWith("menu")) {
			RoboMenu menu = new RoboMenu(activity);
			// The menu is built fresh from the activity's own onCreateOptionsMenu for each step.
			// Titles must match exactly. A bare menu only lists the items, and an unknown title
			// throws.
			activity.onCreateOptionsMenu(menu);
			for (int i = 0; i < menu.size(); i++) {
				MenuItem item = menu.getItem(i);
				if (step.equals("menu")) {
					System.out.println("  menu: " + item.getTitle());
				} else if (step.equals("menu:" + item.getTitle())) {
					// Going through onMenuItemSelected with the options panel feature reaches
					// onOptionsItemSelected as a tap on the item would.
					activity.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, item);
					return;
				}
			}
			if (!step.equals("menu")) {
				throw new IllegalArgumentException("no such menu item: " + step);
			}
		} else if (step.startsWith("#")) {
			// The limit of 2 keeps any later '=' in the value, so #2=a=b sets spinner 2 to "a=b";
			// an index beyond the printed views throws IndexOutOfBoundsException.
			String[] parts = step.substring(1).split("=", 2);
			View view = numbered.get(Integer.parseInt(parts[0]));
			if (parts.length == 1) {
				view.performClick();
			} else if (view instanceof DatePicker) {
				String[] date = parts[1].split("-");
				((DatePicker) view).updateDate(Integer.parseInt(date[0]),
						Integer.parseInt(date[1]) - 1, Integer.parseInt(date[2]));
			} else {
				AdapterView<?> list = (AdapterView<?>) view;
				// Items are compared by String.valueOf. When several match, the last one is
				// selected; when none match, the selection stays as it was and no error is raised.
				for (int i = 0; i < list.getCount(); i++) {
					if (String.valueOf(list.getItemAtPosition(i)).equals(parts[1])) {
						list.setSelection(i);
					}
				}
			}
		} else {
			// The dialog is searched first, so its button wins over a view with the same text
			// behind it.
			View view = dialog != null ? find(dialog.getWindow().getDecorView(), step) : null;
			view = view != null ? view : find(activity.getWindow().getDecorView(), step);
			if (view == null) {
				throw new IllegalArgumentException("nothing on the screen shows " + step);
			}
			view.performClick();
		}
	}

	private static View find(View view, String text) {
		// contentEquals needs the whole text to match exactly. Spinners are not entered, so the
		// item shown inside one is never a target; use #N=VALUE for those.
		if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
			return view;
		}
		if (view instanceof ViewGroup && !(view instanceof Spinner)) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				View found = find(((ViewGroup) view).getChildAt(i), text);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	private static Dialog showingDialog() {
		Dialog dialog = ShadowDialog.getLatestDialog();
		// Only the most recent dialog is considered; an older one still showing behind it is not
		// seen.
		return dialog != null && dialog.isShowing() ? dialog : null;
	}

	private void show(int n) throws Exception {
		numbered.clear();
		System.out.println("[" + activity.getClass().getName() + "]");
		View decor = activity.getWindow().getDecorView();
		print(decor, "  ");
		Dialog dialog = showingDialog();
		if (dialog != null) {
			System.out.println("  dialog:");
			print(dialog.getWindow().getDecorView(), "    ");
		}
		if (ShadowToast.shownToastCount() > toasts) {
			toasts = ShadowToast.shownToastCount();
			System.out.println("  toast: " + ShadowToast.getTextOfLatestToast().replace("\n", " / "));
		}
		List<ShadowLog.LogItem> calls = ShadowLog.getLogsForTag("MobclickAgent");
		for (; logs < calls.size(); logs++) {
			System.out.println("  log: MobclickAgent." + calls.get(logs).msg);
		}

		// The size comes from the layout that setup ran. A showing dialog is drawn over the screen
		// dimmed with translucent black and is centred: a 480-wide screen and a 400-wide dialog
		// give an offset of 40.
		Bitmap shot = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(shot);
		decor.draw(canvas);
		if (dialog != null) {
			View top = dialog.getWindow().getDecorView();
			canvas.drawColor(0x99000000);
			canvas.translate((shot.getWidth() - top.getWidth()) / 2f, (shot.getHeight() - top.getHeight()) / 2f);
			top.draw(canvas);
		}
		// The relative path resolves against the working directory of the test run.
		File file = new File("target/launch/screen-" + n + ".png");
		file.getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(file)) {
			shot.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("  saved " + file);
	}

	/** Prints each shown view with text, picture or background; the numbered ones can be tapped. */
	private void print(View view, String indent) {
		// Views that are invisible or gone are skipped, together with all their children.
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		String kind = view.getClass().getSimpleName();
		String line = null;
		// The order of checks matters: DatePicker and Spinner come before AdapterView because both
		// are AdapterView-like, and a TextView with empty text falls through to the ImageView
		// check.
		if (view instanceof DatePicker) {
			DatePicker date = (DatePicker) view;
			line = kind + " " + date.getYear() + "-" + (date.getMonth() + 1) + "-" + date.getDayOfMonth();
		} else if (view instanceof Spinner) {
			line = kind + " " + ((Spinner) view).getSelectedItem();
		} else if (view instanceof AdapterView) {
			line = kind + " of " + ((AdapterView<?>) view).getCount();
		} else if (view instanceof TextView && ((TextView) view).length() > 0) {
			TextView text = (TextView) view;
			line = String.format("%s \"%s\" %08x", kind, text.getText().toString().replace("\n", " / "),
					text.getCurrentTextColor());
		} else if (view instanceof ImageView) {
			// trim drops the trailing space when the drawable has no name from the app.
			line = (kind + " " + name(((ImageView) view).getDrawable())).trim();
		}
		String background = name(view.getBackground());
		if (line != null) {
			// Only views that produced a line get a number; a view shown only by its background
			// cannot be tapped with #N.
			numbered.add(view);
			System.out.println(indent + "#" + (numbered.size() - 1) + " " + line
					+ (background.isEmpty() ? "" : " on " + background));
		} else if (!background.isEmpty()) {
			System.out.println(indent + kind + " on " + background);
		}
		// Spinners and date pickers are not entered, so their inner views are neither printed nor
		// numbered.
		if (view instanceof ViewGroup && !(view instanceof Spinner) && !(view instanceof DatePicker)) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i), indent);
			}
		}
	}

	/** The app's own resource a drawable was made from, or "" for none or the platform's. */
	private String name(Drawable drawable) {
		// A missing drawable, one not created from a resource, and one from another resource
		// package all give "".
		int id = drawable == null ? 0 : shadowOf(drawable).getCreatedFromResId();
		if (id == 0 || !activity.getResources().getResourcePackageName(id).equals(activity.getPackageName())) {
			return "";
		}
		return activity.getResources().getResourceEntryName(id);
	}
}
