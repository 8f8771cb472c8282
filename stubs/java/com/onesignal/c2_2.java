/*
 * Stand-in for OneSignal's screen reporting, under the shortened name the screens call it by (the push
 * service cannot be reached here): the screen reported is only written to the log.
 */
package com.onesignal;

import android.util.Log;

public final class c2_2 {
    private c2_2() {
    }

    public static void c(String screen) {
        Log.d("OneSignal", "screen: " + screen);
    }
}
