/*
 * Page item that opens the APK management screen. On action it hides its own view and starts the
 * main fragment activity with an ApkManageFragment. The fragment is created on first use and
 * reused after that.
 */
package obtaza.main.plugs;

import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.AsyncTask;

import java.util.List;

import org.weltedex.master.R;

import obtaza.framework.page.LocalPageItem;
import obtaza.framework.page.PageItem;
import obtaza.framework.page.PageManager;
import obtaza.framework.view.ItemListAdapter;
import obtaza.framework.view.MainFragmentActivity;
import obtaza.framework.view.ViewToggle;
import obtaza.lib.LogUtils;

/**
 * APK 管理插件
 */
public class ApkManagerPlug extends LocalPageItem {
	/**
	 * Created lazily in onAction and reused on later actions, so the same fragment instance is
	 * shown each time.
	 */
	ApkManageFragment detailPage;
	PackageManager packageManager;

	public ApkManagerPlug(PageManager pageItemManager, Context context,
			ViewToggle pluginView, Cursor dbData) {
		super(pageItemManager, context, pluginView, dbData);
	}

	@Override
	protected void init() {
		setIcon(resources.getDrawable(R.drawable.sb_apk_manage));
		packageManager = context.getPackageManager();
	}
	
	static AsyncTask<String, Integer, List<ApkInfo>> scanTask;

	@Override
	public void onAction(ItemListAdapter<PageItem> parent) {
		this.view.setVisible(false);
		LogUtils.logDebug("Plug", "apk manager plug packname = " + this.packageName);
		if (detailPage == null) {
			detailPage = new ApkManageFragment();
			// The context is handed to the fragment once, when it is created.
			detailPage.setContext(context);
		}
		MainFragmentActivity.start(context, detailPage);
	}
	 
}
