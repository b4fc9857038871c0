package com.nostra13.universalimageloader.a.b.a;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.cache.memory.MemoryCache;

import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;

public class a implements MemoryCache {

	private final MemoryCache a;
	private final Comparator        b;

	public a(MemoryCache cache, Comparator comparator) {
		this.a = cache;
		this.b = comparator;
	}

	@Override
	public Bitmap get(String key) {
		return this.a.get(key);
	}

	@Override
	public Collection keys() {
		return this.a.keys();
	}

	@Override
	public boolean put(String key, Bitmap value) {
		// The lock on the wrapped instance covers only the scan and the remove call. The final
		// put(key, value) call runs after the lock is released.
		synchronized (this.a) {
			// Remove the first existing key that the comparator treats as equal
			Object matchingKey = null;
			for (Iterator iterator = this.a.keys().iterator(); iterator.hasNext();) {
				Object existingKey = iterator.next();
				// The comparator gets the new key first. Only the first match is handled, so any
				// later equal keys stay.
				if (this.b.compare(key, existingKey) != 0)
					continue;
				matchingKey = existingKey;
				break;
			}
			if (matchingKey != null) {
				this.a.remove((String) matchingKey);
			}
		}
		return this.a.put(key, value);
	}

	@Override
	public Bitmap remove(String key) {
		return this.a.remove(key);
	}

	@Override
	public void clear() {
		this.a.clear();
	}
}
