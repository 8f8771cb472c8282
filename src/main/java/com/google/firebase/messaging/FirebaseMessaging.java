/*
 * Works out whether messaging auto-init is on. FirebaseMessaging pairs the app's data collection
 * default with an AutoInit that reads the stored choice from the app's private preferences.
 * initialize() must run before autoInitEnabled means anything; until then, and whenever nothing is
 * stored, it stays null.
 */
package com.google.firebase.messaging;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Firebase Messaging's auto-init state: the app's stored choice when there is one, else the app's
 * data collection default.
 */
public class FirebaseMessaging {
    public final AutoInit autoInit;
    public final boolean dataCollectionDefaultEnabled;

    public FirebaseMessaging(Context context, boolean dataCollectionDefaultEnabled) {
        this.autoInit = new AutoInit(context);
        this.dataCollectionDefaultEnabled = dataCollectionDefaultEnabled;
    }

    public static final class AutoInit {
        private final Context context;
        private boolean initialized;
        /**
         * Null stands for "no stored choice", which is why this is a boxed Boolean and not a
         * boolean.
         */
        public Boolean autoInitEnabled;

        AutoInit(Context context) {
            this.context = context;
        }

        /** Reads the stored choice once. */
        public final synchronized void initialize() {
            // Later calls return here, so the preferences are read at most once per AutoInit, and
            // the method lock keeps two threads from both reading them.
            if (initialized) {
                return;
            }
            SharedPreferences preferences = context.getSharedPreferences("com.google.firebase.messaging", Context.MODE_PRIVATE);
            if (preferences.contains("auto_init")) {
                autoInitEnabled = preferences.getBoolean("auto_init", false);
            }
            initialized = true;
        }
    }
}
