package obtaza.main.logic;

import android.view.View;
import android.widget.AdapterView;

import obtaza.framework.view.ItemListAdapter;
import obtaza.lib.LogUtils;

class ShortcutItemClickListener implements AdapterView.OnItemClickListener {
	final ShortcutPanel panel;

	ShortcutItemClickListener(ShortcutPanel panel) {
		this.panel = panel;
	}

	/**
	 * Tapping a slot empties it, then invalidates the adapter so the grid redraws from the updated
	 * slot states. The adapter must be an ItemListAdapter.
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int index,
			long id) {
		LogUtils.logDebug("ShortcutPanel", "initShortcut,setOnItemClickListener");
		panel.clearItem(index);
		((ItemListAdapter<?>) panel.gridView.getAdapter())
				.notifyDataSetInvalidated();
	}
}
