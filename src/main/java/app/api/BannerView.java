package app.api;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import ads.AdConfig;
import ads.AdContainer;
import ads.BannerController;
import ads.MediatedBannerController;
import ads.mediation.MediatedAdIdSet;

import app.adnetwork.AdId;

/**
 * The ad library's banner view. It shows the library's own banner, or, for an ad id that the
 * "medadids" setting names, the banner of the network that wins the mediation. Set the ad id and
 * the size, then call requestAd(); the banner loads once the view is attached and shown.
 */
public class BannerView extends FrameLayout {
  /** STANDARD is 320x50 dp, LARGE 480x90 dp; RESPONSIVE picks one by screen size. */
  public enum SizeMode {
    STANDARD, LARGE, RESPONSIVE, MATCH_PARENT
  }

  /** The frame the banner is shown in; attached while it holds the own banner. */
  public static class ShowingView extends FrameLayout {
    public boolean attached;

    public ShowingView(Context context) {
      super(context);
    }
  }

  /** What a banner request is made from, and the controller that runs it. */
  public static class BannerSetup {
    public AdContainer.AdContainerCallback container;
    public final AdConfig.AdConfigBuilder optionsBuilder = new AdConfig.AdConfigBuilder();
    public AdContainer loader;
  }

  /** The view as the own banner's controller sees it. */
  public class Container implements AdContainer.AdContainerCallback {
    /**
     * This is the view as the own banner's controller sees it.
     */
    @Override
    public Context getContext() {
      return BannerView.this.getContext();
    }

    @Override
    public boolean isInEditMode() {
      return BannerView.this.isInEditMode();
    }

    @Override
    public void setMeasuredDimension(int widthSpec, int heightSpec) {
      // Calls FrameLayout's measure directly. The overridden onMeasure would hand it back to the
      // loader and recurse.
      BannerView.super.onMeasure(widthSpec, heightSpec);
    }

    @Override
    public void repost(Runnable task) {
      // Removing the task first keeps it queued at most once.
      removeCallbacks(task);
      post(task);
    }

    @Override
    public boolean isVisible() {
      return isHostReady();
    }

    @Override
    public void setAdView(View view, FrameLayout.LayoutParams params) {
      // A null view clears the frame and marks it as not holding the own banner.
      show(view, params, view != null);
    }

    @Override
    public int getWidth() {
      return BannerView.this.getWidth();
    }

    @Override
    public int getHeight() {
      return BannerView.this.getHeight();
    }
  }

  public final BannerSetup setup = new BannerSetup();
  public final ShowingView showing;
  public boolean attachedToWindow;

  public BannerView(Context context) {
    super(context);
    showing = new ShowingView(context);
    // The frame fills the view. show() swaps banners inside it, so the frame itself stays put.
    addView(showing, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    // The container must exist before requestAd() builds a BannerController from it.
    setup.container = new Container();
  }

  public void setAdId(AdId adId) {
    setup.optionsBuilder.setAdId(adId);
  }

  public void setSize(SizeMode width, SizeMode height) {
    setup.optionsBuilder.widthMode = width;
    setup.optionsBuilder.heightMode = height;
  }

  /** Picks the controller for the ad id; it loads when the view is attached and shown. */
  public void requestAd() {
    AdConfig config = new AdConfig(setup.optionsBuilder, null);
    // The mediated check uses the ad id as the built config holds it. Set the ad id before
    // calling.
    setup.loader = MediatedAdIdSet.INSTANCE.isMediatedAdId(config.adId)
        ? new MediatedBannerController(this, config, null)
        : new BannerController(setup.container, config);
    // The new controller gets its first attach and visibility check here.
    changed();
  }

  /** The controllers' destroy() is their "attached or visibility changed" step. */
  public final void changed() {
    // The loader is null until requestAd(), so early attach and visibility events do nothing.
    if (setup.loader != null) {
      setup.loader.destroy();
    }
  }

  public final void show(View view, FrameLayout.LayoutParams params, boolean own) {
    // The frame holds at most one banner; the old one is removed first.
    showing.removeAllViews();
    if (view != null) {
      showing.addView(view, params);
    }
    showing.attached = own;
  }

  /** Measures the shown banner and takes its size for the view that holds it. */
  public static void measureContainer(View content, int widthSpec, int heightSpec) {
    content.measure(widthSpec, heightSpec);
    ((BannerView) content.getParent()).setMeasuredDimension(content.getMeasuredWidth(),
        content.getMeasuredHeight());
  }

  public ShowingView getShowingBannerView() {
    return showing;
  }

  public boolean isHostReady() {
    return attachedToWindow && isShown();
  }

  public void setContent(View view, FrameLayout.LayoutParams params) {
    show(view, params, false);
  }

  public int getHostWidth() {
    return getMeasuredWidth();
  }

  public int getHostHeight() {
    return getMeasuredHeight();
  }

  @Override
  protected void onMeasure(int widthSpec, int heightSpec) {
    // Before requestAd() the view measures as a plain FrameLayout.
    if (setup.loader == null) {
      super.onMeasure(widthSpec, heightSpec);
    } else {
      setup.loader.measure(widthSpec, heightSpec);
    }
  }

  @Override
  protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    // The flag is set after super, so the controller sees the view as ready.
    attachedToWindow = true;
    changed();
  }

  @Override
  protected void onDetachedFromWindow() {
    // The flag is cleared before changed(), so the controller sees isHostReady() false while it is
    // still attached.
    attachedToWindow = false;
    changed();
    super.onDetachedFromWindow();
  }

  @Override
  protected void onVisibilityChanged(View changedView, int visibility) {
    super.onVisibilityChanged(changedView, visibility);
    changed();
  }
}
