/*
 * A List of protobuf messages, kept in the app's settings under one key and loaded lazily on the
 * first call. Every method first runs ensureLoaded, and the mutating ones write the whole list
 * back, one Base64 entry per line. When the list grows past maxSize, the entries at the front are
 * dropped.
 */
package ads;

import android.util.Base64;

import protobuf.lite.MessageLite;
import protobuf.lite.Parser;
import app.common.Utils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

public class PersistentList<V extends MessageLite> implements List<V> {
    public final Parser<V> converter;
    /**
     * Null until ensureLoaded first runs.
     */
    public List<V> items;
    /**
     * Upper bound on the number of entries, enforced on load and after each add.
     */
    public final int maxSize;
    public final String storageKey;

    public PersistentList(String storageKey, Parser<V> protoParser, int maxSize) {
        this.storageKey = storageKey;
        this.converter = protoParser;
        this.maxSize = maxSize;
    }

    /**
     * Splits the stored string on newlines and hands each line to Utils.parseItem, skipping null
     * results, then trims a list that was stored over the limit.
     */
    public final void ensureLoaded() {
        if (this.items == null) {
            this.items = new ArrayList<>();
            for (String line : SettingsStore.Holder.INSTANCE.getPrefs().getString(this.storageKey, "").split("\n")) {
                V item = Utils.parseItem(this.converter, line);
                if (item != null) {
                    this.items.add(item);
                }
            }
            trimToMaxSize("init");
        }
    }

    /**
     * Rewrites the full list on each save, so the cost of a change grows with the list's size.
     */
    public final void saveToPrefs() {
        StringBuilder sb = new StringBuilder();
        for (V v : this.items) {
            if (sb.length() > 0) {
                sb.append("\n");
            }
            // With NO_WRAP an entry holds no line break that could split it on load.
            sb.append(Base64.encodeToString(v.toByteArray(), Base64.NO_WRAP));
        }
        Utils.putString(this.storageKey, sb.toString());
    }

    /**
     * tag names the call site in the size warning.
     */
    public final void trimToMaxSize(String tag) {
        // Removes from index 0, so the oldest entries go first; with maxSize 3 and 5 entries, the
        // first two are removed.
        if (this.items.size() > this.maxSize) {
            Utils.logWarning(new StringBuilder("Collection size was ").append(this.items.size()).append(", > ").append(this.maxSize).append(" @").append(tag).toString());
            while (this.items.size() > this.maxSize) {
                this.items.remove(0);
            }
        }
    }

    @Override
    public void add(int i, V v) {
        ensureLoaded();
        this.items.add(i, v);
        trimToMaxSize("add_index");
        // Trimming happens before saving, so the stored list never holds more than maxSize entries
        // after an add.
        saveToPrefs();
    }

    @Override
    public boolean add(V v) {
        ensureLoaded();
        boolean add = this.items.add(v);
        trimToMaxSize("add");
        saveToPrefs();
        return add;
    }

    @Override
    public boolean addAll(int i, Collection<? extends V> collection) {
        ensureLoaded();
        // Trims and saves only when the backing list reports that it changed.
        if (this.items.addAll(i, collection)) {
            trimToMaxSize("addAll");
            saveToPrefs();
            return true;
        }
        return false;
    }

    @Override
    public boolean addAll(Collection<? extends V> collection) {
        ensureLoaded();
        if (this.items.addAll(collection)) {
            trimToMaxSize("addAll");
            saveToPrefs();
            return true;
        }
        return false;
    }

    @Override
    public void clear() {
        ensureLoaded();
        this.items.clear();
        // Saves an empty string, because no entries are joined.
        saveToPrefs();
    }

    @Override
    public boolean contains(Object obj) {
        ensureLoaded();
        return this.items.contains(obj);
    }

    @Override
    public boolean containsAll(Collection<?> collection) {
        ensureLoaded();
        return this.items.containsAll(collection);
    }

    @Override
    public V get(int i) {
        ensureLoaded();
        return this.items.get(i);
    }

    @Override
    public int indexOf(Object obj) {
        ensureLoaded();
        return this.items.indexOf(obj);
    }

    @Override
    public boolean isEmpty() {
        ensureLoaded();
        return this.items.isEmpty();
    }

    @Override
    public Iterator<V> iterator() {
        ensureLoaded();
        // This is the backing list's own iterator; prefs are written only by this class's mutating
        // methods.
        return this.items.iterator();
    }

    @Override
    public int lastIndexOf(Object obj) {
        ensureLoaded();
        return this.items.lastIndexOf(obj);
    }

    @Override
    public ListIterator<V> listIterator() {
        ensureLoaded();
        return this.items.listIterator();
    }

    @Override
    public ListIterator<V> listIterator(int i) {
        ensureLoaded();
        return this.items.listIterator(i);
    }

    @Override
    public V remove(int i) {
        ensureLoaded();
        // Removals never trim, since they cannot push the size over maxSize.
        V remove = this.items.remove(i);
        saveToPrefs();
        return remove;
    }

    @Override
    public boolean remove(Object obj) {
        ensureLoaded();
        if (this.items.remove(obj)) {
            saveToPrefs();
            return true;
        }
        return false;
    }

    @Override
    public boolean removeAll(Collection<?> collection) {
        ensureLoaded();
        if (this.items.removeAll(collection)) {
            saveToPrefs();
            return true;
        }
        return false;
    }

    @Override
    public boolean retainAll(Collection<?> collection) {
        ensureLoaded();
        if (this.items.retainAll(collection)) {
            saveToPrefs();
            return true;
        }
        return false;
    }

    @Override
    public V set(int i, V v) {
        ensureLoaded();
        V v2 = this.items.set(i, v);
        saveToPrefs();
        return v2;
    }

    @Override
    public int size() {
        ensureLoaded();
        return this.items.size();
    }

    @Override
    public List<V> subList(int fromIndex, int toIndex) {
        ensureLoaded();
        // Returns a view of the backing list; prefs are written only by this class's own mutating
        // methods.
        return this.items.subList(fromIndex, toIndex);
    }

    @Override
    public Object[] toArray() {
        ensureLoaded();
        return this.items.toArray();
    }

    @Override
    public <T> T[] toArray(T[] array) {
        ensureLoaded();
        return this.items.toArray(array);
    }
}
