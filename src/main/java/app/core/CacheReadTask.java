package app.core;

import java.io.File;
import java.io.FileInputStream;
import java.io.ObjectInputStream;

/**
 * Reads the value of a key from its cache file (key, write time, value, as CacheWriteTask writes
 * them) and hands it to the callback, or null when the file is missing, unreadable or holds
 * another key.
 */
public class CacheReadTask implements Runnable {
    public final ByteLruCache cache;
    public final Object key;
    public final Callback<Object> callback;

    public CacheReadTask(ByteLruCache cache, Object key, Callback<Object> callback) {
        this.cache = cache;
        this.key = key;
        this.callback = callback;
    }

    @Override
    public void run() {
        Object value = null;
        File file = new File(cache.filePathFor(key));
        // The read order must match CacheWriteTask's write order: key, time, value.
        try (ObjectInputStream ois = new ObjectInputStream(new FileInputStream(file))) {
            if (key.equals(ois.readObject())) {
                // The write time is read only to skip past it.
                ois.readLong();
                value = ois.readObject();
                // The file is touched only on a hit, so cleanUp keeps recently read entries.
                file.setLastModified(System.currentTimeMillis());
            }
        } catch (Exception e) {
            value = null;
        }
        // The callback runs once on the cache's executor thread, with null on any miss.
        callback.onResult(value);
    }
}
