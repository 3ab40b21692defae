/*
 * Contract for a content view whose visibility is switched through setVisible.
 */
package obtaza.framework.view;

import android.view.View;

public interface ViewToggle {
	void setVisible(boolean visible);

	View getContentView();
}
