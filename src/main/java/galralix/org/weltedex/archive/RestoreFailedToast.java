package galralix.org.weltedex.archive;

import android.content.Context;
import android.widget.Toast;

/**
 * Shows on the main thread why a restore could not start or did not succeed.
 */
class RestoreFailedToast implements Runnable {
    private final Context context;
    private final String text;

    RestoreFailedToast(Context context, String text) {
        this.context = context;
        this.text = text;
    }

    @Override
    public void run() {
        Toast.makeText(context, text, Toast.LENGTH_LONG).show();
    }
}
