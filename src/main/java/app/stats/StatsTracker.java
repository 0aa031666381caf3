package app.stats;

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

import h.f.c.a;
import h.f.c.c_2;
import h.f.c.f_2;
import h.f.c.m_2;
import h.f.c.o;

import app.signing.SignedClient;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Collects sampled events in memory and saves them to a file. It sends them in batches from its
 * own handler thread.
 */
public class StatsTracker implements Runnable
{
	public static final String TAG = StatsTracker.class.getSimpleName();
	public static StatsTracker instance = null;
	public SignedClient client = null;
	public final DeviceInfoCollector deviceInfo;
	public int sendIntervalSec;
	public int storeIntervalSec;
	public volatile long lastSendTime = 0;
	public volatile long lastStoreTime = 0;
	public volatile long lastEventTime = 0;
	public final Handler handler;
	// Set when the in-memory events differ from the copy stored on disk
	public boolean storePending = true;
	public final List<TrackedEvent> events = new ArrayList<>();
	public final LruCache recentKeys = new LruCache(400);
	public final AdConfig extra;
	public int sampleRate;
	public int sendBufferSize;
	public final String namePrefix;


	public StatsTracker()
	{
		extra = null;
		namePrefix = "";
		deviceInfo = new DeviceInfoCollector(false);

		// All work on the event list runs on this thread.
		HandlerThread handlerThread = new HandlerThread("sts");
		handlerThread.start();

		handler = new Handler(handlerThread.getLooper());

		lastEventTime = lastStoreTime = SystemClock.elapsedRealtime();

		loadConfig();

		try
		{
			// Events saved by flushToDisk are reloaded, so they survive a restart. A missing or
			// unreadable file is ignored.
			if (Utils.getContext().getFileStreamPath("scm_log_temp_proto").exists())
			{
				FileInputStream input = Utils.getContext().openFileInput("scm_log_temp_proto");
				try
				{
					events.addAll(m_2.w(EventBatch.DEFAULT_INSTANCE, input).events_);
				} finally
				{
					input.close();
				}
			}
		} catch (final Exception ignored) {}

		handler.post(this);

		UpdateManager.addListener(this::loadConfig);
	}


	/**
	 * Called again by UpdateManager listeners, so it is synchronized against concurrent reloads.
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
		// These three values throw if the stored string is not a number. Only the sample rate
		// below has a fallback.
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


	public StatsPayload buildStatsRequest()
	{
		// Each j() copies the builder's message before it is modified
		m_2.b_2 statsRequest = StatsPayload.newBuilder();
		statsRequest.j();
		StatsPayload.setVersion((StatsPayload) statsRequest.b, "V2");
		Header deviceInfoProto = deviceInfo.buildPayload(false, null);
		statsRequest.j();
		StatsPayload.setDeviceInfo((StatsPayload) statsRequest.b, deviceInfoProto);
		String appId = AppConfig.getInstance().appId;
		statsRequest.j();
		StatsPayload.setAppId((StatsPayload) statsRequest.b, appId);
		if (extra != null)
		{
			statsRequest.j();
			StatsPayload.setExtra((StatsPayload) statsRequest.b, extra);
		}

		statsRequest.j();
		StatsPayload payload = (StatsPayload) statsRequest.b;
		o.e_2<TrackedEvent> payloadEvents = payload.events_;
		// Replace an immutable list with a mutable copy before adding
		if (!((c_2) payloadEvents).a_4) payload.events_ = m_2.v(payloadEvents);
		// Copies every pending event into the request.
		a.f(events, payload.events_);

		return (StatsPayload) statsRequest.h();
	}


	/**
	 * Writes the pending events only when they differ from the copy on disk.
	 */
	public final void flushToDisk()
	{
		if (!storePending) return;
		storePending = false;
		lastStoreTime = SystemClock.elapsedRealtime();

		m_2.b_2 eventBatchBuilder = EventBatch.newBuilder();
		eventBatchBuilder.j();
		EventBatch batch = (EventBatch) eventBatchBuilder.b;
		o.e_2<TrackedEvent> batchEvents = batch.events_;
		if (!((c_2) batchEvents).a_4) batch.events_ = m_2.v(batchEvents);
		a.f(events, batch.events_);

		try
		{
			// Mode 0 makes the file private and replaces its previous contents.
			FileOutputStream output = Utils.getContext().openFileOutput("scm_log_temp_proto", 0);
			try
			{
				EventBatch eventBatch = (EventBatch) eventBatchBuilder.h();
				output.write(eventBatch.toByteArray());
			} finally
			{
				output.close();
			}
		} catch (final Exception e) {}
	}


	public void trackEvent(EventType type, f_2 event, int thisSampleRate)
	{
		// The same type and payload hash seen among the last 400 keys is dropped as a duplicate.
		String key = type.name() + ":" + event.hashCode();
		boolean containsKey = recentKeys.entries.containsKey(key);
		if (!containsKey) recentKeys.entries.put(key, 1);

		if (containsKey) return;

		if (client == null) return;

		double nextDouble = RandomHolder.random.nextDouble();

		if (thisSampleRate < 0) return;

		double oneOverPowerTwo = 0;

		// An event is kept with probability 1 / 2^sampleRate
		if (thisSampleRate >= 0)
		{
			// For example, a rate of 3 keeps an event with probability 1/8, and a rate of 0 keeps
			// every event.
			oneOverPowerTwo = 1d / (1L << thisSampleRate);
		}

		boolean sampled = nextDouble < oneOverPowerTwo;

		if (!sampled) return;

		final long currentTimeMillis = System.currentTimeMillis();
		m_2.b_2 eventBuilder = TrackedEvent.newBuilder();
		eventBuilder.j();
		TrackedEvent timedEvent = (TrackedEvent) eventBuilder.b;
		// Mark the timestamp as present
		timedEvent.bitField0_ = 1 | timedEvent.bitField0_;
		timedEvent.timestamp_ = currentTimeMillis;
		eventBuilder.j();
		TrackedEvent.setType((TrackedEvent) eventBuilder.b, type);
		eventBuilder.j();
		TrackedEvent.setPayload((TrackedEvent) eventBuilder.b, event);
		eventBuilder.j();
		TrackedEvent sampledEvent = (TrackedEvent) eventBuilder.b;
		// Mark the sample exponent as present
		sampledEvent.bitField0_ |= 0x20;
		sampledEvent.sampleExp_ = thisSampleRate;

		final TrackedEvent trackedEvent = (TrackedEvent) eventBuilder.h();

		// The list is only changed on the handler thread, so no locking is needed.
		handler.post(() -> {
			// Beyond 1000 events, new ones are dropped, but a store is still scheduled.
			if (events.size() < 1000)
			{
				events.add(trackedEvent);
			}
			storePending = true;
			lastEventTime = SystemClock.elapsedRealtime();
			if (!events.isEmpty()) handler.postDelayed(StatsTracker.this, storeIntervalSec * 1000L);
		});
	}


	@Override
	public void run()
	{
		// Clears other queued runs, so at most one delayed run is pending.
		handler.removeCallbacks(this);
		if (!events.isEmpty()) handler.postDelayed(this, storeIntervalSec * 1000L);

		// Work is done only when the buffer is over its limit or the last store is older than the
		// store interval.
		if (events.size() > sendBufferSize || lastStoreTime < SystemClock.elapsedRealtime() - storeIntervalSec * 1000L)
		{
			flushToDisk();

			long currentTimeMillis = SystemClock.elapsedRealtime();

			if (events.isEmpty()) return;

			// Sending is skipped unless the buffer is over its limit, or the send interval has
			// passed and no event arrived in the last 10 seconds.
			if (events.size() <= sendBufferSize &&
					(lastSendTime >= currentTimeMillis - sendIntervalSec * 1000L
							|| lastEventTime >= SystemClock.elapsedRealtime() - 10000)) return;

			lastSendTime = SystemClock.elapsedRealtime();

			boolean ok = false;
			if (client != null && !events.isEmpty())
			{
				// Up to three attempts. Only an IOException mentioning "bad response" retries; any
				// other IOException stops the loop.
				for (int i = 0; i < 3; i++)
				{
					try
					{
						StatsPayload payload = buildStatsRequest();
						m_2.b_2 envelopeBuilder = StatsEnvelope.newBuilder();
						envelopeBuilder.j();
						StatsEnvelope.setPayload((StatsEnvelope) envelopeBuilder.b, payload);
						StatsEnvelope envelope = (StatsEnvelope) envelopeBuilder.h();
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
				// After a successful send, the emptied list is written to disk too, so sent events
				// are not reloaded.
				events.clear();
				storePending = true;
				flushToDisk();
			}
		}
	}
}
