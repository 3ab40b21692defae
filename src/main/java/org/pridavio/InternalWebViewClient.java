/*
 * Drives a WebPageView's top progress bar from page start and finish events, and routes link
 * clicks: URLs containing ".apk" go to a download intent and everything else loads in the same
 * WebView.
 */
package org.pridavio;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.pridavio.util.SystemUtils;

class InternalWebViewClient extends WebViewClient {

	final WebPageView owner;
	
	private final Context context;
	
	InternalWebViewClient(WebPageView owner, Context context) {
		super();
		this.owner = owner;
		this.context = context;
	}
	
	@Override
	public void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
		owner.progressBar.setVisibility(View.GONE);

	}
	
	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		super.onPageStarted(view, url, favicon);
		owner.progressBar.setVisibility(View.VISIBLE);

	}
	
	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		SBInterface.log(url);
		boolean handled = true ;
		// The check is a case-insensitive substring match anywhere in the URL, so "a.APK?x=1" also
		// matches; returning false afterwards lets the WebView handle the URL itself as well.
		if (url.toLowerCase().contains(".apk")) {
			context.startActivity(SystemUtils.createDownloadIntent(url));
			handled = false;
		}
		else {
			// Loading here and returning true keeps the navigation inside this WebView.
			view.loadUrl(url);
			handled = true;
		}
		return handled;
	}
}
