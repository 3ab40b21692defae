/*
 * Wraps a view so it can be attached to and detached from the window manager as an overlay window.
 * The view's visibility doubles as the attached flag: show() adds the view only while it is not
 * VISIBLE, and hide() removes it only while it is VISIBLE. A second show() or hide() in a row
 * therefore does nothing. overlayParams builds wrap-content, unfocusable layout parameters that
 * can be passed to the constructor.
 */
package plug.speed.logic;

import android.content.Context;
import android.graphics.PixelFormat;
import android.view.View;
import android.view.WindowManager;

public class FloatingView {

    private Context context;
    private View view;
    private WindowManager.LayoutParams layoutParams;
    protected WindowManager windowManager;

    public FloatingView(Context ctx, WindowManager.LayoutParams params, View v) {
        this.context = ctx;
        this.windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        this.layoutParams = params;
        this.view = v;
        // Starting GONE lets the first show() pass its check and attach the view.
        this.view.setVisibility(View.GONE);
    }

    /** A wrap-content, unfocusable overlay window at the given gravity. */
    static WindowManager.LayoutParams overlayParams(int gravity) {
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.TYPE_SYSTEM_ALERT, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                PixelFormat.TRANSLUCENT);
        params.gravity = gravity;
        return params;
    }

    public final void show() {
        if (view.getVisibility() != View.VISIBLE) {
            view.setVisibility(View.VISIBLE);
            windowManager.addView(view, layoutParams);
        }
    }

    public final void hide() {
        if (view.getVisibility() == View.VISIBLE) {
            view.setVisibility(View.GONE);
            windowManager.removeView(view);
        }
    }
}
