/*
 * Reports whether a string holds at least one CJK ideograph from the unified or compatibility
 * ranges; null text throws at matcher().
 */
package obtaza.text;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ChineseTextChecker {
	
	
	/**
	 * 检测字符串汉字
	 * 
	 * @return false  无中文
	 */
	public static boolean containsChinese(String text) {
		String regEx = "[\\u4E00-\\u9FA5\\uF900-\\uFA2D]";
		Pattern p = Pattern.compile(regEx);
		Matcher m = p.matcher(text);
		if (m.find()) {
			return true;
		}
		return false;
	}


}
