package obtaza.framework.download;

import java.util.HashMap;
import java.util.Map;

public class AdFilter {
	/**
	 * Entries come in pairs: an SDK package or class fragment, then its display name. The length
	 * must stay even or getAdMap reads past the end.
	 */
	private static final String[] adSignatures = new String[] {"com.umeng.", "友盟",
			"com.google.ads.AdActivity", "谷歌", "cn.waps.demo183.MyAdView",
			"万普", "CodeBannerAdActivity", "帷千动媒", "cn.domob.android.ads", "多盟",
			"com.tencent.spotmobwin", "腾讯插播广告", "com.tencent.exmobwin.banner",
			"腾讯广告条", "com.baidu.mobads", "百度广告", "com.wooboo.adlib_android", "哇棒",
			"cn.casee.adsdk", "架势", "com.waps.demo166", "万普+优亿", "SmartMadADSample",
			"亿动智道", "com.adchina.android.ads.views", "易传媒",
			"com.yjfsdk.advertSdk", "易积分+优亿", "youmi.android", "有米+优亿广告",
			"com.vpon.adon", "威朋", "com.push361.stat", "365Push"};

	private Map<String, String> adMap;

	/**
	 * Refills the same map on every call. Repeated keys overwrite, so it stays at 17 entries.
	 */
	public Map<String, String> getAdMap() {
		if (adMap == null) {
			adMap = new HashMap<String, String>(10);
		}
		int i = 0;
		for (i = 0; i < adSignatures.length;) {
			adMap.put(adSignatures[i], adSignatures[i + 1]);
			i += 2;
		}
		return adMap;
	}

}
