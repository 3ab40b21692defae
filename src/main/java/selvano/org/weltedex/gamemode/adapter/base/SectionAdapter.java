/*
 * Combines several adapters into one list, with each section preceded by a header row that
 * headerAdapter builds from the section's title. Sections keep insertion order in a LinkedHashMap.
 * Position lookups walk them in that order, subtracting each section's size (its item count plus
 * one header) until the position falls inside a section. Header rows get view type 0 and are
 * disabled, and item types are shifted so each section's types stay distinct.
 */
package selvano.org.weltedex.gamemode.adapter.base;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import org.weltedex.app.AppLayouts;

// Each section takes one header row followed by the rows of its adapter
public class SectionAdapter extends BaseAdapter {
    public final ArrayAdapter<String> headerAdapter;
    /**
     * Header i must match the i-th map entry, so titles must be unique: a repeated title adds a
     * second header string but only replaces the existing section.
     */
    public final Map<String, Adapter> sections = new LinkedHashMap();

    public SectionAdapter(Context context) {
        this.headerAdapter = new ArrayAdapter<String>(context,AppLayouts.p_game_list_header);
    }

    public void addSection(String title, Adapter adapter) {
        this.headerAdapter.add(title);
        this.sections.put(title, adapter);
    }

    @Override
    public int getCount() {
        Iterator iterator = this.sections.values().iterator();
        int count = 0;
        while (true) {
            if (!iterator.hasNext()) {
                return count;
            }
            Adapter adapter = (Adapter) iterator.next();
            // Adds one row per header: sections of 2 and 3 items give 3 + 4 = 7 rows.
            count = (count + adapter.getCount()) + 1;

        }
    }

    @Override
    public Object getItem(int position) {
        Iterator iterator = this.sections.keySet().iterator();

        Object item;
        while (true) {
            if (iterator.hasNext()) {
                Object key = iterator.next();
                Adapter sectionAdapter = this.sections.get(key);
                int size = sectionAdapter.getCount() + 1;
                // Trace with sections of 2 and 3 items and position 4: the first section's size is
                // 3, so position becomes 1, which is item 0 of the second section. A position past
                // the last row gives null.
                if (position == 0) {
                    item = key;
                    break;
                }

                if (position < size) {
                    item = sectionAdapter.getItem(position - 1);
                    break;
                }

                position -= size;
                continue;
            }

            item = null;
            break;
        }

        return item;
    }

    @Override
    public long getItemId(int position) {
        return (long) position;
    }

    @Override
    public int getItemViewType(int position) {
        int viewType = 1;
        Iterator iterator = this.sections.keySet().iterator();
        int result;
        while (true) {
            if (!iterator.hasNext()) {
                result = -1;
                break;
            }
            Object key = iterator.next();
            Adapter adapter = this.sections.get(key);
            int size = 1 + adapter.getCount();
            if (position == 0) {
                result = 0;
                break;
            }
            if (position < size) {
                // The type is offset by 1 for the header type plus the type counts of earlier
                // sections, so two single-type sections give types 1 and 2. A position past the
                // end gives -1.
                result = viewType + adapter.getItemViewType(position - 1);
                break;
            }
            position -= size;
            viewType += adapter.getViewTypeCount();
        }
        return result;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        int sectionIndex = 0;
        Iterator iterator = this.sections.keySet().iterator();
        View result;
        while (true) {
            if (!iterator.hasNext()) {
                result = null;
                break;
            }

            Adapter adapter = this.sections.get(iterator.next());
            int itemCount = adapter.getCount() + 1;
            if (position == 0) {
                // The header index counts the sections skipped so far. The same convertView is
                // passed along, which works because ListView recycles views by the type from
                // getItemViewType.
                result = this.headerAdapter.getView(sectionIndex, view, parent);
                 break;
            }

            if (position < itemCount) {
                result = adapter.getView(position - 1, view, parent);
                break;
            }

            position -= itemCount;
            sectionIndex++;
        }
        return result;
    }

    @Override
    public int getViewTypeCount() {
        // One type for headers plus each section's type count; this covers every value
        // getItemViewType returns for a valid position.
        int viewType = 1;
        Iterator iterator = this.sections.values().iterator();
        while (true) {
            if (!iterator.hasNext()) {
                break;
            }
            Adapter adapter = (Adapter) iterator.next();
            viewType += adapter.getViewTypeCount();
        }
        return viewType;
    }

    @Override
    public boolean isEnabled(int position) {
        // Only headers are disabled; a position past the end gives -1 and counts as enabled.
        return this.getItemViewType(position) != 0;
    }
}
