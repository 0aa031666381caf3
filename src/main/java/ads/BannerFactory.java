/*
 * Builds one ad banner for a single offer. createBanner picks a size mode, which sets the ad style
 * number and view factory or gives no banner. It then builds a tracking pixel URL from the offer
 * and request parameters, wires a click listener that opens the offer, and resolves the offer
 * image URL. It returns the created view paired with that pixel URL.
 */
package ads;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import app.core.ImageUrls;
import app.core.ThreadUtils;
import app.adnetwork.AdId;

/** Banner item provider */
public class BannerFactory extends AdSizer {
  public final Context context;
  public final int adStyle;
  public final int placement;
  public final AdViews.ViewFactory viewFactory;
  public final AdConfig adRequest;
  public final Offer offer;
  public final boolean clickable;

  public BannerFactory(Context context, int adStyleNumber, int placement, AdViews.ViewFactory viewFactory,
                       AdConfig adRequest, Offer offer, boolean clickable) {
    this.context = context;
    this.adStyle = adStyleNumber;
    this.placement = placement;
    this.viewFactory = viewFactory;
    this.adRequest = adRequest;
    this.offer = offer;
    this.clickable = clickable;
  }

  @Override
  public BannerHandle createBanner(int widthDp, int heightDp) {
    // A clickable banner skips resolveSize and always uses SizeMode.DEFAULT, whatever the
    // requested size.
    SizeMode mode = clickable ? SizeMode.DEFAULT : resolveSize(widthDp, heightDp);
    AdViews.ViewFactory viewFactory;
    int adStyleNumber;
    // The switch uses the SizeMode ordinal, so reordering SizeMode constants changes which branch
    // runs.
    switch (mode.ordinal()) {
      // This size mode forces style number 7 and the factory that builds views without click
      // handling, overriding the constructor's style and factory.
      case 1:
        adStyleNumber = 7;
        viewFactory = AdViews.noClickViewFactory;
        break;
      case 2:
        // This size mode yields no banner, so callers must handle a null handle.
        return null;
      default:
        adStyleNumber = adStyle;
        viewFactory = this.viewFactory;
        break;
    }
    AdViews.Spec spec = AdViews.sizeSpecs[placement];
    // ad style
    UrlParams.Builder params = new UrlParams.Builder();

    // The style and placement are packed into one value; for example, style 2 at placement 3 gives
    // 2000 + 4096 + 3 = 6099.
    params.add("bt", String.valueOf(1000 * adStyleNumber + 4096 + placement));
    AdId adId = adRequest.adId;
    // Without an ad id, only the "bt" parameter is appended to the pixel URL.
    if (adId != null) {
      params.addAdId(adId.id);
      params.addAdUnit(DialogHelper.toAnalyticsValue(adRequest.adUnitId));
    }

    String suffix = params.toString();
    // The same pixel URL goes to the click listener and to the returned BannerHandle.
    String pixelUrl = offer.pixelUrl + suffix;

    View.OnClickListener clickListener = new View.OnClickListener() {
      @Override public void onClick(View view) {
        Activity activity = ThreadUtils.findActivity(BannerFactory.this.context);
        Offer o = offer;
        String offerUri = o.uri;
        String link = o.link;
        boolean allowManual = o.allowManual;
        String campaignId = o.campaignId;
        int offerSetRecordId = o.offerSetRecordId;
        OfferActions.ClickInfo params = new OfferActions.ClickInfo(allowManual, offerUri, pixelUrl,
            campaignId, offerSetRecordId);
        OfferActions.open(activity, link, params);

        // A click is recorded with EventManager only when the offer allows manual handling, but
        // notifyShown runs on every click.
        if (allowManual)
          EventManager.getInstance().recordClick(offerUri, pixelUrl, campaignId);
        adRequest.notifyShown();
      }
    };

    AdViews.Content content = new AdViews.Content(this.offer.title, this.offer.description,
        this.offer.action, clickListener);
    String adUrl = offer.imageUrl;
    // The image is resized by height before the base URL is added, so a relative path is resized
    // as a relative path.
    adUrl = ImageUrls.resize(adUrl, heightDp, ImageUrls.Dimension.HEIGHT);
    adUrl = adUrl.startsWith("/") ? AdConfig.baseUrl + adUrl : adUrl;
    AdViews.ImageSpec imgSpec = new AdViews.ImageSpec(content, adUrl, spec, widthDp, heightDp);

    View view = viewFactory.createView(context, imgSpec);
    return new BannerHandle(view, pixelUrl);
  }

}
