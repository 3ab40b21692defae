package obtaza.framework.download;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;

import java.io.InputStream;

import obtaza.lib.LogUtils;

class RemoteImageTask implements Runnable {

	final RemoteImage img;
	
	RemoteImageTask(RemoteImage img) {
		this.img = img;
	}

	@Override
	public void run() {
		// Checks the cache first. After a download the image is read back from the cache file, so
		// onImageLoaded gets null if decoding or saving failed. An exception skips onImageLoaded
		// entirely.
		try {
			Drawable drawable = img.loadFromCache();
			if (drawable == null) {
				InputStream is = img.openStream(img.url);
				LogUtils.logDebug("RemoteImage", "is==null?" + (is == null));
				Bitmap bm = BitmapFactory.decodeStream(is);
				LogUtils.logDebug("RemoteImage", "img=null?" + (bm == null));
				LogUtils.logDebug("RemoteImage",
						"img=saveCache,suc?" + img.saveToCache(bm));
				drawable = img.loadFromCache();
			}
			img.onImageLoaded(drawable);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
