/*
 * Runs one interstitial ad's life cycle as a state machine of preload and show states, mostly
 * changed under the instance lock. schedulePreload either samples locally through tryPreload or
 * starts a mediated load whose result comes back through wrappedListener. showInterstitial checks
 * delays and throttling, preloads on demand when needed, and posts an OfferRunnable to the main
 * thread. The wrapped listener's callbacks move the state, forward events to the caller's listener
 * and, on close, call handleDismissed, which may start the next preload. Two static caches, shared
 * by all instances, record failures per ad id, and their delays hold back both preloads and shows.
 */
package ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import ads.mediation.InterstitialLoadTask;
import ads.mediation.MediatedAdIdSet;
import app.core.PrefStore;
import app.core.PrefEditor;
import app.core.PrefsManager;
import app.core.ThreadUtils;
import app.message.AdError2.ThrottlingParams;
import app.message.OfferwallSource;
import app.adnetwork.AdId;
import app.adnetwork.AdListener;
import app.common.Utils;

public class InterstitialManager {
    /**
     * Shared by every instance and keyed by ad id: a failed mediated load records here, and a
     * successful one removes its entry, so computeDelay stops holding off.
     */
    public static final Listeners<AdId> failedLoadCache = new Listeners<>();
    /**
     * Shared by every instance: tryPreload records here when sampling refuses a preload and
     * removes the ad id's entry when sampling passes.
     */
    public static final Listeners<AdId> preloadCache = new Listeners<>();
    /**
     * Set by updateActivity on each show and passed to the mediated ad and to OfferRunnable.
     */
    public Activity activity;
    /**
     * tryPreload can replace this with a rebuilt request that carries an extra analytics
     * parameter.
     */
    public InterstitialOptions adRequest;
    public final Runnable dismissCallback;
    /**
     * Set when schedulePreload starts a preload and zeroed when a show has to preload on demand; a
     * sampled non-mediated show stores it as last_intload_time, which tryPreload's interval check
     * reads.
     */
    public long lastPreloadTime;
    public final AdListener listener;
    public final boolean mediationEnabled;
    /**
     * Non-null only between a mediated preload and the next createListener call, which destroys it
     * and clears it.
     */
    public ads.mediation.InterstitialManager mediatedAd;
    /**
     * Set by every schedulePreload call and never cleared here; handleDismissed reads it to
     * preload again after a show that ran without a preload.
     */
    public boolean preloadRequested;
    public final ThrottlingParams showThrottling;
    public PreloadState state = PreloadState.CLOSED;
    /**
     * Replaced on each preload attempt; every callback compares itself with this field, so events
     * from an older wrapper are dropped.
     */
    public AdListener wrappedListener;

    /**
     * isShowing treats the three SHOWING states as showing; PRELOADING and PRELOAD_SCHEDULED make
     * a show attempt fail at once.
     */
    public enum PreloadState {
        CLOSED,
        PRELOADING,
        PRELOADED,
        PRELOAD_SCHEDULED,
        SHOWING,
        SHOWING_WITHOUT_PRELOAD,
        SHOWING_WITH_PENDING_PRELOAD
    }

    /** Owns the refresher that keeps the interstitial page in the app's files (see SdkInitializer). */
    public static class InterstitialHolder {
        /**
         * Volatile, so a refresher written on one thread is seen by readers on other threads
         * without locking.
         */
        public volatile RemoteFileRefresher refresher;
    }

    /**
     * The larger of the two caches' delays for the current ad id, so a recent failure in either
     * one holds off; for example 3000 ms and 0 ms give 3000 ms.
     */
    public final long computeDelay() {
        return Math.max(preloadCache.getDelay(this.adRequest.adId), failedLoadCache.getDelay(this.adRequest.adId));
    }

    /**
     * Returns true only when an OfferRunnable has been posted. It refuses while a preload is
     * pending, while showing, or while a failure delay runs, and otherwise preloads on demand if
     * needed. showInterstitial calls it under the instance lock.
     */
    public final boolean doShowInterstitial(ThrottlingParams throttlingParams, double skipChance, OfferwallSource offerwallSource) {
        String message;
        boolean preloaded = false;
        // request description, built but not logged
        String description = "showInterstitial, skipChance: " + skipChance + ", forcedOfferWallSource: " + offerwallSource + ", showThrottlingParams: " + throttlingParams;
        if (this.state != PreloadState.PRELOADING && this.state != PreloadState.PRELOAD_SCHEDULED) {
            if (isShowing()) {
                message = "Interstitial is already showing.";
            } else {
                long computeDelay = computeDelay();
                // A delay of 2500 ms, for example, is logged as 2.5 sec and the show is refused.
                if (computeDelay > 0) {
                    Log.println(Log.INFO, "AppBrain", "Interstitial will be ready again in " + (computeDelay / 1000.0d) + " sec.");
                    return false;
                }
                if (this.state == PreloadState.PRELOADED) {
                    preloaded = true;
                }
                if (!preloaded) {
                    Log.println(Log.INFO, "AppBrain", "Interstitial is not yet preloaded. Preloading now.");
                    // Zeroing this means the show below stores 0 as last_intload_time, so
                    // tryPreload's next interval check passes.
                    this.lastPreloadTime = 0L;
                    // This preload runs at once and may be refused by sampling; tryPreload then
                    // posts the no-fill notice itself.
                    if (!tryPreload("not_preloaded")) {
                        return false;
                    }
                }
                if (this.wrappedListener == null) {
                    Utils.assertFailed("Wrapped listener should always be initialized");
                }
                boolean canShow;
                // Mediated ads skip the sampler. Otherwise the sampler decides, and on a pass both
                // timestamps are written inside the sampler's lock, so concurrent callers see the
                // decision and the times together.
                if (this.mediatedAd != null) {
                    canShow = true;
                } else {
                    EventSampler sampler = EventSampler.SamplerHolder.INSTANCE;
                    long preloadTime = this.lastPreloadTime;
                    synchronized (sampler) {
                        canShow = sampler.shouldSample("last_offer_time", throttlingParams);
                        if (canShow) {
                            PrefEditor editor = new PrefEditor(SettingsStore.Holder.INSTANCE.getPrefs());
                            editor.putLong("last_intload_time", preloadTime);
                            editor.putLong("last_offer_time", System.currentTimeMillis());
                            PrefsManager.commitEdits(editor);
                        }
                    }
                }
                if (canShow) {
                    // SHOWING_WITHOUT_PRELOAD records that this show used an on-demand preload;
                    // handleDismissed uses that to decide whether to preload again.
                    setState(preloaded ? PreloadState.SHOWING : PreloadState.SHOWING_WITHOUT_PRELOAD);
                    // The ad is shown later on the main thread; whether throttling params were
                    // given is passed on only as a boolean.
                    ThreadUtils.mainHandler.post(new OfferRunnable(this.activity, throttlingParams != null, this.adRequest, this.wrappedListener, this.mediatedAd, skipChance, offerwallSource));
                }
                return canShow;
            }
        } else {
            message = "Interstitial is still preloading.";
        }
        Log.println(Log.INFO, "AppBrain", message);
        return false;
    }

    /**
     * Acts only for the current wrapper while a show is in progress, and returns true when the
     * caller should report the close. After a close it returns false, so a second close is not
     * reported.
     */
    public final synchronized boolean handleDismissed(AdListener adListener) {
        if (adListener != this.wrappedListener) {
            return false;
        }
        if (!isShowing()) {
            Utils.assertFailed("Unexpected state in onInterstitialDismissed: " + this.state);
            return false;
        }
        PreloadState previousState = this.state;
        // The state must leave the SHOWING states first, because schedulePreload would only defer
        // a preload again while showing.
        setState(PreloadState.CLOSED);
        if (previousState == PreloadState.SHOWING_WITH_PENDING_PRELOAD) {
            schedulePreload();
            return true;
        } else if (previousState != PreloadState.SHOWING_WITHOUT_PRELOAD || !this.preloadRequested) {
            return true;
        } else {
            Log.println(Log.WARN, "AppBrain", "Preloaded InterstitialBuilder is being reused unpreloaded, forcing preload now.");
            schedulePreload();
            return true;
        }
    }

    public final boolean isShowing() {
        return this.state == PreloadState.SHOWING || this.state == PreloadState.SHOWING_WITHOUT_PRELOAD || this.state == PreloadState.SHOWING_WITH_PENDING_PRELOAD;
    }

    /**
     * Any state change cancels a pending delayed preload, so a show or a new preload cannot
     * overlap with it.
     */
    public final void setState(PreloadState preloadState) {
        this.handler.removeCallbacks(this.scheduledPreload);
        this.state = preloadState;
    }

    /**
     * Non-mediated preload. It decides at once by sampling against showThrottling and goes
     * straight to PRELOADED or CLOSED. extraParam, if non-empty, is appended to the request's
     * extra params.
     */
    public final boolean tryPreload(String extraParam) {
        ThrottlingParams throttlingParams = this.showThrottling;
        boolean sample;
        // Preloading fails when the remote flag is off or dialogs are unavailable, and passes
        // whenever there are no throttling params. Otherwise it passes with probability chance,
        // unless the last load falls within minIntervalMillis.
        if (RemoteFlags.instance.isEnabled() && DialogHelper.isAvailable()) {
            if (throttlingParams != null) {
                PrefStore prefs = SettingsStore.Holder.INSTANCE.getPrefs();
                long lastLoadTime = prefs.getLong("last_intload_time", 0L);
                long currentTimeMillis = System.currentTimeMillis();
                // A stored time later than now is reset to 0 and does not block the preload.
                if (lastLoadTime > currentTimeMillis) {
                    // stored time lies in the future: reset it
                    PrefEditor editor = new PrefEditor(prefs);
                    editor.putLong("last_intload_time", 0L);
                    PrefsManager.commitEdits(editor);
                    sample = Math.random() < throttlingParams.chance;
                } else if (lastLoadTime > currentTimeMillis - throttlingParams.minIntervalMillis) {
                    sample = false;
                } else {
                    sample = Math.random() < throttlingParams.chance;
                }
            } else {
                sample = true;
            }
        } else {
            sample = false;
        }
        // On refusal a fresh listener is still created, which drops any mediated ad, and the
        // failure is recorded so computeDelay holds off the next attempt.
        if (!sample) {
            setState(PreloadState.CLOSED);
            createListener();
            preloadCache.recordFailure(this.adRequest.adId);
            if (this.listener != null) {
                ThreadUtils.mainHandler.post(new NoFillNotifier(this));
            }
            return false;
        }
        setState(PreloadState.PRELOADED);
        createListener();
        if (!TextUtils.isEmpty(extraParam)) {
            InterstitialOptions interstitialOptions = this.adRequest;
            String customAnalytics = interstitialOptions.customAnalytics;
            if (!TextUtils.isEmpty(customAnalytics)) {
                // For example, "a=1" plus "not_preloaded" gives "a=1&not_preloaded".
                extraParam = customAnalytics + "&" + extraParam;
            }
            // The request is rebuilt from the old one and the combined parameter string.
            this.adRequest = new InterstitialOptions(interstitialOptions, extraParam);
        }
        AdId adId = this.adRequest.adId;
        // The cache is static and shared with other instances, so its entry is removed under its
        // own lock.
        synchronized (preloadCache) {
            preloadCache.entries.remove(adId);
        }
        if (this.listener != null) {
            ThreadUtils.mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    InterstitialManager.this.listener.onAdLoaded();
                }
            });
        }
        return true;
    }

    /**
     * Resolves the activity behind the context and stores it, asserting if a different activity
     * was stored before.
     */
    public final void updateActivity(Context context) {
        Activity activity = ThreadUtils.findActivity(context);
        if (!(this.activity == null || this.activity == activity)) {
            Utils.assertFailed("InterstitialBuilder used with multiple activities");
        }
        this.activity = activity;
    }

    /**
     * Each wrapper forwards events to the caller's listener only while it is still the current
     * wrappedListener and the state fits the event. Those events are delivered outside the
     * manager's lock.
     */
    public final void createListener() {
        this.wrappedListener = new AdListener() {
            @Override
            public void onAdClicked() {
                boolean report;
                synchronized (InterstitialManager.this) {
                    if (this == InterstitialManager.this.wrappedListener) {
                        report = InterstitialManager.this.isShowing();
                        String message = "Unexpected state in onInterstitialClick: " + InterstitialManager.this.state;
                        if (!report) {
                            Utils.assertFailed(message);
                        }
                    } else {
                        report = false;
                    }
                }
                if (report && InterstitialManager.this.listener != null) {
                    InterstitialManager.this.listener.onAdClicked();
                }
            }

            @Override
            public void onAdClosed(boolean completed) {
                // handleDismissed takes the manager's lock itself; dismissCallback runs on the
                // main thread after the listener has been told.
                if (InterstitialManager.this.handleDismissed(this)) {
                    if (InterstitialManager.this.listener != null) {
                        InterstitialManager.this.listener.onAdClosed(completed);
                    }
                    if (InterstitialManager.this.dismissCallback != null) {
                        ThreadUtils.mainHandler.post(InterstitialManager.this.dismissCallback);
                    }
                }
            }

            @Override
            public void onAdFailed(AdListener.AdError loadError) {
                boolean report = false;
                synchronized (InterstitialManager.this) {
                    if (this == InterstitialManager.this.wrappedListener) {
                        // An error during a show counts as a dismissal, and the caller hears about
                        // it only as onAdFailed.
                        if (InterstitialManager.this.isShowing()) {
                            Log.println(Log.WARN, "AppBrain", "Interstitial loading error while showing");
                            report = InterstitialManager.this.handleDismissed(this);
                        } else if (InterstitialManager.this.state == PreloadState.PRELOADING) {
                            if (InterstitialManager.this.mediatedAd == null) {
                                Utils.assertFailed("wrappedListener.onAdFailedToLoad() should only be called when mediating");
                            }
                            // Recording the failure makes computeDelay hold off both the next
                            // preload and the next show.
                            failedLoadCache.recordFailure(InterstitialManager.this.adRequest.adId);
                            InterstitialManager.this.setState(PreloadState.CLOSED);
                            report = true;
                        } else {
                            Utils.assertFailed("Unexpected state in onInterstitialFailedToLoad: " + InterstitialManager.this.state);
                        }
                    }
                }
                if (report && InterstitialManager.this.listener != null) {
                    InterstitialManager.this.listener.onAdFailed(loadError);
                }
            }

            @Override
            public void onAdOpened() {
                boolean report;
                synchronized (InterstitialManager.this) {
                    if (this == InterstitialManager.this.wrappedListener) {
                        report = InterstitialManager.this.isShowing();
                        String message = "Unexpected state in onInterstitialPresented: " + InterstitialManager.this.state;
                        if (!report) {
                            Utils.assertFailed(message);
                        }
                    } else {
                        report = false;
                    }
                }
                if (report && InterstitialManager.this.listener != null) {
                    InterstitialManager.this.listener.onAdOpened();
                }
            }

            @Override
            public void onAdLoaded() {
                boolean report = false;
                synchronized (InterstitialManager.this) {
                    if (this == InterstitialManager.this.wrappedListener) {
                        // A load is only valid while PRELOADING; it clears this ad id's failure
                        // entry and marks the ad PRELOADED.
                        if (InterstitialManager.this.state != PreloadState.PRELOADING) {
                            Utils.assertFailed("Unexpected state in onInterstitialLoaded: " + InterstitialManager.this.state);
                        } else {
                            if (InterstitialManager.this.mediatedAd != null) {
                                report = true;
                            }
                            if (!report) {
                                Utils.assertFailed("wrappedListener.onAdLoaded() should only be called when mediating");
                            }
                            AdId adId = InterstitialManager.this.adRequest.adId;
                            synchronized (failedLoadCache) {
                                failedLoadCache.entries.remove(adId);
                            }
                            InterstitialManager.this.setState(PreloadState.PRELOADED);
                            report = true;
                        }
                    }
                }
                if (report && InterstitialManager.this.listener != null) {
                    InterstitialManager.this.listener.onAdLoaded();
                }
            }
        };
        // The old mediated ad is destroyed after the new wrapper has been installed, so any late
        // callback from it fails the identity check.
        if (this.mediatedAd != null) {
            this.mediatedAd.destroy();
            this.mediatedAd = null;
        }
    }

    /**
     * Checks run in order: a preload already pending or done is ignored; during a show it is
     * deferred until close; during a failure delay it is posted for later. Otherwise it starts
     * now, through mediation when it is enabled and the ad id is mediated, else through
     * tryPreload.
     */
    public final void schedulePreload() {
        this.preloadRequested = true;
        if (this.state == PreloadState.PRELOADING || this.state == PreloadState.PRELOADED || this.state == PreloadState.PRELOAD_SCHEDULED || this.state == PreloadState.SHOWING_WITH_PENDING_PRELOAD) {
            Log.println(Log.WARN, "AppBrain", "Interstitial already preloaded, ignoring preload");
            return;
        }
        if (this.state == PreloadState.SHOWING || this.state == PreloadState.SHOWING_WITHOUT_PRELOAD) {
            Log.println(Log.INFO, "AppBrain", "Interstitial is showing, preload is scheduled for when interstitial is closed.");
            setState(PreloadState.SHOWING_WITH_PENDING_PRELOAD);
            return;
        }
        // With a 5000 ms delay, for example, scheduledPreload runs after 5 s on the main looper.
        long computeDelay = computeDelay();
        if (computeDelay > 0) {
            Log.println(Log.INFO, "AppBrain", "Scheduling preload in " + (computeDelay / 1000.0d) + " sec.");
            setState(PreloadState.PRELOAD_SCHEDULED);
            this.handler.postDelayed(this.scheduledPreload, computeDelay);
            return;
        }
        this.lastPreloadTime = System.currentTimeMillis();
        AdId validateAdId = InterstitialOptions.validateAdId(this.adRequest.adId);
        if (!this.mediationEnabled || !MediatedAdIdSet.INSTANCE.isMediatedAdId(validateAdId)) {
            tryPreload(null);
            return;
        }
        // createListener must run before create, because it destroys any previous mediated ad and
        // the new ad must report to the new wrapper.
        setState(PreloadState.PRELOADING);
        createListener();
        this.mediatedAd = ads.mediation.InterstitialManager.create(this.activity, validateAdId, this.wrappedListener);
        PrefsManager prefsManager = PrefsManager.INSTANCE;
        InterstitialLoadTask loadTask = new InterstitialLoadTask(this.mediatedAd);
        prefsManager.ensureLoaded();
        // The load runs on the main thread once the prefs are loaded.
        prefsManager.runInBackground(loadTask);
    }

    /**
     * Main-looper handler for delayed preloads; setState removes scheduledPreload from it.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Runs after the failure delay. It sets CLOSED first, because schedulePreload ignores
     * PRELOAD_SCHEDULED, then tries the preload again.
     */
    public final Runnable scheduledPreload = new Runnable() {
        @Override
        public void run() {
            synchronized (InterstitialManager.this) {
                if (InterstitialManager.this.state != PreloadState.PRELOAD_SCHEDULED) {
                    Utils.assertFailed("Unexpected state in onScheduledPreload: " + InterstitialManager.this.state);
                } else {
                    InterstitialManager.this.setState(PreloadState.CLOSED);
                    InterstitialManager.this.schedulePreload();
                }
            }
        }
    };

    /**
     * The state starts CLOSED, and wrappedListener stays null until the first preload attempt
     * creates it.
     */
    public InterstitialManager(InterstitialOptions interstitialOptions, ThrottlingParams throttlingParams, AdListener adListener, Runnable dismissCallback, boolean mediationEnabled) {
        this.adRequest = interstitialOptions;
        this.showThrottling = throttlingParams;
        this.dismissCallback = dismissCallback;
        this.listener = adListener;
        this.mediationEnabled = mediationEnabled;
    }

    /**
     * On any refusal, dismissCallback is still posted, so the caller gets the same end signal as
     * after a closed ad.
     */
    public synchronized boolean showInterstitial(Context context, ThrottlingParams throttlingParams, double skipChance, OfferwallSource offerwallSource) {
        boolean shown;
        updateActivity(context);
        shown = false;
        if (doShowInterstitial(throttlingParams, skipChance, offerwallSource)) {
            shown = true;
        } else if (this.dismissCallback != null) {
            ThreadUtils.mainHandler.post(this.dismissCallback);
        }
        return shown;
    }
}
