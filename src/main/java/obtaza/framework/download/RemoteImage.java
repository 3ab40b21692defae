package obtaza.framework.download;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import obtaza.lib.LogUtils;

/**
 * 远程加载指定图片的工具类。
 * */
public abstract class RemoteImage {
	private Runnable loadTask = new RemoteImageTask(this);

	private Context context;

	/**
	 * 图片的网络访问地址
	 * */
	String url;

	/**
	 * The load thread starts inside the constructor, so onImageLoaded may run before a subclass
	 * constructor finishes. It always runs on that worker thread, never on the main thread.
	 */
	public RemoteImage(Context c, String url) {
		this.url = url;
		this.context = c;
		new Thread(loadTask).start();
	}

	/**
	 * 从缓存目录获取图片
	 * */
	final Drawable loadFromCache() {
		// Returns null while no cached file exists.
		return BitmapDrawable.createFromPath(RemoteImage.getIconDir(context)
				+ RemoteImage.getFileName(url));
	}

	/**
	 * 得到图标文件存放的目录
	 * 
	 * @param context
	 *            可以是activity的或Service的
	 * @return 目录(含/)
	 * */
	public static final String getIconDir(Context context) {
		String fileDir = context.getFilesDir() + "/icons/";
		LogUtils.logDebug("RemoteImage", "--getFileDir,the path is="
				+ fileDir);
		return fileDir;
	}

	/**
	 * 从url中获取文件名
	 * */
	public static final String getFileName(String oriFileName) {
		// Treats backslash and % as separators and keeps the last piece: "icons\a.png" gives
		// "a.png". A string with neither stays whole.
		oriFileName = oriFileName.replace("\\", "%");
		String array[] = oriFileName.split("%");
		return array[array.length - 1];
	}

	/**
	 * Returns false for a null bitmap, a failed mkdirs, or a file that cannot be opened. PNG
	 * ignores the quality value 100.
	 */
	boolean saveToCache(Bitmap bm) {
		boolean ret = false;
		if (bm == null) {
			LogUtils.logDebug("RemoteImage", "saveCache, bitmap is null!!!");
		} else {
			String iconPath = RemoteImage.getIconDir(context);// 先生成文件夹
			File dir = new File(iconPath);
			if (!dir.exists()) {
				if (!dir.mkdirs()) {
					LogUtils.logDebug("RemoteImage",
							"saveCache.mkdirs() failed...");
					return false;
				}
			}
			FileOutputStream fos;
			try {
				fos = new FileOutputStream(iconPath
						+ RemoteImage.getFileName(url));
				bm.compress(Bitmap.CompressFormat.PNG, 100, fos);
				ret = true;
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			}

		}

		return ret;
	}

	public abstract void onImageLoaded(Drawable drawable);

	/**
	 * Backslashes become slashes before connecting. Any status other than 200 returns null. Only
	 * the 5 s connect timeout is set.
	 */
	public InputStream openStream(String totalUrl) throws IOException {
		totalUrl = totalUrl.replace("\\", "/");
		LogUtils.logDebug("RemoteImage", "net adress=" + totalUrl);
		HttpURLConnection conn = (HttpURLConnection) new URL(totalUrl)
				.openConnection();
		conn.setConnectTimeout(5 * 1000);
		conn.setRequestMethod("GET");
		if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
			return conn.getInputStream();
		}
		return null;
	}
}
