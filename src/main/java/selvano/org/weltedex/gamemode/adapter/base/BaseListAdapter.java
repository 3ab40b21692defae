/*
 * Base for list adapters backed by a plain list: setItems swaps in the list and notifies the view,
 * and a null list counts as empty.
 */
package selvano.org.weltedex.gamemode.adapter.base;

import android.content.Context;
import android.widget.BaseAdapter;

import java.util.List;

public abstract class BaseListAdapter<T> extends BaseAdapter {
    public List<T> items;
    protected Context context;

    /**
     * The list is kept by reference, not copied, so later changes to it reach the view only after
     * notifyDataSetChanged.
     */
    public void setItems(List<T> items) {
        this.items = items;
        this.notifyDataSetChanged();
    }

    public BaseListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return this.items != null?this.items.size():0;
    }

    @Override
    public Object getItem(int position) {
        return this.items == null?null:this.items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they do not stay with an item when the list changes.
        return (long)position;
    }
}
