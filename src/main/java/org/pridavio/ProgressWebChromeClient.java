package org.pridavio;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

class ProgressWebChromeClient extends WebChromeClient {

	final WebPageView owner;

	ProgressWebChromeClient(WebPageView owner) {
		this.owner = owner;
	}

	@Override
	public void onProgressChanged(WebView view, int newProgress) {
		owner.progressBar.setProgress(newProgress);
	}
}
