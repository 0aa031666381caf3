/*
 * Loads an InMobi banner for AppBrain mediation. loadBanner requires an Activity and a placement
 * parsed from the data string. It initializes the InMobi SDK through the PlacementParser.enabled
 * flag, which the interstitial adapter also uses. It then creates the banner at a fixed size
 * chosen by screen size and starts the load, forwarding click, failure and success events to the
 * listener. getView hands the same banner to the caller.
 */
package com.appbrain.inmobi;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.appbrain.mediation.AppBrainBannerAdapter;
import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.ads.InMobiBanner;
import com.inmobi.ads.listeners.BannerAdEventListener;
import com.inmobi.sdk.InMobiSdk;

import ads.config.PlacementParser;
import ads.mediation.BannerAdapterListener;
import ads.mediation.LoadFailureReason;

import app.core.DisplayUtils;
import app.core.Logger;
import app.core.ThreadUtils;

import java.util.Map;

public class InMobiAppBrainBannerAdapter implements AppBrainBannerAdapter {
    public InMobiBanner banner;

    @Override
    public boolean loadBanner(final Context context, String data,
            final Listener listener) {
        if (!(context instanceof Activity)) {
            Log.println(Log.ERROR, "AppBrain", "The InMobi banner only works if the Context is an Activity.");
            return false;
        }
        // A null placement means the data could not be used, and the load is refused with a false
        // return.
        PlacementParser.Placement placement = PlacementParser.parse(data);
        if (placement == null) {
            return false;
        }
        // PlacementParser.enabled is static and is shared with the InMobi interstitial adapter, so
        // the SDK is initialized once for both. The flag is set only after init returns without a
        // RuntimeException, so a failed init is tried again on the next load.
        if (!PlacementParser.enabled) {
            try {
                InMobiSdk.init((Activity) context, placement.accountId);
                Logger.trace();
            } catch (RuntimeException e) {
                return false;
            }
            PlacementParser.enabled = true;
        }

        long id = placement.placementId;
        banner = new InMobiBanner((Activity) context, id);
        // Large screens get a 728 by 90 dp banner and others 320 by 50 dp, converted to pixels by
        // DisplayUtils.dpToPx.
        if (ThreadUtils.isLargeScreen(context)) {
            banner.setLayoutParams(new ViewGroup.LayoutParams(
                    DisplayUtils.dpToPx(728.0F), DisplayUtils.dpToPx(90.0F)));
        } else {
            banner.setLayoutParams(new ViewGroup.LayoutParams(
                    DisplayUtils.dpToPx(320.0F), DisplayUtils.dpToPx(50.0F)));
        }
        banner.setListener(new BannerAdEventListener() {
            @Override
            public void onAdClicked(InMobiBanner ad, Map<Object, Object> map) {
                ((BannerAdapterListener) listener).onClicked();
            }

            @Override
            public void onAdLoadFailed(InMobiBanner ad,
                    InMobiAdRequestStatus status) {
                status.getMessage();
                // NO_FILL is reported as NO_FILL and every other status as ERROR.
                boolean noFill = status.getStatusCode()
                        == InMobiAdRequestStatus.StatusCode.NO_FILL;
                ((BannerAdapterListener) listener).onLoadFailed(noFill
                        ? LoadFailureReason.NO_FILL : LoadFailureReason.ERROR);
            }

            @Override
            public void onAdLoadSucceeded(InMobiBanner ad) {
                ((BannerAdapterListener) listener).onLoaded();
            }
        });
        banner.load();
        return true;
    }

    @Override
    public View getView() {
        // Null until a loadBanner call gets past the Activity, placement and init checks.
        return banner;
    }

    @Override public void onPause() {
    }

    @Override public void onResume() {
    }

    @Override public void onDestroy() {
    }
}
