/*
 * Loads a banner ad into a host container and keeps it sized to the host. load() decides once
 * whether ads may show. Edit mode or an enabled remote flag allows them outright. Otherwise,
 * SampleCheckTask decides when an app count is known, and ads are refused when it is not. Allowed
 * loads either fetch a banner factory through AdCache for a sampled share or build a
 * BannerViewFactory directly. measure() fixes the host size, and updateSize/applyBannerView
 * rebuild the banner whenever that size changes. The loading and started flags guard against
 * repeated loads, and shown keeps the "bcsample" event to a single send.
 */
package ads;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import app.adnetwork.AdId;
import app.api.BannerView;

import app.common.Utils;

import core.AppCountCache;
import core.AppCountLoader;
import app.core.BackgroundTask;
import app.core.Callback;
import app.core.DisplayUtils;
import app.core.ThreadUtils;

import app.message.AdType;

public class BannerController implements AdContainer {
  // The container.
  public final AdContainer.AdContainerCallback host;
  public final AdConfig config;

  // True if currently loading the content.
  public boolean loading;

  // True if load has been called at least once.
  public boolean started;

  // Creates the banner views, or null.
  public AdSizer adProvider;

  // Contains the currently shown ad, or null.
  public AdSizer.BannerHandle currentHolder;

  // The currently requested size.
  public int width;
  public int height;

  // True once the banner sample has been logged.
  public boolean shown;

  /**
   * Posted from measure() so that the host's width and height are read after the measured size has
   * been applied. It then retries the sample log, which needs a holder to exist.
   */
  public final Runnable refreshTask = new Runnable() {
    @Override
    public void run() {
      updateSize();
      logSample();
    }
  };

  /**
   * Receives the fetched banner factory and applies it.
   */
  public final Callback<AdSizer> viewCallback = new Callback() {
    @Override
    public void onResult(Object viewResult) {
      // If there was no banner, create the default.
      AdSizer nextProvider = (AdSizer) viewResult;
      if (nextProvider == null) {
        nextProvider = new BannerViewFactory(
            host.getContext(), config);
      }
      // The provider must be set before applyBannerView builds the view. finishLoad runs last, so
      // the visibility notice and sample log see the new provider.
      adProvider = nextProvider;
      applyBannerView();
      finishLoad();
    }
  };

  public BannerController(AdContainer.AdContainerCallback adContainerHost,
      AdConfig adConfig) {
    host = adContainerHost;
    config = adConfig;
    // DisplayUtils is set up here only in edit mode, before measure() converts dp sizes.
    if (adContainerHost.isInEditMode()) {
      DisplayUtils.init(adContainerHost.getContext());
    }
  }

  @Override
  public void load() {
    // A load already in flight drops further calls; loading is cleared only by finishLoad, after
    // the async path has reported back.
    if (loading) {
      return;
    }
    loading = true;

    if (started) {
      // Already started before; only finish the load.
      finishLoad();
      return;
    }
    started = true;

    // Receives a Boolean saying whether ads may show. True leads to a sampled fetch or the default
    // factory. False clears the ad view, so finishLoad reports the ad as not visible.
    Callback callback = new Callback() {
      @Override
      public void onResult(Object showAdsResult) {
        boolean showAds = (Boolean) showAdsResult;
        if (showAds) {
          // Outside edit mode, sample whether the banner is fetched.
          boolean shouldSample = false;
          if (!host.isInEditMode()) {
            // With the default rate of 0.05, about one load in twenty fetches through AdCache, and
            // the rest use BannerViewFactory at once.
            double sampleRate = SettingsStore.Holder.INSTANCE.getDouble("nbp", 0.05);
            if (Math.random() < sampleRate) {
              shouldSample = true;
            }
          }
          Context activity = host.getContext();
          activity = DialogHelper.themedContext(activity);

          if (shouldSample) {
            Integer adIdValue = null;
            AdId adId = config.adId;
            if (adId != null) {
              adIdValue = adId.id;
            }
            // The shared AdCache is created lazily on the first sampled fetch; AdResponseHandler
            // later hands the result to viewCallback.
            if (AdCache.instance == null) {
              AdCache.instance = new AdCache();
            }
            AdCache.instance.fetchAds(AdType.BANNER, adIdValue, config.adUnitId,
                new AdResponseHandler(viewCallback, activity, config));
          } else {
            adProvider = new BannerViewFactory(activity, config);
            applyBannerView();
            finishLoad();
          }
        } else {
          adProvider = null;
          applyBannerView();
          finishLoad();
        }
      }
    };
    Boolean allowAds;
    // Edit mode and an enabled remote flag both skip the app-count check entirely.
    if (host.isInEditMode() || RemoteFlags.instance.isEnabled()) {
      allowAds = true;
    } else {
      AppCountLoader.load();
      // A count of -1 means no count is available, so ads are refused. Otherwise SampleCheckTask
      // decides in the background and calls callback, and the early return leaves loading set
      // until it does.
      if (AppCountCache.count.get().intValue() != -1) {
        new SampleCheckTask(this, callback).executeOnExecutor(BackgroundTask.DEFAULT_EXECUTOR);
        return;
      }
      allowAds = false;
    }
    callback.onResult(allowAds);
  }

  /**
   * EXACTLY uses the spec size, AT_MOST caps the default at the spec size, and UNSPECIFIED uses
   * the default. For example, AT_MOST 300px with a 640px default gives 300.
   */
  public static int resolveDimension(int measureSpec, int defaultValue) {
    int mode = View.MeasureSpec.getMode(measureSpec);
    int specValue = View.MeasureSpec.getSize(measureSpec);
    if (mode == View.MeasureSpec.EXACTLY) {
      return specValue;
    }
    if (mode == View.MeasureSpec.AT_MOST) {
      return Math.min(specValue, defaultValue);
    }
    return defaultValue;
  }

  /**
   * Reports the ad as visible exactly when a provider exists, then reopens the controller to new
   * load() calls.
   */
  public final void finishLoad() {
    logSample();
    config.notifyVisibility(adProvider != null);
    loading = false;
  }

  @Override
  public void measure(int widthSpec, int heightSpec) {
    Context context = host.getContext();
    // RESPONSIVE resolves to LARGE on large screens and STANDARD otherwise, before the switch
    // below.
    BannerView.SizeMode resolvedWidthMode =
        config.widthMode == BannerView.SizeMode.RESPONSIVE
            ? (ThreadUtils.isLargeScreen(context) ? BannerView.SizeMode.LARGE : BannerView.SizeMode.STANDARD)
            : config.widthMode;

    int defaultWidth = DisplayUtils.dpToPx(320.0F);
    int defaultHeight = DisplayUtils.dpToPx(50.0F);
    // Ordinal 1 widens the default from 320dp to 480dp, and ordinal 3 to ten times 480dp. Ordinal
    // 0 keeps 320dp, and any other ordinal keeps it but logs a warning.
    switch (resolvedWidthMode.ordinal()) {
      case 1:
        defaultWidth = DisplayUtils.dpToPx(480.0F);
        break;
      case 0:
        break;
      case 3:
        // Use a very large value (it won't exceed the parent size anyway).
        defaultWidth = DisplayUtils.dpToPx(480.0F) * 10;
        break;
      default:
        Utils.logWarning("Non resolved banner size: " +
            config.widthMode);
        break;
    }
    Context heightContext = host.getContext();
    BannerView.SizeMode resolvedHeightMode =
        config.heightMode == BannerView.SizeMode.RESPONSIVE
            ? (ThreadUtils.isLargeScreen(heightContext) ? BannerView.SizeMode.LARGE : BannerView.SizeMode.STANDARD)
            : config.heightMode;
    // Heights follow the same ordinal rules, from a 50dp default: 90dp for ordinal 1, and ten
    // times 90dp for ordinal 3.
    switch (resolvedHeightMode.ordinal()) {
      case 1:
        defaultHeight = DisplayUtils.dpToPx(90.0F);
        break;
      case 0:
        break;
      case 3:
        // Use a very large value (it won't exceed the parent size anyway).
        defaultHeight = DisplayUtils.dpToPx(90.0F) * 10;
        break;
      default:
        Utils.logWarning("Non resolved banner size: " +
            config.heightMode);
        break;
    }

    int width = resolveDimension(widthSpec, defaultWidth);
    int height = resolveDimension(heightSpec, defaultHeight);
    // Both specs become EXACTLY, so the host is measured at the resolved size, which updateSize
    // later reads back.
    widthSpec = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY);
    heightSpec = View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY);
    host.setMeasuredDimension(widthSpec, heightSpec);
    if (host.isInEditMode()) {
      // In edit mode, update the size directly.
      updateSize();
    } else {
      // Post a runnable that updates the size and then logs the sample.
      host.repost(refreshTask);
    }
  }

  @Override
  public void destroy() {
    // A started controller only retries the sample log. One never started is loaded now if the
    // host is visible or in edit mode.
    if (started) {
      logSample();
    } else if (host.isVisible() || host.isInEditMode()) {
      load();
    }
  }

  /**
   * Uses the last size stored by updateSize, which is 0×0 before the first one. A null provider or
   * a null handle removes the ad view; otherwise the view gets layout params of that exact size.
   */
  public final void applyBannerView() {
    // Create a new view with the new size.
    AdSizer.BannerHandle newHolder = adProvider == null ? null
        : adProvider.createBanner(width, height);
    currentHolder = newHolder;
    if (currentHolder == null) {
      host.setAdView(null, null);
    } else {
      FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, height);
      host.setAdView(currentHolder.view, params);
    }
  }

  public final void logSample() {
    // Sends at most once per controller, and only after a banner exists on a visible host outside
    // edit mode. The handle's label is the message.
    if (!shown && adProvider != null && currentHolder != null &&
        host.isVisible() && !host.isInEditMode()) {
      shown = true;
      String prefix = currentHolder.label;
      EventLogger.newLog(app.ads.config.log.LogCategory.UI, "bcsample").addMessage(prefix).send();
    }
  }

  public final void updateSize() {
    final int newWidth = host.getWidth();
    final int newHeight = host.getHeight();
    // The banner is rebuilt only when the size actually changes, so repeated layout passes at the
    // same size keep the current view.
    if (width != newWidth || height != newHeight) {
      width = newWidth;
      height = newHeight;
      applyBannerView();
    }
  }

  @Override
  public void pause() {
    AdSizer.BannerHandle holder = currentHolder;
    if (holder != null) {
      holder.pause();
    }
  }

  @Override
  public void resume() {
    AdSizer.BannerHandle holder = currentHolder;
    if (holder != null) {
      holder.resume();
    }
  }
}
