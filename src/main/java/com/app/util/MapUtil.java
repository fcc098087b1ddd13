package com.app.util;

import java.util.concurrent.ConcurrentHashMap;

/**
 * 全局的键值表（如发送中的消息按 localId 存放），单例
 */
public class MapUtil {
    private static MapUtil instance = null;

    private final ConcurrentHashMap<Object, Object> map = new ConcurrentHashMap<>();

    public static synchronized MapUtil getInstance() {
        if (instance == null) {
            instance = new MapUtil();
        }
        return instance;
    }

    /**
     * 键或值为空时不存
     */
    public void put(Object key, Object value) {
        if (key == null || value == null) {
            return;
        }
        map.put(key, value);
    }

    public void remove(Object key) {
        if (key == null) {
            return;
        }
        map.remove(key);
    }
}
