package obtaza.main.settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.weltedex.master.R;

import obtaza.framework.view.BaseFragment;

/**
 * Help page titled with the quick login and help strings joined, and with a back button in the
 * title bar.
 */
public class QuickLoginHelpPage extends BaseFragment {

	@Override
	public View onCreateView(LayoutInflater  inflater , ViewGroup parent , Bundle savedInstanceState) {
		// Inflated without a parent, so the layout root's own layout parameters are not applied.
		View view = inflater.inflate(R.layout.no_use_help_quick_login, null);
		View titleLeft = view.findViewById(R.id.res_lib_title_btn_left);
		TextView titleText = (TextView) view.findViewById(R.id.res_lib_title_text);
		
		titleText.setText( String.valueOf(getResString(R.string.quick_login)) + getResString(R.string.help) );
		titleLeft.setOnClickListener( new BackClickListener(this) );
		return view;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
	}
}
