/*
 * Toggles the tapped item's selected flag and keeps the fragment's selectedItems in step, adding
 * the item only once and removing it on deselect, then redraws the list.
 */
package obtaza.main.plugs.datamanage;

import android.view.View;
import android.widget.AdapterView;

class ItemClickListener implements AdapterView.OnItemClickListener {

    final ScanFragment fragment;

    ItemClickListener(ScanFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ScanItem item = fragment.adapter.getDataItem(position);
        item.selected = !item.selected;
        if (item.selected) {
            if (!fragment.selectedItems.contains(item)) {
                fragment.selectedItems.add(item);
            }
        } else {
            fragment.selectedItems.remove(item);
        }

        fragment.refresh();
    }
}
