/*
 * Declares the count, query, bulk-insert, delete and raw-SQL operations that BaseModel implements
 * over a greenDAO DAO and its Database.
 */
package app.db;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;

/**
 * DAO operations
 * @param <T>
 */
public interface DaoOperations<T> {
    boolean create(List<T> e);
    long count(WhereClause wc);
    long count();
    List<T> findBy(WhereClause wc);
    List<T> findAll(WhereClause wc);
    T findFirstBy(WhereClause wc);
    boolean deleteBy(WhereClause wc);
    boolean executeSQL(String sql);
    Database dataBase();
    AbstractDao dao();
}
