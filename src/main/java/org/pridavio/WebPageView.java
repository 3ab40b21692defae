/*
 * Frame layout that stacks a full-size WebView under a horizontal progress bar pinned to the top.
 * The WebView's clients receive this view so they can show and hide the bar as pages load, and
 * loadHomePage points the WebView at a fixed page.
 */
package org.pridavio;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

public class WebPageView extends FrameLayout {

	private WebView webView;
	/**
	 * Package-private so InternalWebViewClient can toggle it; set by createProgressBar during
	 * construction.
	 */
	ProgressBar progressBar;
	public WebPageView(Context context) {
		super(context);
		// The WebView is added first so the progress bar, added second, draws on top of it.
		addView(createWebView(context));
		addView(createProgressBar(context));
	}

	/**
	 * 创建 WebPageView
	 */
	protected static WebPageView create(Context context) {
		return new WebPageView(context);
	}
	
	/**
	 * 创建进度条
	 */
	private ProgressBar createProgressBar(Context context) {
		  progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
		  // Starts hidden; InternalWebViewClient shows it on page start and hides it on page
		  // finish.
		  progressBar.setVisibility(View.GONE);
		  LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP);
		  progressBar.setLayoutParams(lp);
		  return progressBar;
	}
	
	/**
	 * 创建 WebView
	 */
	private WebView createWebView(Context context) {
		webView = new WebView(context);
		webView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		webView.setWebViewClient(new InternalWebViewClient(this, context));
		webView.setWebChromeClient(new ProgressWebChromeClient(this));
		
		WebSettings settings = webView.getSettings();
		settings.setJavaScriptEnabled(true);
		// Cached copies are used whenever present, even if stale, so pages may not refresh from
		// the network.
		settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
		settings.setAppCacheEnabled(true);
		return webView;
	}
	
	public void loadHomePage() {
		webView.loadUrl("http://toolsite.example/myapps/");
	}
	
	
	public WebView getWebView() {
		return webView;
	}
}
