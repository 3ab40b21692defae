package obtaza.main;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Instrumentation;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowContextImpl;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.util.ReflectionHelpers;

/**
 * Starts the app the way Android does, with Robolectric as the host: fires the launcher intent of
 * the manifest, starts the instrumentation or service the activity asks for, delivers the intent,
 * then prints what the panel shows and writes target/panel.png and target/float.png.
 * Run: mvn -B test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = AppStart.Host.class)
public class AppStart {

	/** The host's side of Context.startInstrumentation: remembers what was asked for. */
	@Implements(className = "android.app.ContextImpl")
	public static class Host extends ShadowContextImpl {
		public static ComponentName instrumentation;

		@Implementation
		protected boolean startInstrumentation(ComponentName className, String profileFile, Bundle arguments) {
			instrumentation = className;
			return true;
		}
	}

	@Test
	public void start() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		// The maker's update and statistics servers: the stand-in on loopback, as the JVM's HTTP and HTTPS proxy,
		// trusted for TLS here only.
		stubserver.UpdateServer server = new stubserver.UpdateServer(0, null);
		server.useAsProxy();
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		System.out.println("launcher: " + launch.getComponent().getClassName());
		Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup();
		if (Host.instrumentation != null) {
			runInstrumentation(app, Host.instrumentation);
		}
		Intent started = shadowOf(app).getNextStartedService();
		System.out.println("service: " + started.getComponent().getClassName() + " action=" + started.getAction());
		Robolectric.buildService(Class.forName(started.getComponent().getClassName()).asSubclass(Service.class), started)
				.create().startCommand(0, 1);
		shadowOf(Looper.getMainLooper()).idle();

		View panel = ShadowDialog.getLatestDialog().getWindow().getDecorView();
		ViewGroup.LayoutParams lp = ShadowDialog.getLatestDialog().getWindow().getAttributes();
		layout(panel, lp.width, lp.height);
		System.out.println("panel title: " + ((TextView) panel.findViewById(org.weltedex.master.R.id.main_alter_text)).getText());
		for (View grid : views(panel, GridView.class)) {
			StringBuilder labels = new StringBuilder("grid:");
			GridView g = (GridView) grid;
			for (int i = 0; i < g.getAdapter().getCount(); i++) {
				View cell = g.getAdapter().getView(i, null, g);
				labels.append(" [").append(((TextView) cell.findViewById(org.weltedex.master.R.id.plug_item_text)).getText()).append(']');
			}
			System.out.println(labels);
		}
		png(panel, "panel.png");

		// A tap outside the panel cancels it, and the float button comes back.
		ShadowDialog.getLatestDialog().cancel();
		shadowOf(Looper.getMainLooper()).idle();
		ShadowWindowManagerImpl wm = org.robolectric.shadow.api.Shadow.extract(app.getSystemService("window"));
		View floatButton = wm.getViews().get(wm.getViews().size() - 1);
		layout(floatButton, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		png(floatButton, "float.png");
	}

	/** Instrumentation start as the system does it for startInstrumentation: create, init, onCreate. */
	public static void runInstrumentation(Application app, ComponentName name) throws Exception {
		Instrumentation inst = (Instrumentation) Class.forName(name.getClassName()).newInstance();
		ReflectionHelpers.setField(Instrumentation.class, inst, "mThread", RuntimeEnvironment.getActivityThread());
		ReflectionHelpers.setField(Instrumentation.class, inst, "mMessageQueue", Looper.getMainLooper().getQueue());
		ReflectionHelpers.setField(Instrumentation.class, inst, "mInstrContext", app);
		ReflectionHelpers.setField(Instrumentation.class, inst, "mAppContext", app);
		ReflectionHelpers.setField(Instrumentation.class, inst, "mComponent", name);
		System.out.println("instrumentation: " + name.getClassName());
		inst.onCreate(null);
		Thread runner = ReflectionHelpers.getField(inst, "mRunner");
		for (int n = 0; n < 500 && (runner.isAlive() && shadowOf(app).peekNextStartedService() == null || n < 5); n++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(10);
		}
	}

	public static void layout(View v, int w, int h) {
		v.measure(spec(w), spec(h));
		v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
	}

	static int spec(int size) {
		return size > 0 ? View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY)
				: View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.AT_MOST);
	}

	public static java.util.List<View> views(View v, Class<?> type) {
		java.util.List<View> out = new java.util.ArrayList<View>();
		if (type.isInstance(v)) {
			out.add(v);
		}
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				out.addAll(views(((ViewGroup) v).getChildAt(i), type));
			}
		}
		return out;
	}

	static void png(View v, String name) throws Exception {
		Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
		v.draw(new Canvas(b));
		File f = new File("target", name);
		try (FileOutputStream out = new FileOutputStream(f)) {
			b.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("wrote " + f.getPath() + " " + v.getWidth() + "x" + v.getHeight());
	}
}
