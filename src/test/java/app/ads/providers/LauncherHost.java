package app.ads.providers;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;

import androidx.appcompat.app.AppCompatActivity;

import ads.ActivityFinisher;
import ads.FeedbackHelper;
import app.ads.config.AdConfig;

/**
 * Makes the ad calls the launcher (WallpaperGalleryActivity, which can't start in this branch yet)
 * makes: the EXIT interstitial in onCreate (the test starts the library's flags itself, since
 * the library's start-up runs once per process); on back (with the drawer open),
 * the feedback dialog when due, else the exit interstitial, then finish.
 */
public class LauncherHost extends AppCompatActivity {
  public Interstitials.InterstitialData exitInterstitial;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light);
    super.onCreate(savedInstanceState);
    exitInterstitial = Interstitials.acquire(this, Interstitials.Location.EXIT);
  }

  @Override
  public void onBackPressed() {
    if (!AdConfig.INSTANCE.isAdEnabled()) {
      finish();
      return;
    }
    SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
    if (!FeedbackHelper.shouldShowFeedback(prefs)) {
      Interstitials.show(this, exitInterstitial, false, false, new ActivityFinisher(this), null);
    } else if (FeedbackHelper.feedbackEnabled) {
      FeedbackHelper.showFeedbackDialog(this, new FeedbackHelper.SimpleFeedbackDialog(), true);
    } else {
      FeedbackHelper.showFeedbackDialog(this, new FeedbackHelper.FeedbackDialog(), true);
    }
  }
}
