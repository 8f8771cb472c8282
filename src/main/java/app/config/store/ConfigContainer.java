package app.config.store;

import org.json.JSONArray;

/** A fetched config, with the experiments it runs. */
public final class ConfigContainer {
    public final JSONArray experiments;

    public ConfigContainer(JSONArray experiments) {
        this.experiments = experiments;
    }
}
