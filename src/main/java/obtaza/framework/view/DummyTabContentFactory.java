package obtaza.framework.view;

import android.content.Context;
import android.view.View;
import android.widget.TabHost;

/**
 * Empty tab content; the real pages are fragments placed by TabHostHelper.
 */
class DummyTabContentFactory implements TabHost.TabContentFactory {
	private final Context context;

	DummyTabContentFactory(Context context) {
		this.context = context;
	}

	@Override
	public View createTabContent(String tag) {
		View v = new View(context);
		v.setMinimumWidth(0);
		v.setMinimumHeight(0);
		return v;
	}
}
