/*
 * Holds one tab's tag, fragment class and arguments, plus the fragment once TabHostHelper has
 * created or found it.
 */
package obtaza.framework.view;

import android.os.Bundle;
import android.support.v4.app.Fragment;

//记录tabhost信息的类
final class TabInfo {
	final String tag;
	final Class<?> fragmentClass;
	final Bundle args;
	Fragment fragment;

	TabInfo(String tag, Class<?> fragmentClass, Bundle args) {
		this.tag = tag;
		this.fragmentClass = fragmentClass;
		this.args = args;
	}
}
