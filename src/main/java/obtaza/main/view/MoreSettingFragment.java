/*
 * Builds the extra settings page. onCreateView inflates the layout and wires four groups: float
 * options, about, uninstall and auto-run, and update buttons. Most settings are a clickable row
 * paired with a spinner. The spinner's position is set from the stored value when the view is
 * built, a click on the row opens the spinner, and a select listener handles the new choice.
 * Listeners receive this fragment as owner and use it for getActivity() and showUninstallDialog().
 */
package obtaza.main.view;

import android.app.AlertDialog;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import org.pridavio.SBInterface;
import org.weltedex.master.R;

import obtaza.framework.download.UninstallConfig;
import obtaza.framework.view.BaseFragment;
import obtaza.lib.LogUtils;
import obtaza.main.logic.BootReceiver;

public class MoreSettingFragment extends BaseFragment {

	public static MoreSettingFragment newInstance() {
		return new MoreSettingFragment();
	}

	/**
	 * Reset to false each time setupAbout runs; package-visible, so listeners in this package can
	 * read or change it.
	 */
	boolean introExpanded;

	/**
	 * Reached from UninstallClickListener. Back only closes the dialog, and Uninstall hands the
	 * activity captured here to UninstallConfirmListener as its context.
	 */
	final void showUninstallDialog() {
		FragmentActivity context = getActivity();
		AlertDialog.Builder builder = new AlertDialog.Builder(context);

		builder.setMessage(getResources().getString(R.string.uninstall_msg));
		builder.setNegativeButton(R.string.back, null);
		builder.setPositiveButton(R.string.uninstall, new UninstallConfirmListener(this, context));
		builder.show();
	}

	/**
	 * Wires five row and spinner pairs the same way: load a string array into an ArrayAdapter with
	 * the spinner layouts, select the index for the stored value, make the row's click open the
	 * spinner, and attach the select listener. The double-tap and long-press spinners share the
	 * float_double_tap array.
	 */
	private void setupFloatOptions(View view) {
		View btnElement = view.findViewById(R.id.btn_auto_check_update);
		Spinner spinner = (Spinner)view.findViewById(R.id.show_check_update);
		ArrayAdapter adapter = ArrayAdapter.createFromResource(getActivity(), R.array.switch_select, R.layout.text_spinner);
		adapter.setDropDownViewResource(R.layout.text_spinner_dropdown);
		spinner.setAdapter(adapter);
		// On/off settings map to switch_select as position 0 for off and 1 for on; auto-run and
		// the uninstall plug follow the same rule.
		spinner.setSelection(SBInterface.isAutoUpdate(getActivity(), false) ? 1 : 0);
		btnElement.setOnClickListener(new SpinnerClickListener(this, spinner));
		spinner.setOnItemSelectedListener(new ModeSelectListener(this));

		btnElement = view.findViewById(R.id.btn_float_style);
		spinner = (Spinner)view.findViewById(R.id.float_img_style);
		adapter = ArrayAdapter.createFromResource(getActivity(), R.array.float_img_style, R.layout.text_spinner);
		adapter.setDropDownViewResource(R.layout.text_spinner_dropdown);
		spinner.setAdapter(adapter);
		// The stored image index is used directly as the spinner position, and the delay spinner
		// below does the same.
		spinner.setSelection(FloatView.getImageIndex(getActivity()));
		btnElement.setOnClickListener(new FloatImageSpinnerClickListener(this, spinner));
		spinner.setOnItemSelectedListener(new FloatImageSelectListener(this));

		btnElement = view.findViewById(R.id.btn_float_auto);
		spinner = (Spinner)view.findViewById(R.id.auto_float_text);
		adapter = ArrayAdapter.createFromResource(getActivity(), R.array.auto_float_hide, R.layout.text_spinner);
		adapter.setDropDownViewResource(R.layout.text_spinner_dropdown);
		spinner.setAdapter(adapter);
		spinner.setSelection(FloatView.getDelayIndex(getActivity()));
		btnElement.setOnClickListener(new DelaySpinnerClickListener(this, spinner));
		spinner.setOnItemSelectedListener(new DelaySelectListener(this));

		btnElement = view.findViewById(R.id.btn_float_double_tap_set);
		spinner = (Spinner)view.findViewById(R.id.float_double_tap_text);
		adapter = ArrayAdapter.createFromResource(getActivity(), R.array.float_double_tap, R.layout.text_spinner);
		adapter.setDropDownViewResource(R.layout.text_spinner_dropdown);
		spinner.setAdapter(adapter);
		// Tap settings are stored as action values, not positions, so indexOfTapValue turns each
		// back into a position; long-press uses it the same way.
		spinner.setSelection(FloatView.indexOfTapValue(FloatView.getDoubleTap(getActivity())));
		btnElement.setOnClickListener(new TapSpinnerClickListener(this, spinner));
		spinner.setOnItemSelectedListener(new TapSelectListener(this));

		btnElement = view.findViewById(R.id.btn_float_long_press_set);
		spinner = (Spinner)view.findViewById(R.id.float_long_press_text);
		adapter = ArrayAdapter.createFromResource(getActivity(), R.array.float_double_tap, R.layout.text_spinner);
		adapter.setDropDownViewResource(R.layout.text_spinner_dropdown);
		spinner.setAdapter(adapter);
		spinner.setSelection(FloatView.indexOfTapValue(FloatView.getLongPress(getActivity())));
		btnElement.setOnClickListener(new LongPressSpinnerClickListener(this, spinner));
		spinner.setOnItemSelectedListener(new LongPressSelectListener(this));
	}

	/**
	 * Wires the self-uninstall button, the auto-run row and the show-uninstall-plug row. The two
	 * spinners share one switch_select adapter, so both offer the same entries.
	 */
	private void setupUninstall(View view) {
		TextView btnElement = (TextView)view.findViewById(R.id.btn_uninstall);
		View autoRunRow = view.findViewById(R.id.btn_set_auto_run);
		Spinner spinner = (Spinner)view.findViewById(R.id.auto_text);

		View showUninstallRow = view.findViewById(R.id.btn_show_uninstall_plug);
		Spinner showUninstallSpinner = (Spinner)view.findViewById(R.id.show_uninstall_plug_text);

		// The string resource is parsed as HTML, so its markup shows as styled text.
		btnElement.setText(Html.fromHtml(getString(R.string.sb_uninstall_myself)));
		btnElement.setOnClickListener(new UninstallClickListener(this));

		ArrayAdapter adapter = ArrayAdapter.createFromResource(getActivity(), R.array.switch_select, R.layout.text_spinner);
		adapter.setDropDownViewResource(R.layout.text_spinner_dropdown);
		spinner.setAdapter(adapter);
		spinner.setSelection(BootReceiver.isBootEnabled(getActivity()) ? 1 : 0);
		autoRunRow.setOnClickListener(new AutoRunClickListener(this, spinner));
		spinner.setOnItemSelectedListener(new AutoRunSelectListener(this, adapter));
		// The spinner itself ignores taps; it opens only through the row's AutoRunClickListener
		// calling performClick().
		spinner.setClickable(false);

		showUninstallSpinner.setAdapter(adapter);
		showUninstallSpinner.setSelection(UninstallConfig.isUninstallEnabled(getActivity()) ? 1 : 0);
		showUninstallRow.setOnClickListener(new SpinnerClickListener(this, showUninstallSpinner));
		showUninstallSpinner.setOnItemSelectedListener(new ShowUninstallSelectListener(this));
	}

	/**
	 * Shows the version label with the installed version name and fills the intro text, collapsed
	 * to two lines. It then hooks the share, website, forum, intro and support buttons to their
	 * listeners. The intro listener receives both the intro text and the intro_more view.
	 */
	private void setupAbout(View view) {
		this.introExpanded = false;

		TextView btnElement = (TextView)view.findViewById(R.id.setting_version);
		// Produces the version label followed by the version name in parentheses, as label(name).
		StringBuffer buff = new StringBuffer(getActivity().getString(R.string.version));
		buff.append("(");
		// Shown only if the package lookup below throws.
		String versionName = "1.2.0";
		try {
			versionName = getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}

		buff.append(versionName).append(")");
		btnElement.setText(buff.toString());

		View btnShare = view.findViewById(R.id.btn_share);
		View btnGotoWebsite = view.findViewById(R.id.btn_goto_index);
		View btnIntro = view.findViewById(R.id.btn_intro);
		View btnForum = view.findViewById(R.id.btn_goto_forum);
		View btnSupport = view.findViewById(R.id.btn_suppot);
		View introMore = view.findViewById(R.id.intro_more);
		TextView introText = (TextView)view.findViewById(R.id.intro_text);
		introText.setText(Html.fromHtml(getString(R.string.share_content)));
		// Starts collapsed, matching introExpanded being false.
		introText.setMaxLines(2);

		btnShare.setOnClickListener(new ShareClickListener(this));
		btnGotoWebsite.setOnClickListener(new WebsiteClickListener(this));
		btnForum.setOnClickListener(new ForumClickListener(this));
		btnIntro.setOnClickListener(new ExpandClickListener(this, introText, introMore));
		btnSupport.setOnClickListener(new PlayStoreClickListener(this));
	}

	/**
	 * Only attaches click listeners; these two buttons hold no stored setting, so nothing is
	 * preselected.
	 */
	private void setupUpdateButtons(View view) {
		view.findViewById(R.id.btn_recommand).setOnClickListener(new RecommendClickListener(this));
		view.findViewById(R.id.btn_check_update).setOnClickListener(new UpdateClickListener(this));
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		LogUtils.logDebug("Fragment", "FragmentSetMore, onCreateView");

		// Each setup method looks up its own views in this inflated tree and none reads another's
		// results, so their order does not matter.
		View view = inflater.inflate(R.layout.setting_more, null);
		setupFloatOptions(view);
		setupAbout(view);
		setupUninstall(view);
		setupUpdateButtons(view);
		return view;
	}

	@Override
	public void onResume() {
		LogUtils.logDebug("Fragment", "FragmentSetMore, onResume");
		super.onResume();
	}

	@Override
	public void onPause() {
		LogUtils.logDebug("Fragment", "FragmentSetMore, onPause");
		super.onPause();
	}

	@Override
	public void onDestroy() {
		LogUtils.logDebug("Fragment", "FragmentSetMore, onDestroy");
		super.onDestroy();
	}
}
