package org.pridavio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WebPageViewTest {

	@Test
	public void linksLoadInPlaceAndApkLinksGoToADownload() {
		Application app = RuntimeEnvironment.getApplication();
		WebView web = SBInterface.createWebView(app).getWebView();
		shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://toolsite.example/a/game.html");
		assertEquals("http://toolsite.example/a/game.html", shadowOf(web).getLastLoadedUrl());
		assertNull(shadowOf(app).getNextStartedActivity());
		shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://toolsite.example/a/Game.APK");
		Intent i = shadowOf(app).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, i.getAction());
		assertEquals("http://toolsite.example/a/Game.APK", i.getDataString());
	}
}
