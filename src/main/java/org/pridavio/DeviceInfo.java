/*
 * Holds one device and usage record that Gson maps to and from JSON under the capitalized key
 * names; it is Serializable and is filled from the local statistics table.
 */
package org.pridavio;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DeviceInfo implements Serializable {

	@SerializedName(value="IMEI")
	public String imei;
	
	@SerializedName(value="ChannelNo")
	public String channelNo;
	
	/**
	 * Kept as text; StatisticsDatabase puts 未知 here when the stored column is null.
	 */
	@SerializedName(value="UseTime")
	public String useTime;
	
	@SerializedName(value="DevcieLanguage")
	public String deviceLanguage;
	
	@SerializedName(value="DeviceModel")
	public String deviceModel;
	
	@SerializedName(value="SystemVersion")
	public String systemVersion;
	
	@SerializedName(value="SoftName")
	public String softName;
	
	@SerializedName(value="SoftVersion")
	public String softVersion;
}
