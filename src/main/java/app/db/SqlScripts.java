/*
 * Applies the SQL files in the "sql" assets folder and records each applied file name in
 * UPDATE_SQL_FILE. A per-database flag in SPManager marks the first install. On that first open
 * every listed file is only recorded, not run. On later opens, files missing from the table are
 * run line by line and recorded only when they succeed.
 */
package app.db;

import android.content.Context;
import android.content.res.AssetManager;
import android.database.Cursor;

import com.app.util.SPManager;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashSet;
import java.util.Set;

import org.greenrobot.greendao.database.Database;

/**
 * Runs the SQL scripts in the "sql" assets folder and records which were applied.
 */
public class SqlScripts {
    public static void createUpdateTable(Database db, boolean ifNotExists) {
        StringBuilder builder = new StringBuilder();
        builder.append("CREATE TABLE ").append(ifNotExists ? "IF NOT EXISTS " : "");

        // Holds one row per recorded file name; nothing enforces uniqueness, and the reader
        // collapses duplicates into a set.
        builder.append("\"UPDATE_SQL_FILE\" (");
        builder.append("\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ,");
        builder.append("\"FILE_NAME\" TEXT");
        builder.append(");");
        db.execSQL(builder.toString());
    }

    public static Set<String> getAppliedScripts(Database db) {
        Cursor cursor = db.rawQuery("select FILE_NAME from UPDATE_SQL_FILE", null);
        Set<String> set = new HashSet<>();
        while (cursor.moveToNext()) {
            set.add(cursor.getString(0));
        }
        cursor.close();
        return set;
    }

    /**
     * Returns null when listing fails, which runScripts treats like an empty folder.
     */
    public static String[] listAssetScripts(Context context, String subPath) {
        AssetManager am = context.getAssets();
        String[] fileNames = null;
        try {
            fileNames = am.list(subPath);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return fileNames;
    }

    /**
     * Synchronized on the class, so two helpers opening at once cannot run the same script twice.
     */
    public static synchronized void runScripts(Context context, Database db, String dbName) {
        // The key includes the database name, so each database tracks its own first install.
        String KEY_IS_FIRST_INSTALL = "db_first_install_" + dbName;
        String[] fileNames = listAssetScripts(context, "sql");
        if (null == fileNames || fileNames.length == 0) {
            // With no scripts the flag is still cleared, so files added in a later build are run
            // rather than only recorded.
            SPManager.getInstance(context).putBoolean(KEY_IS_FIRST_INSTALL, false);
            return;
        }
        boolean isFisrtInstall = SPManager.getInstance(context).getBoolean(KEY_IS_FIRST_INSTALL, true);
        if (isFisrtInstall) {
            // on a fresh install all scripts are only marked as applied
            for (String filename : fileNames) {
                markApplied(filename, db);
            }
            SPManager.getInstance(context).putBoolean(KEY_IS_FIRST_INSTALL, false);
            return;
        }
        Set<String> appliedScripts = getAppliedScripts(db);
        for (String filename : fileNames) {
            //skip scripts already applied
            if (appliedScripts.contains(filename)) {
                continue;
            }
            //run
            if (runScript(context, filename, db)) {
                markApplied(filename, db);
            }
        }
    }

    public static boolean runScript(Context context, String filepath, Database db) {
        InputStream i = null;
        BufferedReader br = null;
        try {
            i = context.getResources().getAssets().open("sql/" + filepath);
            String responseLine;
            br = new BufferedReader(new InputStreamReader(i));
            // Each line goes to execSQL on its own, so every statement must fit on one line.
            while ((responseLine = br.readLine()) != null) {
                db.execSQL(responseLine);
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (i != null) {
                    i.close();
                }
                if (br != null) {
                    br.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    public static boolean markApplied(String filenName, Database db) {
        // The name is bound as a parameter rather than spliced into the SQL.
        db.execSQL("INSERT INTO UPDATE_SQL_FILE(FILE_NAME) VALUES (?)", new Object[]{filenName});
        return true;
    }
}
