package obtaza.format;

import java.text.DecimalFormat;

public class SizeFormatter {
	/**
	 * Pattern "####.00" always prints two decimals: 1536 gives "1.50KB" and 3145728 gives
	 * "3.00MB". Values under 1024 print as whole bytes, e.g. "512bytes".
	 */
	public static String formatSize(long size) {
		String output = null;
		DecimalFormat df = new DecimalFormat("####.00");
		
		if (size < 1024) {
			output = String.valueOf(size);
			return new StringBuilder(output).append("bytes").toString();
		} 
		
		if ((size >= 1024) && (size < 1024 * 1024)) {
			float f = ((float) size) / 1024;
			output = String.valueOf(df.format(f));
			return new StringBuilder(output).append("KB").toString();
		}
			
		if ((size >= 1024 * 1024) && (size < 1024 * 1024 * 1024)) {
			float f = ((float) size) / 1024 / 1024;
			output = String.valueOf(df.format(f));
			return new StringBuilder(output).append("MB").toString();
		} 
			
		if (size >= 1024 * 1024 * 1024) {
			float f = ((float) size) / 1024 / 1024 / 1024;
			output = String.valueOf(df.format(f));
			return new StringBuilder(output).append("GB").toString();
		} 

		return "size: error";
	}
}
