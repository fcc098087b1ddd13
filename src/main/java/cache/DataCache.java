package cache;

import java.util.HashMap;
import java.util.Map;

/**
 * Objects handed from one screen to another in memory by key (a tab's first page, a picked
 * common word); a reader may take its object out so that it is used once.
 */
public class DataCache {
    private static DataCache instance;
    private final Map<String, Object> objects = new HashMap<>();

    public static synchronized DataCache getInstance() {
        if (instance == null) {
            instance = new DataCache();
        }
        return instance;
    }

    public synchronized void put(String key, Object value) {
        objects.put(key, value);
    }

    public synchronized Object get(String key, boolean remove) {
        return remove ? objects.remove(key) : objects.get(key);
    }
}
