package root.shell.tools;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;

import obtaza.system.ShellCommand;

/**
 * Root helpers of the screenshot plug; every command runs through the device's su.
 */
public class RootUtil {

	/**
	 * Output of "su -c cmd", or null when su is missing or the command fails.
	 */
	static String run(String cmd) {
		try {
			Process p = new ProcessBuilder("su", "-c", cmd).redirectErrorStream(true).start();
			InputStream in = p.getInputStream();
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buf = new byte[1024];
			for (int n; (n = in.read(buf)) > 0;) {
				out.write(buf, 0, n);
			}
			return p.waitFor() == 0 ? out.toString() : null;
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * True when su ran a command: su exits non-zero when root is refused.
	 */
	public static boolean gainRoot(Context context) {
		return ShellCommand.exec("id") == 0;
	}

	/**
	 * True when the root shell finds the system screencap tool.
	 */
	public static boolean useSystemCapture() {
		return ShellCommand.exec("command -v screencap") == 0;
	}

	/**
	 * System mode writes a PNG to path and returns the tool's output. Raw mode copies the frame
	 * buffer to path and returns "width height bitsPerPixel".
	 */
	public static String captureScreen(Context context, String path) {
		if (useSystemCapture()) {
			return run("screencap -p " + path);
		}
		String size = run("cat /sys/class/graphics/fb0/virtual_size");
		String bpp = run("cat /sys/class/graphics/fb0/bits_per_pixel");
		run("cat /dev/graphics/fb0 > " + path + " && chmod 666 " + path);
		if (size == null || bpp == null) {
			return "";
		}
		String[] wh = size.trim().split(",");
		return wh[0] + " " + (wh.length > 1 ? wh[1] : "0") + " " + bpp.trim();
	}

	public static void handleCapturedImage(Context context, String path) {
		if (path == null) {
			return;
		}
		ShellCommand.exec("chmod 644 " + path);
		context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(path))));
	}
}
