/*
 * Map from string keys to protobuf-lite messages, persisted in one shared-preferences string. Each
 * Map method first loads the cache lazily, and each mutator writes the whole map back. Entries are
 * stored as lines of key, a space, and Base64 of the message bytes. Views returned by entrySet,
 * keySet and values change the cache, but those changes are not saved until the next put, putAll,
 * remove or clear.
 */
package ads;

import android.util.Base64;

import app.common.Utils;

import protobuf.lite.MessageLite;
import protobuf.lite.Parser;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class PrefMap<V extends MessageLite> implements Map<String, V>
{
	public final String prefKey;
	public final Parser<V> serializer;
	public Map<String, V> cache;

	@SuppressWarnings("unchecked")
	public final void load()
	{
		if(cache != null)
			return;

		cache = new HashMap<String, V>();

		String saved = SettingsStore.Holder.INSTANCE.getPrefs().getString(prefKey, "");
		// An empty or unset pref yields one empty item, which fails the two-part split and is
		// skipped. Lines with an empty key or an unparsable value are dropped too.
		String[] items = saved.split("\n");
		for(String item : items)
		{
			// Splitting at the first space only means a key cannot hold a space, while the value
			// is kept whole.
			String[] split = item.split(" ", 2);
			if(split.length != 2)
				continue;

			V iv = Utils.parseItem(serializer, split[1]);
			if(split[0].length() > 0 && iv != null)
				cache.put(split[0], iv);
		}
	}

	/**
	 * Reads cache, so load must have run first. Keys containing a space or newline would not
	 * survive the next load.
	 */
	public final void save()
	{
		StringBuilder sb = new StringBuilder();
		for(Map.Entry<String, V> e : cache.entrySet())
		{
			if(sb.length() > 0)
				sb.append("\n");
			sb.append(e.getKey());
			sb.append(" ");
			sb.append(Base64.encodeToString(e.getValue().toByteArray(), Base64.NO_WRAP));
		}

		Utils.putString(prefKey, sb.toString());
	}

	public PrefMap(String key, Parser<V> serializer)
	{
		this.prefKey = key;
		this.serializer = serializer;
	}

	@Override
	public void clear()
	{
		load();
		cache.clear();
		save();
	}

	@Override
	public boolean containsKey(Object arg0)
	{
		load();
		return cache.containsKey(arg0);
	}

	@Override
	public boolean containsValue(Object arg0)
	{
		load();
		return cache.containsValue(arg0);
	}

	@Override
	public Set<Entry<String, V>> entrySet()
	{
		load();
		return cache.entrySet();
	}

	@Override
	public V get(Object arg0)
	{
		load();
		return cache.get(arg0);
	}

	@Override
	public boolean isEmpty()
	{
		load();
		return cache.isEmpty();
	}

	@Override
	public Set<String> keySet()
	{
		load();
		return cache.keySet();
	}

	@Override
	public V put(String arg0, V arg1)
	{
		load();
		V prev = cache.put(arg0, arg1);
		save();
		return prev;
	}

	@Override
	public void putAll(Map<? extends String, ? extends V> arg0)
	{
		load();
		cache.putAll(arg0);
		save();
	}

	@Override
	public V remove(Object arg0)
	{
		load();
		V prev = cache.remove(arg0);
		save();
		return prev;
	}

	@Override
	public int size()
	{
		load();
		return cache.size();
	}

	@Override
	public Collection<V> values()
	{
		load();
		return cache.values();
	}
}
