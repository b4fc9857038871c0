package com.nostra13.universalimageloader.a.b.a;

import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;

public class a implements com.nostra13.universalimageloader.a.b.b {

	private final com.nostra13.universalimageloader.a.b.b a;
	private final Comparator        b;

	public a(com.nostra13.universalimageloader.a.b.b cache, Comparator comparator) {
		this.a = cache;
		this.b = comparator;
	}

	@Override
	public Object a(Object key) {
		return this.a.a(key);
	}

	@Override
	public Collection a() {
		return this.a.a();
	}

	@Override
	public boolean a(Object key, Object value) {
		// The lock on the wrapped instance covers only the scan and the b call. The final a(key,
		// value) call runs after the lock is released.
		synchronized (this.a) {
			// Remove the first existing key that the comparator treats as equal
			Object matchingKey = null;
			for (Iterator iterator = this.a.a().iterator(); iterator.hasNext();) {
				Object existingKey = iterator.next();
				// The comparator gets the new key first. Only the first match is handled, so any
				// later equal keys stay.
				if (this.b.compare(key, existingKey) != 0)
					continue;
				matchingKey = existingKey;
				break;
			}
			if (matchingKey != null) {
				this.a.b(matchingKey);
			}
		}
		return this.a.a(key, value);
	}

	@Override
	public void b(Object key) {
		this.a.b(key);
	}
}
