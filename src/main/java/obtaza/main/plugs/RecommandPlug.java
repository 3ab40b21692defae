package obtaza.main.plugs;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;

import org.weltedex.master.R;

import obtaza.framework.page.LocalPageItem;
import obtaza.framework.page.PageItem;
import obtaza.framework.page.PageManager;
import obtaza.framework.view.ItemListAdapter;
import obtaza.framework.view.ViewToggle;
import obtaza.main.view.RecommandActivity;

/**
 * Local item that opens RecommandActivity when tapped.
 */
public class RecommandPlug extends LocalPageItem {

    public RecommandPlug(PageManager manager, Context context, ViewToggle toggle,
            Cursor cursor) {
        super(manager, context, toggle, cursor);
    }

    @Override
    protected void init() {
        setIcon(resources.getDrawable(R.drawable.sb_recommand));
    }

    @Override
    public void onAction(ItemListAdapter<PageItem> adapter) {
        Intent intent = new Intent(context, RecommandActivity.class);
        // NEW_TASK is set because the context may not be an Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        // The panel is hidden after the launch, as the other plugs do around theirs.
        view.setVisible(false);
    }
}
