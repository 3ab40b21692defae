/*
 * Gson model of the update server's version response; versionCode is compared with the installed
 * version and force == 1 marks a mandatory update.
 */
package org.pridavio;

import com.google.gson.annotations.SerializedName;

public class VersionInfo {

	@SerializedName(value="VersionCode")
	public int versionCode;
	
	@SerializedName(value="VersionName")
	public String versionName;
	
	@SerializedName(value="UpdateInfo")
	public String updateInfo;
	
	@SerializedName(value="Force")
	public int force;
	
	@SerializedName(value="Url")
	public String url;
	
	/**
	 * Joins fields with no separator, e.g. versionCode=5foreUpdate=0versionName=..., as written to
	 * the debug log.
	 */
	@Override
	public String toString() {
		StringBuffer sb = new StringBuffer();
		sb.append("versionCode=").append(versionCode);
		sb.append("foreUpdate=").append(force);
		sb.append("versionName=").append(versionName);
		sb.append("updateInfo=").append(updateInfo);
		sb.append("apkUrl=").append(url);
		return sb.toString();
	}
}
