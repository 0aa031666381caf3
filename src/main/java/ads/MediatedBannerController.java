/*
 * Drives a mediated banner inside a BannerView host. ensureBanner creates a BannerLoader when the
 * host is ready and its showing view is not attached, and tears the banner down when the host is
 * not ready. The loader reports through loadCallback, which either places the returned view
 * centered in the host's showing container or destroys the banner, then tells the AdConfig whether
 * a banner is visible. Pause and resume forward to the adapter, resume and destroy first re-run
 * ensureBanner, and measure reuses the previous host size when a new pass yields zero.
 */
package ads;

import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import ads.mediation.AdapterFactory;
import ads.mediation.BannerLoader;
import ads.mediation.MediationEventStore;

import app.api.BannerView;

/**
 * A controller for a banner
 */
public class MediatedBannerController implements AdContainer {

	public interface BannerSettings {
	}

	public BannerLoader banner;
	public final BannerView host;
	public final AdConfig callback;
	public final BannerSettings bannerSettings;

	/**
	 * Result handler given to each BannerLoader this controller creates.
	 */
	public final BannerMediationCallback loadCallback = new BannerMediationCallback(this) {
		public void onBannerResult(View view) {
			AdConfig callback;
			boolean visible;
			// A null view means nothing loaded, so the loader is torn down and visibility is
			// reported as false.
			if (view == null) {
				destroyBanner();
				callback = MediatedBannerController.this.callback;
				visible = false;
			} else {
				// The adapter's own layout params are copied so its size is kept; without any, the
				// banner fills the width and wraps its height.
				ViewGroup.LayoutParams lpOld = view.getLayoutParams();
				FrameLayout.LayoutParams lp = lpOld == null ? new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
						FrameLayout.LayoutParams.WRAP_CONTENT) : new FrameLayout.LayoutParams(lpOld);
				lp.gravity = Gravity.CENTER;
				// Clearing first leaves exactly one banner view in the container.
				host.getShowingBannerView().removeAllViews();
				host.getShowingBannerView().addView(view, lp);
				callback = MediatedBannerController.this.callback;
				visible = true;
			}
			callback.notifyVisibility(visible);
		}
	};

	public MediatedBannerController(BannerView host, AdConfig callback, BannerSettings bannerSettings) {
		this.host = host;
		this.callback = callback;
		this.bannerSettings = bannerSettings;
	}

	@Override
	public void load() {
		// When no new load was started, the current state is reported: no loader means hidden, a
		// loader holding a banner means shown, and a loader still loading reports nothing until
		// loadCallback fires.
		if (!ensureBanner()) {
			if (banner == null) {
				callback.notifyVisibility(false);
			} else if (banner.banner != null) {
				callback.notifyVisibility(true);
			}
		}
	}

	/**
	 * Returns early when there is no loader, so repeated calls do nothing. Otherwise it destroys
	 * any loaded banner and sends its duration for the placement, cancels pending loads, flags the
	 * loader destroyed and clears the host content.
	 */
	public final void destroyBanner() {
		if (banner == null) {
			return;
		}
		if (banner.banner != null) {
			banner.banner.destroy();
			MediationEventStore.getInstance().recordDurationAndSend(banner.placementId);
		}
		banner.cancelAll();
		banner.destroyed = true;
		banner = null;
		host.setContent(null, null);
	}

	/**
	 * Returns true only when it has just created a new loader. A host that is not ready loses its
	 * banner; an existing loader or an attached showing view leaves things as they are.
	 */
	public final boolean ensureBanner() {
		if (!host.isHostReady()) {
			destroyBanner();
		} else if (banner == null && !host.getShowingBannerView().attached) {
			banner = BannerLoader.create(host.getContext(), callback.adId, loadCallback);
			return true;
		}
		return false;
	}

	/**
	 * Host size recorded at the end of the previous measure, used when a later pass yields zero.
	 */
	public int lastWidth;
	public int lastHeight;

    @Override
    public void measure(int widthMeasureSpec, int heightMeasureSpec) {
        BannerView.measureContainer(host.getShowingBannerView(), widthMeasureSpec, heightMeasureSpec);
        boolean didChangeWidth = false;
        boolean didChangeHeight = false;
        // Example: lastWidth 320 and host width now 0 sets didChangeWidth, so the width is
        // remeasured as EXACTLY 320 while the height spec stays as given.
        if (host.getHostWidth() == 0 && lastWidth > 0) {
            didChangeWidth = true;
        }
        if (host.getHostHeight() == 0 && lastHeight > 0) {
            didChangeHeight = true;
        }
        // Measure again with the last known size where the new size came out as zero.
        if (didChangeWidth || didChangeHeight) {
            if (didChangeWidth) {
                widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(lastWidth, View.MeasureSpec.EXACTLY);
            }
            if (didChangeHeight) {
                heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(lastHeight, View.MeasureSpec.EXACTLY);
            }
            BannerView.measureContainer(host.getShowingBannerView(), widthMeasureSpec, heightMeasureSpec);
        }
        // Recorded after any second pass, so the stored size comes from the final measurement.
        lastWidth = host.getHostWidth();
        lastHeight = host.getHostHeight();
    }

	@Override
	public void pause() {
		// Nothing to pause until the loader holds a banner; adapter errors are logged and
		// swallowed so the lifecycle call still returns normally.
		if (banner == null || banner.banner == null) {
			return;
		}
		AdapterFactory.BannerAdapterWrapper bannerAdapter = banner.banner;
		try {
			bannerAdapter.adapter.onPause();
		} catch (Throwable e) {
			Log.println(Log.INFO, "AppBrain", "Error pausing banner: " + bannerAdapter.adType + ", " + e);
		}
	}

	@Override
	public void resume() {
		// The host is re-checked first, which may create a new loader or destroy the current one,
		// before forwarding the resume.
		ensureBanner();
		if (banner == null || banner.banner == null) {
			return;
		}
		AdapterFactory.BannerAdapterWrapper bannerAdapter = banner.banner;
		try {
			bannerAdapter.adapter.onResume();
		} catch (Throwable e) {
			Log.println(Log.INFO, "AppBrain", "Error resuming banner: " + bannerAdapter.adType + ", " + e);
		}
	}

	@Override
	public void destroy() {
		// Only ensureBanner runs here, so the banner is torn down just when the host is not ready
		// at this point.
		ensureBanner();
	}

}
