/*
 * Follows the path from the home screen into the gallery and back under Robolectric. It clicks
 * view 99 on homeActivity and opens HelloGallery with the intent that the click started. It then
 * checks both ends of the picture list, presses Back, and checks that homeActivity is started
 * again.
 */
package pic.stars;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.Gallery;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import staven.stars.newyear.R;

@RunWith(RobolectricTestRunner.class)
public class HelloGalleryTest {
	@Test
	public void showButtonOpensTheGalleryAndBackReturnsHome() {
		homeActivity home = Robolectric.buildActivity(homeActivity.class).setup().get();
		// 99 is a bare view id that homeActivity gives its gallery button, so that id must not
		// change.
		home.findViewById(99).performClick();
		Intent started = shadowOf(home).getNextStartedActivity();
		assertEquals(HelloGallery.class.getName(), started.getComponent().getClassName());
		assertTrue(home.isFinishing());

		// Building the gallery from the started intent opens it the way the phone would after the
		// click.
		HelloGallery gallery = Robolectric.buildActivity(HelloGallery.class, started).setup().get();
		Gallery pictures = (Gallery) ((ViewGroup) gallery.findViewById(android.R.id.content)).getChildAt(0);
		assertEquals(12, pictures.getCount());
		assertEquals(R.drawable.byz, pictures.getItemAtPosition(0));
		assertEquals(R.drawable.syz, pictures.getItemAtPosition(11));

		// onKeyDown is called directly, so only the screen's handler runs and the window's key
		// dispatch is bypassed.
		assertTrue(gallery.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		assertEquals(homeActivity.class.getName(),
				shadowOf(gallery).getNextStartedActivity().getComponent().getClassName());
		assertTrue(gallery.isFinishing());
	}
}
