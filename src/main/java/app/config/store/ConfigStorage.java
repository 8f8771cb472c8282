package app.config.store;

import android.content.Context;

/** The file in the app's files dir that holds a stored config container. */
public final class ConfigStorage {
    public final Context context;
    public final String fileName;

    public ConfigStorage(Context context, String fileName) {
        this.context = context;
        this.fileName = fileName;
    }
}
