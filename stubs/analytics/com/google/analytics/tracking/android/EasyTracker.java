/*
 * Stand-in for Google Analytics v3's EasyTracker, which no package registry here serves. It keeps
 * the fields set on it and logs each hit with them under the tag "EasyTracker"; it sends nothing.
 */
package com.google.analytics.tracking.android;

import android.content.Context;
import android.util.Log;

import java.util.Map;
import java.util.TreeMap;

public class EasyTracker {

	private static EasyTracker instance;

	private final Map<String, String> fields = new TreeMap<String, String>();

	/**
	 * The library reads its settings through this context; this version ignores it.
	 */
	public static synchronized EasyTracker getInstance(Context context) {
		if (instance == null) {
			instance = new EasyTracker();
		}
		return instance;
	}

	public synchronized void set(String key, String value) {
		fields.put(key, value);
	}

	public synchronized void send(Map<String, String> hit) {
		Map<String, String> all = new TreeMap<String, String>(fields);
		all.putAll(hit);
		Log.i("EasyTracker", "hit " + all);
	}
}
