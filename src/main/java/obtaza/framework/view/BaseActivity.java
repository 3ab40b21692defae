package obtaza.framework.view;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;

import obtaza.framework.page.BaseService;

/**
 * Hides the title bar and registers every activity with BaseService until it is destroyed.
 */
public class BaseActivity extends Activity {
	/**
	 * @see android.app.Activity#onCreate(android.os.Bundle)
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The window feature must be requested before any content view is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		BaseService.registerActivity(this);
		
	}
	
	/**
	 * @see android.app.Activity#onResume()
	 */
	@Override
	protected void onResume() {
		super.onResume();
		
	}

	@Override
	protected void onDestroy() {
		BaseService.unregisterActivity(this);
		super.onDestroy();
	}
}
