/*
 * Takes apps grouped by initial letter and adds one section per non-empty group to the main
 * activity's section adapter, in the TreeMap's key order. It then hides the progress view, shows a
 * tip when the adapter has no rows, and re-enables the add button.
 */
package selvano.org.weltedex.gamemode.activity;

import android.view.View;
import android.widget.Toast;

import java.util.Iterator;
import java.util.List;
import java.util.Map.Entry;
import java.util.TreeMap;

import org.weltedex.app.AppStrings;
import selvano.org.weltedex.gamemode.adapter.GameModeListAdapter;
import selvano.org.weltedex.gamemode.model.AppInfo;
import obtaza.util.collection.CollectionUtils;
import obtaza.task.ResultCallback;

class LetterGroupCallback implements
		ResultCallback<TreeMap<Character, List<AppInfo>>> {

	final P_Game_MainActivity activity;

	LetterGroupCallback(P_Game_MainActivity p_Game_MainActivity) {
		activity = p_Game_MainActivity;
	}

	@Override
	public void onResult(TreeMap<Character, List<AppInfo>> groups) {
		// Null or empty groups skip straight to the steps below, which show the tip if the adapter
		// is still empty.
		if (!CollectionUtils.isEmpty(groups)) {

			activity.addTipIcon.setVisibility(View.GONE);

			Iterator<Entry<Character, List<AppInfo>>> iterator = groups
					.entrySet().iterator();
			while (iterator.hasNext()) {
				Entry<Character, List<AppInfo>> entry = iterator.next();

				Character initial = entry.getKey();

				List<AppInfo> infos = entry.getValue();

				// Each letter gets its own GameModeListAdapter, registered with the letter as the
				// section title.
				GameModeListAdapter listAdapter = new GameModeListAdapter(
						activity);

				listAdapter.setItems(infos);
				if (infos.size() != 0) {
					activity.sectionAdapter.addSection(String.valueOf(initial),
							listAdapter);
				}
			}

			activity.listView.setAdapter(activity.sectionAdapter);
			activity.sectionAdapter.notifyDataSetChanged();
		}

		activity.progressView.setVisibility(View.GONE);

		if (activity.sectionAdapter.getCount() == 0) {
			Toast.makeText(activity,
					AppStrings.show_game_tip,
					Toast.LENGTH_SHORT).show();
			activity.addTipIcon.setVisibility(View.VISIBLE);
		}

		activity.addButton.setEnabled(true);
	}

}
