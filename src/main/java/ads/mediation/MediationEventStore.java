/*
 * Keeps one mediation event per ad request, records what happened to it and uploads events in
 * batches to the mediation server. It records adapter results, the mediation id, the delay, the
 * display duration and the click latency. Events sit in an in-memory list ordered by start time
 * and are written to SharedPreferences as JSON only once they reach SEND_SOON or SEND_NOW.
 * SEND_NOW starts an upload at once, and SEND_SOON events go after one or four hours depending on
 * ad type. The sending and sendPending flags, guarded by the store's lock, keep one upload in
 * flight and rerun it once if asked again meanwhile.
 */
package ads.mediation;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import app.common.Utils;

import ads.ServerConfigs;
import app.signing.SignedClient;
import lib.debug.log.model.RequestKind;

import app.AppException;
import app.proto.AdRequestProto;
import app.proto.AdRequestProto.AdRequestType;

import app.adnetwork.AdId;
import lib.proto.mediation.config.EventBatch;
import lib.proto.mediation.config.EventResult;
import lib.proto.mediation.config.FetchResult;
import lib.proto.mediation.config.MediationEvent;
import lib.proto.mediation.config.MediationResponse;

import app.core.BackgroundTask;
import app.core.Logger;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

public class MediationEventStore {
    /**
     * Cap on events held in memory and in preferences. createEvent evicts the oldest when full,
     * and loadEvents trims to this size.
     */
    private static final int MAX_STORED_EVENTS = 256;
    /**
     * Largest number of events put into one upload request.
     */
    private static final int MAX_STATS_PER_BATCH = 32;
    public static MediationEventStore instance;

    public final SignedClient service;
    public final List<StoredEvent> events;
    public final SharedPreferences prefs;

    /**
     * True while an upload task runs; read and changed only under the store's lock.
     */
    public boolean sending;
    /**
     * Set when an upload is requested while one is running, so onPostExecute runs another pass.
     */
    public boolean sendPending;

    public synchronized static MediationEventStore getInstance() {
        if (instance == null) {
            instance = new MediationEventStore();
            // Loading and the first send run under the new instance's lock, which the
            // unsynchronized helpers they use expect to be held.
            synchronized (instance) {
                instance.loadEvents();
                instance.sendPendingStats();
            }
        }
        return instance;
    }

    public MediationEventStore() {
        this.events = new ArrayList<>();
        this.prefs = Utils.getContext()
                .getSharedPreferences("ab_mediation_evs", Context.MODE_PRIVATE);
        this.service = new SignedClient(ServerConfigs.mediationServer);
    }

    /**
     * Like every record method here, an unknown event id is ignored. The state is not changed, so
     * a LOADING event is updated in memory but not yet written to preferences.
     */
    public synchronized void recordFailure(String eventId, protobuf.lite.ByteString adapterInfo, LoadFailureReason result) {
        StoredEvent event = findEvent(eventId);
        if (event == null) {
            return;
        }
        event.addResult(adapterInfo, result.adapterError);
        persistEvent(event);
    }

    public synchronized void recordLoaded(String eventId, protobuf.lite.ByteString adapterInfo) {
        StoredEvent event = findEvent(eventId);
        if (event == null) {
            return;
        }
        // LOADED is still not persisted by persistEvent, and isExpired drops a LOADED event two
        // days after its start.
        event.sendState = SendState.LOADED;
        event.addResult(adapterInfo, FetchResult.LOADED);
        persistEvent(event);
    }

    public synchronized void setMediationId(String eventId, String mediationId) {
        StoredEvent event = findEvent(eventId);
        if (event == null) {
            return;
        }
        event.builder.copyOnWrite();
        MediationEvent.setMediationId(event.builder.instance, mediationId);
        persistEvent(event);
    }

    /**
     * SEND_NOW makes persistEvent write the event and start an upload.
     */
    public synchronized void markSendNow(String eventId) {
        StoredEvent event = findEvent(eventId);
        if (event == null) {
            return;
        }
        event.sendState = SendState.SEND_NOW;
        persistEvent(event);
    }

    public synchronized void recordShown(String eventId, protobuf.lite.ByteString adapterInfo) {
        StoredEvent event = findEvent(eventId);
        if (event == null) {
            return;
        }
        event.addResult(adapterInfo, FetchResult.SHOWN);
        persistEvent(event);
    }

    public synchronized void recordDelay(String eventId) {
        StoredEvent event = findEvent(eventId);
        if (event == null) {
            return;
        }
        // Milliseconds from the event's start to now, narrowed to int.
        int duration = (int) (System.currentTimeMillis() - event.builder.getStartTime());
        event.builder.copyOnWrite();
        MediationEvent proto = event.builder.instance;
        proto.bitField0 |= 4;
        proto.delayMillis = duration;
        // SEND_SOON gets the event saved and uploaded once it is older than its ad type's wait,
        // unless SEND_NOW comes first.
        event.sendState = SendState.SEND_SOON;
        persistEvent(event);
    }

    public synchronized void recordDurationAndSend(String eventId) {
        StoredEvent event = findEvent(eventId);
        if (event == null) {
            return;
        }
        // Measured from the start time plus the recorded delay, in whole seconds. Example: start
        // 10000, delay 2000 and now 17500 give (17500 - 12000) / 1000 = 5.
        long startMillis = event.builder.getStartTime() + event.builder.instance.delayMillis;
        int duration = (int) ((System.currentTimeMillis() - startMillis) / 1000L);
        event.builder.copyOnWrite();
        MediationEvent proto = event.builder.instance;
        proto.bitField0 |= 8;
        proto.durationSeconds = duration;
        event.sendState = SendState.SEND_NOW;
        persistEvent(event);
    }

    public synchronized void recordClickLatency(String eventId) {
        StoredEvent event = findEvent(eventId);
        if (event == null) {
            return;
        }
        // Latency counts from the same delayed start point, in milliseconds, and leaves the send
        // state unchanged, so it is written only if the event is already SEND_SOON or SEND_NOW.
        long createdAt = event.builder.getStartTime() + event.builder.instance.delayMillis;
        int latency = (int) (System.currentTimeMillis() - createdAt);
        event.builder.copyOnWrite();
        MediationEvent proto = event.builder.instance;
        proto.bitField0 |= 0x10;
        proto.latencyMillis = latency;
        persistEvent(event);
    }

    /**
     * Scans from the newest end, so with duplicate ids the newest event wins; returns null when
     * none matches.
     */
    public final StoredEvent findEvent(String eventId) {
        for (int i = events.size() - 1; i >= 0; i--) {
            if (events.get(i).id.equals(eventId)) {
                return events.get(i);
            }
        }
        return null;
    }

    /**
     * Returns null without creating an event when the ad id and type can't form a request proto.
     */
    public synchronized String createEvent(AdId adId, AdRequestType type) {
        AdRequestProto requestProto = AdapterFactory.toProto(adId, type);
        if (requestProto == null) {
            return null;
        }
        // When full, the oldest event at index 0 is dropped from memory and preferences before
        // adding, so the list stays at 256.
        if (events.size() == MAX_STORED_EVENTS) {
            StoredEvent removed = events.remove(0);
            prefs.edit().remove(removed.id).apply();
        }
        StoredEvent storedEvent = StoredEvent.create(requestProto);
        events.add(storedEvent);
        // A new event is LOADING, so this call writes nothing and starts no upload.
        persistEvent(storedEvent);
        return storedEvent.id;
    }

    /**
     * Callers hold the store's lock. The JSON holds the Base64 proto and the state's ordinal.
     */
    public final void persistEvent(StoredEvent storedEvent) {
        Logger.trace();
        if (storedEvent.sendState != SendState.SEND_SOON
                && storedEvent.sendState != SendState.SEND_NOW) {
            // Only events marked for sending are stored.
            return;
        }
        String serialized = null;
        try {
            JSONObject obj = new JSONObject();
            byte[] proto = storedEvent.builder.build().toByteArray();
            obj.put("proto", Base64.encodeToString(proto, Base64.DEFAULT));
            // State is saved by ordinal, so SendState's constant order must stay fixed for saved
            // events to load back with the right state.
            obj.put("state", storedEvent.sendState.ordinal());
            serialized = obj.toString();
        } catch (JSONException e) {
        }
        // A JSONException leaves serialized null and skips the write, but a SEND_NOW event is
        // still uploaded from memory.
        if (serialized != null) {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString(storedEvent.id, serialized);
            editor.apply();
        }
        if (storedEvent.sendState == SendState.SEND_NOW) {
            sendPendingStats();
        }
    }

    // Synchronized
    public final void loadEvents() {
        // Entries that fail to parse or have expired are removed through one editor, applied at
        // the end.
        SharedPreferences.Editor edit = prefs.edit();
        for (Map.Entry<String, ?> entry: prefs.getAll().entrySet()) {
            StoredEvent event = StoredEvent.fromPrefs(entry.getKey(), (String)entry.getValue());
            if (event == null || event.isExpired()) {
                edit.remove(entry.getKey());
            } else {
                events.add(event);
            }
        }
        // Sorting by start time puts the oldest first, so the trim removes the oldest. Example: of
        // 300 loaded events, the first 44 go.
        Collections.sort(events);
        // Clean up old events
        if (events.size() > MAX_STORED_EVENTS) {
            List<StoredEvent> remove = events.subList(0, events.size() - MAX_STORED_EVENTS);
            for (StoredEvent event: remove) {
                edit.remove(event.id);
            }
            // Clearing the subList view removes those events from the list itself.
            remove.clear();
        }
        edit.apply();
    }

    // Synchronized
    public final void removeSent(Set<String> sentStatIds) {
        // Deletes the uploaded ids from preferences and from memory, and also prunes expired
        // events from memory.
        SharedPreferences.Editor edit = prefs.edit();
        for (String id: sentStatIds) {
            edit.remove(id);
        }
        edit.apply();
        for (Iterator<StoredEvent> it = events.iterator(); it.hasNext(); ) {
            StoredEvent event = it.next();
            if (event.isExpired() || sentStatIds.contains(event.id)) {
                it.remove();
            }
        }
    }

    // Synchronized
    public final void sendPendingStats() {
        // A call during an upload is only noted and served after the running task finishes.
        if (sending) {
            sendPending = true;
            return;
        }
        final List<PendingStat> pending = new ArrayList<>();
        for (StoredEvent event: events) {
            boolean send = false;
            if (event.sendState == SendState.SEND_NOW) {
                send = true;
            } else if (event.sendState == SendState.SEND_SOON) {
                long age = event.ageMillis();
                AdRequestType type;
                // The code maps type value 1 to interstitial and 2 to banner; any other value is
                // treated as interstitial.
                int typeValue = event.builder.instance.getAdRequest().typeValue;
                if (typeValue == 1) {
                    type = AdRequestType.INTERSTITIAL;
                } else if (typeValue == 2) {
                    type = AdRequestType.BANNER;
                } else {
                    type = null;
                }
                if (type == null) {
                    type = AdRequestType.INTERSTITIAL;
                }
                // Interstitial events wait one hour, other types four hours.
                if (age > TimeUnit.HOURS.toMillis(type == AdRequestType.INTERSTITIAL ? 1L : 4L)) {
                    send = true;
                }
            }
            if (send) {
                // The event is built here, under the lock on the caller's thread, so the
                // background task works only from this list.
                pending.add(new PendingStat(event.builder.build(), event.id));
            }
        }
        if (!pending.isEmpty()) {
            // Set before the task starts so calls made while it runs are deferred.
            sending = true;
            new BackgroundTask<Void, Void, Set<String>>() {
                @Override
                public Set<String> doInBackground(Void... params) {
                    Set<String> sentStats = new HashSet<>();
                    while (pending.size() > 0) {
                        EventBatch.Builder batch = EventBatch.newBuilder();
                        List<String> eventIds = new ArrayList<>();
                        // Takes up to 32 events from the front of the list per request. Example:
                        // 70 pending events go out as requests of 32, 32 and 6.
                        for (int c = Math.min(pending.size(), MAX_STATS_PER_BATCH); c > 0; c--) {
                            PendingStat pendingStat = pending.remove(0);
                            batch.copyOnWrite();
                            EventBatch.addEvent(batch.instance, pendingStat.stat);
                            eventIds.add(pendingStat.eventId);
                        }
                        try {
                            byte[] response = service.send(batch.build(), "stat", RequestKind.DEFAULT);
                            if (response != null) {
                                MediationResponse.parseFrom(response);
                            }
                            // Ids are added only after send returns, so a batch that throws
                            // IOException or AppException stays stored for a later pass.
                            sentStats.addAll(eventIds);
                        } catch (IOException | AppException e) {
                        }
                    }
                    return sentStats;
                };

                @Override
                public void onPostExecute(Set<String> sentStatIds) {
                    // Takes the store's lock itself, because removeSent and sendPendingStats
                    // expect it held.
                    synchronized (MediationEventStore.this) {
                        sending = false;
                        removeSent(sentStatIds);
                        if (sendPending) {
                            sendPending = false;
                            // The rerun also picks up events that reached SEND_NOW or aged past
                            // their wait during the upload.
                            sendPendingStats();
                        }
                    }
                }
            }.executeOnExecutor(BackgroundTask.DEFAULT_EXECUTOR);
        }
    }

    /**
     * A built event paired with its id, so a successful upload can remove it by id.
     */
    public static class PendingStat {
        public final String eventId;
        public final MediationEvent stat;

        public PendingStat(MediationEvent stat, String eventId) {
            this.stat = stat;
            this.eventId = eventId;
        }
    }

    /**
     * An event's proto builder, its id and its send state, ordered by start time.
     */
    public static class StoredEvent implements Comparable<StoredEvent> {
        public static Random random = new Random();
        public final MediationEvent.Builder builder;
        public final String id;
        public SendState sendState = SendState.LOADING;

        public static StoredEvent create(AdRequestProto requestProto) {
            long createMillis = System.currentTimeMillis();
            MediationEvent.Builder builder = MediationEvent.newBuilder();
            builder.copyOnWrite();
            MediationEvent.setAdRequest(builder.instance, requestProto);
            builder.copyOnWrite();
            MediationEvent proto = builder.instance;
            proto.bitField0 |= 2;
            proto.startTime = createMillis;
            // The id is the creation millis, an underscore and a random int in hex, so events
            // created in the same millisecond still get different ids.
            String id = createMillis + "_" + Integer.toHexString(random.nextInt());
            return new StoredEvent(builder, id);
        }

        public void addResult(protobuf.lite.ByteString adapterInfo, FetchResult result) {
            EventResult.Builder eventResult = EventResult.newBuilder();
            eventResult.copyOnWrite();
            EventResult.setAdapterInfo(eventResult.instance, adapterInfo);
            eventResult.copyOnWrite();
            EventResult.setResult(eventResult.instance, result);
            builder.copyOnWrite();
            MediationEvent proto = builder.instance;
            protobuf.lite.Internal.ProtobufList<EventResult> results = proto.results;
            // Copy the list before adding if it is not mutable.
            if (!((protobuf.lite.AbstractProtobufList) results).isMutable) {
                proto.results = protobuf.lite.GeneratedMessageLite.mutableCopy(results);
            }
            proto.results.add(eventResult.build());
        }

        public StoredEvent(MediationEvent.Builder builder, String id) {
            this.builder = builder;
            this.id = id;
        }

        /**
         * Returns null on malformed JSON or proto, which loadEvents treats as an entry to delete.
         */
        public static StoredEvent fromPrefs(String id, String json) {
            try {
                JSONObject obj = new JSONObject(json);
                MediationEvent.Builder builder = MediationEvent.newBuilder();
                builder.mergeFrom(Base64.decode(obj.getString("proto"), Base64.DEFAULT));
                StoredEvent storedEvent = new StoredEvent(builder, id);
                storedEvent.sendState = SendState.values()[obj.getInt("state")];
                return storedEvent;
            } catch (JSONException | protobuf.lite.InvalidProtocolBufferException e) {
                getTag();
                return null;
            }
        }

        public long ageMillis() {
            long creationMillis = builder.getStartTime();
            long currentMillis = System.currentTimeMillis();
            long age = currentMillis - creationMillis;
            if (age < 0L) {
                // Clock skewed back.
                builder.copyOnWrite();
                MediationEvent proto = builder.instance;
                proto.bitField0 |= 2;
                // Resets the start time to now, so later ages count from this moment.
                proto.startTime = currentMillis;
                return 0L;
            }
            return age;
        }

        /**
         * LOADING events expire after one hour and LOADED ones after two days. SEND_SOON and
         * SEND_NOW events never expire here and stay until uploaded. ageMillis may reset the start
         * time as a side effect.
         */
        public boolean isExpired() {
            return (sendState == SendState.LOADING
                            && ageMillis() > TimeUnit.HOURS.toMillis(1))
                    || (sendState == SendState.LOADED
                            && ageMillis() > TimeUnit.DAYS.toMillis(2));
        }

        @Override
        public int compareTo(StoredEvent storedEvent) {
            long age1 = builder.getStartTime();
            long age2 = storedEvent.builder.getStartTime();
            return age1 < age2 ? -1 : (age1 > age2 ? 1 : 0);
        }
    }

    /**
     * Only SEND_SOON and SEND_NOW events are written to preferences and chosen for upload.
     */
    public enum SendState {
        LOADING,
        LOADED,
        SEND_SOON,
        SEND_NOW,
    }

    public static String getTag() {
        return "r";
    }
}
