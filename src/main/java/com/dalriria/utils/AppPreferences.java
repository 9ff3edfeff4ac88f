/*
 * Wraps one private SharedPreferences file, read and written one string at a time by key.
 */
package com.dalriria.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * String values kept in the SharedPreferences file of the given name.
 */
public class AppPreferences {

	private SharedPreferences preferences;

	public AppPreferences(Context context, String name) {
		preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
	}

	/* the stored value, or "" if there is none */
	public String getData(String key) {
		return preferences.getString(key, "");
	}

	public void SaveData(String key, String value) {
		// commit writes synchronously, so the value is on disk by the time SaveData returns.
		preferences.edit().putString(key, value).commit();
	}
}
