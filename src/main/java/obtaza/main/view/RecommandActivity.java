/*
 * Hosts a web page view built by SBInterface and loads its home page on create. The back key steps
 * back through page history before leaving the activity.
 */
package obtaza.main.view;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

import org.pridavio.SBInterface;
import org.pridavio.WebPageView;

public class RecommandActivity extends Activity
{
	private WebPageView	container;

	@Override
	public void onBackPressed()
	{
		// Relies on onCreate having set the container.
		WebView webView = container.getWebView();
		if (webView.canGoBack())
		{
			webView.goBack();
		}
		else
		{
			super.onBackPressed();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		container = SBInterface.createWebView(this);
		setContentView(container);
		container.loadHomePage();
	}

	@Override
	protected void onDestroy()
	{
		container = null;
		super.onDestroy();
	}

}
