/*
 * Single-method callback that BaseFragment.fireCallback invokes when its fragment reports an
 * action.
 */
package obtaza.framework.view;

/**
 * Fragment回调接口
 */
public interface ActionCallback {

	void onAction();

}
