/*
 * Builds ad providers from JSON config and defines the built-in ones. fromConfig picks a subclass
 * by the "type" field, or by a factory registered in providersByType, then calls loadConfig on it.
 * Any JSONException, or an unknown type, gives a NullProvider. createView returns an AdViewHandle,
 * or null when no ad can be made. The handle's getView builds and starts loading the real view;
 * pause, resume and destroy receive that view back from the container.
 */
package banner;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import app.core.DisplayUtils;
import app.core.Logger;
import app.core.ThreadUtils;

import banner.AdContainerView.AdViewHandle;

import app.common.Utils;

import com.appbrain.mediation.AdMobAppBrainBannerAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import app.adnetwork.AdId;
import app.api.BannerView;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class AdProvider {
  public static interface ProviderFactory {
    public abstract AdProvider create(Context context);
  }

  /**
   * Synchronized map, so factories can be registered from any thread. It is consulted only for
   * types that fromConfig does not handle itself.
   */
  public static final Map<String, ProviderFactory> providersByType =
      Collections.synchronizedMap(new HashMap<String, ProviderFactory>());

  public static class AdMobViewProvider extends AdProvider {
    public String adUnitId;

    public AdMobViewProvider(Context context) {
      super(context);
    }

    @Override
    public void loadConfig(JSONObject config) {
      // A missing "id" yields an empty ad unit id rather than failing config parsing.
      adUnitId = config.optString("id", "");
    }

    @Override
    public AdViewHandle createView(final Context context, final Dimensions dim, Runnable adListener) {
      // A null return here makes the caller treat the load as failed.
      final Activity activity = ThreadUtils.findActivity(context);
      if (activity == null) {
        Utils.assertFailed("ViewProvider context not an activity");
        return null;
      }
        return new AdViewHandle() {
          @Override
          public View getView() {
            AdView adView = new AdView(activity);
            adView.setAdUnitId(adUnitId);
            // If either dimension is unset (0 or less), the adapter's calculated size is used;
            // otherwise the pixel dimensions are converted to dp.
            adView.setAdSize(
                dim.width <= 0 || dim.height <= 0
                    ? AdMobAppBrainBannerAdapter.calcAdSize(context)
                    : new AdSize(DisplayUtils.pxToDp(dim.width), DisplayUtils.pxToDp(dim.height)));
            ThreadStore store = ThreadStore.instance;
            AdRequest.Builder builder = new AdRequest.Builder();
            Logger.init();
            // Keywords are read when the view is built, so changes to ThreadStore affect the next
            // load.
            Set<String> keywords = store.keywords.get();
            // Each stored keyword is added before the request is built.
            if (keywords != null && keywords.size() > 0) {
              for (String keyword : keywords) {
                builder.addKeyword(keyword);
              }
            }
            AdRequest request = builder.build();
            adView.loadAd(request);
            return adView;
          }

          @Override
          public void pause(View v) {
            if (v instanceof AdView) {
              ((AdView) v).pause();
            }
          }

          @Override
          public void resume(View v) {
            if (v instanceof AdView) {
              ((AdView) v).resume();
            }
          }

          @Override
          public void destroy(View v) {
            if (v instanceof AdView) {
              AdView adView = (AdView) v;
              // Children are removed before destroy is called on the AdView.
              adView.removeAllViews();
              adView.destroy();
            }
          }
        };
    }
  }

  public static class AppBrainBannerProvider extends AdProvider {
    public AdId adId;

    public AppBrainBannerProvider(Context context) {
      super(context);
    }

    @Override
    public void loadConfig(JSONObject config) throws JSONException {
      // "id" is required: its absence throws, and fromConfig then returns a NullProvider.
      adId = AdId.fromString(config.getString("id"));
    }

    @Override
    public AdViewHandle createView(final Context context, final Dimensions dim, Runnable adListener) {
      return new AdViewHandle() {
        @Override
        public View getView() {
          // A configured dimension means the container measures exactly, so the banner fills it;
          // an unset one lets the banner size itself.
          BannerView.SizeMode w = dim.width > 0 ? BannerView.SizeMode.MATCH_PARENT : BannerView.SizeMode.RESPONSIVE;
          BannerView.SizeMode h = dim.height > 0 ? BannerView.SizeMode.MATCH_PARENT : BannerView.SizeMode.RESPONSIVE;
          BannerView av = new BannerView(context);
          av.setAdId(adId);
          av.setSize(w, h);
          av.requestAd();
          return av;
        }

        @Override
        public void pause(View v) {
        }

        @Override
        public void resume(View v) {
        }

        @Override
        public void destroy(View v) {
        }
      };
    }
  }

  public static class NullProvider extends AdProvider {

    public NullProvider(Context context) {
      super(context);
    }

    @Override
    public void loadConfig(JSONObject config) {}

    @Override
    public AdViewHandle createView(Context context, Dimensions dim, Runnable adClickListener) {
      // Always null, so the container shows nothing and only reschedules.
      return null;
    }
  }

  public final Context context;

  public AdProvider(Context context) {
    this.context = context;
  }

  /**
   * "Multi" recurses through fromConfig for each nested entry.
   */
  public static AdProvider fromConfig(Context context, JSONObject config) {
    try {
      String type = config.getString("type");
      AdProvider provider;
      if (type.equals("Multi")) {
        provider = new MultiProvider(context);
      } else if (type.equals("mediation")) {
        provider = new AdMobViewProvider(context);
      } else if (type.equals("ad_adapt")) {
        provider = new CustomEventProvider(context);
      } else if (type.equals("appbrain_banner")) {
        provider = new AppBrainBannerProvider(context);
      } else {
        if (!providersByType.containsKey(type)) {
          String message = "Tried to get provider config: " + config + " but not registered.";
          return new NullProvider(context);
        }
        provider = providersByType.get(type).create(context);
      }
      // A JSONException here is caught below. Other runtime exceptions propagate to the caller.
      provider.loadConfig(config);
      return provider;
    } catch (JSONException e) {
      return new NullProvider(context);
    }
  }

  public void loadConfig(JSONObject config) throws JSONException {}

  public abstract AdViewHandle createView(Context context, Dimensions dim, Runnable adClickListener);

  /**
   * Pixel sizes; 0 or less means unset.
   */
  public static class Dimensions {
    public final int width;
    public final int height;

    public Dimensions(int w, int h) {
      width = w;
      height = h;
    }
  }
}
