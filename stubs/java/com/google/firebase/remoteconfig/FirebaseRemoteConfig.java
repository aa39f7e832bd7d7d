/*
 * Stand-in for Firebase Remote Config (com.google.firebase:firebase-config, not served): nothing
 * is fetched, so every value is the in-app default set with setDefaultsAsync; a key without a
 * default reads as "" or false, as in Firebase.
 */
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

public class FirebaseRemoteConfig {
	private static final Pattern TRUE = Pattern.compile("^(1|true|t|yes|y|on)$", Pattern.CASE_INSENSITIVE);
	private static FirebaseRemoteConfig instance;
	private final Map<String, String> defaults = new HashMap<>();

	public static synchronized FirebaseRemoteConfig getInstance() {
		if (instance == null)
			instance = new FirebaseRemoteConfig();
		return instance;
	}

	public Task<Void> setDefaultsAsync(Map<String, Object> values) {
		synchronized (defaults) {
			defaults.clear();
			for (Map.Entry<String, Object> e : values.entrySet())
				defaults.put(e.getKey(), String.valueOf(e.getValue()));
		}
		return Tasks.forResult(null);
	}

	public String getString(String key) {
		synchronized (defaults) {
			String value = defaults.get(key);
			return value == null ? "" : value;
		}
	}

	public boolean getBoolean(String key) {
		return TRUE.matcher(getString(key)).matches();
	}
}
