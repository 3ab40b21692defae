package obtaza.main.view;

import android.view.MenuItem;

import obtaza.main.logic.MainService;

/**
 * The exit item calls MainService.exit. Returning true consumes the click.
 */
class ExitMenuListener implements MenuItem.OnMenuItemClickListener {
	final MainDialog dialog;

	ExitMenuListener(MainDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public boolean onMenuItemClick(MenuItem item) {
		MainService.exit();
		return true;
	}
}
