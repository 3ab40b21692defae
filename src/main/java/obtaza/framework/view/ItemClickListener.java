/*
 * Handles a tap in a pager grid: it takes the grid adapter cached for the pager's current page,
 * reads the visible PageItem at the tapped position and calls its click with that adapter.
 */
package obtaza.framework.view;

import android.view.View;
import android.widget.AdapterView;

import obtaza.framework.page.PageItem;

class ItemClickListener implements AdapterView.OnItemClickListener {
	final PlugPagerAdapter adapter;

	ItemClickListener(PlugPagerAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {

		ItemListAdapter<PageItem> gridAdapter = adapter.pager.adapters
				.get(adapter.pager.getCurrentItem());
		PageItem item = (PageItem) gridAdapter.getItem(pos);

		item.click(gridAdapter);
	}
}
