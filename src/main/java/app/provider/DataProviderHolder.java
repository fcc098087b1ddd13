/*
 * Lazily created singleton that forwards getData to an assignable delegate. It returns null until
 * a delegate is set. getInstance checks instance twice, once outside and once inside a lock on the
 * class.
 */
package app.provider;

import app.discovery.InviteLinkAdapter;

public class DataProviderHolder implements DataProvider{
    public DataProvider delegate;

    public static DataProviderHolder instance;

    public static DataProviderHolder getInstance() {
        if (instance == null) {
            synchronized (DataProviderHolder.class) {
                if (instance == null) {
                    instance = new DataProviderHolder();
                }
            }
        }
        return instance;
    }

    @Override
    public InviteLinkAdapter getData() {
        // With no delegate assigned, callers get null rather than an exception.
        if (delegate == null) {
            return null;
        }
        return delegate.getData();
    }
}
