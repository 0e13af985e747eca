/*
 * HashMap from keys to values that also keeps a second map from an alias to its key. putWithAlias
 * first drops every alias already pointing at the key, then records the new alias and stores the
 * value, so each key keeps one alias; lookup is a plain get.
 */
package com.hzy.tvmao.utils;

import java.util.HashMap;
import java.util.Iterator;

public class DualKeyMap<K, S, V> extends HashMap<K, V> {
	HashMap<S, K> key2;

	public DualKeyMap() {
		key2 = new HashMap<S, K>();
	}

	public V putWithAlias(K key, S alias, V value) {
		removeStaleKeys(key);
		key2.put(alias, key);
		return super.put(key, value);
	}

	public V lookup(K key) {
		return get(key);
	}

	// 删除别名表中指向该key的旧别名
	private void removeStaleKeys(K key) {
		for (Iterator<K> iterator = key2.values().iterator(); iterator
				.hasNext();) {
			K c = iterator.next();
			if (c == key || key.equals(c)) {
				iterator.remove();
				AppLog.debug("deleting key " + c);
			}
		}
	}
}
