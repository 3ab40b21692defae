/*
 * Scans installed packages and keeps the results in the SQLite file AppInfos.db, split into games
 * and other apps. The AppInfo table lists known games by Chinese name, English name and package;
 * loadAppNames reads it into three lists, and isGame matches a package or label against them.
 * loadInstalledApps saves non-game user apps into AppInfoData and can sort them, while
 * loadGameApps fills AppInfoGameData on its first run, then reads it back and groups games by
 * first letter or pinyin initial. addSelectedGames and deleteApp move an app between the two
 * tables and the AppInfo list. All methods share one static database handle and need getInstance
 * to have set the static context and package manager first.
 */
package selvano.org.weltedex.gamemode.database;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.TreeMap;

import selvano.org.weltedex.gamemode.activity.AddGameActivity;
import selvano.org.weltedex.gamemode.comparator.NameComparator;
import selvano.org.weltedex.gamemode.comparator.SizeComparator;
import selvano.org.weltedex.gamemode.model.AppInfo;
import obtaza.format.SizeFormatter;
import obtaza.util.image.IconConverter;
import obtaza.text.ChineseTextChecker;
import obtaza.text.PinyinHelper;

/**
 * Loading applications from database file;installed on the device.
 * 
 * 
 */
public class AppInfoRepository {
	/**
	 * Set only by the first getInstance call; the scans and addPackageApp read labels, icons and
	 * package info through it.
	 */
	private static PackageManager packageManager;
	/**
	 * Kept from the first getInstance call; later calls with another context don't replace it.
	 * Used for database paths, preferences and progress broadcasts.
	 */
	private static Context context;
	private static AppInfoRepository instance;
	/**
	 * One handle shared by all methods. Each openDatabase call closes the previous handle before
	 * opening a new one, so a method that calls another repository method finds its own handle
	 * closed and replaced afterwards; a Cursor must be finished before such a call.
	 */
	public static SQLiteDatabase database;
	/**
	 * Path of AppInfos.db, filled by openDatabase on first use; it is public and static, so a
	 * value assigned elsewhere is kept while external storage is mounted.
	 */
	public static File databaseFile;

	/**
	 * The argument is not used; the static fields are set by getInstance instead.
	 */
	private AppInfoRepository(Context context) {

	}


	
	/**
	 * Fills the three lists in parallel, one entry per AppInfo row, so index i of each list comes
	 * from the same row; null columns are added as nulls. The database is closed at the end, so a
	 * caller must reopen it before any further query.
	 */
	private void loadAppNames(List<String> appNameCNList,
			List<String> appNameENList, List<String> appPackageList) {
		openDatabase();
		// Reading the AppInfoTable
		Cursor appInfoCursor = database.rawQuery(
				"select App_Name_CN,App_Name_EN,App_Package from AppInfo ",
				new String[] {});
		while (appInfoCursor.moveToNext()) {
			String appNameCN = appInfoCursor.getString(0);
			String appNameEN = appInfoCursor.getString(1);
			String appPackage = appInfoCursor.getString(2);
			appNameCNList.add(appNameCN);
			appNameENList.add(appNameEN);
			appPackageList.add(appPackage);
		}

		appInfoCursor.close();
		database.close();
	}

	/**
	 * A package or label match with the AppInfo table marks a game; the lists come from
	 * loadAppNames.
	 */
	private static boolean isGame(List<String> appNameCNList, List<String> appNameENList,
			List<String> appPackageList, String packageName, String appName) {
		// Matching is exact and case-sensitive via List.contains: the package must equal an
		// App_Package value, or the label must equal a Chinese or English name.
		return appPackageList.contains(packageName) || appNameCNList.contains(appName)
				|| appNameENList.contains(appName);
	}

	/**
	 * Whether the AppInfo table names this package or label, as the first run's scan matches it.
	 */
	public boolean isGame(String packageName, String appName) {
		// Reads the whole AppInfo table on every call, whereas the scans load the lists once and
		// call the static overload per package.
		List<String> appNameCNList = new ArrayList<String>();
		List<String> appNameENList = new ArrayList<String>();
		List<String> appPackageList = new ArrayList<String>();
		loadAppNames(appNameCNList, appNameENList, appPackageList);
		return isGame(appNameCNList, appNameENList, appPackageList, packageName, appName);
	}

	// Checks whether the count query found any matching rows
	private boolean checkHasRows(boolean hadRows, Cursor cursor) {
		// Starts from hadRows and can only switch it to true: an empty cursor or a count of 0
		// returns the value passed in.
		boolean hasRows = hadRows;
		if (cursor.moveToNext()) {
			if (cursor.getInt(0) > 0) {
				hasRows = true;
			}
		}

		return hasRows;
	}

	/**
	 * 
	 * Creates an AppInfo list;
	 * 
	 * @return The values of AppInfo list.
	 */
	public static List<AppInfo> newAppList() {
		return new ArrayList<AppInfo>();
	}

	/**
	 * 
	 * Creates letter maps for A to Z and 1 to 9.
	 * 
	 * @return The map with an empty AppInfo list per key.
	 */
	public static TreeMap<Character, List<AppInfo>> createLetterMap() {
		// TreeMap orders keys by char code, so the digit groups '1' to '9' come before 'A' to 'Z'.
		// Keys not made here, such as '?' or '0', are added by loadGameApps when first needed; '?'
		// sorts between '9' and 'A'.
		TreeMap<Character, List<AppInfo>> list = new TreeMap<Character, List<AppInfo>>();
		list.put('A', newAppList());
		list.put('B', newAppList());
		list.put('C', newAppList());
		list.put('D', newAppList());
		list.put('E', newAppList());
		list.put('F', newAppList());
		list.put('G', newAppList());
		list.put('H', newAppList());
		list.put('I', newAppList());
		list.put('J', newAppList());
		list.put('K', newAppList());
		list.put('L', newAppList());
		list.put('M', newAppList());
		list.put('N', newAppList());
		list.put('O', newAppList());
		list.put('P', newAppList());
		list.put('Q', newAppList());
		list.put('R', newAppList());
		list.put('S', newAppList());
		list.put('T', newAppList());
		list.put('U', newAppList());
		list.put('V', newAppList());
		list.put('W', newAppList());
		list.put('X', newAppList());
		list.put('Y', newAppList());
		list.put('Z', newAppList());
		list.put('1', newAppList());
		list.put('2', newAppList());
		list.put('3', newAppList());
		list.put('4', newAppList());
		list.put('5', newAppList());
		list.put('6', newAppList());
		list.put('7', newAppList());
		list.put('8', newAppList());
		list.put('9', newAppList());
		return list;
	}

	/**
	 * 
	 * @return Opens the current repository path and return as SQLiteDatabase
	 *         object.
	 */
	private SQLiteDatabase openDatabase() {
		// Any earlier handle is closed first, so at most one handle is held in this field.
		if (AppInfoRepository.database != null) {
			AppInfoRepository.database.close();
			AppInfoRepository.database = null;
		}
		// Both branches open AppInfos.db under context.getDatabasePath; they differ only in that
		// the mounted branch keeps a databaseFile already set. SQLiteDatabase.openDatabase throws
		// SQLiteException if the file can't be opened read-write.
		if (Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED)) {
			databaseFile = (databaseFile != null) ? databaseFile : context
					.getDatabasePath("AppInfos.db");
			database = SQLiteDatabase.openDatabase(databaseFile.getPath(), null,
					SQLiteDatabase.OPEN_READWRITE);
		} else {
			databaseFile = context.getDatabasePath("AppInfos.db");
			database = SQLiteDatabase.openDatabase(databaseFile.getPath(), null,
					SQLiteDatabase.OPEN_READWRITE);
		}
		return database;
	}

	/**
	 * Scans installed packages for user apps that are not games and whose package name doesn't
	 * contain org.weltedex, saves each into AppInfoData (skipping rows already there) and returns
	 * them. Mode 2 sorts largest first, mode 3 by label; any other mode keeps the package
	 * manager's order.
	 */
	public List<AppInfo> loadInstalledApps(int mode) {
		openDatabase();

		List<AppInfo> appInfoList = new ArrayList<AppInfo>();

		final List<PackageInfo> packageInfoList = packageManager
				.getInstalledPackages(PackageManager.GET_UNINSTALLED_PACKAGES);

		List<String> appNameCNList = new ArrayList<String>();
		List<String> appNameENList = new ArrayList<String>();
		List<String> appPackageList = new ArrayList<String>();
		float progress = 0;
		// Packages per percent. The integer division runs before the cast: 250 packages give 2.0,
		// so idx 3 reports 1.5%; fewer than 100 packages give 0, and the float division then
		// yields infinity, which is capped at 100 below.
		float everyScan = (float) (packageInfoList.size() / 100);

		// Loaded once here so each package in the loop is matched without rereading the table.
		loadAppNames(appNameCNList, appNameENList, appPackageList);

		for (int idx = 0; idx < packageInfoList.size(); idx++) {
			PackageInfo pak = packageInfoList.get(idx);

			// Gets ApplicationInfo object from the package info.
			ApplicationInfo appInfo = pak.applicationInfo;

			String appName = appInfo.loadLabel(packageManager).toString();
			String packageName = pak.packageName;

			// reports scanning progress
			if (idx > everyScan) {
				float scanProcess = idx / everyScan;
				if (scanProcess > 100) {
					scanProcess = 100;
				}
				// progress only grows, so a broadcast never reports a lower value than the one
				// before.
				if (scanProcess > progress) {
					progress = scanProcess;
				}
				Intent intent = new Intent();
				// Sent as a broadcast with this action; the currentprogcess extra carries text
				// such as 37.5%.
				intent.setAction("org.weltedex.gamemode");
				intent.putExtra("currentprogcess", progress + "%");
				context.sendBroadcast(intent);
			}
			// adds to list only non-system apps.
			if (isUserApp(appInfo) && !packageName.contains("org.weltedex")) {

				byte[] byteIcon = IconConverter.drawableToBytes(appInfo.loadIcon(packageManager));

				String appVersion = pak.versionName != null ? pak.versionName
						: "无版本号";
				String appPath = appInfo.sourceDir;
				File f = new File(appPath);
				// Size in bytes of the APK at sourceDir; File.length returns 0 if the file can't
				// be read.
				long size = f.length();
				String appSize = SizeFormatter.formatSize(size);

				// default star count
				int stars = 3;
				// Takes the unit as the last two characters, e.g. "12.5MB" reads 12.5 and gives 4;
				// under 10 MB gives 3, 10 MB up to 100 MB gives 4, 100 MB and over or any GB size
				// gives 5, KB sizes keep 3.
				if (appSize.contains("MB")) {
					float appS = Float.valueOf(appSize.substring(0,
							appSize.length() - 2));
					if (appS < 10) {
						stars = 3;
					} else if (appS >= 10 && appS < 100) {
						stars = 4;
					} else {
						stars = 5;
					}
				} else if (appSize.contains("GB")) {
					stars = 5;
				}

				AppInfo currentAppInfo = new AppInfo();

				currentAppInfo.setIcon(byteIcon);
				currentAppInfo.setLabel(appName);
				currentAppInfo.setPackageName(packageName);
				currentAppInfo.setVersion(appVersion);
				currentAppInfo.setSizeText(appSize);
				currentAppInfo.setStars(stars);
				currentAppInfo.setSize(size);

				// Only non-games are kept; games are left to loadGameApps and AppInfoGameData.
				if (!isGame(appNameCNList, appNameENList, appPackageList, packageName, appName)) {
					appInfoList.add(currentAppInfo);
					saveApp(currentAppInfo, "AppInfoData");
				}
			}
		}

		switch (mode) {
		case 2:

			// Rebuilds size from the formatted text, so sorting works on the rounded value: 12.5MB
			// becomes 12.5 × 1024 × 1024 = 13107200. A text with none of the three units leaves
			// size at 0.
			for (AppInfo appInfo : appInfoList) {
				String size = appInfo.getSizeText();
				long sizeInt = 0;
				if (size.contains("GB")) {
					String s = size.substring(0, size.indexOf("GB"));
					sizeInt = (long) (Float.parseFloat(s) * 1024 * 1024 * 1024);

				}

				if (size.contains("MB")) {
					String s = size.substring(0, size.indexOf("MB"));
					sizeInt = (long) (Float.parseFloat(s) * 1024 * 1024);

				}

				if (size.contains("KB")) {
					String s = size.substring(0, size.indexOf("KB"));
					sizeInt = (long) (Float.parseFloat(s) * 1024);

				}

				appInfo.setSize(sizeInt);

			}

			// SizeComparator puts the largest size first; equal sizes keep their scan order
			// because Collections.sort is stable.
			Collections.sort(appInfoList, new SizeComparator());
			break;

		case 3:

			Collections.sort(appInfoList, new NameComparator());

			break;

		}

		return appInfoList;
	}


	/**
	 * Returns games grouped by first letter. The first run scans installed packages, keeps those
	 * isGame accepts, saves them to AppInfoGameData and sets a preference flag; later runs don't
	 * rescan and return only the rows stored in AppInfoGameData.
	 */
	public TreeMap<Character, List<AppInfo>> loadGameApps() {
		List<String> appNameCNList = new ArrayList<String>();
		List<String> appNameENList = new ArrayList<String>();
		List<String> appPackageList = new ArrayList<String>();
		List<AppInfo> appInfoList = new ArrayList<AppInfo>();
		SharedPreferences config = context.getSharedPreferences(
				"config", Context.MODE_PRIVATE);
		// The flag lives in the private config preferences and is written only after the scan loop
		// finishes, so a scan that throws leaves it false and the next call scans again.
		boolean hasInit = config.getBoolean("appinfo_game_config_init", false);
		if (!hasInit) {
			final List<PackageInfo> packageInfoList = packageManager
					.getInstalledPackages(PackageManager.GET_UNINSTALLED_PACKAGES);
			float progress = 0;
			float everyScan = (float) (packageInfoList.size() / 100);

			loadAppNames(appNameCNList, appNameENList, appPackageList);

			for (int idx = 0; idx < packageInfoList.size(); idx++) {
				PackageInfo pak = packageInfoList.get(idx);

				// Get ApplicationInfo object from the packageinfo.
				ApplicationInfo appInfo = pak.applicationInfo;

				String appName = appInfo.loadLabel(packageManager).toString();
				String packageName = pak.packageName;
				// reports scanning progress
				if (idx > everyScan) {
					float scanProcess = idx / everyScan;
					if (scanProcess > 100) {
						scanProcess = 100;
					}

					if (scanProcess > progress) {
						progress = scanProcess;
					}

					Intent intent = new Intent();
					intent.setAction("org.weltedex.gamemode");
					intent.putExtra("currentprogcess", progress + "%");
					context.sendBroadcast(intent);

				}
				// add only non-system applications into list
				if (isUserApp(appInfo) && !packageName.contains("org.weltedex")) {
					byte[] byteIcon = IconConverter.drawableToBytes(appInfo.loadIcon(packageManager));
					String appVersion = pak.versionName != null ? pak.versionName
							: "无版本号";
					String appPath = appInfo.sourceDir;
					File f = new File(appPath);
					long size = f.length();
					String appSize = SizeFormatter.formatSize(size);
					// default star count
					int stars = 3;
					// Same star rule as in loadInstalledApps: under 10 MB gives 3, 10 to under 100
					// MB gives 4, 100 MB and over or any GB size gives 5.
					if (appSize.contains("MB")) {
						float appS = Float.valueOf(appSize.substring(0,
								appSize.length() - 2));
						if (appS < 10) {
							stars = 3;
						} else if (appS >= 10 && appS < 100) {
							stars = 4;
						} else {
							stars = 5;
						}
					} else if (appSize.contains("GB")) {
						stars = 5;
					}

					AppInfo currentAppInfo = new AppInfo();

					currentAppInfo.setIcon(byteIcon);
					currentAppInfo.setLabel(appName);
					currentAppInfo.setPackageName(packageName);
					currentAppInfo.setVersion(appVersion);
					currentAppInfo.setSizeText(appSize);
					currentAppInfo.setStars(stars);
					currentAppInfo.setSize(size);

					// Same filter as in loadInstalledApps, inverted: only games are kept here.
					if (isGame(appNameCNList, appNameENList, appPackageList, packageName, appName)) {
						appInfoList.add(currentAppInfo);
						saveApp(currentAppInfo, "AppInfoGameData");
					}
				}
			}
			// settings for first time configuration
			SharedPreferences.Editor editor = config.edit();
			editor.putBoolean("appinfo_game_config_init", true);
			// commit writes synchronously, so the flag is stored before the grouping below starts.
			editor.commit();
		} else {
			// This branch doesn't call loadAppNames; the stored game rows are used as they are.
			database = openDatabase();
			if (database.isOpen()) {

				// distinct folds identical rows; codeSize is restored into size.
				Cursor cursor = database.rawQuery(
						"select distinct byteIcon,appName ,packageName,version,appSize,appStars,codeSize from  AppInfoGameData",
						new String[] {});

				while (cursor.moveToNext()) {
					AppInfo currentAppInfo = new AppInfo();
					byte[] byteIcon = cursor.getBlob(0);
					String appName = cursor.getString(1);
					String packageName = cursor.getString(2);
					String appVersion = cursor.getString(3);
					String appSize = cursor.getString(4);
					int stars = cursor.getInt(5);
					// codeSize holds the byte count that saveApp stored from getSize.
					long codeSize = cursor.getLong(6);
					currentAppInfo.setIcon(byteIcon);
					currentAppInfo.setLabel(appName);
					currentAppInfo.setPackageName(packageName);
					currentAppInfo.setVersion(appVersion);
					currentAppInfo.setSizeText(appSize);
					currentAppInfo.setStars(stars);
					currentAppInfo.setSize(codeSize);

					appInfoList.add(currentAppInfo);

				}
				cursor.close();
				database.close();
			}

		}

		// Both branches end with appInfoList filled, so scanned and stored games are grouped the
		// same way.
		TreeMap<Character, List<AppInfo>> letterMap = createLetterMap();
		// Both setup calls run before any getFirstLetter lookup in the loop.
		PinyinHelper.init();
		PinyinHelper.prepare();
		for (AppInfo item : appInfoList) {
			// An empty or blank label has no first letter and is grouped under '?'.
			String appName = item.getLabel().trim();
			// A label without Chinese characters uses its own first character upper-cased, e.g.
			// angry goes under 'A'; a first character outside the prepared keys, such as '0' or
			// '#', gets a new list.
			if (!ChineseTextChecker.containsChinese(appName)) {
				Character firstLetter = appName.isEmpty() ? '?' : Character.toUpperCase(appName
						.charAt(0));
				if (letterMap.containsKey(firstLetter)) {
					List<AppInfo> list = letterMap.get(firstLetter);
					list.add(item);
					letterMap.put(firstLetter, list);
				} else {
					List<AppInfo> list = newAppList();
					list.add(item);
					letterMap.put(firstLetter, list);
				}
			} else {
				// For a Chinese label, the initial of the first character comes from PinyinHelper
				// and is upper-cased.
				Character firstLetter = Character.toUpperCase(PinyinHelper
						.getFirstLetter(String.valueOf(appName.charAt(0))));
				// '?' means no initial for the first character, so the second is tried; a
				// one-character name keeps '?'.
				if (firstLetter.equals('?') && appName.length() > 1) {
					firstLetter = Character.toUpperCase(PinyinHelper
							.getFirstLetter(String.valueOf(appName.charAt(1))));
				}
				// A label containing this character anywhere is filed under 'T', overriding the
				// lookup.
				if (appName.contains("钛")) {
					firstLetter = 'T';
				}
				if (letterMap.containsKey(firstLetter)) {
					List<AppInfo> list = letterMap.get(firstLetter);
					list.add(item);
					letterMap.put(firstLetter, list);
				} else {
					List<AppInfo> list = newAppList();
					list.add(item);
					letterMap.put(firstLetter, list);
				}

			}
		}
		return letterMap;
	}

	/**
	 * Used to save an installed user application into the given table
	 * 
	 * @param packageName
	 *            Application package name
	 * @param tableName
	 *            Target table name
	 */
	public void addPackageApp(String packageName, String tableName) {
		// Builds the record the same way as the scans, with the same star rule, and saves it only
		// for a user app; unlike the scans, it applies neither the org.weltedex filter nor isGame.
		// An unknown package throws NameNotFoundException, which is printed, and nothing is saved.
		try {
			PackageInfo pak = packageManager.getPackageInfo(packageName,
					PackageManager.GET_UNINSTALLED_PACKAGES);
			ApplicationInfo appInfo = pak.applicationInfo;
			byte[] byteIcon = IconConverter.drawableToBytes(appInfo.loadIcon(packageManager));
			String appName = appInfo.loadLabel(packageManager).toString();
			String packageInfoName = pak.packageName;

			String appVersion = pak.versionName != null ? pak.versionName : "无版本号";
			String appPath = appInfo.sourceDir;
			File f = new File(appPath);
			long size = f.length();
			String appSize = SizeFormatter.formatSize(size);
			// default star count
			int stars = 3;
			if (appSize.contains("MB")) {
				float appS = Float.valueOf(appSize.substring(0,
						appSize.length() - 2));
				if (appS < 10) {
					stars = 3;
				} else if (appS >= 10 && appS < 100) {
					stars = 4;
				} else {
					stars = 5;
				}
			} else if (appSize.contains("GB")) {
				stars = 5;
			}

			AppInfo appinfo = new AppInfo();

			appinfo.setIcon(byteIcon);
			appinfo.setLabel(appName);
			appinfo.setPackageName(packageInfoName);
			appinfo.setVersion(appVersion);
			appinfo.setSizeText(appSize);
			appinfo.setSize(size);
			appinfo.setStars(stars);

			if (isUserApp(appInfo)) {
				saveApp(appinfo, tableName);
			}
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Used to move the selected applications into the game table
	 * 
	 * @param positions
	 *            Positions of the selected applications
	 * @param appInfoList
	 *            List of application information
	 */
	public void addSelectedGames(Set<Integer> positions,
			List<AppInfo> appInfoList) {

		// positions are indexes into appInfoList, so they must come from the list the user picked
		// from; an index past its end throws IndexOutOfBoundsException.
		openDatabase();
		if (database.isOpen()) {
			for (Integer position : positions) {
				AppInfo selectedAppInfo = appInfoList.get(position);
				// The AppInfo row lets later isGame checks match this package; the app is then
				// copied to the game table and removed from AppInfoData. Each of these three calls
				// reopens and replaces the shared handle.
				insertAppRecord(selectedAppInfo);
				saveApp(selectedAppInfo, "AppInfoGameData");
				deleteByPackage(selectedAppInfo.getPackageName(),
						"AppInfoData");

			}

			// The moved positions are cleared from the activity's static selection set.
			AddGameActivity.selectedPositions.removeAll(positions);

			database.close();
		}

	}

	/**
	 * Used to delete a selected application from database
	 * 
	 * @param appInfo
	 *            Application information
	 */
	public void deleteApp(AppInfo appInfo) {

		// Reverse of addSelectedGames: dropping the AppInfo row lets later scans treat the
		// package as a non-game again.
		openDatabase();

		if (database.isOpen()) {
			// Any AppInfo row with this package is removed, however it got there.
			String sql = "delete from AppInfo where App_Package=?";
			database.execSQL(sql, new String[] { appInfo.getPackageName() });
			deleteByPackage(appInfo.getPackageName(),
					"AppInfoGameData");
			// Saved back only if AppInfoData has no row with the same package, label and version.
			saveApp(appInfo, "AppInfoData");
			database.close();

		}

	}

	/**
	 * Used to save an application into databasefile
	 * 
	 * @param appInfo
	 *            Application information
	 * @param tableName
	 *            Target table name
	 */
	public void saveApp(AppInfo appInfo,
			String tableName) {
		// Reopens the shared handle and leaves it open on return; the next openDatabase call
		// closes it.
		database = openDatabase();

		if (database.isOpen()) {

			// tableName is concatenated into the SQL, so it must be one of the known table names;
			// the row values are bound as parameters. A row counts as a duplicate only when
			// package, label and version all match, so a new version of an app is saved as a
			// second row.
			String sql = "select   count(*) from " + tableName
					+ " where packageName=? and appName=? and version=? ";
			Cursor cursor = database.rawQuery(
					sql,
					new String[] { appInfo.getPackageName(),
							appInfo.getLabel(), appInfo.getVersion() });
			boolean hasRows = false;

			hasRows = checkHasRows(hasRows, cursor);
			cursor.close();

			if (!hasRows) {
				ContentValues values = new ContentValues();
				values.put("appName", appInfo.getLabel());
				values.put("appSize", appInfo.getSizeText());
				values.put("appStars", appInfo.getStars());
				values.put("byteIcon", appInfo.getIcon());
				values.put("packageName", appInfo.getPackageName());
				values.put("version", appInfo.getVersion());
				// codeSize keeps the raw byte count that loadGameApps reads back into size.
				values.put("codeSize", appInfo.getSize());
				database.insert(tableName, null, values);

			}
		}

	}

	/**
	 * True for apps without FLAG_SYSTEM and for updated system apps; flags with FLAG_SYSTEM alone
	 * give false.
	 */
	public boolean isUserApp(ApplicationInfo applicationInfo) {

		boolean isUserApp = false;
		if (((applicationInfo.flags & ApplicationInfo.FLAG_UPDATED_SYSTEM_APP) != 0)
				|| ((applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0)) {
			isUserApp = true;
		}

		return isUserApp;
	}

	/**
	 * Used for deleting an application from the given table
	 * 
	 * @param packageName
	 *            Application package name
	 * @param tableName
	 *            Table name
	 */
	public void deleteByPackage(String packageName, String tableName) {
		openDatabase();
		if (database.isOpen()) {
			// tableName is concatenated into the SQL; only the package name is bound, after
			// trimming, so a stored name with surrounding spaces won't match.
			String sql = "delete from " + tableName + " where packageName=?";
			database.execSQL(sql, new String[] { packageName.trim() });

			database.close();

		}
	}

	/**
	 * Used for inserting an application record into database file
	 * 
	 * @param selectedAppInfo
	 *            Selected application information
	 */
	public void insertAppRecord(AppInfo selectedAppInfo) {
		openDatabase();
		if (database.isOpen()) {
			ContentValues values = new ContentValues();
			// Only App_Package, App_Name and App_Time (milliseconds since the epoch) are written;
			// loadAppNames reads App_Name_CN and App_Name_EN, so this row makes isGame match by
			// package only.
			values.put("App_Package", selectedAppInfo.getPackageName());
			values.put("App_Name", selectedAppInfo.getLabel());
			values.put("App_Time", System.currentTimeMillis());

			database.insert("AppInfo", null, values);
			database.close();
		}

	}

	/**
	 * Not synchronized. The first call sets the static context and package manager; later calls
	 * return the same instance whatever context they pass.
	 */
	public static AppInfoRepository getInstance(Context context) {
		if (instance == null) {
			AppInfoRepository.context = context;
			instance = new AppInfoRepository(context);
			packageManager = context.getPackageManager();

		}
		return instance;
	}
}
