package com.nostra13.universalimageloader.cache.memory.impl;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.cache.memory.MemoryCache;

import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;

public class FuzzyKeyMemoryCache implements MemoryCache {

	private final MemoryCache cache;
	private final Comparator        keyComparator;

	public FuzzyKeyMemoryCache(MemoryCache cache, Comparator comparator) {
		this.cache = cache;
		this.keyComparator = comparator;
	}

	@Override
	public Bitmap get(String key) {
		return this.cache.get(key);
	}

	@Override
	public Collection keys() {
		return this.cache.keys();
	}

	@Override
	public boolean put(String key, Bitmap value) {
		// The lock on the wrapped instance covers only the scan and the remove call. The final
		// put(key, value) call runs after the lock is released.
		synchronized (this.cache) {
			// Remove the first existing key that the comparator treats as equal
			Object matchingKey = null;
			for (Iterator iterator = this.cache.keys().iterator(); iterator.hasNext();) {
				Object existingKey = iterator.next();
				// The comparator gets the new key first. Only the first match is handled, so any
				// later equal keys stay.
				if (this.keyComparator.compare(key, existingKey) != 0)
					continue;
				matchingKey = existingKey;
				break;
			}
			if (matchingKey != null) {
				this.cache.remove((String) matchingKey);
			}
		}
		return this.cache.put(key, value);
	}

	@Override
	public Bitmap remove(String key) {
		return this.cache.remove(key);
	}

	@Override
	public void clear() {
		this.cache.clear();
	}
}
