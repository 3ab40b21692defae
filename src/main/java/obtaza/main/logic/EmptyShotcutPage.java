package obtaza.main.logic;

import android.content.Context;

import org.weltedex.master.R;

import obtaza.framework.page.PageItem;
import obtaza.framework.page.PageManager;
import obtaza.framework.view.ItemListAdapter;
import obtaza.framework.view.ViewToggle;

class EmptyShotcutPage extends PageItem {

	final ShotcutPager pager;

	EmptyShotcutPage(ShotcutPager pager, PageManager manager, Context context,
			ViewToggle pageView, int forPageId, float pos, boolean isShow,
			String title, String launcherIcon, String packageName,
			String apkSubfix, int permType, String infoUrl) {
		super(manager, context, pageView, forPageId, pos, isShow,
				title, launcherIcon, packageName, apkSubfix, permType, infoUrl);

		this.pager = pager;
	}

	@Override
	protected void init() {
		setIcon(context.getResources()
				.getDrawable(R.drawable.plug_empty));
		title = "";
	}

	@Override
	public void onAction(ItemListAdapter<PageItem> adapter) {
	}

	@Override
	public int getItemType() {
		return -1;
	}

	@Override
	public void refresh() {
	}

}
