/*
 * Connects the greenDAO open helper to the schema owner and the asset scripts. Write-ahead logging
 * is enabled on configure. Creation builds UPDATE_SQL_FILE and then the full schema, upgrades go
 * to the listener, and every open runs any pending SQL scripts.
 */
package app.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;

/*
 * An SqliteOpenHelper class
 */
public class OpenHelper extends DatabaseOpenHelper {

    public Context appContext;

    public SchemaListener schemaListener;

    public OpenHelper(SchemaListener schemaListener, Context context, String name, int version) {
        super(context, name, version);
        // Keeps the application context, so the caller's possibly short-lived context is not
        // retained.
        this.appContext = context.getApplicationContext();
        this.schemaListener = schemaListener;
    }

    @Override
    public void onConfigure(SQLiteDatabase db) {
        super.onConfigure(db);
        db.enableWriteAheadLogging();
    }

    /**
     * When the database is created: creates the update-script table,
     * then the schema.
     *
     * @param db
     */
    @Override
    public void onCreate(Database db) {
        SqlScripts.createUpdateTable(db, true);
        schemaListener.createAllTables(db, true);
    }

    @Override
    public void onOpen(Database db) {
        super.onOpen(db);
        // Android calls onOpen after onCreate or onUpgrade, so the scripts see the created or
        // upgraded tables.
        SqlScripts.runScripts(appContext, db, getDatabaseName());
    }

    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        schemaListener.onUpgrade(db, oldVersion, newVersion);
    }

}
