package obtaza.framework.page;

import android.content.Context;
import android.graphics.drawable.Drawable;

import obtaza.framework.download.RemoteImage;

/**
 * Remote image that sets the loaded icon on its item.
 */
class IconLoadTask extends RemoteImage {

	final AppPackageItem item;

	IconLoadTask(AppPackageItem item, Context _context, String url) {
		super(_context, url);
		this.item = item;
	}

	@Override
	public void onImageLoaded(Drawable _drawable) {
		// A null result leaves the current icon in place.
		if (_drawable != null) {
			item.setIcon(_drawable);
		}

	}

}
