package com.appbrain;

import android.app.Activity;

/**
 * The activity that hosts the ad library's own full-screen screens; the start-up skips the overlay
 * on it.
 */
public class AppBrainActivity extends Activity {
}
