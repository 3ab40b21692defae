/*
 * Saves each position the dragged float reports through FloatView.saveFloatPos, so showFloat can
 * restore it when the view is next built.
 */
package obtaza.main.view;

import obtaza.framework.page.BaseService;
import obtaza.lib.PositionListener;

class FloatPositionListener implements PositionListener
{
	final FloatView owner;

	FloatPositionListener(FloatView floatView)
	{
		this.owner = floatView;
	}

	@Override
	public void onPositionChanged(int x, int y)
	{
		FloatView.saveFloatPos(BaseService.getInstance(), x, y);
	}
}
