/*
 * Stand-in for Play Core's IntentSenderForResultStarter (the Play Store's in-app update service cannot be
 * reached here): what starts an update flow's intent for a result.
 */
package com.google.android.play.core.common;

import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;

public interface IntentSenderForResultStarter {
    void startIntentSenderForResult(IntentSender intent, int requestCode, Intent fillInIntent, int flagsMask, int flagsValues,
            int extraFlags, Bundle options) throws IntentSender.SendIntentException;
}
