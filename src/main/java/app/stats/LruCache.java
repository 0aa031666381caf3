/*
 * Bounds a string-to-integer map to maxSize entries; an insert that exceeds it evicts the eldest
 * entry in insertion order.
 */
package app.stats;

import java.util.LinkedHashMap;
import java.util.Map;

public class LruCache
{
	public final LinkedHashMap<String, Integer> entries;


	public LruCache(final int maxSize)
	{
		entries = new LinkedHashMap<String, Integer>(maxSize)
		{
			@Override
			public boolean removeEldestEntry(Map.Entry<String, Integer> eldest)
			{
				return size() > maxSize;
			}
		};
	}
}
