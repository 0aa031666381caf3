/*
 * Tracks one interstitial attempt and turns its adapter's callbacks into actions on the owning
 * InterstitialManager. The state moves from LOADING through LOADING_TIMEOUT, LOADED and OPENING to
 * OPENED, and destroy() can set DESTROYED at any point. Every callback passes through checkState,
 * which logs and ignores calls that arrive in an unexpected state. The listener is cast to
 * MediationAdapterListener to reach the manager, its queue and the placement metrics.
 */
package ads.mediation;

import android.content.Context;
import android.util.Log;

import app.common.Utils;

import com.appbrain.mediation.AppBrainInterstitialAdapter;

import ads.SettingsStore;

import app.core.ThreadUtils;

import lib.proto.mediation.config.MediationConfig;

import java.util.EnumSet;
import java.util.Set;

public class MediatedInterstitial implements AppBrainInterstitialAdapter.Listener {
    public enum InterstitialState {
        LOADING, LOADING_TIMEOUT, LOADED, OPENING, OPENED, DESTROYED
    }

    public interface InterstitialListener {
        void onLoadFailed(LoadFailureReason reason);
    }

    public final Context context;
    public final AdapterFactory.InterstitialAdapterWrapper adapter;
    public final MediationConfig config;
    /**
     * Null until loadWaterfall issues the request. DESTROYED is final, because destroy() returns
     * early and no callback accepts that state.
     */
    public InterstitialState state;
    public final long loadTimeout;
    public final InterstitialListener listener;
    public final long showTimeout;

    public MediatedInterstitial(Context context, AdapterFactory.InterstitialAdapterWrapper adapter,
                         MediationConfig config, InterstitialListener listener) {
        this.context = context;
        this.adapter = adapter;
        this.config = config;
        this.listener = listener;

        SettingsStore timeouts = SettingsStore.Holder.INSTANCE;
        // Milliseconds: "medinloti" defaults to 5000 and "medinshoti" to 3000.
        loadTimeout = timeouts.getLong("medinloti", 5000);
        showTimeout = timeouts.getLong("medinshoti", 3000);
    }

    /**
     * Idempotent: the adapter's onDestroy runs at most once per object, and anything it throws is
     * only logged.
     */
    public void destroy() {
        if (state == InterstitialState.DESTROYED) {
            return;
        }

        Log.println(Log.DEBUG, "AppBrain",
                "Destroying mediated interstitial from " + config.getAdType());
        state = InterstitialState.DESTROYED;
        try {
            adapter.adapter.onDestroy();
        } catch (Throwable e) {
            Log.println(Log.INFO, "AppBrain",
                    "Error destroying interstitial: " + adapter.adType + ", " + e);
        }
    }

    @Override
    public void onLoaded() {
        if (checkState(EnumSet.of(InterstitialState.LOADING,
                InterstitialState.LOADING_TIMEOUT), "loaded")) {
            state = InterstitialState.LOADED;
            MediationAdapterListener mediationListener = (MediationAdapterListener) listener;
            // Captured before the selection changes, so the app's onAdLoaded fires only when no
            // interstitial had been selected yet.
            boolean hadLoaded = mediationListener.manager.interstitials.selected != null;
            PendingConfigQueue queue = mediationListener.manager.interstitials;
            if (queue.shown) {
                Utils.logWarning("Interstitial already shown");
            } else {
                // Keep the first loaded interstitial and destroy all after it
                MediatedInterstitial first = null;
                // Example: attempt A timed out, then B loaded and was selected. If A loads late, A
                // comes first in list order, so B is destroyed and A is selected, while hadLoaded
                // suppresses a second onAdLoaded.
                for (MediatedInterstitial inter : queue.items) {
                    if (first != null) {
                        inter.destroy();
                        continue;
                    }
                    if (inter.state == InterstitialState.LOADED) {
                        first = inter;
                    }
                }
                queue.selected = first;
            }
            MediationEventStore.getInstance().recordLoaded(mediationListener.manager.placementId,
                    mediationListener.config.configId);
            if (!hadLoaded) {
                mediationListener.manager.listener.onAdLoaded();
            }
        }
    }

    @Override
    public void onLoadFailed(LoadFailureReason reason) {
        // A failure reported while opening is handled as an open failure, which tears down the
        // whole manager.
        if (state == InterstitialState.OPENING) {
            onOpenFailed(reason);
            return;
        }

        // LOADING_TIMEOUT is accepted, so a late failure of a timed-out attempt still destroys its
        // adapter.
        if (checkState(EnumSet.of(InterstitialState.LOADING,
                InterstitialState.LOADING_TIMEOUT), "failed to load: " + reason)) {
            destroy();
            ((MediationAdapterListener) listener).onLoadFailed(reason);
        }
    }

    /**
     * Destroys this attempt, stores the adapter error for its config on the placement event, marks
     * the event SEND_NOW and persists it under the tracker lock, then destroys the manager. No
     * further config is tried after a failed open.
     */
    public final void onOpenFailed(LoadFailureReason reason) {
        if (checkState(EnumSet.of(InterstitialState.OPENING), "failed to open: " + reason)) {
            destroy();
            MediationAdapterListener mediationListener = (MediationAdapterListener) listener;
            MediationEventStore tracker = MediationEventStore.getInstance();
            synchronized (tracker) {
                MediationEventStore.StoredEvent event = tracker.findEvent(mediationListener.manager.placementId);
                if (event != null) {
                    event.addResult(mediationListener.config.configId, reason.adapterError);
                    event.sendState = MediationEventStore.SendState.SEND_NOW;
                    tracker.persistEvent(event);
                }
            }
            mediationListener.manager.destroy();
        }
    }

    @Override
    public void onOpened() {
        if (checkState(EnumSet.of(InterstitialState.OPENING), "opened")) {
            // Only the first open is recorded as shown; a repeated onOpened finds OPENED and is
            // ignored.
            state = InterstitialState.OPENED;
            MediationAdapterListener mediationListener = (MediationAdapterListener) listener;
            MediationEventStore.getInstance().recordShown(mediationListener.manager.placementId,
                    mediationListener.config.configId);
            mediationListener.manager.listener.onAdOpened();
        }
    }

    @Override
    public void onClosed() {
        // Accepts OPENING as well, so a close without a prior onOpened still finishes. The clicked
        // flag set by onClicked is passed to onAdClosed.
        if (checkState(EnumSet.of(InterstitialState.OPENING,
                InterstitialState.OPENED), "closed")) {
            destroy();
            MediationAdapterListener mediationListener = (MediationAdapterListener) listener;
            MediationEventStore.getInstance().recordDurationAndSend(mediationListener.manager.placementId);
            mediationListener.manager.destroy();
            mediationListener.manager.listener.onAdClosed(mediationListener.clicked);
        }
    }

    @Override
    public void onClicked() {
        // A click while OPENING promotes the attempt to OPENED without recordShown or onAdOpened,
        // and a later onOpened is then ignored.
        if (state == InterstitialState.OPENING) {
            state = InterstitialState.OPENED;
        }
        if (checkState(EnumSet.of(InterstitialState.OPENED), "clicked")) {
            MediationAdapterListener mediationListener = (MediationAdapterListener) listener;
            mediationListener.clicked = true;
            MediationEventStore.getInstance().recordClickLatency(mediationListener.manager.placementId);
            mediationListener.manager.listener.onAdClicked();
        }
    }

    /**
     * Every callback passes through here, so all of them must run on the UI thread. Returns
     * whether the current state is in allowedStates and logs the outcome either way.
     */
    public final boolean checkState(Set<InterstitialState> allowedStates, String log) {
        ThreadUtils.assertUiThread();
        String fullLog =
                "Mediated interstitial from " + config.getAdType() + " " + log;
        if (allowedStates.contains(state)) {
            Log.println(Log.DEBUG, "AppBrain", fullLog);
            return true;
        } else {
            Log.println(Log.DEBUG, "AppBrain",
                    fullLog + ", but ignoring because of unexpected state: " + state);
            return false;
        }
    }
}
