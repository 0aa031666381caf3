/*
 * Assigns this install to experiment buckets. init reads a 64-bit seed stored as expbits, or makes
 * one from the package name plus a SecureRandom value and saves it. It then hashes the seed
 * together with each slot index into bucketHashes and releases initLatch. getBits waits up to five
 * seconds on that latch, and bucketFor maps a slot's hash to a bucket number.
 */
package app.core;

import java.security.SecureRandom;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class ExperimentsConfig {
    public static long bits;
    public static long[] bucketHashes;
    public static CountDownLatch initLatch = new CountDownLatch(1);

    /**
     * Ordinals index bucketHashes, and each slot's hash includes its index, so reordering the
     * slots changes which bucket an install lands in.
     */
    public enum ExperimentSlot {
        STOPPED_PREFS_FIRE_ON_UI_THREAD,
        STOPPED_USER_AGENT_METHOD,
        STOPPED_FETCH_APPS_THREADING,
        STOPPED_SKIP_QUERY_INTENT,
        CHECK_IMPRESSION_METHOD,
        CHECK_WAIT_TIME
    }

    public static long getBits() {
        try {
            // On timeout or interrupt it reports a failed assertion and still returns bits as it
            // stands.
            if (!initLatch.await(5, TimeUnit.SECONDS)) {
                app.common.Utils.assertFailed("Experiments not inited after 5s or interrupted!");
            }
        } catch (InterruptedException e) {
            app.common.Utils.assertFailed("Experiments not inited after 5s or interrupted!");
        }
        return bits;
    }

    public static void init(PrefStore prefs, String packageName) {
        boolean hasBits;
        synchronized (prefs) {
            // The key may be held in either the string map or the long map, so both are checked
            // under the store's lock.
            hasBits = prefs.strings.containsKey("expbits") || prefs.longs.containsKey("expbits");
        }
        if (hasBits) {
            bits = prefs.getLong("expbits", -1);
        } else {
            bits = app.common.Utils.hash64(new StringBuilder(packageName).append(Long.toHexString(new SecureRandom().nextLong())).toString());
            PrefEditor editor = new PrefEditor(prefs);
            editor.putLong("expbits", bits);
            editor.commit();
        }
        bucketHashes = new long[ExperimentSlot.values().length];
        String bitsString = Long.toHexString(bits);
        for (int i = 0; i < bucketHashes.length; i++) {
            bucketHashes[i] = app.common.Utils.hash64(new StringBuilder(bitsString).append(Integer.toString(i)).toString());
        }
        initLatch.countDown();
    }

    public static int bucketFor(ExperimentSlot slot, int numBuckets) {
        long hash = bucketHashes[slot.ordinal()];
        if (hash < 0) {
            // Adding MIN_VALUE to a negative value wraps it to a non-negative one: -1 becomes
            // Long.MAX_VALUE.
            hash += Long.MIN_VALUE;
        }
        // The result lies in 0 to numBuckets - 1 for a positive numBuckets. For a hash of -1 with
        // 10 buckets, MAX_VALUE % 10 gives 7. init must have run first.
        return (int) (hash % ((long) numBuckets));
    }
}
