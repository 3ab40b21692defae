/*
 * Base for list adapters holding a replaceable list of items; subclasses supply getView, and a
 * null list reads as empty with zero rows.
 */
package galralix.org.weltedex.adapter;

import android.content.Context;
import android.widget.BaseAdapter;

import java.util.List;

public abstract class BaseListAdapter<T> extends BaseAdapter
{
  public Context context;
  public List<T> items;

  public BaseListAdapter(Context context) { this.context = context; }

  /**
   * Keeps the caller's list by reference and asks attached views to redraw.
   */
  public void setItems(List<T> items) {
    this.items = items;
    notifyDataSetChanged();
  }

  public int getCount()
  {
    if (this.items != null) {
      return this.items.size();
    }

    return 0;
  }

  public Object getItem(int position)
  {
    if (this.items == null) {
      return null;
    }
    return this.items.get(position);
  }

  public long getItemId(int position)
  {
    return position;
  }
}
