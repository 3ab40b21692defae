/*
 * Restores the float's chosen image after a temporary icon, using the context and view that
 * showFloat sets.
 */
package obtaza.main.view;

class RefreshFloatTask implements Runnable
{
	final FloatView	owner;

	RefreshFloatTask(FloatView floatView)
	{
		this.owner = floatView;
	}

	@Override
	public void run()
	{
		int index = FloatView.getImageIndex(owner.context);

		owner.floatView.setBackgroundRes(owner.iconIds[index]);

	}
}
