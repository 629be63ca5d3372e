/*
 * Shows the twelve drawables of pictures in a Gallery built entirely in code, one new ImageView
 * per position, and reports each resume and pause to MobclickAgent. The Back key is intercepted
 * before the platform handles it: this screen starts homeActivity itself and then finishes.
 */
package pic.stars;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

import com.mobclick.android.MobclickAgent;

import staven.stars.newyear.R;

/**
 * Picture gallery of the twelve signs, in the order of the screens s1 to s12. homeActivity finished
 * itself when it opened this screen, so Back starts a new home screen.
 */
public class HelloGallery extends Activity {
	/**
	 * The index in this array is both the gallery position and the value getItem returns; the
	 * tests expect byz at 0 and syz at 11.
	 */
	private static final int[] pictures = { R.drawable.byz, R.drawable.jnz, R.drawable.szz,
		R.drawable.jxz, R.drawable.szz2, R.drawable.cnz, R.drawable.tcz, R.drawable.txz,
		R.drawable.ssz, R.drawable.mjz, R.drawable.spz, R.drawable.syz };

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The gallery has no layout resource or id and is the whole content view, so tests reach
		// it as the first child of android.R.id.content.
		Gallery gallery = new Gallery(this);
		gallery.setAdapter(new BaseAdapter() {
			public int getCount() {
				return pictures.length;
			}

			public Object getItem(int position) {
				return pictures[position];
			}

			public long getItemId(int position) {
				return position;
			}

			// convertView is ignored, so every call allocates a fresh ImageView and none is reused
			// while scrolling.
			public View getView(int position, View convertView, ViewGroup parent) {
				ImageView picture = new ImageView(HelloGallery.this);
				picture.setImageResource(pictures[position]);
				return picture;
			}
		});
		setContentView(gallery);
	}

	public boolean onKeyDown(int keyCode, KeyEvent event) {
		//判断是否按下了Back键
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			Intent it = new Intent();
			it.setClass(HelloGallery.this, homeActivity.class);
			startActivity(it);
			finish();
			// Returning true keeps the platform's own Back handling from running; the screen still
			// ends through the explicit finish above.
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		//友盟统计
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		//友盟统计
		MobclickAgent.onPause(this);
	}
}
