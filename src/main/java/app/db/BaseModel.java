/*
 * Gives greenDAO entities self-saving CRUD through the DAO that the subclass returns from dao().
 * Query methods build a QueryBuilder and let an optional WhereClause shape it; a null clause means
 * no filter. Single-row create, update and delete first call a before hook, where true cancels the
 * operation. They then run the DAO call, log and return false on an exception, and finally run an
 * after hook. Create and delete also keep ModelCache in step while isUseCache() returns true.
 */
package app.db;

import com.app.util.MLog;
import com.app.util.ModelCache;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.query.QueryBuilder;

/**
 * Base model with CRUD operations backed by its DAO.
 */
public abstract class BaseModel<T> implements DaoOperations<T> {

    /**
     * Set true only by a successful create(); nothing in this class resets it.
     */
    private boolean isNewCreated = false;

    public long count(WhereClause wc) {
        QueryBuilder qb = dao().queryBuilder();
        if (wc != null) {
            wc.setWhereOrOrder(qb);
        }
        return qb.count();
    }

    public boolean create() {
        if (beforeCreate()) {
            return false;
        }
        long createId = 0;
        try {
            createId = dao().insert(this);
        } catch (Exception e) {
            MLog.e("db_create", e.getMessage());
            return false;
        }
        // insert returns the new row id, and a value below 1 counts as a failed insert, so the
        // cache, the flag and afterCreate are all skipped.
        if (createId < 1) {
            return false;
        }
        this.isNewCreated = true;
        // The instance is cached only once its row exists.
        if (isUseCache())
            ModelCache.instance().addCache(this);
        afterCreate();
        return true;
    }

    public Database dataBase() {
        return dao().getDatabase();
    }

    public boolean delete() {
        if (beforeDelete()) {
            return false;
        }
        try {
            dao().delete(this);
            // The cache entry goes only after the DAO delete succeeds; an exception from either
            // step skips afterDelete and returns false.
            if (isUseCache())
                ModelCache.instance().remove(this);
        } catch (Exception e) {
            MLog.e("db_del", e.getMessage());
            return false;
        }
        afterDelete();
        return true;
    }

    /**
     * Clears the whole table without before or after hooks and drops every cached entry of this
     * runtime class.
     */
    public boolean deleteAll() {
        try {
            dao().deleteAll();
            if (isUseCache()) {
                ModelCache.instance().removeAll(getClass());
            }
        } catch (Exception e) {
            MLog.e("db_delAll", e.getMessage());
            return false;
        }
        return true;
    }

    /**
     * Exceptions here reach the caller, otherwise the result is always true; a null clause deletes
     * every row.
     */
    public boolean deleteBy(WhereClause wc) {
        QueryBuilder qb = dao().queryBuilder();
        if (wc != null) {
            wc.setWhereOrOrder(qb);
        }
        // Rows are removed by a SQL delete without detaching already loaded entities from the
        // DAO's identity scope.
        qb.buildDelete().executeDeleteWithoutDetachingEntities();
        return true;
    }


    public boolean deleteByKey(long id, long... _additionalKeys) {
        try {
            // Builds one boxed key array with id first, so deleteByKey(5, 7, 9) yields {5, 7, 9}.
            // The Object[] cast makes the array spread as the varargs list instead of becoming a
            // single element.
            Long[] keys = new Long[_additionalKeys.length + 1];
            keys[0] = id;
            for (int i = 0; i < _additionalKeys.length; i++) {
                keys[i + 1] = _additionalKeys[i];
            }
            dao().deleteByKeyInTx((Object[]) keys);
        } catch (Exception e) {
            MLog.e("db_delBy", e.getMessage());
            return false;
        }
        return true;
    }

    public abstract AbstractDao dao();

    public boolean executeSQL(String sql) {
        try {
            dao().getDatabase().execSQL(sql);
        } catch (Exception e) {
            MLog.e("db_sql", e.getMessage());
            return false;
        }
        return true;
    }

    public List<T> findAll(WhereClause wc) {
        return findBy(wc);
    }

    public List<T> findAllByOrder(Property property, boolean isAscending) {
        QueryBuilder qb = dao().queryBuilder();
        if (isAscending)
            qb.orderAsc(property);
        else {
            qb.orderDesc(property);
        }
        return qb.list();
    }

    public List<T> findBy(WhereClause wc) {
        QueryBuilder qb = dao().queryBuilder();
        if (wc != null) {
            wc.setWhereOrOrder(qb);
        }
        return qb.list();
    }

    public T findFirstBy(WhereClause wc) {
        QueryBuilder qb = dao().queryBuilder();
        if (wc != null) {
            wc.setWhereOrOrder(qb);
        }
        // limit(1) stops unique() from failing when several rows match; no match returns null.
        qb.limit(1);
        return (T) qb.unique();
    }

    public T findFirstByLocalId(long id) {
        // Loads by primary key and gives null when no row has this id.
        Object obj = dao().load(id);
        if (obj != null)
            return (T) obj;
        return null;
    }

    public boolean isUseCache() {
        return true;
    }

    public boolean isNewCreated() {
        return isNewCreated;
    }

    public boolean update() {
        return update(true);
    }

    public boolean update(boolean isUpdateAll) {
        if (beforeUpdate()) {
            return false;
        }
        try {
            dao().update(this);
        } catch (Exception e) {
            MLog.e("db_update", e.getMessage());
            return false;
        }
        // Passing false still saves the row but skips afterUpdate.
        if (isUpdateAll) {
            afterUpdate();
        }
        return true;
    }

    public long count() {
        return count(null);
    }

    public boolean update(List<T> list) {
        try {
            // Updates the whole list in one transaction with no beforeUpdate check;
            // afterUpdate(list) runs only on success.
            dao().updateInTx(list);
        } catch (Exception e) {
            MLog.e("db_updates", e.getMessage());
            return false;
        }
        afterUpdate(list);
        return true;
    }


    /**
     * @param list        the models to insert
     * @param isUpdateAll if true, afterCreate(list) is called after the insert
     * @return false if the insert failed
     */
    public boolean create(List<T> list, boolean isUpdateAll) {
        try {
            dao().insertInTx(list);
        } catch (Exception e) {
            MLog.e("db_creates", e.getMessage());
            return false;
        }
        if (isUpdateAll) {
            afterCreate(list);
        }
        return true;
    }

    public boolean create(List<T> list) {
        return create(list, true);
    }


    //callback
    public abstract boolean afterCreate();

    /**
     * Every caller in this class ignores the return values of the after hooks.
     */
    public boolean afterCreate(List<T> list) {
        return false;
    }

    public boolean afterDelete() {
        return false;
    }

    public abstract boolean afterUpdate();

    public boolean afterUpdate(List<T> list) {
        return false;
    }

    /**
     * A before hook that returns true cancels the matching operation, which then returns false.
     */
    public boolean beforeCreate() {
        return false;
    }

    public boolean beforeDelete() {
        return false;
    }

    public boolean beforeUpdate() {
        return false;
    }

}
