package obtaza.storage;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileInstaller {
	private static String storageState = Environment.getExternalStorageState();
	private static String storageDirectory = Environment.getExternalStorageDirectory().toString();
	
	/**
	 * 从assets复制文件到目标文件
	 * */
	public static void copyAssetIfMissing(File dst, Context context) throws IOException {
		// An existing file is kept whatever it holds. Only a missing dst is filled, and always
		// from the asset AppInfos, whatever dst is named. The asset is opened first, so a missing
		// asset leaves no empty dst behind.
		if (dst.exists()) {
			return;
		}
		InputStream input = context.getAssets().open("AppInfos");
		dst.getParentFile().mkdirs();
		OutputStream output = new FileOutputStream(dst);
		copyStream(input, output);
	}
	
	/**
	 * Copies in 1 KB chunks until read returns -1, then closes both streams, so the caller cannot
	 * reuse either one.
	 */
	public static void copyStream(InputStream input, OutputStream output)
			throws IOException {
		byte[] buf = new byte[1024];
		while (true) {
			int read = input.read(buf);
			if (read == -1) {
				break;
			}
			output.write(buf, 0, read);
		}
		input.close();
		output.close();
	}
}
