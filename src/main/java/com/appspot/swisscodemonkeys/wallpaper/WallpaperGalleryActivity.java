/*
 * Gallery screen for wallpapers that adds an exit flow, with an interstitial or a feedback dialog,
 * and two menu entries leading to saved favorites and preferences. createController supplies a
 * WallpaperAdController. onCreate reads it back from the controller field as navigator, and the
 * menu uses it to start its activities. The exit interstitial is acquired once in onCreate and
 * reused by onBackPressed.
 */
package com.appspot.swisscodemonkeys.wallpaper;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Menu;
import android.view.MenuItem;

import ads.ActivityFinisher;
import ads.FeedbackHelper;
import ads.SdkInitializer;

import banner.Analytics;

import app.common.Utils;

import app.core.ThreadUtils;

import app.ads.config.AdConfig;
import app.ads.providers.Interstitials;
import app.ui.info.GalleryActivity;
import app.gallery.picker.GalleryContract;
import app.res.drawable.DrawableIds;
import app.res.drawable.StringIds;
import app.wallpaper.preview.WallpaperAdController;
import app.wallpaper.preview.WallpaperPickHandler;

/**
 * Wallpaper gallery screen with menu entries for saved wallpapers and
 * preferences.
 */
public class WallpaperGalleryActivity extends GalleryActivity {
  /**
   * Menu item ids are drawn from ThreadUtils.nextRequestCode and matched in onOptionsItemSelected.
   */
  public static final int SAVED_WALLPAPERS_MENU_ID =
      ThreadUtils.nextRequestCode();

  public static final int PREFERENCES_MENU_ID =
      ThreadUtils.nextRequestCode();

  public WallpaperAdController navigator;

  public Interstitials.InterstitialData exitInterstitial;

  @Override
  public void onBackPressed() {
    // Back first closes the drawer; only when isDrawerOpen reports true does back exit the
    // app.
    if (drawerLayout.isDrawerOpen(drawerView)) {
      // With ads off the screen finishes directly, with no interstitial or feedback step.
      if (!AdConfig.INSTANCE.isAdEnabled()) {
        this.finish();
      } else {
        final SharedPreferences prefs =
            PreferenceManager.getDefaultSharedPreferences(this);

        boolean shouldShowFeedback =
            FeedbackHelper.shouldShowFeedback(prefs);

        // When feedback is not due, the interstitial's EXIT location and non-reloading setting are
        // checked. Interstitials.show is then called with an ActivityFinisher for this activity as
        // its callback.
        if (!shouldShowFeedback) {
          if (exitInterstitial != null) {
            if (exitInterstitial.location != Interstitials.Location.EXIT) {
              Utils.assertFailed("Always use an EXIT interstitial when leaving the app");
            }
            if (exitInterstitial.maybe) {
              Utils.assertFailed("Don't use a reloading interstitial when leaving the app");
            }
          }

          Interstitials.show(this,
              exitInterstitial,
              false,
              false,
              new ActivityFinisher(this),
              null);

        } else {
          // shouldShowFeedback is asked again. If it reports true, a feedback dialog is shown and
          // the screen is left open; the simple variant is used when feedbackEnabled is set.
          // Otherwise the screen finishes.
          boolean wasShown = FeedbackHelper.shouldShowFeedback(prefs);

          if (wasShown) {
            if (FeedbackHelper.feedbackEnabled) {
              FeedbackHelper.showFeedbackDialog(this,
                  new FeedbackHelper.SimpleFeedbackDialog(), true);
            } else {
              FeedbackHelper.showFeedbackDialog(this,
                  new FeedbackHelper.FeedbackDialog(), true);
            }

          }

          if (!wasShown) {
            finish();
          }
        }
      }
    } else {
      // With the drawer closed, back opens it instead of leaving.
      drawerLayout.openDrawer(drawerView, true);
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The cast matches the type that createController returns.
    navigator = (WallpaperAdController) controller;

    // The ad SDK is initialized before the exit interstitial is acquired.
    SdkInitializer.initialize(this);

    exitInterstitial = Interstitials.acquire(this,
        Interstitials.Location.EXIT);

    // The drawer is opened at launch, the same call that back uses when isDrawerOpen
    // reports false.
    drawerLayout.openDrawer(drawerView, true);
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    // Preferences is added before the superclass items and saved wallpapers after them. The
    // saved-wallpapers entry stays in the action bar with the folder icon.
    menu.add(0,
        PREFERENCES_MENU_ID, 0, StringIds.preferences);

    super.onCreateOptionsMenu(menu);

    MenuItem item = menu.add(0, SAVED_WALLPAPERS_MENU_ID, 0, StringIds.saved_wallpapers);

    item.setIcon(DrawableIds.ic_folder);
    item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
    return true;
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() == SAVED_WALLPAPERS_MENU_ID) {
      navigator.activity.startActivity(
          new Intent(navigator.activity, ShowFavoritesActivity.class));

      return true;
    }

    if (item.getItemId() == PREFERENCES_MENU_ID) {
      // Opening preferences is logged with an empty label and a value of 0 before the screen
      // starts.
      Analytics
          .logTimed("menu", "prefs", "",
              0L);

      Activity activity = navigator.activity;
      activity.startActivity(new Intent(activity, Preferences.class));

      return true;
    }

    return super.onOptionsItemSelected(item);
  }


  @Override
  public GalleryContract createController() {
    return new WallpaperAdController(
        this,
        this,
        new WallpaperPickHandler(this));
  }
}
