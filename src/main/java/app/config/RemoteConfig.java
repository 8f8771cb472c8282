package app.config;

import app.config.store.ConfigMetadataStore;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** The remote config's activation state: its metadata store and the updater its experiments go to. */
public final class RemoteConfig {
    public final ConfigMetadataStore metadataStore;
    public final ExperimentUpdater experimentUpdater;

    public RemoteConfig(ConfigMetadataStore metadataStore, ExperimentUpdater experimentUpdater) {
        this.metadataStore = metadataStore;
        this.experimentUpdater = experimentUpdater;
    }

    /** Each experiment object of the array as a map of its string values. */
    public static ArrayList<Map<String, String>> parseExperiments(JSONArray array) throws JSONException {
        ArrayList<Map<String, String>> list = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            JSONObject object = array.getJSONObject(i);
            Map<String, String> experiment = new HashMap<>();
            for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                String key = keys.next();
                experiment.put(key, object.getString(key));
            }
            list.add(experiment);
        }
        return list;
    }
}
