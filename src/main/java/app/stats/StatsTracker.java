/*
 * Collects events in memory, saves them to a private file and sends them in batches through a
 * SignedClient. trackEvent drops repeats and samples the rest on the caller's thread, then posts
 * the list update to a dedicated handler thread. run, on that same thread, decides when to store
 * and when to send. The constructor loads settings, restores previously saved events and reloads
 * settings on each UpdateManager notification.
 */
package app.stats;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.SystemClock;
import android.preference.PreferenceManager;

import app.common.Utils;

import ads.DeviceInfoCollector;

import h.ads.config.proto.AdConfig;
import h.ads.config.proto.EventBatch;
import h.ads.config.proto.EventType;
import lib.debug.log.model.RequestKind;
import h.ads.config.proto.StatsEnvelope;
import h.ads.config.proto.StatsPayload;
import h.ads.config.proto.TrackedEvent;
import app.core.AppConfig;
import app.core.TestableUrls;
import app.core.UpdateManager;
import app.message.Header;

import protobuf.lite.AbstractMessageLite;
import protobuf.lite.AbstractProtobufList;
import protobuf.lite.ByteString;
import protobuf.lite.GeneratedMessageLite;
import protobuf.lite.Internal;

import app.signing.SignedClient;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class StatsTracker implements Runnable
{
	public static final String TAG = StatsTracker.class.getSimpleName();
	public static StatsTracker instance = null;
	public SignedClient client = null;
	public final DeviceInfoCollector deviceInfo;
	public int sendIntervalSec;
	public int storeIntervalSec;
	/**
	 * Times in elapsedRealtime milliseconds, compared in run against the second-based intervals
	 * multiplied by 1000.
	 */
	public volatile long lastSendTime = 0;
	public volatile long lastStoreTime = 0;
	public volatile long lastEventTime = 0;
	public final Handler handler;
	// Set when the in-memory events differ from the copy stored on disk
	public boolean storePending = true;
	/**
	 * Pending events, capped at 1000 by trackEvent and changed on the handler thread after
	 * construction.
	 */
	public final List<TrackedEvent> events = new ArrayList<>();
	/**
	 * Keys of recently seen events, limited to the 400 most recently inserted.
	 */
	public final LruCache recentKeys = new LruCache(400);
	public final AdConfig extra;
	public int sampleRate;
	/**
	 * Event count above which run stores and sends without waiting for the intervals.
	 */
	public int sendBufferSize;
	public final String namePrefix;


	public StatsTracker()
	{
		extra = null;
		namePrefix = "";
		deviceInfo = new DeviceInfoCollector(false);

		HandlerThread handlerThread = new HandlerThread("sts");
		handlerThread.start();

		handler = new Handler(handlerThread.getLooper());

		// Starting both clocks now delays the first store by storeIntervalSec and any send by the
		// 10 s quiet rule.
		lastEventTime = lastStoreTime = SystemClock.elapsedRealtime();

		loadConfig();

		try
		{
			if (Utils.getContext().getFileStreamPath("scm_log_temp_proto").exists())
			{
				FileInputStream input = Utils.getContext().openFileInput("scm_log_temp_proto");
				try
				{
					events.addAll(GeneratedMessageLite.parseFrom(EventBatch.DEFAULT_INSTANCE, input).events_);
				} finally
				{
					input.close();
				}
			}
		} catch (final Exception ignored) {}

		// Queued after the restore, so restored events get stored and sent.
		handler.post(this);

		UpdateManager.addListener(this::loadConfig);
	}


	/**
	 * Rebuilds the client and rereads intervals and buffer size; a non-numeric stored value for
	 * these throws NumberFormatException, including out of the constructor, while a bad sample
	 * value falls back to 0.
	 */
	public final synchronized void loadConfig()
	{
		final TestableUrls.Builder urlsBuilder = TestableUrls
				.builder("https://tracker-b.stats.example,https://tracker-c.stats.example");
		urlsBuilder.resolver = Utils::getSetting;
		urlsBuilder.fallbackUrl = "/api/stats?action=";
		urlsBuilder.primaryKey = "server_" + namePrefix + "tracker";
		urlsBuilder.enabled = true;
		urlsBuilder.limit = 8112;
		final TestableUrls testableUrls = urlsBuilder.build();

		StatsTracker.this.client = new SignedClient(testableUrls);

		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(Utils.getContext());
		// Stored as strings; defaults are 120 s between sends, 10 s between stores and 200 events.
		StatsTracker.this.sendIntervalSec = Integer.parseInt(prefs.getString(namePrefix + "t_sendinterval", "120"));
		StatsTracker.this.storeIntervalSec = Integer.parseInt(prefs.getString(namePrefix + "t_storeinterval", "10"));
		StatsTracker.this.sendBufferSize = Integer.parseInt(prefs.getString(namePrefix + "t_sendbuffersize", "200"));

		try
		{
			StatsTracker.this.sampleRate = Integer.parseInt(prefs.getString(namePrefix + "t_sample", "0"));
		} catch (Exception e)
		{
			e.printStackTrace();
			StatsTracker.this.sampleRate = 0;
		}
	}


	/**
	 * Copies every pending event without clearing events, so each send retry can rebuild the same
	 * payload.
	 */
	public StatsPayload buildStatsRequest()
	{
		// Each copyOnWrite() copies the builder's message before it is modified
		StatsPayload.Builder statsRequest = StatsPayload.newBuilder();
		statsRequest.copyOnWrite();
		StatsPayload.setVersion(statsRequest.instance, "V2");
		Header deviceInfoProto = deviceInfo.buildPayload(false, null);
		statsRequest.copyOnWrite();
		StatsPayload.setDeviceInfo(statsRequest.instance, deviceInfoProto);
		String appId = AppConfig.getInstance().appId;
		statsRequest.copyOnWrite();
		StatsPayload.setAppId(statsRequest.instance, appId);
		if (extra != null)
		{
			statsRequest.copyOnWrite();
			StatsPayload.setExtra(statsRequest.instance, extra);
		}

		statsRequest.copyOnWrite();
		StatsPayload payload = statsRequest.instance;
		Internal.ProtobufList<TrackedEvent> payloadEvents = payload.events_;
		// Replace an immutable list with a mutable copy before adding
		if (!((AbstractProtobufList) payloadEvents).isMutable) payload.events_ = GeneratedMessageLite.mutableCopy(payloadEvents);
		AbstractMessageLite.addAll(events, payload.events_);

		return statsRequest.build();
	}


	/**
	 * Replaces the file's contents only when storePending is set; the flag is cleared before
	 * writing, so a failed write is not retried until another change sets it.
	 */
	public final void flushToDisk()
	{
		if (!storePending) return;
		storePending = false;
		lastStoreTime = SystemClock.elapsedRealtime();

		EventBatch.Builder eventBatchBuilder = EventBatch.newBuilder();
		eventBatchBuilder.copyOnWrite();
		EventBatch batch = eventBatchBuilder.instance;
		Internal.ProtobufList<TrackedEvent> batchEvents = batch.events_;
		if (!((AbstractProtobufList) batchEvents).isMutable) batch.events_ = GeneratedMessageLite.mutableCopy(batchEvents);
		AbstractMessageLite.addAll(events, batch.events_);

		try
		{
			// MODE_PRIVATE makes the file private and replaces its previous contents.
			FileOutputStream output = Utils.getContext().openFileOutput("scm_log_temp_proto", Context.MODE_PRIVATE);
			try
			{
				EventBatch eventBatch = eventBatchBuilder.build();
				output.write(eventBatch.toByteArray());
			} finally
			{
				output.close();
			}
		} catch (final Exception e) {}
	}


	public void trackEvent(EventType type, ByteString event, int thisSampleRate)
	{
		// Uses the payload's hashCode, so different payloads with equal hashes count as
		// duplicates.
		String key = type.name() + ":" + event.hashCode();
		boolean containsKey = recentKeys.entries.containsKey(key);
		// Recorded before the client and sampling checks, so an event dropped by them is also
		// suppressed when it repeats.
		if (!containsKey) recentKeys.entries.put(key, 1);

		if (containsKey) return;

		if (client == null) return;

		double nextDouble = RandomHolder.random.nextDouble();

		if (thisSampleRate < 0) return;

		double oneOverPowerTwo = 0;

		// An event is kept with probability 1 / 2^sampleRate
		if (thisSampleRate >= 0)
		{
			// Example: rate 3 gives 1/8, so about one event in eight is kept; rate 0 keeps all.
			oneOverPowerTwo = 1d / (1L << thisSampleRate);
		}

		boolean sampled = nextDouble < oneOverPowerTwo;

		if (!sampled) return;

		final long currentTimeMillis = System.currentTimeMillis();
		TrackedEvent.Builder eventBuilder = TrackedEvent.newBuilder();
		eventBuilder.copyOnWrite();
		TrackedEvent timedEvent = eventBuilder.instance;
		// Mark the timestamp as present
		timedEvent.bitField0_ = 1 | timedEvent.bitField0_;
		timedEvent.timestamp_ = currentTimeMillis;
		eventBuilder.copyOnWrite();
		TrackedEvent.setType(eventBuilder.instance, type);
		eventBuilder.copyOnWrite();
		TrackedEvent.setPayload(eventBuilder.instance, event);
		eventBuilder.copyOnWrite();
		TrackedEvent sampledEvent = eventBuilder.instance;
		// Mark the sample exponent as present
		sampledEvent.bitField0_ |= 0x20;
		sampledEvent.sampleExp_ = thisSampleRate;

		final TrackedEvent trackedEvent = eventBuilder.build();

		handler.post(() -> {
			// Beyond 1000 events new ones are dropped, yet storePending and lastEventTime still
			// update.
			if (events.size() < 1000)
			{
				events.add(trackedEvent);
			}
			storePending = true;
			lastEventTime = SystemClock.elapsedRealtime();
			// Extra copies queued here are removed when run starts.
			if (!events.isEmpty()) handler.postDelayed(StatsTracker.this, storeIntervalSec * 1000L);
		});
	}


	@Override
	public void run()
	{
		// Keeps a single timer alive while events remain.
		handler.removeCallbacks(this);
		if (!events.isEmpty()) handler.postDelayed(this, storeIntervalSec * 1000L);

		// Runs when the buffer exceeds sendBufferSize or the last store is older than
		// storeIntervalSec; with 10 s, a store at 5 s falls due after 15 s.
		if (events.size() > sendBufferSize || lastStoreTime < SystemClock.elapsedRealtime() - storeIntervalSec * 1000L)
		{
			flushToDisk();

			long currentTimeMillis = SystemClock.elapsedRealtime();

			if (events.isEmpty()) return;

			// A buffer within size waits for sendIntervalSec since the last attempt and 10 s
			// without new events.
			if (events.size() <= sendBufferSize &&
					(lastSendTime >= currentTimeMillis - sendIntervalSec * 1000L
							|| lastEventTime >= SystemClock.elapsedRealtime() - 10000)) return;

			// Set before sending, so a failed send also waits a full interval.
			lastSendTime = SystemClock.elapsedRealtime();

			boolean ok = false;
			if (client != null && !events.isEmpty())
			{
				// Up to three attempts; an IOException mentioning "bad response" or any other
				// exception retries, while other IOExceptions stop.
				for (int i = 0; i < 3; i++)
				{
					try
					{
						StatsPayload payload = buildStatsRequest();
						StatsEnvelope.Builder envelopeBuilder = StatsEnvelope.newBuilder();
						envelopeBuilder.copyOnWrite();
						StatsEnvelope.setPayload(envelopeBuilder.instance, payload);
						StatsEnvelope envelope = envelopeBuilder.build();
						client.send(envelope, "StatsRequest", RequestKind.DEFAULT);
						ok = true;
						break;
					} catch (IOException e)
					{
						if (e.getMessage() != null && e.getMessage().contains("bad response")) continue;
						break;
					} catch (Exception ignored) {}
				}
			}

			if (ok)
			{
				// No event can be added between building and clearing, since both run on the
				// handler thread; the forced store empties the saved file.
				events.clear();
				storePending = true;
				flushToDisk();
			}
		}
	}
}
