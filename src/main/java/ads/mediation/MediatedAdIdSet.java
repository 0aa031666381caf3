/*
 * Answers whether an ad id is in the mediated set. The set is read from the space-separated
 * "medadids" setting and rebuilt only when the settings version changes. The shared INSTANCE and
 * its synchronized method keep the set and the version it came from consistent.
 */
package ads.mediation;

import ads.SettingsStore;

import app.adnetwork.AdId;

import java.util.HashSet;
import java.util.Set;

public class MediatedAdIdSet {
    public static final MediatedAdIdSet INSTANCE = new MediatedAdIdSet();
    public final Set<AdId> ids = new HashSet<>();
    /**
     * Settings version the set was last built from; it starts at zero, so the set is first filled
     * once the settings version differs from zero.
     */
    public long lastUpdate;

    public synchronized boolean isMediatedAdId(AdId adId) {
        if (adId == null) {
            return false;
        }
        // Re-populate the set if the settings changed.
        long thisUpdate = SettingsStore.Holder.INSTANCE.version;
        if (lastUpdate != thisUpdate) {
            lastUpdate = thisUpdate;
            ids.clear();
            String s = SettingsStore.Holder.INSTANCE
                    .getString("medadids", null);
            // A missing setting leaves the set empty, so every id then answers false.
            if (s != null) {
                for(String id: s.split(" ")) {
                    // Tokens that fromString turns into null are skipped, so one malformed token
                    // does not stop the rest from loading.
                    AdId adId2 = AdId.fromString(id);
                    if (adId2 != null) {
                        ids.add(adId2);
                    }
                }
            }
        }
        return ids.contains(adId);
    }
}
