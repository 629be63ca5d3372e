/*
 * Stand-in for the Umeng analytics SDK (com.mobclick.android), which no package registry serves.
 * It keeps only the two calls that the screens make and logs each one with the screen's class name;
 * nothing is counted or sent.
 */
package com.mobclick.android;

import android.content.Context;
import android.util.Log;

public class MobclickAgent {
	private static final String TAG = "MobclickAgent";

	public static void onResume(Context context) {
		Log.i(TAG, "onResume " + context.getClass().getName());
	}

	public static void onPause(Context context) {
		Log.i(TAG, "onPause " + context.getClass().getName());
	}
}
