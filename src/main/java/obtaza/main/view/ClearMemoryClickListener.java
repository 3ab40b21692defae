package obtaza.main.view;

import android.view.View;

import obtaza.framework.page.PageManager;
import obtaza.main.logic.WelteDexPage;
import obtaza.main.plugs.MemoryClearPlug;

/**
 * Sets the dialog as the listener of the "clearmemory" plug and starts that plug with a null adapter.
 */
class ClearMemoryClickListener implements View.OnClickListener {
	final RecentTaskDialog owner;

	ClearMemoryClickListener(RecentTaskDialog owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View view) {
		MemoryClearPlug clearPlug = (MemoryClearPlug)PageManager.findItem(WelteDexPage.getInstance().getItems(), "clearmemory");
		clearPlug.setListener(this.owner);
		clearPlug.onAction(null);
	}
}
