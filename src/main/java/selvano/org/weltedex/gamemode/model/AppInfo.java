package selvano.org.weltedex.gamemode.model;

import android.content.Intent;

/**
 * One listed app; the icon is kept as raw bytes and passed to the loading dialog as is, and
 * installOrder goes there too.
 */
public class AppInfo {

	private String pinyin;
	private int useCount;
	private String label;
	private byte[] icon;
	private String initial;
	private Intent launchIntent;
	private long installTime;
	private String packageName;
	private int installOrder;

	public void setUseCount(int useCount) {
		this.useCount = useCount;
	}

	public void setInstallTime(long installTime) {
		this.installTime = installTime;
	}

	public void setPackageName(String packageName) {
		this.packageName = packageName;
	}

	public void setIcon(byte[] icon) {
		this.icon = icon;
	}

	public byte[] getIcon() {
		return icon;
	}

	public String getPackageName() {
		return packageName;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public int getUseCount() {
		return useCount;
	}

	public void setInitial(String initial) {
		this.initial = initial;
	}

	public long getInstallTime() {
		return installTime;
	}

	public void setPinyin(String pinyin) {
		this.pinyin = pinyin;
	}

	public int getInstallOrder() {
		return installOrder;
	}

	public String getLabel() {
		return label;
	}

	public String getInitial() {
		return initial;
	}

	public String getPinyin() {
		return pinyin;
	}

	public Intent getLaunchIntent() {
		return launchIntent;
	}

}
