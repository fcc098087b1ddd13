/*
 * Callback that adds conditions or ordering to a greenDAO QueryBuilder before BaseModel runs it.
 */
package app.db;

import org.greenrobot.greendao.query.QueryBuilder;

public interface WhereClause {
    void setWhereOrOrder(QueryBuilder qb);
}
