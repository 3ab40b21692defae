package obtaza.main.settings;

import android.view.View;

/**
 * Title back button that acts like the system back key in the host activity.
 */
class BackClickListener implements View.OnClickListener {
		QuickLoginHelpPage owner;
		BackClickListener(QuickLoginHelpPage qlhp) {
			owner = qlhp;
		}

		@Override
		public void onClick(View v) {
			owner.getHostActivity().onBackPressed();
		}
	}
