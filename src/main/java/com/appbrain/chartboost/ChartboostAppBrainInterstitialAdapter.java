/*
 * Mediates a Chartboost interstitial for AppBrain. requestInterstitialAd reads the app id,
 * signature and location from a JSON string, starts Chartboost, registers a delegate under that
 * location, and then either reports an ad that is already cached or asks Chartboost to cache one.
 * The delegate passes cache, failure and dismissal events to the listener, but only those for the
 * stored location. showInterstitial depends on the location and loading state set by the request.
 * onDestroy drops the activity and removes the delegate's registry entry.
 */
package com.appbrain.chartboost;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.appbrain.mediation.AppBrainInterstitialAdapter;
import com.chartboost.sdk.Chartboost;
import com.chartboost.sdk.ChartboostDelegate;
import com.chartboost.sdk.Model.CBError;

import ads.chartboost.DelegateRegistry;
import ads.mediation.LoadFailureReason;
import ads.mediation.MediatedInterstitial;

import app.core.Logger;

import org.json.JSONException;
import org.json.JSONObject;

public class ChartboostAppBrainInterstitialAdapter implements AppBrainInterstitialAdapter {

    public Activity activity;
    public String location;
    /**
     * Set just before the delegate is registered and cleared once an ad is reported cached;
     * showInterstitial refuses to show while it is true.
     */
    public boolean loading;

    @Override
    public void requestInterstitialAd(Context context, String data,
            final Listener listener) {
        // Chartboost is started from an Activity here, so any other Context fails at once with
        // ERROR and leaves location unset.
        if (context instanceof Activity) {
            this.activity = (Activity) context;
        } else {
            Log.println(Log.ERROR, "AppBrain", "The Chartboost interstitial only works if the Context is an Activity");
            ((MediatedInterstitial) listener).onLoadFailed(LoadFailureReason.ERROR);
            return;
        }
        String appId;
        String appSignature;
        // All three keys are required: getString throws JSONException for a missing key, which
        // fails the load with ERROR.
        try {
            JSONObject json = new JSONObject(data);
            appId = json.getString("appId");
            appSignature = json.getString("appSignature");
            location = json.getString("location");
        } catch (JSONException e) {
            ((MediatedInterstitial) listener).onLoadFailed(LoadFailureReason.ERROR);
            return;
        }
        Chartboost.setPIDataUseConsent(activity, Chartboost.CBPIDataUseConsent.NO_BEHAVIORAL);
        Chartboost.startWithAppId(activity.getApplicationContext(), appId,
                appSignature);
        Logger.trace();
        loading = true;
        DelegateRegistry.register(location, new ChartboostDelegate() {
            @Override
            public void didCacheInterstitial(String loc) {
                // Reads the location field when the event arrives, so after onDestroy sets it to
                // null the equals check is false for every event.
                if (loc.equals(location)) {
                    loading = false;
                    ((MediatedInterstitial) listener).onLoaded();
                }
            }

            @Override
            public void didFailToLoadInterstitial(String loc, CBError.CBImpressionError error) {
                if (loc.equals(location)) {
                    ((MediatedInterstitial) listener).onLoadFailed(
                            error == CBError.CBImpressionError.NO_HOST_ACTIVITY
                                    ? LoadFailureReason.ERROR
                                    : LoadFailureReason.NO_FILL);
                }
            }

            @Override
            public void didDismissInterstitial(String loc) {
                if (loc.equals(location)){
                    ((MediatedInterstitial) listener).onClosed();
                }
            }
        });
        // An ad that is already cached is reported loaded at once, and no new cache request is
        // made.
        if (Chartboost.hasInterstitial(location)) {
            loading = false;
            ((MediatedInterstitial) listener).onLoaded();
        } else {
            Chartboost.cacheInterstitial(location);
        }
    }

    @Override
    public boolean showInterstitial() {
        // Returns false before any request, while a load is pending, or when Chartboost has
        // nothing cached for this location.
        if (location == null || loading || !Chartboost.hasInterstitial(location)) {
            return false;
        }
        Chartboost.showInterstitial(location);
        return true;
    }
    
    @Override
    public void onDestroy() {
        if (activity != null) {
            activity = null;
        }
        // Removes the entry registered under this location and clears the field, so later delegate
        // events for it no longer match.
        if (location != null) {
            DelegateRegistry.delegates.remove(location);
            location = null;
        }
    }
}
