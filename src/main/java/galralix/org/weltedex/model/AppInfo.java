/*
 * Holds one app or one backup record for display. PackageScanner fills label, icon, version,
 * paths, backup count and last backup time. AppInfoDao.queryByPackage fills package, paths,
 * signatures, darFilename, title, version and timeText, and AppInfoDao.insert reads those same
 * stored fields back out.
 */
package galralix.org.weltedex.model;

import android.graphics.drawable.Drawable;

public class AppInfo
{
    private String label;
    private Drawable icon;
    private String packageName;
    private String version;
    /**
     * Boxed, so it stays null until set; AppInfoDao never sets it.
     */
    private Integer backupCount;
    /**
     * Either a time of day or a date, depending on whether the backup was made today.
     */
    private String timeText;
    private String sourceDir;
    private String signatures;
    private String dataDir;

    /**
     * File name stored in the darFilename column; deleteByDarFilename uses it as the key for
     * removing records.
     */
    private String darFilename;
    public Integer getBackupCount()
    {
        return backupCount;
    }

    public void setIcon(Drawable icon)
    {
        this.icon = icon;
    }

    public void setBackupCount(Integer backupCount)
    {
        this.backupCount = backupCount;
    }


    public void setDarFilename(String darFilename) {
		this.darFilename = darFilename;
	}
	public String getDarFilename() {
		return darFilename;
	}
	private String title;
    public void setTitle(String title) {
		this.title = title;
	}
    public String getTitle() {
		return title;
	}

	


	public void setSourceDir(String sourceDir) {
		this.sourceDir = sourceDir;
	}
	public String getSourceDir() {
		return sourceDir;
	}
	public void setSignatures(String signatures) {
		this.signatures = signatures;
	}
	public String getSignatures() {
		return signatures;
	}
	public void setLabel(String label) {
		this.label = label;
	}

	public Drawable getIcon() {
		return this.icon;
	}

	public String getLabel() {
		return this.label;
	}

	public void setPackageName(String packageName){
    	this.packageName = packageName;
    }

    public String getPackageName()
    {
        return this.packageName;
    }



    public void setVersion(String version)
    {
        this.version = version;
    }

    public String getVersion()
    {
        return this.version;
    }



    public void setTimeText(String timeText) {
		this.timeText = timeText;
	}
	public void setDataDir(String dataDir) {
		this.dataDir = dataDir;
	}
    public String getTimeText() {
		return timeText;
	}
	public String getDataDir() {
		return dataDir;
	}
}
