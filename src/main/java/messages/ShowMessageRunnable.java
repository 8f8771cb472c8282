package messages;

import android.content.Context;
import android.widget.Toast;

/**
 * Shows a short toast; posted with runOnUiThread so it runs on the main thread.
 */
public final class ShowMessageRunnable implements Runnable {
    public final Context context;
    public final String message;

    public ShowMessageRunnable(Context context, String message) {
        this.context = context;
        this.message = message;
    }

    @Override
    public void run() {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
