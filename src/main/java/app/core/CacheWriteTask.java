/*
 * Writes one cache entry to the file that the owning ByteLruCache names for the key. Every tenth
 * write then triggers the owner's cleanUp, and any failure while writing is ignored.
 */
package app.core;

import java.io.FileOutputStream;
import java.io.ObjectOutputStream;

public class CacheWriteTask implements Runnable {
    public final ByteLruCache owner;
    public final Object key;
    public final Object value;

    @Override
    public void run() {
        try {
            String filename = owner.filePathFor(key);
            try (FileOutputStream file = new FileOutputStream(filename);
                    ObjectOutputStream oos = new ObjectOutputStream(file)) {
                // File layout: the serialized key, the write time in milliseconds as a long, then
                // the serialized value.
                oos.writeObject(key);
                oos.writeLong(System.currentTimeMillis());
                oos.writeObject(value);
            }
        } catch (Exception e) {
        }
        // The counter lives on the owner and goes down even when the write failed.
        owner.writesUntilCleanup--;
        if (owner.writesUntilCleanup <= 0) {
            owner.writesUntilCleanup = 10;
            owner.cleanUp();
        }
    }

    public CacheWriteTask(ByteLruCache owner, Object key, Object value) {
        this.owner = owner;
        this.key = key;
        this.value = value;
    }
}
