/*
 * Backs up and restores app data through a root shell, writes a properties file describing a
 * package, and adds or strips a random padding header on file copies. Backup and restore build
 * busybox tar commands, quote paths with shellQuote and run them through runShellCommand. Archives
 * and config files pair by name: both writeConfig and restoreAppData use the package name plus
 * .cfg. The two copy methods share one layout, a four-byte big-endian length followed by that many
 * padding bytes.
 */
package galralix.org.weltedex.archive;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

public class ArchiveUtil {
    /**
     * Prefix for archive paths; the package name is appended with no separator, so it needs a
     * trailing slash.
     */
    public static String backupDir = "";

    /**
     * Writes the command and then exit to a su shell's standard input and waits for the shell to
     * end. Returns the shell's exit code, or -1 if su cannot start or the wait is interrupted; the
     * listener gets onCompleted for any exit code and onError only on those exceptions.
     */
    public static int runShellCommand(Context context, String command, ProgressListener progressListener) {
        int exitCode = -1;

        try {
            Process p = new ProcessBuilder(new String[]{"su"}).start();

            PrintStream out = new PrintStream(p.getOutputStream());
            out.println(command);

            Log.i("ArchiveUtil", "standardShell()  execute = " + command);

            // Without exit the shell would keep waiting for input and waitFor would not return.
            out.println("exit");
            out.flush();
            try {
                exitCode = p.waitFor();
                p.destroy();

                if (progressListener != null) {
                    progressListener.onCompleted();
                }

                Log.i("ArchiveUtil", "standardShell()  return i = " + exitCode);
            } catch (InterruptedException e) {

                if (progressListener != null) {
                    Log.i("ArchiveUtil", "standardShell e = " + e.toString());
                    progressListener.onError();
                }
            }
        } catch (IOException e) {

            if (progressListener != null) {
                Log.i("ArchiveUtil", "standardShell e = " + e.getMessage());
                progressListener.onError();
            }
        }

        return exitCode;
    }

    /**
     * Each embedded quote becomes '\'' so the shell reads one literal word: it's becomes
     * 'it'\''s'.
     */
    private static String shellQuote(String value) {
        return "'" + value.replace("'", "'\\''") + "'";
    }

    /**
     * Big-endian read of the length prefix: bytes 00 00 00 28 give 40.
     */
    private static int readIntHeader(byte[] header) {
        return (header[0] << 24) + ((header[1] & 0xFF) << 16) + ((header[2] & 0xFF) << 8) + (header[3] & 0xFF);
    }

    // Copies the file behind a random-length header and deletes the source afterwards.
    public static long copyWithRandomHeader(String sourceFileName, String destinationFileName) {
        FileInputStream in = null;
        FileOutputStream out = null;

        File sourceFile = new File(sourceFileName);
        File destinationFile = new File(destinationFileName);

        try {
            in = new FileInputStream(sourceFile);
            out = new FileOutputStream(destinationFile);

            byte[] buffer = new byte[8192];

            byte[] randomHeader = randomHeader();

            out.write(randomHeader);
            int byteCount;
            while ((byteCount = in.read(buffer)) > -1) {
                out.write(buffer, 0, byteCount);
            }

            out.flush();
            in.close();
            out.close();
            // Returns the destination size including the header, or -1 after an I/O error.
            return destinationFile.length();
        } catch (FileNotFoundException e) {
            Log.e("ArchiveUtil", e.getMessage(), e);
        } catch (IOException e) {
            Log.e("ArchiveUtil", e.getMessage(), e);
        } finally {
            try {
                if (in != null) in.close();
                if (out != null) out.close();

                // This runs in finally, so the source is deleted whether or not the copy
                // succeeded.
                new File(sourceFileName).delete();
            } catch (IOException e) {
                Log.e("ArchiveUtil", e.getMessage(), e);
            }
        }

        return -1L;
    }

    /**
     * Tars the data directory, the package's folder under /mnt/sdcard/Android/data and the config
     * file into backupDir plus package name plus .tar, then deletes the config file. excludes,
     * dataDir and config go into the command unquoted, so they must already be valid shell text.
     */
    public static void backupAppData(Context context, String packageName, String dataDir, String excludes, String config, ProgressListener progressListener) {
        StorageHelper.ensureDir(backupDir);

        String command = String.format("busybox tar %s -cf %s  %s %s %s ; rm %s", new Object[]{
                excludes, shellQuote(backupDir + packageName + ".tar"), dataDir,
                shellQuote("/mnt/sdcard/Android/data/" + packageName), config, config});
        runShellCommand(context, command, progressListener);
    }

    /**
     * Blocks until the root shell finishes: pm clear wipes the package's data, tar extracts the
     * archive, then the archive is deleted, along with its .cfg when withConfig is set. The result
     * toast is posted to handler.
     */
    public static void restoreAppData(String packageName, String sourceFileName, boolean withConfig, final Handler handler, final Context context) {
        String quotedConfig = "";

        if (withConfig) {
            File sourceFile = new File(sourceFileName);
            String dir = sourceFile.getParent();
            // For /sdcard/bak/com.x.tar and package com.x this gives /sdcard/bak/com.x.cfg.
            String configFile = dir.concat("/").concat(packageName).concat(".cfg");

            quotedConfig = shellQuote(configFile);
        }

        String dataCommand = String.format("pm clear %s ;", new Object[]{shellQuote(packageName)});

        String quotedSource = shellQuote(sourceFileName);
        // The shell exits with tar's status, so a failed extract is not shown as a restore.
        String tarCommand = String.format("busybox tar -xf %s ; r=$? ; rm %s %s ; exit $r", new Object[]{quotedSource, quotedSource, quotedConfig});
        if (runShellCommand(context, dataCommand.concat(tarCommand), null) == 0) {
            handler.post(new RestoreSuccessToast(context));
        } else {
            handler.post(new RestoreFailedToast(context, "存档还原失败!"));
        }
    }

    /**
     * Writes the package name, configName as title, paths, version and signatures to configDir
     * plus package name plus .cfg, so configDir needs a trailing slash. Returns true only if the
     * store completed.
     */
    public static boolean writeConfig(Context context, PackageInfo packageInfo, String configDir, String configName) {
        boolean ok = false;

        Properties p = new Properties();
        p.put("pkgName", packageInfo.packageName);
        p.put("title", configName);
        p.put("sourceDir", packageInfo.applicationInfo.sourceDir);
        p.put("dataDir", packageInfo.applicationInfo.dataDir);
        p.put("versionCode", String.valueOf(packageInfo.versionCode));
        p.put("versionName", packageInfo.versionName);

        List signatures = new ArrayList();

        // packageInfo.signatures must be non-null, so the PackageInfo has to be fetched with
        // signatures.
        for (Signature sig : packageInfo.signatures) {
            signatures.add(sig.toCharsString());
        }

        p.put("signatures", TextUtils.join(",", signatures));
        try (FileOutputStream out = new FileOutputStream(configDir + packageInfo.packageName + ".cfg"))
        {
            p.store(out, "");
            ok = true;
        }
        catch (FileNotFoundException e)
        {
            Log.e("ArchiveUtil", e.getMessage(), e);
        } catch (IOException e) {
            Log.e("ArchiveUtil", e.getMessage(), e);
        }

        return ok;
    }

    // Four length bytes followed by that many random padding bytes.
    private static byte[] randomHeader() {
        // Math.random() in [0,1) scales to [16,64) and the cast truncates, so padding is 16 to 63
        // bytes; 0.5 gives 40 and a 44-byte block.
        int headerLength = (int)(Math.random() * 48.0D + 16.0D);

        byte[] block = new byte[4 + headerLength];

        System.arraycopy(intToBytes(headerLength), 0, block, 0, 4);

        for (int i = 4; i < headerLength + 4; i++) {
            block[i] = ((byte)(Math.random() * 255.0D));
        }

        return block;
    }

    /**
     * Inverse of readIntHeader: 40 becomes 00 00 00 28.
     */
    private static byte[] intToBytes(int value) {
        return new byte[] { (byte)(value >> 24 & 0xFF), (byte)(value >> 16 & 0xFF), (byte)(value >> 8 & 0xFF), (byte)(value & 0xFF) };
    }

    // Copies the file while skipping the header written by copyWithRandomHeader.
    public static int copyStripHeader(String sourceFileName, String destinationFileName)
    {
        FileInputStream in = null;
        FileOutputStream out = null;

        File sourceFile = new File(sourceFileName);
        File destinationFile = new File(destinationFileName);
        try
        {
            in = new FileInputStream(sourceFile);

            out = new FileOutputStream(destinationFile);

            byte[] header = new byte[4];
            // A source shorter than four bytes yields a headerLength of 0.
            int headerLength = in.read(header) >= 4 ? readIntHeader(header) : 0;

            // With a length of 40 this skips the padding, so copying starts at source byte 44.
            in.skip(headerLength);


            byte[] buffer = new byte[8192];
            int byteCount;
            while ((byteCount = in.read(buffer)) > 0) {
                out.write(buffer, 0, byteCount);
            }

            out.flush();
            out.close();
            in.close();

            // Returns the copied size, or -1 on any exception; unlike copyWithRandomHeader, this
            // method leaves the source in place.
            return (int) destinationFile.length();
        }
        catch (Exception e)
        {
            Log.e("ArchiveUtil", e.getMessage(), e);
        } finally {
            try {
                if (out != null) out.close();
                if (in != null) in.close();
            } catch (IOException e) {
                Log.e("ArchiveUtil", e.getMessage(), e);
            }
        }
        return -1;
    }
}
