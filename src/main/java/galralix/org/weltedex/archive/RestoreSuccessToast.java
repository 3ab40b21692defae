/*
 * Runnable that restoreAppData posts to a Handler when the restore shell exits with 0; it shows a
 * long toast with a fixed message.
 */
package galralix.org.weltedex.archive;

import android.content.Context;
import android.widget.Toast;

class RestoreSuccessToast
        implements Runnable
{
    private final Context context;

    RestoreSuccessToast(Context context)
    {
        this.context = context;
    }

    public void run() {
        Toast.makeText(this.context, "存档还原成功!", Toast.LENGTH_LONG).show();
    }
}
