/*
 * Stand-in for OneSignal's OneSignal (the push service cannot be reached here): asking for the push
 * permission shows no prompt, so a handler hears that it was not accepted.
 */
package com.onesignal;

import android.os.Handler;
import android.os.Looper;

public class OneSignal {
    private OneSignal() {
    }

    public static void promptForPushNotifications(boolean fallbackToSettings, final PromptForPushNotificationPermissionResponseHandler handler) {
        if (handler != null) {
            new Handler(Looper.getMainLooper()).post(() -> handler.response(false));
        }
    }

    public interface PromptForPushNotificationPermissionResponseHandler {
        void response(boolean accepted);
    }
}
