package app.intent.callback;

import android.content.IntentSender;

/**
 * Callback that receives an {@link IntentSender} to start.
 */
public interface IntentSenderCallback {

	/**
	 * Called with the intent sender to start.
	 *
	 * @param intentSender The intent sender
	 */
	void startIntentSender(IntentSender intentSender);
}
