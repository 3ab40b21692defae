/*
 * Keeps one process-wide holder of a SharedPreferences file and its editor, opened in private
 * mode. getInstance creates the holder once and retries opening on each call, and putString writes
 * through the shared editor and commits at once.
 */
package galralix.org.weltedex.archive;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * One instance per process over the "demo_archive" preferences file, in private mode.
 */
public class ArchivePreferences {
    private static ArchivePreferences instance = null;
    private ArchivePreferences(Context context) {
        initPreferences(context);
    }
    
    public static ArchivePreferences getInstance(Context context) {
        if(instance == null) {
            instance = new ArchivePreferences(context);
        }
        // This runs on every lookup, not only on creation, so a holder whose earlier open left
        // preferences or editor null gets another try with the new context.
        instance.initPreferences(context);
        return instance;
    }
    
    public void initPreferences(Context context) {
        // Opens only while either field is still null; once both are set, later contexts are
        // ignored.
        if(preferences == null || editor == null){
            try {
                preferences = context.getSharedPreferences("demo_archive", Context.MODE_PRIVATE); 
                editor = preferences.edit();  
            } catch (Exception e) {
                
            }
        }
    }
    
    public void putString(String key, String value) {
        editor.putString(key, value);  
        // commit writes synchronously, so the value is stored when putString returns.
        editor.commit();
    }
    
    private SharedPreferences preferences;
    private SharedPreferences.Editor editor;
}
