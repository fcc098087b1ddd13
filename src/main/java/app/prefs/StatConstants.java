/*
 * Holds the database file name, set once when the class is loaded.
 */
package app.prefs;

import java.io.File;

public final class StatConstants
{

    public static String dbName;
    static
    {
        new StringBuilder("tencent.mta").append(File.separator).append("datawxop_");
        dbName = "wxop_tencent_analysis.db";
    }
}
