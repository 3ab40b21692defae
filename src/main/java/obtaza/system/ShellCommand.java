package obtaza.system;

import java.io.IOException;
import java.io.InputStream;
import java.io.PrintStream;

/**
 * Runs a command in the device's root shell (su).
 */
public class ShellCommand {

	/**
	 * Returns su's exit code, or -1 when su cannot be started or the wait is interrupted.
	 */
	public static int exec(String cmd) {
		try {
			Process p = new ProcessBuilder("su").redirectErrorStream(true).start();
			PrintStream out = new PrintStream(p.getOutputStream());
			out.println(cmd);
			out.println("exit");
			out.flush();
			out.close();
			InputStream in = p.getInputStream();
			byte[] buf = new byte[1024];
			while (in.read(buf) != -1) {
			}
			int code = p.waitFor();
			p.destroy();
			return code;
		} catch (IOException e) {
			e.printStackTrace();
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		return -1;
	}
}
