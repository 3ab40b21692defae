/*
 * Shows the floating button again once the memory-clear plug reports completion; runFunction
 * registers it for function code 12.
 */
package obtaza.main.view;

import obtaza.main.plugs.MemoryClearCallback;
import obtaza.main.plugs.MemoryClearPlug;

class FloatShowListener implements MemoryClearCallback
{
	final FloatView owner;

	FloatShowListener(FloatView floatView)
	{
		this.owner = floatView;
	}

	@Override
	public void onCleared(MemoryClearPlug clearPlug)
	{
		FloatView.getInstance().setVisible(true);
	}
}
