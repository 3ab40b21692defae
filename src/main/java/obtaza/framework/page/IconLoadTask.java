package obtaza.framework.page;

import android.content.Context;
import android.graphics.drawable.Drawable;

import obtaza.framework.download.RemoteImage;

/**
 * Remote image that sets the loaded icon on its item.
 */
class IconLoadTask extends RemoteImage {

	final AppPackageItem item;

	IconLoadTask(AppPackageItem item, Context context, String url) {
		super(context, url);
		this.item = item;
	}

	@Override
	public void onImageLoaded(Drawable drawable) {
		// A null result leaves the current icon in place.
		if (drawable != null) {
			item.setIcon(drawable);
		}

	}

}
