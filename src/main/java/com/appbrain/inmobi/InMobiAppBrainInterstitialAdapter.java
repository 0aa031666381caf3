/*
 * Mediates an InMobi interstitial for AppBrain on the main thread. requestInterstitialAd parses
 * the placement and initializes the SDK once, using a flag shared with the banner adapter. It then
 * builds an InMobiInterstitial tied to a new InterstitialListener and posts the load to the main
 * handler. InterstitialListener forwards SDK events to the AppBrain listener and records whether
 * the ad loaded or was displayed; it drops every event once onDestroy clears its active flag.
 * showInterstitial shows only an ad the SDK reports ready, and onDestroy nulls the adapter's
 * references so that a load still waiting in the posted Runnable is skipped.
 */
package com.appbrain.inmobi;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import app.common.Utils;

import com.appbrain.mediation.AppBrainInterstitialAdapter;
import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.ads.InMobiInterstitial;
import com.inmobi.ads.listeners.InterstitialAdEventListener;
import com.inmobi.sdk.InMobiSdk;

import ads.config.PlacementParser;
import ads.mediation.LoadFailureReason;
import ads.mediation.MediatedInterstitial;

import app.core.Logger;
import app.core.ThreadUtils;

import java.util.Map;

public class InMobiAppBrainInterstitialAdapter implements AppBrainInterstitialAdapter {

    public InMobiInterstitial interstitial;
    public InterstitialListener eventListener;
    public AppBrainInterstitialAdapter.Listener listener;

    /**
     * One instance is created per successful request and wraps that request's AppBrain listener.
     */
    public static class InterstitialListener extends InterstitialAdEventListener {

        public final AppBrainInterstitialAdapter.Listener callback;
        /**
         * Set by onAdLoadSucceeded and reset just before each load; the delayed REQUEST_PENDING
         * check reads it to decide whether to report the failure.
         */
        public boolean loaded = false;
        /**
         * Set when the ad is displayed or fails to display; showInterstitial reads it to warn
         * about a repeated show and then clears it.
         */
        public boolean displayed = false;
        /**
         * Cleared by the adapter's onDestroy, so no event is forwarded after it.
         */
        public boolean active = true;

        public InterstitialListener(AppBrainInterstitialAdapter.Listener callback) {
            this.callback = callback;
        }

        /**
         * A NO_FILL status is reported as NO_FILL and every other status as ERROR.
         */
        public final void reportError(final InMobiAdRequestStatus status) {
            String error = "Inmobi mediation error: " + status.getMessage()
                    + " (" + status.getStatusCode() + ")";
            boolean nofill = status.getStatusCode()
                    == InMobiAdRequestStatus.StatusCode.NO_FILL;
            ((MediatedInterstitial) callback).onLoadFailed(nofill
                    ? LoadFailureReason.NO_FILL : LoadFailureReason.ERROR);
        }

        @Override
        public void onAdDisplayed(InMobiInterstitial ad) {
            if (!active) {
                return;
            }
            displayed = true;
            ((MediatedInterstitial) callback).onOpened();
        }

        @Override
        public void onUserLeftApplication(InMobiInterstitial ad) {
            if (!active) {
                return;
            }
        }

        @Override
        public void onAdDismissed(InMobiInterstitial ad) {
            if (!active) {
                return;
            }
            ((MediatedInterstitial) callback).onClosed();
        }

        @Override
        public void onAdLoadSucceeded(InMobiInterstitial ad) {
            if (!active) {
                return;
            }
            loaded = true;
            ((MediatedInterstitial) callback).onLoaded();
        }

        @Override
        public void onAdLoadFailed(final InMobiInterstitial ad, final InMobiAdRequestStatus status) {
            if (!active) {
                return;
            }
            if (status.getStatusCode()
                    == InMobiAdRequestStatus.StatusCode.REQUEST_PENDING) {
                // Another request is pending; report the error after a delay unless the ad has loaded by then.
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // active is checked again because onDestroy may run during the 3000 ms
                        // delay. For example, a REQUEST_PENDING failure at 0 s followed by a
                        // successful load at 1 s sets loaded, so nothing is reported at 3 s.
                        if (!loaded && active) {
                            reportError(status);
                        }
                    }
                }, 3000L);
            } else {
                reportError(status);
            }
        }

        @Override
        public void onAdDisplayFailed(InMobiInterstitial ad) {
            if (!active) {
                return;
            }
            // A failed display is reported through onLoadFailed with ERROR and also marks the ad
            // as displayed.
            displayed = true;
            ((MediatedInterstitial) callback).onLoadFailed(LoadFailureReason.ERROR);
        }

        @Override
        public void onAdClicked(InMobiInterstitial ad, Map<Object, Object> map) {
            if (!active) {
                return;
            }
            ((MediatedInterstitial) callback).onClicked();
        }

        /**
         * The remaining callbacks only check active and forward nothing.
         */
        @Override public void onAdReceived(InMobiInterstitial ad) {
            if (!active) {
                return;
            }
        }

        @Override public void onRewardsUnlocked(InMobiInterstitial ad,
                Map<Object, Object> rewards) {
            if (!active) {
                return;
            }
        }

        @Override public void onAdWillDisplay(InMobiInterstitial ad) {
            if (!active) {
                return;
            }
        }

        @Override public void onRequestPayloadCreated(byte[] payload) {
            if (!active) {
                return;
            }
        }

        @Override public void onRequestPayloadCreationFailed(
                InMobiAdRequestStatus status) {
            if (!active) {
                return;
            }
        }
    }

    @Override
    public void requestInterstitialAd(final Context context, String data,
            final AppBrainInterstitialAdapter.Listener listener) {
        // Requests are expected on the main thread, the same thread used by the posted load, the
        // listener's delayed Handler and onDestroy.
        if (!ThreadUtils.isMainThread()) {
            Utils.assertFailed("requestInterstitialAd called from non-ui thread.");
        }
        // Every failure path falls through to the single onLoadFailed(ERROR) at the end; only the
        // success path returns early.
        if (!(context instanceof Activity)) {
            Log.println(Log.ERROR, "AppBrain", "The InMobi interstitial only works if the Context is an Activity.");
        } else {
            PlacementParser.Placement placement = PlacementParser.parse(data);
            if (placement != null) {
                if (!PlacementParser.enabled) {
                    try {
                        InMobiSdk.init((Activity) context, placement.accountId);
                        Logger.trace();
                    } catch (RuntimeException e) {
                        // A failed init leaves enabled unset, so the next request tries init
                        // again; clearing placement routes this request to the ERROR report.
                        placement = null;
                    }
                    if (placement != null) {
                        PlacementParser.enabled = true;
                    }
                }
                if (placement != null) {
                    this.listener = listener;
                    eventListener = new InterstitialListener(listener);
                    interstitial = new InMobiInterstitial((Activity) context,
                            placement.placementId, eventListener);
                    // The load runs on a later pass of the main looper, so onDestroy can run
                    // first; the null check inside the Runnable then skips the load.
                    ThreadUtils.mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (interstitial == null) {
                                // Don't load after destroy
                                return;
                            }
                            // Reset before each load so that the delayed REQUEST_PENDING check
                            // sees only this load's success.
                            eventListener.loaded = false;
                            interstitial.load();
                        }
                    });
                    return;
                }
            }
        }
        ((MediatedInterstitial) listener).onLoadFailed(LoadFailureReason.ERROR);
    }

    @Override
    public boolean showInterstitial() {
        // eventListener is only set after a successful request and cleared by onDestroy; without it
        // there is nothing to show.
        if (eventListener == null) {
            return false;
        }
        // A repeated show only logs a warning; the show attempt still goes ahead.
        if (eventListener.displayed) {
            Utils.logWarning("Calling show on the same interstitial twice");
        }
        // Cleared before the readiness check, so the next call warns only if the SDK reports a
        // display or display failure again.
        eventListener.displayed = false;
        // isReady keeps show from being called before the SDK has a loaded ad.
        if (interstitial != null && interstitial.isReady()) {
            interstitial.show();
            return true;
        }
        return false;
    }
    
    @Override
    public void onDestroy() {
        if (!ThreadUtils.isMainThread()) {
            Utils.assertFailed("onDestroy called from non-ui thread.");
        }
        if (interstitial != null) {
            interstitial = null;
        }
        if (listener != null) {
          listener = null;
        }
        if (eventListener != null) {
            // Clearing active first makes the listener drop any event the SDK or the pending
            // delayed Runnable still delivers, while nulling interstitial stops a posted load that
            // has not yet run.
            eventListener.active = false;
            eventListener = null;
        }
    }
}
