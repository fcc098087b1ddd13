/*
 * Tracks download tasks grouped first by scene and then by URL, plus a pending list in insertion
 * order, and starts tasks while the running count is below maxConcurrent. enqueue registers a task
 * and starts it at once if a slot is free or the caller forces it. removeTask drops a task and
 * then calls dispatchPending, which fills free slots from the head of the pending list. enqueue,
 * removeTask and cancelScene hold the shared lock while they touch the maps, the list and the
 * counter.
 */
package app.common;

import com.app.util.MLog;
import com.app.util.MReentrantLock;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Map;

public class DownloadManager {
    /**
     * The cap checked by enqueue and dispatchPending; forceStart in enqueue starts a task even
     * when the cap is reached.
     */
    public int maxConcurrent = 3;
    public int activeCount = 0;
    /**
     * Maps scene to a map of URL to task, so each scene and URL pair holds at most one task.
     */
    public HashMap<String, HashMap<String, DownloadResult>> sceneCache = new HashMap<>();
    public LinkedList<DownloadResult> pendingQueue = new LinkedList<>();
    public MReentrantLock lock = new MReentrantLock(true);

    public static DownloadManager getInstance() {
        return SingletonHolder.getInstance();
    }

    /**
     * The instance is built when this holder class is first initialized, which happens on the
     * first getInstance call.
     */
    public static class SingletonHolder {
        public static DownloadManager instance = new DownloadManager();

        public static DownloadManager getInstance() {
            return instance;
        }
    }

    /**
     * Cancels every task of the scene and drops the scene's map; an unknown scene does nothing.
     */
    public void cancelScene(String scene) {
        lock.lock();
        HashMap<String, DownloadResult> scn = sceneCache.get(scene);
        if (null != scn) {
            Iterator<Map.Entry<String, DownloadResult>> map = scn.entrySet().iterator();
            while (map.hasNext()) {
                DownloadResult dr = map.next().getValue();
                dr.cancel();
            }
            scn.clear();
            sceneCache.remove(scene);
        }
        lock.unlock();
    }

    /**
     * The scene's map is dropped once it is empty, so the next enqueue for that scene builds a new
     * one; dispatchPending then runs with the lock still held.
     */
    public void removeTask(DownloadResult dr) {
        lock.lock();
        HashMap<String, DownloadResult> scn = sceneCache.get(dr.getScene());
        if (null != scn) {
            scn.remove(dr.getUrl());
            if (scn.size() == 0) {
                sceneCache.remove(dr.getScene());
            }
        }
        pendingQueue.remove(dr);
        dispatchPending();
        lock.unlock();
    }

    /**
     * Looks up by scene and URL without taking the lock, and returns null if either key is
     * missing.
     */
    public DownloadResult findTask(DownloadResult dr) {
        DownloadResult result = null;
        HashMap<String, DownloadResult> scn = sceneCache.get(dr.getScene());
        if (null == scn) {
            return null;
        }
        result = scn.get(dr.getUrl());
        return result;
    }

    /**
     * Expects the caller to hold the lock. Example: maxConcurrent 3, activeCount 1, four normal
     * entries: the first two start, then the count is 3 and the loop returns. Entries that are not
     * normal are skipped without using a slot.
     */
    public final void dispatchPending() {
        if (pendingQueue.size() == 0) {
            return;
        }
        DownloadResult dr = null;
        int index = 0;
        while (true) {
            try {
                dr = pendingQueue.get(index++);
            } catch (Exception e) {
                MLog.d("download", e.getMessage());
                dr = null;
            }
            // Stops once the queue is exhausted (get throws and dr becomes null) or the active
            // count reaches maxConcurrent.
            if (dr != null && activeCount < maxConcurrent) {
                if (dr.isNormal()) {
                    dr.start();
                    ++activeCount;
                }
            } else {
                return;
            }
        }
    }

    // 这里会堵塞，小心使用
    public void enqueue(DownloadResult dr, boolean forceStart) {
        lock.lock();

        HashMap<String, DownloadResult> scn = sceneCache.get(dr.getScene());
        if (null == scn) {
            scn = new HashMap<>();
            sceneCache.put(dr.getScene(), scn);
        } else {
            DownloadResult old = scn.get(dr.getUrl());

            // The existing task is kept and the new one is neither stored nor queued; forceStart
            // only restarts the existing one, and the lock is released before the early return.
            if (old != null) {
                if (forceStart) {
                    old.start();
                }
                lock.unlock();
                return;
            }
        }

        scn.put(dr.getUrl(), dr);
        pendingQueue.add(dr);

        // Forced starts can push the count past the cap: with a cap of 3 and 3 running, a forced
        // task makes it 4.
        if (forceStart || activeCount < maxConcurrent) {
            activeCount++;
            dr.start();
        }

        lock.unlock();
    }

}
