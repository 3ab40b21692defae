/*
 * On a key-down event the float switches to the lock icon and consumes the key; refreshIcon
 * restores the chosen image 400 ms later. Other key actions pass through.
 */
package obtaza.main.view;

import android.view.KeyEvent;
import android.view.View;

import org.weltedex.master.R;

class FloatKeyListener implements View.OnKeyListener
{
	final FloatView owner;

	FloatKeyListener(FloatView floatView)
	{
		this.owner = floatView;
	}

	@Override
	public boolean onKey(View v, int keyCode, KeyEvent event)
	{
		boolean handled = false;
		if (event.getAction() == KeyEvent.ACTION_DOWN)
		{
			handled = true;
			owner.refreshIcon(R.drawable.float_lock);
		}

		return handled;
	}
}
