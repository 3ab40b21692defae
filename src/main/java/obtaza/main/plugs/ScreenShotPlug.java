/*
 * Page item that takes a screenshot through root tools. onAction keeps the float view hidden and
 * starts a thread that checks root, after which the shot dialog appears. The dialog's button
 * starts another thread that captures, saves and reports the image. Capture either has the root
 * tool write the target file itself, or reads raw pixels from a fixed app file, which saveBitmap
 * turns into a rotated PNG. The static lastImagePath carries the saved path to the result toast.
 */
package obtaza.main.plugs;

import android.content.Context;
import android.content.res.Configuration;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Environment;
import android.view.Display;
import android.view.Surface;
import android.view.WindowManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.security.InvalidParameterException;
import java.util.UUID;

import org.weltedex.master.R;

import root.shell.tools.RootUtil;
import obtaza.framework.page.LocalPageItem;
import obtaza.framework.page.PageItem;
import obtaza.framework.page.PageManager;
import obtaza.framework.view.ItemListAdapter;
import obtaza.framework.view.ViewToggle;
import obtaza.lib.LogUtils;
import obtaza.main.view.FloatView;

/**
 * 屏幕截屏插件
 */
public class ScreenShotPlug extends LocalPageItem {

	/**
	 * Path of the latest saved image, read by CaptureResultRunnable. It is null when the output
	 * file could not be opened.
	 */
	static String lastImagePath="";
	/**
	 * Set from RootUtil on each capture; it decides whether the raw-pixel path and saveBitmap are
	 * used.
	 */
	static boolean useSystem;
	

	
	public ScreenShotPlug(PageManager pageItemManager, Context context, ViewToggle pluginView, Cursor dbData) {
		super(pageItemManager, context, pluginView, dbData);
	}

	/**
	 *	尝试使用原始像素方式获取截屏，使用系统截图或结果无法解析时返回null
	 */
	private ImageData captureRaw(String path) {
		// Returns null when system capture is used or the result has fewer than three fields.
		// Otherwise the result is read as "width height bpp": for example, "720 1280 32" allocates
		// 720*1280*32/8 = 3,686,400 bytes.
		ImageData imageData = new ImageData();
		useSystem = RootUtil.useSystemCapture();
		// Raw capture always goes to this fixed file, in place of the caller's path.
		if(!useSystem)
			path = "/data/data/org.weltedex.master/files/sb.png";

		String result = RootUtil.captureScreen(context, path);
		if (useSystem) {
			LogUtils.logDebug("Plug","useSystem....result="+result);
		}else {
			LogUtils.logDebug("Plug", "no useSystem result="+result);
			String[] resultArray = result.split(" ");
			if (resultArray.length >= 3) {
				int width = Integer.parseInt(resultArray[0]);
				int height = Integer.parseInt(resultArray[1]);
				int bpp = Integer.parseInt(resultArray[2]);
				imageData.width = width;
				imageData.height = height;
				imageData.bitsPerPixel = bpp;

				LogUtils.logDebug("Plug", "image width="+width+",height="+height+",bpp="+bpp);
				
				ByteBuffer temp = ByteBuffer.allocate(width * height * bpp / 8);
				try {
					FileInputStream fis = new FileInputStream("/data/data/org.weltedex.master/files/sb.png");
					//拿到这个buffer就可以分析这个bitmap结构的图片了，需要结合width和height一起确定具体位置
					fis.read(temp.array());
					// The position is reset so copyPixelsFromBuffer reads from the start.
					temp.position(0);
					imageData.buffer = temp;
					fis.close();
					return imageData;
				} catch (FileNotFoundException e) {
					e.printStackTrace();
					return imageData;
				} catch (IOException e) {
					e.printStackTrace();
					return imageData;
				}
			}
		}
		return null;
	}

	/**
	 * 对图像采集的数据进行bitmap转换、保存
	 */
	private void saveBitmap(ImageData imageData, String filePath) {
		// Missing or invalid image data and an empty path both throw IllegalArgumentException.
		if (imageData == null || !imageData.isValid())
			throw new IllegalArgumentException();
		if (filePath == null || filePath.length() == 0)
			throw new IllegalArgumentException();

		// bitmap config
		Bitmap.Config config = Bitmap.Config.ARGB_8888;
		// 16 bits per pixel maps to RGB_565; 32 and every other depth use ARGB_8888.
		switch (imageData.bitsPerPixel) {
		case 16:
			config = Bitmap.Config.RGB_565;
			break;
		case 32:
			config = Bitmap.Config.ARGB_8888;
			break;

		default:
			config = Bitmap.Config.ARGB_8888;
			break;
		}

		// create bitmap ...
		Bitmap bitmap = Bitmap.createBitmap(imageData.width, imageData.height,
				config);
		// copyPixelsFromBuffer needs at least width*height*bytes-per-pixel bytes remaining, which
		// captureRaw allocates for the reported depth.
		bitmap.copyPixelsFromBuffer(imageData.buffer);

		// check rotation, rotate if it is not 0 degree
		int rotation = getRotation();
		if (rotation != 0) {
			Matrix matrix = new Matrix();
			// Rotates the frame by the negative of the display rotation; for example, 90 gives a
			// -90 degree turn.
			matrix.postRotate(-rotation);
			bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),
					bitmap.getHeight(), matrix, true);
		}

		// write bitmap to a file
		FileOutputStream out;
		try {
			out = new FileOutputStream(filePath);
			// The path is recorded once the file opens. A failed open clears it and throws
			// InvalidParameterException.
			lastImagePath = filePath;
		} catch (FileNotFoundException e) {
			lastImagePath=null;
			throw new InvalidParameterException();
		}
		// PNG is lossless, so the quality value 100 has no effect.
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
	}

	/**
	 * Builds a unique PNG path under ScreenCap on external storage, captures into it, and passes
	 * lastImagePath to RootUtil. Returns null when the folder cannot be created.
	 */
	final String takeScreenShot(){
		String scPath = Environment.getExternalStorageDirectory()
				.getAbsolutePath()
				+ "/ObtaZa/ScreenCap/";
		LogUtils.logDebug("Plug", "pic path="+scPath);
		File screensPath = new File(scPath);
		if (!screensPath.exists()) {
			if (!screensPath.mkdirs()) {
				LogUtils.logDebug("Plug", "!screensPath.mkdirs()");
				scPath = null;
			}
		}
		if (scPath != null) {
			// The name is "0sb-" plus the hex form of a random UUID's hash code.
			scPath = scPath
					+ "0sb-"
					+ Integer.toHexString(UUID.randomUUID().hashCode())
					+ ".png";
			{
				ImageData imageData = captureRaw(scPath);
				// With system capture the tool writes the file itself, so only the path is
				// recorded.
				if(useSystem)
					lastImagePath = scPath;
				else
					saveBitmap(imageData, scPath);
				RootUtil.handleCapturedImage(context,lastImagePath);
			}
		}
		return scPath;
	}
	
	// 在线程中执行root检查和截图，不会阻塞用户界面
	Runnable rootCheckTask = new RootCheckRunnable(this);
	Runnable rootDeniedTask = new RootDeniedRunnable(this);
	Runnable shotDialogTask = new ScreenShotDialogRunnable(this);
	Runnable captureTask = new CaptureRunnable(this);
	Runnable captureResultTask = new CaptureResultRunnable(this);

	/**
	 * 得到屏幕旋转角度
	 */
	private int getRotation(){
		// Calls Display.getRotation through reflection and maps ROTATION_90, ROTATION_180 and
		// ROTATION_270 to degrees; any other value gives 0.
		int rotation = 0;
		WindowManager windowManager = (WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
		Display display = windowManager.getDefaultDisplay();
		try{
			switch ((Integer) display.getClass().getMethod("getRotation").invoke(display)) {
			case Surface.ROTATION_90:
				rotation=90;
				break;
			case Surface.ROTATION_180:
				rotation=180;
				break;
			case Surface.ROTATION_270:
				rotation=270;
				break;
			default:
				break;
			}
		} catch (NoSuchMethodException e) {
			// Without getRotation, a zero display orientation is resolved from the configuration,
			// and then from width against height when undefined. The result is 0 only when the
			// value equals ORIENTATION_PORTRAIT, and 90 otherwise.
			int orientation = display.getOrientation();
			if(orientation==0){
				orientation = context.getResources().getConfiguration().orientation;
				if(orientation==Configuration.ORIENTATION_UNDEFINED){
					if(display.getWidth() == display.getHeight()){
						orientation = Configuration.ORIENTATION_SQUARE;
					}
					else{
						if(display.getWidth() < display.getHeight()){
							orientation = Configuration.ORIENTATION_PORTRAIT;
						}else{
							orientation = Configuration.ORIENTATION_LANDSCAPE;
						}
					}
				}
			}
			rotation=(orientation==Configuration.ORIENTATION_PORTRAIT?0:90);
		} catch (Exception e) {
		}
		return rotation;
	}
	
	@Override
	protected void init() {
		setIcon(resources.getDrawable(R.drawable.sb_screen_shot));
	}

	@Override
	public void onAction(ItemListAdapter<PageItem> parent) {
		LogUtils.logDebug("Plug", "start screen shot");
		// Keeps the float view hidden until the result toast, the back key or a root denial
		// releases it.
		FloatView.getInstance().setKeepHidden(true);
		// The root check runs on a new thread rather than the caller's.
		new Thread(rootCheckTask).start();
	}
	
}
