/*
 * A tap on a game tool tile only shows the long_click_to_drag hint toast, and position and id are
 * ignored; dragging starts from a long press in GameToolItemLongClickListener.
 */
package obtaza.main.view.tab;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import org.weltedex.master.R;

import obtaza.lib.LogUtils;

class GameToolItemClickListener implements AdapterView.OnItemClickListener{

	final GameToolGridFragment fragment;
	GameToolItemClickListener(GameToolGridFragment gametoolgridfragment) {
		fragment = gametoolgridfragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		LogUtils.logDebug("Fragment", "GameToolGridFragment,onItemClick");
		Toast.makeText(fragment.getActivity(), R.string.long_click_to_drag, Toast.LENGTH_SHORT)
        .show();
	}
	
}
