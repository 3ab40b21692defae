package obtaza.text;

import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

/**
 * Pinyin initials of Chinese characters, through pinyin4j.
 */
public class PinyinHelper {
	private static HanyuPinyinOutputFormat format;

	/**
	 * Sets the output format: lower case, no tone marks.
	 */
	public static void init() {
		format = new HanyuPinyinOutputFormat();
		format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
		format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
	}

	/**
	 * Loads pinyin4j's table before the first real lookup.
	 */
	public static void prepare() {
		getFirstLetter("\u4e00");
	}

	/**
	 * The pinyin initial of the first character, or '?' when it has none (not a Chinese
	 * character).
	 */
	public static char getFirstLetter(String oneChar) {
		try {
			String[] pinyins = net.sourceforge.pinyin4j.PinyinHelper.toHanyuPinyinStringArray(
					oneChar.charAt(0), format);
			if (pinyins != null && pinyins.length > 0 && pinyins[0].length() > 0) {
				return pinyins[0].charAt(0);
			}
		} catch (BadHanyuPinyinOutputFormatCombination e) {
			e.printStackTrace();
		}
		return '?';
	}
}
