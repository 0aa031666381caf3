/*
 * Fetches mediation configs from the mediation server and caches them in memory and in
 * SharedPreferences, keyed by request type and ad id. The constructor restores entries that are
 * still fresh. loadConfig answers from a fresh entry directly; otherwise it sends a request on a
 * background task and includes the previous config id when an older entry is held. A fetched
 * config is cached for the shorter of its own validity and a cap of one day, or thirty seconds in
 * debug, and the whole map is then rewritten to preferences. The callback gets null when no
 * request can be built, the server returns nothing or sending throws.
 */
package ads.mediation;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import app.common.Utils;

import ads.ServerConfigs;
import app.signing.SignedClient;
import lib.debug.log.model.RequestKind;
import ads.RemoteFlags;

import app.AppException;
import app.proto.AdRequestProto;
import app.proto.AdRequestProto.AdRequestType;

import app.adnetwork.AdId;
import lib.proto.mediation.config.MediationRequest;
import lib.proto.mediation.config.MediationResponse;

import app.core.BackgroundTask;
import app.core.Callback;
import app.core.PrefsManager;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class MediationConfigCache {
    // How long to keep serving a config before re-requesting it.
    public static final long oneDayMillis = TimeUnit.DAYS.toMillis(1);
    /**
     * Cap used in place of one day when remote flags report debug, both for caching and in
     * isFresh.
     */
    public static final long thirtySecondsMillis = TimeUnit.SECONDS.toMillis(30);

    /**
     * Shared instance, assigned by InterstitialLoadTask when it is still null.
     */
    public static MediationConfigCache instance;

    public final SignedClient service;
    public final SharedPreferences prefs;
    /**
     * Keys are the request type's name, a slash, then the ad id's id, as built in loadConfig.
     */
    public final Map<String, CachedConfig> configs;

    public MediationConfigCache() {
        service = new SignedClient(ServerConfigs.mediationServer);
        prefs = Utils.getContext()
                .getSharedPreferences("ab_mediation_cfg", Context.MODE_PRIVATE);
        Map<String, CachedConfig> configs = new HashMap<>();
        for (Map.Entry<String, ?> entry: prefs.getAll().entrySet()) {
            try {
                // Stored values are the expiry millis, an underscore, then the Base64 config; the
                // limit of 2 keeps the rest whole. A non-string value, a missing part, a bad
                // number or an unparsable config throws, and that key is just left out.
                String[] parts = ((String) entry.getValue()).split("_", 2);
                long expiresAt = Long.parseLong(parts[0]);
                // Stale entries are not loaded, and they disappear from preferences at the next
                // save because saveCached clears everything first.
                if (isFresh(expiresAt)) {
                    MediationResponse config = MediationResponse.parseFrom(
                            Base64.decode(parts[1], Base64.DEFAULT));
                    configs.put(entry.getKey(), new CachedConfig(config, expiresAt));
                }
            } catch (Exception ex) {
                // Unreadable entries are skipped.
            }
        }
        // Assigned after the loop so the final field gets the fully built map.
        this.configs = configs;
    }

    public void loadConfig(AdId adId, final AdRequestType type, final Callback<MediationResponse> callback) {
        // A null proto means this ad id and type can't form a request, so the callback is answered
        // at once with null.
        final AdRequestProto request = AdapterFactory.toProto(adId, type);
        if (request == null) {
            callback.onResult(null);
            return;
        }

        final String key = type.name() + "/" + adId.id;
        final CachedConfig cached = this.configs.get(key);
        // A fresh hit is returned on the caller's thread without contacting the server. A stale
        // hit is kept so its id can be sent with the new request.
        if (cached != null && isFresh(cached.expiresAt)) {
            logConfig("Returning existing mediation config", cached.config);
            callback.onResult(cached.config);
            return;
        }

        new BackgroundTask<Void, Void, MediationResponse>() {
            @Override
            public MediationResponse doInBackground(Void... params) {
                try {
                    MediationRequest.Builder b = MediationRequest.newBuilder();
                    // copyOnWrite comes before each direct write to the builder's instance, so the
                    // builder owns the message it changes.
                    b.copyOnWrite();
                    MediationRequest.setAdRequest(b.instance, request);
                    // Sends the id of the config held so far when a stale entry exists.
                    if (cached != null) {
                        String previousId = cached.config.id;
                        b.copyOnWrite();
                        MediationRequest.setPreviousId(b.instance, previousId);
                    }
                    byte[] response = service.send(b.build(), "conf", RequestKind.DEFAULT);
                    if (response != null) {
                        return MediationResponse.parseFrom(response);
                    }
                } catch (IOException | AppException ignored) {}
                // Reached on a null response or after an IOException or AppException, so the
                // callback sees null in each case.
                return null;
            }

            @Override
            public void onPostExecute(MediationResponse response) {
                logConfig("Fetched new mediation config from server", response);
                if (response != null) {
                    // Example: outside debug with validSeconds 3600, min(86400000, 3600000) gives
                    // one hour, while validSeconds 172800 is capped at one day. The long cast
                    // keeps the multiplication from overflowing int. With validSeconds 0, the
                    // entry expires at once and isFresh rejects it.
                    long cacheMillis = Math.min(
                            RemoteFlags.instance.isDebug() ? thirtySecondsMillis : oneDayMillis,
                            (long)response.validSeconds * 1000L);
                    configs.put(key, new CachedConfig(
                            response, System.currentTimeMillis() + cacheMillis));
                    // A failed fetch leaves the cache, including any stale entry, untouched.
                    saveCached();
                }
                // The callback runs after the cache is updated, with the fetched config or null.
                callback.onResult(response);
            }
        }.executeOnExecutor(BackgroundTask.DEFAULT_EXECUTOR);
    }

    private void saveCached() {
        SharedPreferences.Editor edit = prefs.edit();
        // Clearing first makes preferences hold exactly the fresh part of the map; expired
        // in-memory entries are not written back.
        edit.clear();
        for (Map.Entry<String, CachedConfig> entry: configs.entrySet()) {
            CachedConfig c = entry.getValue();
            if (isFresh(c.expiresAt)) {
                edit.putString(entry.getKey(), c.expiresAt + "_" +
                        Base64.encodeToString(c.config.toByteArray(), Base64.DEFAULT));
            }
        }
        PrefsManager.commitEdits(edit);
    }

    /**
     * An expiry beyond the cap also counts as not fresh. This rejects entries whose expiry is too
     * far ahead, for example after the clock moved back.
     */
    public final boolean isFresh(long expiresAt) {
        // Example outside debug: an expiry two hours ahead passes, while one already reached or 25
        // hours ahead fails.
        long expiresIn = expiresAt - System.currentTimeMillis();
        return expiresIn > 0 && expiresIn <= (
                RemoteFlags.instance.isDebug() ? thirtySecondsMillis : oneDayMillis);
    }

    /**
     * Builds one line per config with its name and weight, then the validity in seconds and the
     * response id, or " null" for a missing response.
     */
    public static void logConfig(String msg, MediationResponse response) {
        StringBuilder sb = new StringBuilder(msg);
        sb.append(":");
        if (response == null) {
            sb.append(" null");
        } else {
            sb.append("\n");
            for (int i = 0; i < response.getConfigsCount(); i++) {
                sb.append(response.configs.get(i).getName());
                sb.append(" -> ");
                sb.append(response.weights.get(i));
                sb.append("\n");
            }
            sb.append("Valid : ").append(response.validSeconds).append(" secs\n");
            sb.append("ID : ").append(response.id);
        }
        sb.toString();
    }

    /**
     * A config paired with the wall-clock time in millis at which it stops being served.
     */
    public static class CachedConfig {
        public final MediationResponse config;
        public final long expiresAt;

        public CachedConfig(MediationResponse config, long expiresAt) {
            this.config = config;
            this.expiresAt = expiresAt;
        }
    }
}
