/*
 * Flips fragment.allSelected on each click. When it turns on, every item is marked selected and
 * selectedItems is rebuilt from them. When it turns off, selectedItems is cleared and every item
 * is unmarked. The list is then redrawn.
 */
package obtaza.main.plugs.datamanage;

import android.view.View;

class SelectAllClickListener implements View.OnClickListener {
    final ScanFragment fragment;

    SelectAllClickListener(ScanFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {

        fragment.allSelected = !fragment.allSelected;
        if (fragment.allSelected) {
            //全选
            fragment.selectedItems.clear();
            for (ScanItem data : fragment.items) {
                data.selected = true;
                fragment.selectedItems.add(data);
            }

        } else {
            fragment.selectedItems.clear();
            for (ScanItem data : fragment.items) {
                data.selected = false;
            }
        }
        fragment.refresh();
    }
}
