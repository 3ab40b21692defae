package obtaza.system;

import galralix.org.weltedex.archive.ArchiveUtil;

/**
 * Runs a command in the device's root shell (su).
 */
public class ShellCommand {

	/**
	 * Returns su's exit code, or -1 when su cannot be started or the wait is interrupted.
	 */
	public static int exec(String cmd) {
		return ArchiveUtil.runShellCommand(null, cmd, null);
	}
}
