/*
 * Keeps at most one OpenHelper and opens, loads and closes the database through it. open() closes
 * any helper for a different name and builds a new one. It then loads either at once or on the IO
 * executor, and in the second case it reports to the callback on the other executor. Loading opens
 * the writable database, which lets OpenHelper create, upgrade and run scripts. It then fills the
 * subclass cache and marks the database opened in RuntimeData. Subclasses supply the version,
 * schema, upgrade steps and cache loading.
 */
package app.db;

import android.content.Context;

import com.app.model.CustomerCallback;
import com.app.model.RuntimeData;
import com.app.util.MLog;

import org.greenrobot.greendao.database.Database;

import app.threadpool.ThreadManager;

/**
 * Opens, loads and closes the app database.
 */

public abstract class DatabaseManager implements SchemaListener {
    private OpenHelper helper = null;

    private boolean isOpened = false;

    /**
     * Callers hold the lock and have set helper; isOpened turns true only after loadCache returns.
     */
    private void load() {
        helper.getWritableDb();
        loadCache();
        isOpened = true;
        RuntimeData.getInstance().setDatabaseOpened(true);
    }

    public synchronized void close() {
        if (helper != null) {
            helper.close();
            helper = null;
        }
        isOpened = false;
        RuntimeData.getInstance().setDatabaseOpened(false);
    }

    public abstract void cropData(CustomerCallback callback);

    public String getDbName() {
        if (helper != null) {
            return helper.getDatabaseName();
        }
        return null;
    }

    /**
     * Return the read-write database
     * @return the writable database, or null if none is open
     */
    public Database getWritableDb() {
        if (helper != null) {
            return helper.getWritableDb();
        }
        return null;
    }

    public abstract int getVersion();

    public boolean isDbOpened() {
        // Reports the real SQLite state, while isOpened() reports only whether load() finished.
        if (helper != null && helper.getReadableDatabase() != null)
            return helper.getReadableDatabase().isOpen();
        return false;
    }

    public boolean isOpened() {
        return isOpened;
    }

    public abstract void loadCache();

    public synchronized void open(Context context, String dbName, OpenCallback callback) {
        // When the same name is already open, this returns at once and never invokes the callback.
        if (helper != null && helper.getDatabaseName().contentEquals(dbName)) {
            return;
        }
        close();
        helper = new OpenHelper(this, context, dbName, getVersion());
        // The background task compares against this reference, so a close() or another open() in
        // the meantime makes it skip loading and the callback.
        final OpenHelper opening = helper;
        MLog.i("database", "open:" + dbName + " v:" + getVersion());
        if (callback == null) {
            load();
        } else {
            // load in the background, then report back on the callback executor
            ThreadManager.getInstance().getIoExecutor().execute(new Runnable() {
                @Override
                public void run() {
                    synchronized (DatabaseManager.this) {
                        if (helper != opening) {
                            return;
                        }
                        load();
                    }
                    // The callback runs after the lock is released, on the general executor rather
                    // than the IO one.
                    ThreadManager.getInstance().getExecutor().execute(new Runnable() {
                        @Override
                        public void run() {
                            callback.onOpened();
                        }
                    });
                }
            });
        }
    }

    public interface OpenCallback {
        void onOpened();
    }

}
