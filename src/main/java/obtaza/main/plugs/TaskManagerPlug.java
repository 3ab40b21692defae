/*
 * Opens the recent-task view when tapped; init sets a fixed process-management title and a task
 * icon.
 */
package obtaza.main.plugs;

import android.content.Context;
import android.database.Cursor;

import org.weltedex.master.R;

import obtaza.framework.page.LocalPageItem;
import obtaza.framework.page.PageItem;
import obtaza.framework.page.PageManager;
import obtaza.framework.view.ItemListAdapter;
import obtaza.framework.view.ViewToggle;
import obtaza.main.view.RecentTaskView;

public class TaskManagerPlug extends LocalPageItem {

    public TaskManagerPlug(PageManager pm, Context c, ViewToggle vt, Cursor cursor) {
        super(pm, c, vt, cursor);
    }

    @Override
    protected void init() {
        title = context.getString(R.string.manage_process);
        setIcon(context.getResources().getDrawable(R.drawable.sb_task));
    }

    @Override
    public void onAction(ItemListAdapter<PageItem> adapter) {
        // RecentTaskView.getInstance() must already return a view here, because this plug does not
        // create one.
        RecentTaskView.getInstance().setVisible(true);
    }
}
