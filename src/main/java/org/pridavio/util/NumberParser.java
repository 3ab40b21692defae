package org.pridavio.util;

public class NumberParser {

	/**
	 * 解析整数，null 或格式错误时返回 def
	 */
	public static int parseInt(String s, int def) {
		try {
			return Integer.parseInt(s.trim());
		} catch (Exception e) {
			return def;
		}
	}
}
