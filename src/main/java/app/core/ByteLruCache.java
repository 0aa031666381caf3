package app.core;

import java.io.File;
import java.util.Arrays;
import java.util.Comparator;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Cache of values in files, one file per key, in one folder. CacheWriteTask and CacheReadTask do
 * the file work on the executor; cleanUp removes the least recently used files while the folder
 * holds more than maxSize bytes.
 */
public class ByteLruCache<K, V> {
    public final File dir;
    public final long maxSize;
    /** One thread, so the reads, writes and clean-ups of the folder never overlap. */
    public final Executor executor = Executors.newSingleThreadExecutor();
    public int writesUntilCleanup = 10;

    public ByteLruCache(File dir, long maxSize) {
        this.dir = dir;
        this.maxSize = maxSize;
        dir.mkdirs();
    }

    /**
     * The file of a key. Keys with the same hash share a file; the key stored in it tells them
     * apart.
     */
    public String filePathFor(Object key) {
        // The file name is the key's hash in hex: hash 255 gives "ff".
        return new File(dir, Integer.toHexString(key.hashCode())).getPath();
    }

    public void cleanUp() {
        File[] files = dir.listFiles();
        // listFiles() gives null when the folder is missing or unreadable; nothing is removed
        // then.
        if (files == null) {
            return;
        }
        long total = 0;
        for (File file : files) {
            total += file.length();
        }
        // A read touches its file, so the oldest modification time is the least recently used.
        Arrays.sort(files, Comparator.comparingLong(File::lastModified));
        // The loop stops as soon as the total fits, so the newest files are kept.
        for (int i = 0; i < files.length && total > maxSize; i++) {
            total -= files[i].length();
            files[i].delete();
        }
    }
}
