/*
 * Hosts one ad view whose source and size come from config and are reloaded on a timer. Attach,
 * detach, visibility changes, lifecycle resume and the timer all call refresh. When the view is
 * detached or hidden, refresh clears it. When the view is idle, refresh reads settings and
 * provider config into static caches shared by every instance, then starts an AdLoadTask. That
 * task adds the returned view as child 0 and schedules refreshRunnable, which resets the view and
 * refreshes again. Each setting is read from default SharedPreferences first, then from manifest
 * meta-data.
 */
package banner;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.core.ActivityHelper;
import app.core.BackgroundTask;
import app.core.DisplayUtils;
import app.core.PackageUtils;
import app.core.ThreadUtils;
import app.core.UpdateHost;

import app.res.Styleable;

import banner.AdProvider.Dimensions;

import app.common.Utils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * View that contains an ad. The underlying implementations are handled by an {@link AdProvider}
 * which is determined at runtime.
 */
public class AdContainerView extends FrameLayout implements ActivityHelper.Lifecycle {
  /**
   * Handle to some ad view.
   */
  public interface AdViewHandle {
    /**
     * The View passed to pause, resume and destroy is the container's child 0, which is normally
     * the view this method returned.
     */
    View getView();
    void pause(View view);
    void resume(View view);
    void destroy(View view);
  }

  /**
   * Sizes and margins are in pixels, already converted from dp by getDpSetting. A width or height
   * of 0 means the container's minimum is used instead. refreshInterval is in milliseconds.
   */
  public static class AdSettings {
    public final long refreshInterval;
    public final int width;
    public final int height;
    public final int marginTop;
    public final int marginBottom;

    public AdSettings(long refreshInterval, int width, int height, int marginTop, int marginBottom) {
      this.refreshInterval = refreshInterval;
      this.width = width;
      this.height = height;
      this.marginTop = marginTop;
      this.marginBottom = marginBottom;
    }
  }

  /**
   * Static, so every container in the process shares them. Entries are replaced only when refresh
   * decides to re-read config.
   */
  public static final Map<String, AdProvider> providerCache = new HashMap<String, AdProvider>();
  public static final Map<String, AdSettings> settingsCache = new HashMap<String, AdSettings>();
  /**
   * One timestamp for all keys, so any instance's fetch restarts the 10-minute window for every
   * instance.
   */
  public static long lastFetchTime = 0;

  /**
   * Posted by AdLoadTask after each load. reset clears loadTask and currentHandle first; without
   * that, refresh would return early and nothing would reload.
   */
  public final Runnable refreshRunnable = new Runnable() {
    @Override
    public void run() {
      reset();
      refresh();
    }
  };

  /**
   * Null when the hosting Activity is not an UpdateHost; onPause and onResume are then never
   * delivered.
   */
  public final UpdateHost lifecycleListener;
  public final String providerKey;
  public final String settingsKey;
  public final int minHeight;
  public final int minWidth;

  /**
   * Non-null only between a refresh that starts a load and the next reset; onMeasure and
   * applyMargins fall back to zeros or minimums while it is null.
   */
  public AdSettings settings;
  /**
   * Non-null while a load is in flight, which blocks a second refresh. Clearing it makes a running
   * task drop its result.
   */
  public BackgroundTask<Void, Void, AdViewHandle> loadTask;
  public AdViewHandle currentHandle;

  public boolean attached;
  public boolean paused;

  public AdContainerView(Context context, AttributeSet attrs, int defStyle,
      String defaultProviderKey, String defaultSettingsKey) {
    super(context, attrs, defStyle);

    if (isInEditMode()) {
      DisplayUtils.init(getContext());
    }

    Activity activity = ThreadUtils.findActivity(getContext());
    lifecycleListener = activity instanceof UpdateHost ? (UpdateHost) activity : null;

    // For example, on a large screen this is 90dp in pixels, otherwise 50dp. It is used when no
    // adHeight attribute is given.
    int defaultMinHeight = DisplayUtils.dpToPx(ThreadUtils.isLargeScreen(context) ? 90 : 50);

    int w = 0;
    int h = defaultMinHeight;

    if (attrs != null) {
      TypedArray a = getContext().obtainStyledAttributes(attrs, Styleable.SCMView);
      String adName = a.getString(Styleable.SCMView_adName);
      // A non-empty adName "home" gives keys "scmpconf_home" and "scmset_home". These fall back to
      // the parent keys "scmpconf" and "scmset" in readSetting.
      providerKey = TextUtils.isEmpty(adName) ? defaultProviderKey : "scmpconf_" + adName;
      settingsKey = TextUtils.isEmpty(adName) ? defaultSettingsKey : "scmset_" + adName;

      w = a.getDimensionPixelSize(Styleable.SCMView_adWidth, 0);
      // A missing or non-positive adWidth leaves width 0, so onMeasure keeps the parent's width
      // spec.
      if (w <= 0) {
        w = 0;
      }
      h = a.getDimensionPixelSize(Styleable.SCMView_adHeight, 0);
      if (h <= 0) {
        h = defaultMinHeight;
      }

      a.recycle();
    } else {
      providerKey = defaultProviderKey;
      settingsKey = defaultSettingsKey;
    }
    minWidth = w;
    minHeight = h;

    if (isInEditMode()) {
      TextView tv = new TextView(getContext());
      tv.setText(AdContainerView.class.getSimpleName() + ": " + providerKey);
      tv.setTextSize(12);
      tv.setTextColor(Color.BLACK);
      tv.setBackgroundColor(Color.LTGRAY);
      tv.setGravity(Gravity.CENTER);
      addView(tv, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    } else {
      setFocusable(true);
      setDescendantFocusability(FOCUS_AFTER_DESCENDANTS);
      setClickable(true);
    }
  }

  /**
   * A name already starting with "scmpconf" is used as the provider key as it stands and pairs
   * with the plain "scmset" settings key; any other name gets both prefixes.
   */
  public static AdContainerView forKey(Context context, String adName) {
    String providerKey;
    String settingsKey;
    if (adName.startsWith("scmpconf")) {
      providerKey = adName;
      settingsKey = "scmset";
    } else {
      providerKey = "scmpconf_" + adName;
      settingsKey = "scmset_" + adName;
    }
    return new AdContainerView(context, null, 0, providerKey, settingsKey);
  }

  /**
   * The value is read as dp and returned in pixels; an absent key gives 0, which means unset.
   */
  public static int getDpSetting(JSONObject settings, String key) throws JSONException {
    return settings.has(key) ? DisplayUtils.dpToPx(settings.getInt(key)) : 0;
  }

  /**
   * Recurses through nested groups so every WebView in the subtree is paused.
   */
  public static void pauseWebViews(ViewGroup parent) {
    int count = parent.getChildCount();
    for (int i = 0; i < count; i++) {
      View child = parent.getChildAt(i);
      if (child instanceof WebView) {
        ((WebView) child).onPause();
      } else if (child instanceof ViewGroup) {
        pauseWebViews((ViewGroup) child);
      }
    }
  }

  public static void resumeWebViews(ViewGroup parent) {
    int count = parent.getChildCount();
    for (int i = 0; i < count; i++) {
      View child = parent.getChildAt(i);
      if (child instanceof WebView) {
        ((WebView) child).onResume();
      } else if (child instanceof ViewGroup) {
        resumeWebViews((ViewGroup) child);
      }
    }
  }

  /**
   * Calls super.setLayoutParams directly because setLayoutParams is overridden to route back here,
   * which would otherwise recurse.
   */
  public final void applyMargins(ViewGroup.LayoutParams lp) {
    if (lp instanceof MarginLayoutParams) {
      MarginLayoutParams mlp = (MarginLayoutParams) lp;
      mlp.topMargin = settings == null ? 0 : settings.marginTop;
      mlp.bottomMargin = settings == null ? 0 : settings.marginBottom;
    }
    super.setLayoutParams(lp);
  }

  /**
   * Safe to call repeatedly. The handle is destroyed before views are removed so it still receives
   * its view as child 0.
   */
  public final void reset() {
    removeCallbacks(refreshRunnable);
    loadTask = null;
    settings = null;
    if (currentHandle != null) {
      currentHandle.destroy(getChildAt(0));
      currentHandle = null;
      removeAllViews();
    }
  }

  /**
   * For example, with key "scmset_home" and parent "scmset": if prefs and meta-data have no
   * "scmset_home", meta-data "scmset" is used. A key equal to the parent gets no second lookup.
   * Any lookup failure yields null.
   */
  public final String readSetting(String key, String parentKey) {
    String res = null;
    SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getContext());
    res = prefs.getString(key, null);
    if (res == null) {
      PackageManager pm = PackageUtils.packageManager();
      try {
        ApplicationInfo app = pm
            .getApplicationInfo(getContext().getPackageName(),
            PackageManager.GET_META_DATA);
        res = app.metaData.getString(key);
        if (res == null && !key.equals(parentKey) && key.startsWith(parentKey)) {
          res = app.metaData.getString(parentKey);
        }
      } catch (Exception e) {
        // Ignore, the setting stays null.
      }
    }
    return res;
  }

  public final void refresh() {
    if (isInEditMode()) {
      return;
    }
    // Detaching or hiding routes through here, so an ad never stays loaded while off screen.
    if (!attached || getVisibility() != View.VISIBLE) {
      // Nothing to do, we are not visible.
      // Reset just to make sure we don't have an active ad from before.
      reset();
      return;
    }
    // At most one load or one displayed ad per container; the next load waits for
    // refreshRunnable's reset.
    if (paused || loadTask != null || currentHandle != null) {
      // Nothing to do
      return;
    }

    removeCallbacks(refreshRunnable);
    long now = System.currentTimeMillis();
    boolean missingProvider = !providerCache.containsKey(providerKey);
    boolean missingSettings = !settingsCache.containsKey(settingsKey);
    // Config is re-read if a key is missing, if more than 10 minutes (600,000 ms) have passed
    // since the last read, or if Utils.lastConfigUpdate is newer than lastFetchTime.
    boolean unfetched = now > lastFetchTime + (10 * 60 * 1000);
    boolean dirty = Utils.lastConfigUpdate > lastFetchTime;
    if (missingProvider || missingSettings || unfetched || dirty) {
      try {
        JSONObject opts = new JSONObject(readSetting(settingsKey, "scmset"));
        // "refresh" is in seconds; 30 becomes 30,000 ms. A missing key or null settings string
        // throws and lands in the catch below.
        long interval = opts.getInt("refresh") * 1000L;
        settingsCache.put(settingsKey, new AdSettings(interval, getDpSetting(opts, "width"),
            getDpSetting(opts, "height"), getDpSetting(opts, "marginTop"),
            getDpSetting(opts, "marginBottom")));
      } catch (Exception e) {
        Utils.logError("scmview settings", e);
        // The fallback interval is 36,000,000 ms (10 hours), with no size or margins.
        settingsCache.put(settingsKey,
            new AdSettings(10 * 60 * 60 * 1000L, 0, 0, 0, 0));
      }
      try {
        JSONObject config = new JSONObject(readSetting(providerKey, "scmpconf"));
        AdProvider provider = AdProvider.fromConfig(getContext(), config);
        providerCache.put(providerKey, provider);
      } catch (Exception e) {
        Utils.logError("scmview provider config", e);
        // A NullProvider yields no view, so the container stays empty and retries after the
        // settings interval.
        providerCache.put(providerKey, new AdProvider.NullProvider(getContext()));
      }
      // Set only after both caches are written, so a failed parse still counts as fetched until
      // the next window or config update.
      lastFetchTime = now;
    }
    // Read from the in-memory caches.
    settings = settingsCache.get(settingsKey);
    // Margins are reapplied because settings may have changed.
    applyMargins(getLayoutParams());
    AdProvider provider = providerCache.get(providerKey);
    Dimensions size = new Dimensions(settings.width, settings.height);
    loadTask = new AdLoadTask(this, provider, size);
    loadTask.executeOnExecutor(BackgroundTask.DEFAULT_EXECUTOR);
  }

  @Override
  public void onAttachedToWindow() {
    super.onAttachedToWindow();
    attached = true;
    if (lifecycleListener != null) {
      lifecycleListener.addLifecycleListener(this);
    }
    paused = false;
    refresh();
  }

  @Override
  public void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    attached = false;
    if (lifecycleListener != null) {
      lifecycleListener.removeLifecycleListener(this);
    }
    refresh();
  }

  @Override
  public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    // The height is always exact, using the settings height or minHeight. The width is exact only
    // when the settings width or minWidth is positive.
    int width = settings != null && settings.width > 0 ? settings.width : minWidth;
    int height = settings != null && settings.height > 0 ? settings.height : minHeight;
    super.onMeasure(
        width > 0 ? MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY) : widthMeasureSpec,
        MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
  }

  @Override
  public void setVisibility(int visibility) {
    super.setVisibility(visibility);
    // Refresh is triggered so that hiding the view clears the ad and showing it again starts a
    // load.
    refresh();
  }

  @Override
  public void setLayoutParams(ViewGroup.LayoutParams params) {
    // Margins always come from the current settings, overriding any margins in the passed params.
    applyMargins(params);
  }

  @Override
  public void onPause() {
    paused = true;
    pauseWebViews(this);
    if (currentHandle != null) {
      currentHandle.pause(getChildAt(0));
    }
  }

  @Override
  public void onResume() {
    paused = false;
    // refresh runs before the handle is resumed. When an ad is already shown, refresh returns
    // early and the existing ad is simply resumed.
    refresh();
    resumeWebViews(this);
    if (currentHandle != null) {
      currentHandle.resume(getChildAt(0));
    }
  }

  @Override
  public void onStart() {
  }

  @Override
  public void onStop() {
  }

  @Override
  public void onDestroy() {
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
  }
}
