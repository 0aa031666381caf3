/*
 * Loads promoted apps from JSON held in default shared preferences, falling back to the app
 * metadata extras, and launches a chosen app. Each reload builds a new PromoConfig and publishes
 * it through the volatile config field only after parsing. The constructor runs one reload and
 * also registers reload with UpdateManager. launch shows an overlay when the app has one and an
 * Activity is found; otherwise it opens a URL built from the link template or from the target
 * package.
 */
package app.ads.providers;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.widget.Toast;

import app.common.Utils;

import ads.AlwaysShowAlertProvider;
import ads.OverlayHelper;

import app.core.ActivityHelper;
import app.core.ThreadUtils;
import app.core.AppConfig;
import app.core.AppPackages;
import app.core.UpdateManager;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PromotionManager {

  public static class PromoRequest {
    public Runnable callback;
    public String source;
    public String target;
    public String label;
  }

  public static enum SelectionMode {
    RANDOM,
    SEQUENTIAL
  }

  public static class PromoApp {
    public String name;
    public String packageName;
    public String imageUrl;
    public String overlayUrl;
    public String linkUrl;
  }

  public static class PromoConfig {
    public final List<PromoApp> apps = new ArrayList<PromoApp>();
    public SelectionMode selectionMode = SelectionMode.SEQUENTIAL;
    public Object tracker;

    /**
     * Creates the AppPromotion tracker on first use and reuses it for later overlays.
     */
    public final Object getTracker() {
      if (tracker == null) {
        tracker = new AlwaysShowAlertProvider("AppPromotion");
      }
      return tracker;
    }

    public void launch(Context context, PromoApp app, PromoRequest request, String src, String campaign, Runnable onEnd) {
      boolean done = false;
      final Activity activity = ThreadUtils.findActivity(context);
      // try in-app promo first
      final String overlay = app.overlayUrl;
      // The overlay needs both an overlay URL and an Activity. A Context that resolves to no
      // Activity falls through to the store link.
      if (overlay != null && activity != null) {
        final String overlayUrl = fillTemplate(overlay, request.target, src, campaign);
        OverlayHelper.showAlert(activity, overlayUrl, 0, getTracker());
        done= true;
      }
      // last resort
      if (!done) {
        final String url = buildUrl(context, app.linkUrl, request.target, src, campaign);
        try {
          final Intent marketIntent = new Intent(Intent.ACTION_VIEW);
          marketIntent.setData(Uri.parse(url));
          // Any failure to start the view intent, such as no app handling the URI, ends in a short
          // toast instead of an exception.
          context.startActivity(marketIntent);
        } catch (Exception e) {
          Toast.makeText(context, "Sorry, there was an error starting Google Play.", Toast.LENGTH_SHORT).show();
        }
      }
      // onEnd runs after either the overlay or the store attempt, including when starting the
      // intent failed.
      if (onEnd != null) {
        onEnd.run();
      }
    }
  }

  public volatile PromoConfig config;

  public PromotionManager() {
    UpdateManager.addListener(this::reload);
    reload();
  }

  public final void reload() {
    final PromoConfig newConfig = new PromoConfig();
    String promoData = PreferenceManager.getDefaultSharedPreferences(Utils.getContext()).getString("scm_promotions", null);
    if (TextUtils.isEmpty(promoData)) {
      final Bundle metaData = AppConfig.getInstance().extras;
      if (metaData != null) {
        promoData = metaData.getString("scm_promotions");
      }
    }
    // disabled?
    if (promoData != null && promoData.equals("disabled")) {
      promoData = null;
    }

    // parse JSON
    if (!TextUtils.isEmpty(promoData)) {
      // A JSON error, such as an entry missing pkg or name, stops parsing. Apps added before the
      // error stay in the config, which is still published.
      try {
        final JSONObject json = new JSONObject(promoData);
        final JSONArray apps = json.optJSONArray("apps");
        if (apps != null) {
          for (int i = 0; i < apps.length(); i++) {
            final JSONObject app = apps.getJSONObject(i);
            final String pkg = resolvePackage(app.getString("pkg"));
            PromoApp promoApp = new PromoApp();
            promoApp.name = app.getString("name");
            promoApp.packageName = pkg;
            promoApp.imageUrl = app.optString("img", null);
            promoApp.linkUrl = app.optString("href", null);
            promoApp.overlayUrl = app.optString("overlay", null);

            newConfig.apps.add(promoApp);
          }
        }
        final String mode = json.optString("select", "");
        if (mode.equals("random")) {
          newConfig.selectionMode = SelectionMode.RANDOM;
        }
      } catch (JSONException e) {
        // ignore
      }
    }
    config = newConfig;
  }

  /**
   * With a slash, scm/foo becomes the alphaapps prefix plus foo, at/foo becomes the betaapps
   * prefix plus foo, and any other prefix returns unchanged. Without a slash, foo gets the
   * alphaapps prefix, while a dotted name is kept as is.
   */
  public static String resolvePackage(String pkg) {
    if (pkg.contains("/")) {
      final String[] pr = pkg.split("/");
      if (pr[0].equals("scm")) {
        return "com.example.alphaapps." + pr[1];
      } else if (pr[0].equals("at")) {
        return "com.example.betaapps." + pr[1];
      }
      return pkg;
    } else if (!pkg.contains(".")) {
      pkg = "com.example.alphaapps." + pkg;
    }
    return pkg;
  }

  /**
   * All three values must be non-null, because String.replace throws on a null replacement.
   */
  public static String fillTemplate(String urlTemplate, String target, String src, String campaign) {
    return urlTemplate.replace("__CAMPAIGN__", campaign).replace("__SRC__", src).replace("__TARGET__", target);
  }

  public static String buildUrl(Context context, String urlTemplate, String target, String src, String campaign) {
    // Without a template, this builds a market details URI for the target, with an encoded
    // referrer carrying src and campaign. For a target with a known own-app prefix, the apgintrs
    // preference picks the variant. A value of 1 hands off to ActivityHelper with the last package
    // segment (a.b.foo gives foo) and the campaign plus _i1. A value of 0 appends _i0, and any
    // other value keeps the campaign as is.
    if (urlTemplate == null) {
      boolean isOwnApp = false;
      for (String knownPrefix : AppPackages.knownPrefixes) {
        boolean data = target.startsWith(knownPrefix);
        if (data) {
          isOwnApp = true;
          break;
        }
      }
      if (isOwnApp) {
        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        final String mode = prefs.getString("apgintrs", null);
        if (TextUtils.equals(mode, "1")) {
          final String suffix = "_i1";
          final String taggedCampaign = campaign + suffix;
          return ActivityHelper.buildUrl(target.substring(target.lastIndexOf('.') + 1), src, taggedCampaign);
        } else if (TextUtils.equals(mode, "0")) {
          campaign = campaign + "_i0";
        }
      }
      return "market://details?id=" + target
        + "&referrer=utm_source%3D" + src
        + "%26utm_medium%3Dscmref%26utm_campaign%3D" + campaign;
    }
    return urlTemplate.replace("__CAMPAIGN__", campaign).replace("__SRC__", src).replace("__TARGET__", target);
  }


  public static PromotionManager instance;

}
