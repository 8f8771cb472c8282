/*
 * Stand-in for Firebase Remote Config's FirebaseRemoteConfig (the Remote Config server cannot be reached
 * here): a fetch reads the values from a plain properties file that a run can edit, named by the system
 * property "remote.config" (default "stubs/remote-config.properties", relative to the working directory);
 * no file means no values. Keys without a value read as Firebase's static defaults (false, 0). Fetch,
 * activate and the settings complete through the Task API.
 */
package com.google.firebase.remoteconfig;

import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

public class FirebaseRemoteConfig {
    public static final String CONFIG_FILE_PROPERTY = "remote.config";
    public static final String DEFAULT_CONFIG_FILE = "stubs/remote-config.properties";

    private static FirebaseRemoteConfig instance;

    private FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings.Builder().build();
    /** The last values read, waiting for activation. */
    private Map<String, String> fetched;
    private long lastFetchMillis = -1;
    private Map<String, String> active = new HashMap<>();

    FirebaseRemoteConfig() {
    }

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    public synchronized Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        this.settings = settings;
        return Tasks.forResult(null);
    }

    /** The active values are held in memory, so they are ready at once. */
    public Task<Void> ensureInitialized() {
        return Tasks.forResult(null);
    }

    /**
     * Reads the file again unless the last read is younger than the minimum fetch interval, then
     * activates what was read. The result is true when the active values changed.
     */
    public synchronized Task<Boolean> fetchAndActivate() {
        long now = System.currentTimeMillis();
        if (fetched == null || lastFetchMillis < 0
                || now - lastFetchMillis >= settings.getMinimumFetchIntervalInSeconds() * 1000L) {
            try {
                fetched = readConfigFile();
                lastFetchMillis = now;
            } catch (IOException e) {
                return Tasks.forException(e);
            }
        }
        boolean changed = !fetched.equals(active);
        active = new HashMap<>(fetched);
        return Tasks.forResult(changed);
    }

    public synchronized FirebaseRemoteConfigValue getValue(String key) {
        return new FirebaseRemoteConfigValue(active.get(key));
    }

    private static Map<String, String> readConfigFile() throws IOException {
        File file = new File(System.getProperty(CONFIG_FILE_PROPERTY, DEFAULT_CONFIG_FILE));
        Map<String, String> values = new HashMap<>();
        if (!file.isFile()) {
            Log.w("FirebaseRemoteConfig", "No config file " + file.getAbsolutePath() + ": every key reads as its default.");
            return values;
        }
        Properties properties = new Properties();
        try (InputStream in = new FileInputStream(file)) {
            properties.load(new InputStreamReader(in, StandardCharsets.UTF_8));
        }
        for (String name : properties.stringPropertyNames()) {
            values.put(name, properties.getProperty(name));
        }
        return values;
    }
}
