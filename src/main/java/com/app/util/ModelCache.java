package com.app.util;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 数据库模型的内存缓存：每个类一张表，以 cacheOnField 指定的字段值为键（未指定时用 "id"），
 * 超过容量时去掉最久未用的项；addCacheOnlyKey 只登记已知存在的键
 */
public class ModelCache {
    private static final int DEFAULT_SIZE = 200;
    private static ModelCache instance = null;

    private final HashMap<Class<?>, ClassCache> caches = new HashMap<>();

    public static synchronized ModelCache instance() {
        if (instance == null) {
            instance = new ModelCache();
        }
        return instance;
    }

    private static class ClassCache {
        final String field;
        final LinkedHashMap<String, Object> map;

        ClassCache(String field, final int maxSize, boolean accessOrder) {
            this.field = field;
            this.map = new LinkedHashMap<String, Object>(16, 0.75f, accessOrder) {
                @Override
                protected boolean removeEldestEntry(Map.Entry<String, Object> eldest) {
                    return size() > maxSize;
                }
            };
        }

        String keyOf(Object model) {
            for (Class<?> c = model.getClass(); c != null; c = c.getSuperclass()) {
                try {
                    Field f = c.getDeclaredField(field);
                    f.setAccessible(true);
                    Object value = f.get(model);
                    return value == null ? null : String.valueOf(value);
                } catch (NoSuchFieldException e) {
                    // 在父类里找
                } catch (Exception e) {
                    return null;
                }
            }
            return null;
        }
    }

    private ClassCache cacheOf(Class<?> cls) {
        ClassCache cache = caches.get(cls);
        if (cache == null) {
            cache = new ClassCache("id", DEFAULT_SIZE, true);
            caches.put(cls, cache);
        }
        return cache;
    }

    /**
     * 以 field 字段为键缓存 cls 的对象，最多 maxSize 个；accessOrder 为 true 时按最近使用淘汰，否则按加入顺序
     */
    public synchronized void cacheOnField(Class<?> cls, String field, int maxSize, boolean accessOrder) {
        caches.put(cls, new ClassCache(field, maxSize, accessOrder));
    }

    public synchronized void addCache(Object model) {
        if (model == null) {
            return;
        }
        ClassCache cache = cacheOf(model.getClass());
        String key = cache.keyOf(model);
        if (key != null) {
            cache.map.put(key, model);
        }
    }

    public synchronized void addCacheOnlyKey(Class<?> cls, List<String> keys) {
        ClassCache cache = cacheOf(cls);
        for (String key : keys) {
            if (!cache.map.containsKey(key)) {
                cache.map.put(key, null);
            }
        }
    }

    public synchronized void remove(Object model) {
        if (model == null) {
            return;
        }
        ClassCache cache = caches.get(model.getClass());
        if (cache == null) {
            return;
        }
        String key = cache.keyOf(model);
        if (key != null) {
            cache.map.remove(key);
        }
    }

    public synchronized void removeAll(Class<?> cls) {
        ClassCache cache = caches.get(cls);
        if (cache != null) {
            cache.map.clear();
        }
    }
}
