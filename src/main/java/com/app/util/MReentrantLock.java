package com.app.util;

import java.util.concurrent.locks.ReentrantLock;

/**
 * 可重入锁；fair 为 true 时按等待顺序获得锁
 */
public class MReentrantLock extends ReentrantLock {

    public MReentrantLock(boolean fair) {
        super(fair);
    }
}
