/*
 * Settings screen for one PageItem, set through setPlug before the view is created. It shows the
 * item's title, intro and icon, and keeps an add/remove button, status text and update button in
 * step with whether the item counts as installed. For item type 3 that comes from whether its
 * package is on the device; otherwise from isEnabled, passed in by onResume and the click
 * handlers. Downloads open the item's link in whichever activity views it.
 */
package obtaza.framework.view;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.weltedex.master.R;

import obtaza.framework.page.BaseService;
import obtaza.framework.page.PageItem;
import obtaza.lib.LogUtils;
import obtaza.lib.SystemUtils;

public class PlugSettingFragment extends BaseFragment {
	/**
	 * Must be set through setPlug before onCreateView, which dereferences it.
	 */
	PageItem plug;
	private TextView stateText;
	Button updateButton;
	private Button setButton;
	private ImageView iconView;

	private void initViews(View root) {
		// 导航条
		root.findViewById(R.id.res_lib_title_btn_left).setOnClickListener(new BackClickListener(this));
		TextView title = (TextView) root.findViewById(R.id.res_lib_title_text);
		title.setText(R.string.plug_setting);

		TextView lable = (TextView) root.findViewById(R.id.plug_set_lable);
		lable.setText(plug.title);
		TextView intro = (TextView) root.findViewById(R.id.plug_set_intro);
		intro.setText(plug.intro);
		iconView = (ImageView) root.findViewById(R.id.plug_set_icon);
		iconView.setImageDrawable(plug.getIcon());
		stateText = (TextView) root.findViewById(R.id.plug_set_state);

		setButton = (Button) root.findViewById(R.id.plug_setting_set);
		setButton.setOnClickListener(new SetClickListener(this));

		updateButton = (Button) root.findViewById(R.id.plug_setting_update);
		updateButton.setOnClickListener(new UpdateClickListener(this));

		// Initial state; onResume recomputes it each time the fragment resumes.
		updateState(plug.isEnabled());
	}

	/**
	 * A blank url only shows a toast; otherwise backslashes become forward slashes, so a\b.apk
	 * becomes a/b.apk, and the link opens as a new-task ACTION_VIEW intent.
	 */
	void startDownload(String url) {
		if (SystemUtils.isBlank(url)) {
			LogUtils.logDebug("Fragment","没有下载地址，请检查。");
			BaseService.showToast(R.string.plug_online_is_null);
		} else {
			String httpUrl = url.replace("\\", "/");
			LogUtils.logDebug("Fragment", "start download="+httpUrl);

			Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(httpUrl));
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			getActivity().startActivity(intent);
		}
	}

	/**
	 * install is the caller's view for other types; for type 3 it is overwritten by a
	 * getPackageInfo lookup of packageName, where NameNotFoundException means not installed.
	 */
	void updateState(boolean install) {
		// item type 3 is a standalone apk
		if (plug.getItemType() == 3) {
			try {
				getActivity().getPackageManager()
						.getPackageInfo(plug.packageName, 0);
				install = true;
			} catch (PackageManager.NameNotFoundException e) {
				install = false;
			}

			iconView.setImageDrawable(plug.getIcon());
		}

		// true selects the remove text, red-to-gray background, installed label and icon and green
		// color; false selects add, gray-to-red, not-installed and red.
		setButton.setText(install ? R.string.plug_remove : R.string.plug_add);
		setButton
				.setBackgroundResource(install ? R.drawable.btn_red_to_gray_selector
						: R.drawable.btn_gray_to_red_selector);
		stateText.setText(install ? R.string.installed : R.string.not_install);
		stateText.setCompoundDrawablesWithIntrinsicBounds(
				(install ? R.drawable.img_installed
						: R.drawable.img_noinstall), 0, 0, 0);
		Resources res = getActivity().getResources();
		stateText.setTextColor(install ? res
				.getColor(R.color.plug_state_green) : res
				.getColor(R.color.plug_state_red));

		// The update button shows only for an installed plug with a non-blank apkUrl whose
		// versionCode exceeds apkVer. For example, 5 against 4 shows it and 4 against 4 hides it.
		if (install && !SystemUtils.isBlank(plug.apkUrl)) {
			try {
				// apkVer is read through SystemUtils.getVersionCode with the activity as its only
				// argument; a NameNotFoundException from it hides the button.
				int apkVer = SystemUtils.getVersionCode(getActivity());
				
				LogUtils.logDebug("Fragment", "plug apk name="+plug.packageName+",ver="+plug.versionCode+",apk ver="+apkVer);

				if (plug.versionCode > apkVer) {
					updateButton.setVisibility(View.VISIBLE);
				} else {
					updateButton.setVisibility(View.GONE);
				}
			} catch (PackageManager.NameNotFoundException e) {
				updateButton.setVisibility(View.GONE);
				e.printStackTrace();
			}
		} else {
			updateButton.setVisibility(View.GONE);
		}

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		LogUtils.logDebug("Fragment", "FragmentPlugSetting: onCreateView");

		View root = inflater.inflate(
				R.layout.no_use_setting_plugset, null);

		initViews(root);

		// The settings view container goes to attachContainer, an empty hook for subclasses to add
		// views to.
		attachContainer((LinearLayout) root
				.findViewById(R.id.plug_setting_set_view));

		return root;
	}

	public void attachContainer(ViewGroup container) {
	}

	public void setPlug(PageItem plug) {
		this.plug = plug;
	}

	@Override
	public void onResume() {
		LogUtils.logDebug("Fragment", "FragmentPlugSetting,onResume");
		// Recomputed on every resume, so for type 3 items the state reflects the device's packages
		// again after returning from a download or uninstall screen.
		updateState(plug.isEnabled());

		super.onResume();
	}
}
