/*
 * Exposes methods to the offerwall page's JavaScript and builds the impression Envelope reported
 * to the server. setImpressionParams decodes gzipped Base64 ImpressionData, drops installed
 * packages and publishes an OfferList under a lock on OfferList.class. getShowableOffers waits a
 * bounded time for that list, returns the offer URLs as JSON or "false", and moves the state from
 * STARTING to SHOWN. sendImpression then sends the envelope at most once and applies the settings
 * returned by the server. Clicks, closes and show requests are posted to the main handler, so the
 * listener runs on the UI thread.
 */
package ads;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.SystemClock;
import android.util.Base64;
import android.webkit.JavascriptInterface;

import app.adnetwork.AdId;
import app.core.BackgroundTask;
import app.core.ExperimentsConfig;
import app.core.PackageUtils;
import app.core.ThreadUtils;
import app.ads.config.log.LogCategory;
import app.logging.LogCounter;
import lib.debug.log.model.LogEvent;
import app.message.Envelope;
import app.message.ImpressionData;
import app.message.ServerResponse;

import com.appbrain.KeepClass;

import protobuf.lite.GeneratedMessageLite;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.zip.GZIPInputStream;

import org.json.JSONArray;

/**
 * Javascript bridge for the offerwall.
 */
public class OfferwallBridge implements KeepClass {
  /**
   * packageNames and offerUrls are parallel lists of offers not yet installed. skippedCount counts
   * installed packages left out. available is false when the impression data could not be decoded.
   */
  public static class OfferList {
    public List<String> packageNames = new ArrayList<String>();
    public List<String> offerUrls = new ArrayList<String>();
    public int skippedCount;
    public boolean available = true;
  }

  public enum OfferwallState {
    /** State before the showable offers were returned. */
    STARTING,
    /** State after the showable offers were returned. */
    SHOWN,
    /** State after an impression has been sent. */
    IMPRESSION_SENT,
    /** State when tracking is disabled. */
    NO_TRACKING,
  }

  public interface OfferwallListener {
    void onClick();

    void onClose();

    void onShow();
  }

  public final Activity activity;
  public final OfferwallListener listener;
  /**
   * Collects impression fields from several callbacks until sendImpression builds and sends it.
   */
  public final Envelope.Builder impressionBuilder = Envelope.newBuilder();
  /**
   * When true, getShowableOffers does not send the impression itself, and sendImpression records
   * the time since the offers were shown.
   */
  public final boolean timed;
  public final AdId adIdInfo;
  /**
   * Volatile so state changes made on the JavaScript, main and background threads are seen by the
   * others.
   */
  public volatile OfferwallState state = OfferwallState.STARTING;

  // Javascript calls happen on a different thread, so we need synchronization
  public OfferList offers = null;
  /**
   * Elapsed realtime at construction, the base for the "report_sel_new" time counter.
   */
  public long loadStartMillis;
  /**
   * Stays 0 until getShowableOffers has returned offers.
   */
  public long shownAtMillis;

  /**
   * The listener is called on the UI thread.
   */
  public OfferwallBridge(Activity activity, boolean timed, OfferwallListener listener,
                         AdId adIdInfo) {
    this.activity = activity;
    this.listener = listener;
    this.timed = timed;
    this.adIdInfo = adIdInfo;
    loadStartMillis = SystemClock.elapsedRealtime();
  }

  @JavascriptInterface
  public int getSdkVersion() {
    return 187;
  }

  @JavascriptInterface
  public boolean openInBrowser(String url) {
    // Returns OfferActions.openUri's result to the page.
    return OfferActions.openUri(activity, Uri.parse(url));
  }

  @JavascriptInterface
  public String getAdIdString() {
    // An empty string when no ad id was supplied.
    return adIdInfo == null ? "" : adIdInfo.toString();
  }

  @JavascriptInterface
  public void setVisibleAppIndex(final int index) {
    // Keeps the largest index reported, and the first call always sets it. Example: calls with 3,
    // 7 and 5 leave count_ at 7. The update runs on the main handler.
    Runnable indexRunnable = new Runnable() {
      @Override
      public void run() {
        boolean shouldSet = !impressionBuilder.instance.hasCount()
            || index > impressionBuilder.instance.count_;
        if (shouldSet) {
          impressionBuilder.copyOnWrite();
          Envelope impression = impressionBuilder.instance;
          impression.bits |= 8;
          impression.count_ = index;
        }
      }
    };
    ThreadUtils.mainHandler.post(indexRunnable);
  }

  @JavascriptInterface
  public String getShowableOffers() {
    Class<OfferList> offerClass = OfferList.class;
    LogCategory category = LogCategory.OFFERWALL_EVENT;
    // Valid only once, while STARTING. A repeat call, or any call after setNoTracking, returns
    // "false" without waiting.
    if (state != OfferwallState.STARTING) {
      // Log an error, since this is only valid while starting
      EventLogger.LogEntry entry = EventLogger.newLog(category, "report_wrongstate");
      entry.addMessage(
              "getShowableOffers where state was " + state.name() + " instead of starting");
      entry.send();
      return "false";
    }
    // Check offers for a certain max time and return
    int i = ExperimentsConfig.bucketFor(ExperimentsConfig.ExperimentSlot.CHECK_WAIT_TIME, 4);
    int[] waitTimes = new int[] { 500, 1100, 2300, 5000 };
    int maxWaitMillis = waitTimes[i];
    long waitStartElapsed = SystemClock.elapsedRealtime();
    // Waits on the same OfferList.class monitor that setImpressionParams notifies. The remaining
    // time is recomputed on each wake-up. Example: max 1100 ms, woken at 400 ms with offers still
    // null, so it waits another 700 ms.
    synchronized (offerClass) {
      while (offers == null) {
        long timeLeft = maxWaitMillis + waitStartElapsed - SystemClock.elapsedRealtime();
        if (timeLeft <= 0) {
          break;
        }
        try {
          offerClass.wait(timeLeft);
        } catch (InterruptedException e) {
        }
      }
    }
    // Still null if the deadline passed before the parse finished.
    OfferList offerList = offers;
    long waitDoneElapsed = SystemClock.elapsedRealtime();
    EventLogger.LogEntry waitEntry = EventLogger.newLog(category,
        "showable wait, available: " + (offerList != null));
    waitEntry.putCounter(LogCounter.TIME, (int) (waitDoneElapsed - waitStartElapsed));
    waitEntry.putCounter(LogCounter.MAX_WAIT_TIME, maxWaitMillis);
    waitEntry.send();

    String result;
    int timeInMillis = (int) (SystemClock.elapsedRealtime() - loadStartMillis);
    EventLogger.LogEntry sentEntry = EventLogger.newLog(category, "report_sel_new");
    sentEntry.putCounter(LogCounter.TIME, timeInMillis);
    sentEntry.send();

    SettingsStore.Holder.INSTANCE.incrementCounter("ow_imp");
    // With an available list, the package names are added to the impression tags and skippedCount
    // is stored. The offer URLs return as a JSON array string. Otherwise the tag "ALL" is added
    // and "false" tells the page no filtered list exists.
    if (offerList != null && offerList.available) {
      impressionBuilder.copyOnWrite();
      Envelope impression = impressionBuilder.instance;
      protobuf.lite.Internal.ProtobufList<String> packageNames = impression.tags_;
      // tags_ is replaced with a mutable copy before addAll writes into it.
      if (!((protobuf.lite.AbstractProtobufList) packageNames).isMutable) {
        impression.tags_ = GeneratedMessageLite.mutableCopy(packageNames);
      }
      protobuf.lite.AbstractMessageLite.addAll(offerList.packageNames, impression.tags_);
      impressionBuilder.copyOnWrite();
      Envelope skippedImpression = impressionBuilder.instance;
      skippedImpression.bits |= 0x20;
      skippedImpression.version_ = offerList.skippedCount;
      JSONArray response = new JSONArray();
      for (String offerUrl : offerList.offerUrls) {
        response.put(offerUrl);
      }
      result = response.toString();
    } else {
      EventLogger.newLog(category, "returning_all").send();
      impressionBuilder.copyOnWrite();
      Envelope.addTag(impressionBuilder.instance, "ALL");
      result = "false";
    }
    // SHOWN is set only after the result is ready. sendImpression ignores calls while the state is
    // still STARTING.
    shownAtMillis = SystemClock.elapsedRealtime();
    state = OfferwallState.SHOWN;
    // Untimed bridges send the impression as soon as offers are returned. Timed bridges leave it
    // to a later sendImpression call, such as the one in appClicked.
    if (!timed && canTrack()) {
      Runnable impressionRunnable = new Runnable() {
        @Override
        public void run() {
          sendImpression();
        }
      };
      BackgroundTask.DEFAULT_EXECUTOR.execute(impressionRunnable);
    }
    return result;
  }

  @JavascriptInterface
  public void setImpressionParams(final String data) {
    final long startTime = SystemClock.elapsedRealtime();
    // The bucket is split into two flags. Odd values parse on the main thread, and values 2 and 3
    // use the cached package list. Example: bucket 3 means UI thread and cache; bucket 2 means
    // background and cache.
    int method = ExperimentsConfig.bucketFor(ExperimentsConfig.ExperimentSlot.CHECK_IMPRESSION_METHOD, 4);
    final boolean useUiThread = (method % 2) == 1;
    final boolean cachedFlag = (method / 2) == 1;
    Runnable parseRunnable = new Runnable() {
      @Override
      public void run() {
        Class<OfferList> offerClass = OfferList.class;
        LogCategory category = LogCategory.OFFERWALL_EVENT;
        LogCounter timeKey = LogCounter.TIME;
        long startMillis = SystemClock.elapsedRealtime();
        ImpressionData impData = null;
        try {
          // The string is Base64-decoded with flags 0, gunzipped and parsed. On a decode error
          // impData stays null, and the finally block logs the parse time either way.
          impData = GeneratedMessageLite.parseFrom(ImpressionData.defaultInstance,
              new GZIPInputStream(new ByteArrayInputStream(Base64.decode(
              data, 0))));
        } catch (IOException e) {
          app.common.Utils.assertFailed("Error decoding imp data " + e.getMessage());
        } catch (IllegalArgumentException e) {
          app.common.Utils.assertFailed("Error decoding imp data " + e.getMessage());
        }finally {
          EventLogger.LogEntry endEntry = EventLogger.newLog(category, "imp proto parse");
          endEntry.putCounter(timeKey, (int) (SystemClock.elapsedRealtime() - startMillis));
          endEntry.send();
        }

        OfferList offerList = new OfferList();
        // The "error" label makes canTrack false, and the unavailable list makes getShowableOffers
        // return "false".
        if (impData == null) {
          impressionBuilder.copyOnWrite();
          Envelope.setLabel(impressionBuilder.instance, "error");
          offerList.available = false;
        } else {
          String label = impData.label;
          impressionBuilder.copyOnWrite();
          Envelope.setLabel(impressionBuilder.instance, label);
          Set<String> installed = null;
          // Accepts a cached package list up to 10 minutes old. If none is returned, each package
          // falls back to PackageUtils.isInstalled.
          if (cachedFlag) {
            long maxAgeMillis = 10 * 60 * 1000;
            List<PackageInfo> installedPackages =
                    PackageUtils.getCachedPackages(maxAgeMillis);
            if (installedPackages != null) {
              installed = new HashSet<String>();
              for (PackageInfo pi : installedPackages) {
                installed.add(pi.packageName);
              }
            }
          }
          // offerUrls is read at the same index as the package. Example: packages a, b, c with b
          // installed give packageNames [a, c], offerUrls [url0, url2] and skippedCount 1.
          for (int i = 0; i < impData.getPackageCount(); i++) {
            String pn = impData.getPackage(i);
            boolean isInstalled =
                installed != null ? installed.contains(pn) : PackageUtils.isInstalled(pn);
            if (isInstalled) {
              offerList.skippedCount++;
            } else {
              offerList.packageNames.add(pn);
              offerList.offerUrls.add(impData.offerUrls.get(i));
            }
          }
        }
        EventLogger.LogEntry checkEntry = EventLogger.newLog(category,
            "imp data check ui:" + useUiThread + " cch:" + cachedFlag);
        // Measured from when setImpressionParams was called, so it includes the time the runnable
        // waited in its queue.
        checkEntry.putCounter(timeKey, (int) (SystemClock.elapsedRealtime() - startTime));
        checkEntry.send();
        // Publishes the list and wakes any getShowableOffers call waiting on the same monitor.
        synchronized (offerClass) {
          offers = offerList;
          offerClass.notifyAll();
        }
      }
    };
    if (useUiThread) {
      ThreadUtils.mainHandler.post(parseRunnable);
    } else {
      BackgroundTask.DEFAULT_EXECUTOR.execute(parseRunnable);
    }
  }

  @JavascriptInterface
  public void showOfferWall() {
    Runnable showRunnable = new Runnable() {
      @Override
      public void run() {
        listener.onShow();
      }
    };
    // onShow is delivered on the UI thread.
    ThreadUtils.mainHandler.post(showRunnable);
  }

  /**
   * Call this method to make sure that the offerwall will not be tracked.
   */
  public void setNoTracking() {
    // After this call, canTrack returns false and getShowableOffers rejects the request.
    state = OfferwallState.NO_TRACKING;
  }

  public void sendImpression() {
    LogCategory category = LogCategory.OFFERWALL_EVENT;
    // Nothing is sent before offers have been returned to the page.
    if (state == OfferwallState.STARTING) {
      return;
    }
    // Locking on this makes the check and the move to IMPRESSION_SENT atomic, so at most one
    // impression is sent per bridge. Later calls only log.
    synchronized (this) {
      if (!canTrack()) {
        return;
      }
      if (state == OfferwallState.IMPRESSION_SENT) {
        EventLogger.LogEntry entry = EventLogger.newLog(category, "imp_wrongstate");
        entry.addMessage(
                "sendImpression where state was " + state.name() + " suggest param present: "
                    + impressionBuilder.instance.hasSuggestParam());
        entry.send();
        return;
      }
      state = OfferwallState.IMPRESSION_SENT;
    }
    EventLogger.LogEntry entry;
    if (timed) {
      // Milliseconds since getShowableOffers returned. Example: shown at 10000 and sent at 13500
      // gives 3500.
      long timeDeltaTillImpressionMillis =
          shownAtMillis > 0 ? SystemClock.elapsedRealtime() - shownAtMillis : -1;
      impressionBuilder.copyOnWrite();
      Envelope timedImpression = impressionBuilder.instance;
      timedImpression.bits |= 4;
      timedImpression.timestamp_ = timeDeltaTillImpressionMillis;

      entry = EventLogger.newLog(category, "imp_send");
      entry.putCounter(LogCounter.TIME, (int) timeDeltaTillImpressionMillis);
    } else {
      entry = EventLogger.newLog(category, "imp_send_notime");
    }
    entry.send();

    // The envelope is built on the calling thread and sent in the background with action "ai". Any
    // exception is printed and yields null, so no settings are applied.
    final Envelope impression = impressionBuilder.build();
    new BackgroundTask<Void, Void, ServerResponse>() {
      @Override
      public ServerResponse doInBackground(Void... params) {
        try {
          return ApiClient.getInstance().
                  readResponse(impression, "ai", ServerResponse.defaultInstance.getParserForType());
        } catch (Exception e) {
          e.printStackTrace();
        }
        return null;
      }

      @Override
      public void onPostExecute(ServerResponse response) {
        if (response != null) {
          String cs = response.getSettings();
          // The settings string from the server response is handed to SettingsStore.
          SettingsStore.Holder.INSTANCE.applySettings(cs);
        }
      }
    }.executeOnExecutor(BackgroundTask.DEFAULT_EXECUTOR, new Void[0]);
  }

  @JavascriptInterface
  public void appClicked(final String packageName, final String url, final String trackingId,
                         final String offerTag, final int clickEventType) {
    // The click is logged at once on the calling thread. Tracking and opening the URL happen on
    // the main thread.
    EventLogger.LogEntry clickEntry = EventLogger.newLog(LogCategory.OFFERWALL_EVENT, "click");
    clickEntry.addMessage(url + " " + packageName);
    clickEntry.send();
    Runnable clickRunnable = new Runnable() {
      @Override
      public void run() {
        LogCategory category = LogCategory.OFFERWALL_EVENT;
        // trackable is read once, so the ClickInfo matches whether the click was recorded.
        boolean trackable = canTrack();
        if (trackable) {
          EventLogger.LogEntry trackEntry = EventLogger.newLog(category, "click_track");
          trackEntry.addMessage(packageName + " " + url);
          trackEntry.send();
          // A click also sends the impression if it has not been sent yet. sendImpression's state
          // check prevents a second send.
          sendImpression();
          EventManager.getInstance().recordClick(packageName, trackingId, offerTag);
          SettingsStore.Holder.INSTANCE.incrementCounter("ow_click");
        } else {
          EventLogger.LogEntry noTrackEntry = EventLogger.newLog(category, "click_notrack");
          noTrackEntry.addMessage(packageName + " " + url);
          noTrackEntry.send();
        }
        // The listener is told about every click, tracked or not, before the URL is opened.
        listener.onClick();
        OfferActions.open(activity,  url,
            new OfferActions.ClickInfo(trackable, packageName, trackingId, offerTag, clickEventType));
      }
    };
    ThreadUtils.mainHandler.post(clickRunnable);
  }

  /**
   * Returns true if tracking the offerwall is possible.
   */
  public final boolean canTrack() {
    // Tracking requires a state other than NO_TRACKING, a suggest parameter on the impression, and
    // a label that is neither "error" nor "nosend". The label comes from the decoded impression
    // data.
    return state != OfferwallState.NO_TRACKING && impressionBuilder.instance.hasSuggestParam()
            && !"error".equals(impressionBuilder.instance.label_)
            && !"nosend".equals(impressionBuilder.instance.label_);
  }

  @JavascriptInterface
  public void close() {
    EventLogger.newLog(LogCategory.OFFERWALL_EVENT, "js_close").send();
    Runnable closeRunnable = new Runnable() {
      @Override
      public void run() {
        // The close flag is written to the impression before onClose runs on the UI thread.
        impressionBuilder.copyOnWrite();
        Envelope impression = impressionBuilder.instance;
        impression.bits |= 0x10;
        impression.enabled_ = true;
        listener.onClose();
      }
    };
    ThreadUtils.mainHandler.post(closeRunnable);
  }

  @JavascriptInterface
  public void startDebugLog() {
    EventLogger.startLogging("Started from javascript");
  }

  @JavascriptInterface
  public void debugLog(String message) {
    EventLogger.LogEntry entry = EventLogger.newLog(LogCategory.OFFERWALL_EVENT, "js_msg");
    // The message is attached only when the entry has a builder, but the entry is sent either way.
    LogEvent.Builder messageBuilder = entry.builder;
    if (messageBuilder != null) {
      messageBuilder.copyOnWrite();
      LogEvent.setMessage(messageBuilder.instance, message);
    }
    entry.send();
  }
}
