/*
 * Thin wrapper over the private app_config shared preferences file. Writes use commit, so each put
 * blocks until the value is stored, and its boolean result is dropped.
 */
package cn.com.braretro.util;

import android.content.Context;
import android.content.SharedPreferences;

public class AppPreferences {
	public SharedPreferences preferences;
	
	public AppPreferences(Context context) {
		this.preferences = context.getSharedPreferences("app_config", Context.MODE_PRIVATE);
	}
	
	public void putString(String key, String value) {
		this.preferences.edit().putString(key, value).commit();
	}
	
	/**
	 * A missing key reads as false here.
	 */
	public boolean getBoolean(String key) {
		return this.preferences.getBoolean(key, false);
	}
	
	public boolean getBooleanOrDefault(String key, boolean defaultValue) {
		return this.preferences.getBoolean(key, defaultValue);
	}
	
	/**
	 * A missing key reads as an empty string, never null.
	 */
	public String getString(String key) {
		return this.preferences.getString(key, "");
	}
	
	public void putBoolean(String key, boolean value) {
		this.preferences.edit().putBoolean(key, value).commit();
	}
}
