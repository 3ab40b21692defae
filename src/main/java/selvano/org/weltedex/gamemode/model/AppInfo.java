/*
 * Holds one app's label, package name, icon bytes, version, size and size text, star count,
 * install order and launch intent. installOrder and launchIntent have getters only, so they stay
 * at their defaults of 0 and null, because the class offers no way to set them.
 */
package selvano.org.weltedex.gamemode.model;

import android.content.Intent;

public class AppInfo {

	private String sizeText;
	private int stars;
	private String label;
	/**
	 * The icon is kept as raw bytes, which GameItemClickListener passes to the loading dialog as
	 * icon data.
	 */
	private byte[] icon;
	private String version;
	private Intent launchIntent;
	private long size;
	private String packageName;
	private int installOrder;

	public void setStars(int stars) {
		this.stars = stars;
	}

	public void setSize(long size) {
		this.size = size;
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

	public int getStars() {
		return stars;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	public long getSize() {
		return size;
	}

	public void setSizeText(String sizeText) {
		this.sizeText = sizeText;
	}

	public int getInstallOrder() {
		return installOrder;
	}

	public String getLabel() {
		return label;
	}

	public String getVersion() {
		return version;
	}

	public String getSizeText() {
		return sizeText;
	}

	public Intent getLaunchIntent() {
		return launchIntent;
	}

}
