/*
 * Creates a banner view for a requested size from an AdConfig. The ordinal from resolveSize picks
 * the case: 2 yields no banner, 1 uses the fallback template with id 7, and anything else uses the
 * template at the config's type index. The banner's settings are packed into one integer tag. That
 * tag is set on the dialog info when the banner is clicked and is also added as the bt url
 * parameter of the returned BannerHandle.
 */
package ads;

import android.content.Context;
import android.view.View;

import app.adnetwork.AdId;
import api.ads.AdOptions;
import app.core.ThreadUtils;
import app.message.AdType;

/**
 * A factory object that creates banner views for the given size.
 */
public class BannerViewFactory extends AdSizer {
  public static final int[] dimensions = { 0, 1, 2, 3 };
  public static final int[] fontSizes = { 23, 4, 24 };

  public final Context context;
  public final AdConfig config;

  public BannerViewFactory(Context context, AdConfig config) {
    this.context = context;
    this.config = config;
  }

  @Override
  public BannerHandle createBanner(int width, int height) {
    int templateId;
    BannerTemplates.Template viewFactory;
    switch (resolveSize(width, height).ordinal()) {
      case 1:
        templateId = 7;
        viewFactory = BannerTemplates.fallbackTemplate;
        break;
      case 2:
        return null;
      default:
        templateId = config.typeIndex;
        viewFactory = BannerTemplates.templates[templateId];
        break;
    }
    final AdId adId = config.adId;
    // Packs template, color, size and position into a single tag.
    int bannerTag = templateId * 16 + config.colorIndex;
    bannerTag = config.sizeIndex * 128 + bannerTag;
    bannerTag = config.positionIndex * 1024 + bannerTag;
    final int bannerTag1 = bannerTag;
    // Clicking opens the interstitial dialog for this ad id and ad unit, marked as coming from a
    // banner, then notifies the config's callback.
    View.OnClickListener clickListener = new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        AdOptions aParams = new AdOptions();
        aParams.adId = adId;
        aParams.setCreator(config.adUnitId);

        InterstitialOptions options = new InterstitialOptions(aParams);
        DialogHelper.Info info = new DialogHelper.Info(options, AdType.BANNER);
        info.tag = bannerTag1;
        info.fromBanner = true;
        DialogHelper.show(ThreadUtils.findActivity(context), info);
        config.notifyShown();
      }
    };
    BannerTemplates.ColorScheme colors = BannerTemplates.colorSchemes[config.colorIndex];
    String language = context.getResources().getConfiguration().locale.getLanguage();
    // sizeIndex and positionIndex index the string-id arrays above, so they must be below 4 and 3
    // respectively; colorIndex likewise indexes colorSchemes.
    String linkText = LocalizedStrings.get(dimensions[config.sizeIndex], language);
    String headText = LocalizedStrings.get(fontSizes[config.positionIndex], language);
    BannerTemplates.Content p = new BannerTemplates.Content(linkText, headText, colors, width, height, clickListener);
    View v = viewFactory.createView(context, p);
    UrlParams.Builder sb = new UrlParams.Builder();
    sb.add("bt", String.valueOf(bannerTag1));
    // The ad id and ad unit parameters are added only when an ad id is set.
    if (adId != null) {
      sb.addAdId(adId.id);
      sb.addAdUnit(DialogHelper.toAnalyticsValue(config.adUnitId));
    }
    return new BannerHandle(v, sb.toString());
  }
}
