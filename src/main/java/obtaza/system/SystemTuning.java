/*
 * Reads and writes CPU frequency limits for cpu0 and low-memory-killer thresholds through sysfs,
 * and reads total memory from /proc/meminfo. Each getter opens its file and joins every line with
 * no separator. It then parses the text as a long or returns it raw. Each setter builds an
 * echo-with-redirect command string, hands it to ShellCommand.exec and returns its int result. No
 * state is kept between calls, so the methods need no calling order.
 */
package obtaza.system;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class SystemTuning {

	/**
	 * Writes only cpu0's scaling_max_freq; the value is quoted, so 1200000 becomes echo '1200000'
	 * > .../scaling_max_freq.
	 */
	public static int setCpuMaxFreq(long cpuFreq) {
		return ShellCommand.exec("echo '" + cpuFreq
				+ "' > /sys/devices/system/cpu/cpu0/cpufreq/scaling_max_freq");
	}

	public static long getCpuInfoMaxFreq() {
		File cpuinfo_max_freq = new File(
				"/sys/devices/system/cpu/cpu0/cpufreq/cpuinfo_max_freq");

		String cpu = "";
		FileInputStream fis = null;
		try {
			fis = new FileInputStream(cpuinfo_max_freq);
		} catch (FileNotFoundException e) {
			// Unlike the other getters, a missing file returns 0 without printing a stack trace.
			return 0;
		}
		InputStreamReader isr = new InputStreamReader(fis);
		BufferedReader bs = new BufferedReader(isr, 8 * 1024);

		try {
			String str;
			while ((str = bs.readLine()) != null) {
				cpu += str;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		try {
			fis.close();
			isr.close();
		} catch (IOException e) {
			e.printStackTrace();
		}

		// An empty file gives Long.valueOf(""), which throws NumberFormatException to the caller;
		// a read error mid-file parses whatever was read before it.
		return Long.valueOf(cpu);
	}


	public static int setCpuMinFreq(long cpuFreq) {
		return ShellCommand.exec("echo '" + cpuFreq
				+ "' > /sys/devices/system/cpu/cpu0/cpufreq/scaling_min_freq");
	}

	public static String getMinFree() {
		File minfree = new File(
				"/sys/module/lowmemorykiller/parameters/minfree");

		String cpu = "";
		FileInputStream fis = null;
		try {
			fis = new FileInputStream(minfree);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			// A missing file yields the empty string rather than null.
			return cpu;
		}
		InputStreamReader isr = new InputStreamReader(fis);
		BufferedReader bs = new BufferedReader(isr, 8 * 1024);

		try {
			String str;
			while ((str = bs.readLine()) != null) {
				cpu += str;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		try {
			fis.close();
			isr.close();
		} catch (IOException e) {
			e.printStackTrace();
		}

		return cpu;
	}


	/**
	 * The setting is written verbatim between the quotes, so text returned by getMinFree can be
	 * passed straight back.
	 */
	public static int setMinFree(String setting) {
		String cmd = "echo '" + setting
				+ "' > /sys/module/lowmemorykiller/parameters/minfree";

		return ShellCommand.exec(cmd);
	}

	public static long getCpuInfoMinFreq() {
		File cpuinfo_min_freq = new File(
				"/sys/devices/system/cpu/cpu0/cpufreq/cpuinfo_min_freq");


		String cpu = "";
		FileInputStream fis = null;
		try {
			fis = new FileInputStream(cpuinfo_min_freq);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			return 0;
		}
		InputStreamReader isr = new InputStreamReader(fis);
		BufferedReader bs = new BufferedReader(isr, 8 * 1024);

		try {
			String str;
			while ((str = bs.readLine()) != null) {
				cpu += str;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		try {
			fis.close();
			isr.close();
		} catch (IOException e) {
			e.printStackTrace();
		}

		return Long.valueOf(cpu);
	}

	/**
	 * Reads the current scaling limit that setCpuMaxFreq writes, not the hardware bound read by
	 * getCpuInfoMaxFreq.
	 */
	public static  long getCpuMaxFreq() {
		File scaling_max_freq = new File(
				"/sys/devices/system/cpu/cpu0/cpufreq/scaling_max_freq");

		String cpu = "";
		FileInputStream fis = null;
		try {
			fis = new FileInputStream(scaling_max_freq);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			return 0;
		}
		InputStreamReader isr = new InputStreamReader(fis);
		BufferedReader bs = new BufferedReader(isr, 8 * 1024);

		try {
			String str;
			while ((str = bs.readLine()) != null) {
				cpu += str;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		try {
			fis.close();
			isr.close();
		} catch (IOException e) {
			e.printStackTrace();
		}

		return Long.valueOf(cpu);
	}

	public static  long getCpuMinFreq() {
		File scaling_min_freq = new File(
				"/sys/devices/system/cpu/cpu0/cpufreq/scaling_min_freq");

		String cpu = "";
		FileInputStream fis = null;
		try {
			fis = new FileInputStream(scaling_min_freq);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			return 0;
		}
		InputStreamReader isr = new InputStreamReader(fis);
		BufferedReader bs = new BufferedReader(isr, 8 * 1024);

		try {
			String str;
			while ((str = bs.readLine()) != null) {
				cpu += str;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		try {
			fis.close();
			isr.close();
		} catch (IOException e) {
			e.printStackTrace();
		}

		return Long.valueOf(cpu);
	}
	
	/**
	 * Parses only the first line of /proc/meminfo: "MemTotal:  2048000 kB" splits on whitespace
	 * into MemTotal:, 2048000 and kB, so the result is 2048000 in the file's kB unit; 0 is
	 * returned if the file cannot be opened or read.
	 */
	public static long getMemTotal() {
		long memTotal = 0;
		String path = "/proc/meminfo";
		String content = null;
		
		BufferedReader br = null;
		try {
			FileReader fr = new FileReader(path);
			br = new BufferedReader(fr, 4096);
			   content = br.readLine();
			   String[] strs = content.split("\\s+");
			   memTotal = Long.parseLong(strs[1]);
			   br.close();
			   fr.close();
		} catch (FileNotFoundException e) {
			 e.printStackTrace();  
		} catch (IOException e) {
			e.printStackTrace();  
		}
		
		return memTotal;
	}

}
