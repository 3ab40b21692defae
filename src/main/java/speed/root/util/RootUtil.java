package speed.root.util;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;

/**
 * Runs the root speed helper "gate" through su, from where the master's MainService installs it
 * (its files folder). The helper answers "1" once it runs as root, then
 * takes the lines "p <pid>" (the process to act on), "c <speed>" (0..79, 20 is normal) and
 * "m <multiplier>" (1000 is normal) until its input ends.
 */
public class RootUtil {
	private static final String HELPER = "/data/data/org.weltedex.master/files/gate";

	public static Process startHelper() throws IOException {
		return Runtime.getRuntime().exec(new String[] { "su", "-c", HELPER });
	}

	/** Sets the clock rate of process pid; true when the helper ran as root. */
	public static boolean setProcessSpeed(int multiplier, int pid) {
		try {
			Process helper = startHelper();
			OutputStream out = helper.getOutputStream();
			out.write(("p " + pid + "\nm " + multiplier + "\n").getBytes());
			out.close();
			String answer = new BufferedReader(new InputStreamReader(helper.getInputStream())).readLine();
			return helper.waitFor() == 0 && "1".equals(answer);
		} catch (IOException | InterruptedException e) {
			return false;
		}
	}
}
