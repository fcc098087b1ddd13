/*
 * Callbacks through which OpenHelper asks its owner to create or upgrade tables.
 */
package app.db;

import org.greenrobot.greendao.database.Database;

public interface SchemaListener {
    void createAllTables(Database db, boolean ifNotExists);
    void onUpgrade(Database db, int oldVersion, int newVersion);
}
