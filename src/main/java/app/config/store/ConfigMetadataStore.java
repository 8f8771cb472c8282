package app.config.store;

import com.google.android.gms.tasks.Task;

/** The config fetch in progress, if any, and the storage of the fetched config. */
public final class ConfigMetadataStore {
    public Task pendingFetch;
    public final ConfigStorage storage;

    public ConfigMetadataStore(ConfigStorage storage) {
        this.storage = storage;
    }
}
