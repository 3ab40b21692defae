package obtaza.framework.page;

import android.content.Context;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.drawable.Drawable;

import org.weltedex.master.R;

import obtaza.framework.download.PageDao;
import obtaza.framework.view.BaseFragment;
import obtaza.framework.view.ItemListAdapter;
import obtaza.framework.view.MainFragmentActivity;
import obtaza.framework.view.Refreshable;
import obtaza.framework.view.ViewToggle;
import obtaza.main.view.SettingMainFragment;

/**
 * Contain the basic information of PageItem then you can define logic per item
 */
public abstract class PageItem implements Refreshable {
	public Context context;
	public Resources resources;
	public ViewToggle view;

	public int pageId;
	private float sortWeight;
	/**
	 * default is enabled
	 */
	protected boolean enabled = true;

	/**
	 * Database info
	 */
	public String title;
	public String iconUrl;
	public String packageName;
	public String apkUrl;
	public int versionCode;
	public String intro;

	private Drawable iconNormal;
	private Drawable statusIcon;

	private PageManager owner;

	/**
	 * init() runs at the end of this constructor, before subclass field initializers and
	 * constructor bodies. It may only use fields set here.
	 */
	public PageItem(PageManager owner, Context context, ViewToggle view,
			int pageId, float sortWeight, boolean enabled, String title,
			String iconUrl, String packageName, String apkUrl,
			int versionCode, String intro) {
		this.owner = owner;
		this.context = context;
		this.view = view;

		this.resources = context.getResources();
		this.pageId = pageId;
		this.sortWeight = sortWeight;
		this.enabled = enabled;

		this.title = title;
		this.iconUrl = iconUrl;
		this.packageName = packageName;
		this.apkUrl = apkUrl;
		this.versionCode = versionCode;
		this.intro = intro;

		init();
	}

	public PageItem(PageManager owner, Context context, ViewToggle view,
			Cursor c) {
		this.owner = owner;
		this.context = context;
		this.view = view;
		this.resources = context.getResources();
		// Cursor columns land under other names: pos in sortWeight, show in enabled, lable in
		// title, packname in packageName, ver in versionCode.
		this.pageId = PageDao.getPageId(c);
		this.sortWeight = PageDao.getPos(c);
		this.enabled = PageDao.getShow(c);
		this.title = PageDao.getLabel(c);
		this.iconUrl = PageDao.getIcon(c);
		this.packageName = PageDao.getPackname(c);
		this.apkUrl = PageDao.getApk(c);
		this.versionCode = PageDao.getVer(c);
		this.intro = PageDao.getIntro(c);

		init();
	}

	protected abstract void init();

	/**
	 * 1 sets the not-installed badge, 2 the update badge and 3 clears it. Other codes leave the
	 * badge unchanged.
	 */
	public void setStatusIcon(int stateCode) {
		switch (stateCode) {
		case 1:
			statusIcon = resources.getDrawable(R.drawable.alert_no_install);
			break;
		case 2:
			statusIcon = resources.getDrawable(R.drawable.alert_update);
			break;
		case 3:
			statusIcon = null;
			break;
		}
	}

	public void setIcon(Drawable icon) {
		this.iconNormal = icon;
	}

	public abstract void onAction(ItemListAdapter<PageItem> adapter);

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	/**
	 * Takes an int while the field is a float, so fractional weights come only through the
	 * constructors.
	 */
	public void setSortWeight(int sortWeight) {
		this.sortWeight = sortWeight;
	}

	/**
	 * Final, so subclasses customize through onAction and getShortcutView.
	 */
	public final void click(ItemListAdapter<PageItem> adapter) {
		// an empty slot (item type -1) of layout type 1 opens the shortcut view instead of the item action
		if (owner.getLayoutType() == 1 && getItemType() == -1) {
			view.setVisible(false);
			MainFragmentActivity.start(context, getShortcutView());
		} else {
			onAction(adapter);
		}
	}

	public abstract int getItemType();

	public Drawable getIcon() {
		return iconNormal;
	}

	public Drawable getStatusIcon() {
		return statusIcon;
	}

	public boolean isEnabled() {
		return enabled;
	}

	public BaseFragment getShortcutView() {
		return SettingMainFragment.newInstance("shotcut");
	}

	/**
	 * Same object as getPageManager, typed as ItemActionListener.
	 */
	public ItemActionListener getOwner() {
		return owner;
	}

	public float getSortWeight() {
		return sortWeight;
	}

	public PageManager getPageManager() {
		return owner;
	}

}
