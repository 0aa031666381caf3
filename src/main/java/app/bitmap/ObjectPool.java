/*
 * Holds up to 40 soft references to reusable objects so they can be handed out again instead of
 * reallocated, while the garbage collector may still reclaim them. put adds, take removes the
 * first entry that fitsRequest accepts, and both prune cleared or no longer reusable entries as
 * they scan. Subclasses supply the matching and release rules through the overridable hooks.
 */
package app.bitmap;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class ObjectPool<T> {

    private final static int POOL_LIMIT = 40;

    public final List<SoftReference<T>> references = new ArrayList<>();


    public void recycleAll() {

        for (SoftReference<T> reference : references) {
                    T image = reference.get();
                    if (image != null) {
                        release(image);
                    }
                }
        references.clear();
    }

    /**
     * Returns false only for an object already pooled. An object that isReusable rejects is not
     * stored yet still gets true.
     */
    public boolean put(T image) {

        if (!isReusable(image)) {
            return true;
        }

        // remove gone ones and check for existing copies
        for (Iterator<SoftReference<T>> i = references.iterator(); i.hasNext(); ) {

            T bitmap = i.next().get();
            // reference gone -> remove
            if (bitmap == null || !isReusable(bitmap)) {
                i.remove();
                continue;
            }

            // do not add duplicate copies
            if (bitmap == image) {
                return false;
            }
        }

        // At the limit the whole pool is emptied, not just the oldest entry.
        if (references.size() >= POOL_LIMIT) {
            references.clear();
        }

        references.add(new SoftReference<T>(image));
        return true;
    }

    public boolean isReusable(T pooledItem) {
        return true;
    }

    public int size() {
        return references.size();
    }

    public void release(T pooledItem) {}

    public T take(int width, int height, int config) {

        for (Iterator<SoftReference<T>> i = references.iterator(); i.hasNext(); ) {

            T image = i.next().get();
                    if (image == null || !isReusable(image)) {
                        i.remove();
                    } else {
                        if (fitsRequest(image, width, height, config)) {
                            i.remove();
                            return image;
                        }
                    }
                }

        return null;
    }

    public boolean matchesSize(T image, int size) {
        return false;
    }

    /**
     * By default only the width is checked, and matchesSize rejects everything, so take returns
     * nothing unless a subclass overrides one of them.
     */
    public boolean fitsRequest(T pooledItem, int width, int height, int config) {
        return matchesSize(pooledItem, width);
    }
}
