/*
 * Hides the dialog when a grid cell is tapped, then launches the AppItem at that position in the
 * adapter's visible list.
 */
package org.weltedex.quicklogin;

import android.view.View;
import android.widget.AdapterView;

class AppItemClickListener implements AdapterView.OnItemClickListener {
	final MainDialog dialog;

	AppItemClickListener(MainDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onItemClick(AdapterView<?> view, View item, int position, long id) {
		this.dialog.hide();
		AppItem appItem=(AppItem) this.dialog.adapter.getItem(position);
		appItem.launch();
	}
}
