/*
 * Keeps one shared greenDAO session for the chat database, built on top of DatabaseManager.
 * getDaoSession creates the session lazily and reopens the database through BaseRuntimeData when
 * no writable handle is available; close drops the session so the next request builds a new one.
 * The schema hooks create the message and chat list tables, and upgrades from below version 3 add
 * an index. cropData and batchData run only while logged in, open the database if needed, and then
 * do their work on the background executor.
 */
package com.app.model.dao;

import app.threadpool.ThreadManager;

import app.analytics.ServiceFactory;
import app.db.DatabaseManager;
import com.app.model.CustomerCallback;
import com.app.model.BaseRuntimeData;
import com.app.model.RuntimeData;
import com.app.model.dao.bean.ChatListDM;
import com.app.model.dao.bean.ChatListDMDao;
import com.app.model.dao.bean.ChatMsgDM;
import com.app.model.dao.bean.ChatMsgDMDao;
import com.app.model.dao.bean.DaoMaster;
import com.app.model.dao.bean.DaoSession;
import com.app.util.MLog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.database.Database;

public class DaoManager extends DatabaseManager {

    /**
     * The instance is built when InstanceHolder is first loaded, which is on the first instance()
     * call; JVM class initialization keeps that single and thread-safe.
     */
    public static DaoManager instance() {
        return DaoManager.InstanceHolder.instance;
    }

    public static class InstanceHolder {
        private static DaoManager instance = new DaoManager();

        private InstanceHolder() {}
    }

    /**
     * Guarded by this object's monitor, since both getters and close are synchronized; close
     * resets it to null so a later call builds a fresh session.
     */
    private DaoSession daoSession = null;

    private DaoManager() {}

    /**
     * When no writable database exists, tries up to twice: sleep 100 ms, then call openDB if the
     * handle is still null, stopping early once one appears. After at most about 200 ms of waiting
     * it builds the session from whatever getWritableDb returns then.
     */
    private synchronized DaoSession getSubDaoSession() {
        if(daoSession == null) {
            if (getWritableDb() == null) {//for database is already closed
                //尝试重连
                for (int i = 0; i < 2; i++) {
                    try {
                        Thread.sleep(100);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }

                    if (getWritableDb() == null) {
                        BaseRuntimeData.getInstance().openDB();
                    } else {
                        break;
                    }
                }
            }
            daoSession = new DaoMaster(getWritableDb()).newSession();
        }
        return daoSession;
    }

    /**
     * If the first attempt throws, the database is reopened and the build is retried once; an
     * exception from the retry reaches the caller. Locking is reentrant, so calling the
     * synchronized getSubDaoSession from here is fine.
     */
    public synchronized DaoSession getDaoSession() {
        DaoSession daoSession = null;
        try {
            daoSession = getSubDaoSession();
        } catch(Exception e) {
            BaseRuntimeData.getInstance().openDB();
            daoSession = getSubDaoSession();
        }
        return daoSession;
    }

    /**
     * Generates 20000 messages for group -3, each created one second earlier than the last,
     * starting 30 days before now. A batch is written once it reaches 101 rows, so 20000 rows give
     * 198 full batches (19998 rows) plus a final write of 2.
     */
    private void testMsg(ChatListDM chatList) {
        long endTime = System.currentTimeMillis() - 30L * 24 * 3600 * 1000;
        List<ChatMsgDM> tempList = new ArrayList<>();
        ChatMsgDM curMsg = null;
        String content = null;
        for(int i = 0; i < 20000; ++i) {
            curMsg = new ChatMsgDM();
            curMsg.setSender_id(3);
            curMsg.setType(0);
            content = "{\"content\":\"test->" + 0 + "\"}";
            curMsg.setContent(content);
            curMsg.setGroupId(-3);
            // 1000 * i is int arithmetic; at most 19999 * 1000 = 19,999,000, which fits in an int.
            curMsg.setCreated_at(endTime - 1000 * i);
            curMsg.setStatus(2);
            tempList.add(curMsg);
            if(tempList.size() > 100) {
                ChatMsgDM.dbOperator().create(tempList);
                MLog.i("add msgs:" + 0);
                tempList.clear();
            }
        }
        if(tempList.size() > 0) {
            ChatMsgDM.dbOperator().create(tempList);
            MLog.i("add msgs:" + 0);
            tempList.clear();
        }
    }

    /**
     * Generates 6000 chat list rows for ids 13180000 to 13185999, using the negated id as group
     * id; 101-row batches give 59 writes (5959 rows) plus a final 41.
     */
    private void testMsg1() {
        long startTime = System.currentTimeMillis();

        List<ChatListDM> tempList = new ArrayList<>();
        ChatListDM curMsg = null;
        for(int i = 13180000; i < 13186000; ++i) {
            curMsg = new ChatListDM();
            curMsg.setContent("i" + i + "发来消息");
            curMsg.setIs_self_send(false);
            curMsg.setUpdatedAt(System.currentTimeMillis());
            curMsg.setUnReadCount(0);
            curMsg.setMsgType(0);
            curMsg.setMsgStatus(2);
            curMsg.setGroupId(-i);
            curMsg.setName("昵称" + i);
            curMsg.setAvatar_url("https://cdn.example/upload/user/20200811/13145436/5f3266b7c9c48_1080X1080.png@!small");
            curMsg.setExt("{\"atCount\":0,\"chatTag\":{\"content\":\"https://cdn.example/default/chat/intimacy_love_20x17.png\",\"content_type\":\"image\",\"image\":true,\"svga\":false,\"text\":false},\"city_name\":\"上海\",\"content\":\"https://cdn.example/default/chat/intimacy_love_20x17.png\",\"content_type\":\"image\",\"intimacy\":299562,\"intimacyText\":\"299562°C\",\"level\":0,\"newUser\":false,\"nobleIconUrl\":\"https://cdn.example/default/users/noble/v1/medium_3.png\",\"nobleLevel\":3,\"sendNickname\":\"测试昵称7492\",\"sex\":-1,\"showRedPacket\":0}\t");
            tempList.add(curMsg);

            if(tempList.size() > 100) {
                ChatListDM.dbOperator().create(tempList);
                tempList.clear();
            }
        }
        if(tempList.size() > 0) {
            ChatListDM.dbOperator().create(tempList);
            tempList.clear();
        }

        long endTime = System.currentTimeMillis();
    }

    public void batchData() {
        if(!RuntimeData.getInstance().isLogin) {
            return;
        }

        if(!isDbOpened()) {
            BaseRuntimeData.getInstance().openDB();
        }
        // Chat list rows are generated before the messages because both run in sequence on one
        // background task.
        ThreadManager.getInstance().getBackgroundExecutor().execute(new Runnable() {
            @Override
            public void run() {
                testMsg1();
                testMsg(null);
            }
        });
    }

    /**
     * The callback always receives 100: at once when logged out, otherwise on the background
     * thread after both crops finish.
     */
    @Override
    public void cropData(final CustomerCallback callback) {
        if(!RuntimeData.getInstance().isLogin) {
            callback.customerCallback(100);
            return;
        }

        if(!isDbOpened()) {
            BaseRuntimeData.getInstance().openDB();
        }
        ThreadManager.getInstance().getBackgroundExecutor().execute(new Runnable() {
            @Override
            public void run() {
                long startTime = System.currentTimeMillis();
                ChatListDM.crop();
                ChatMsgDM.cropAssistant();
                MLog.i("database", "crop_data time: " + (System.currentTimeMillis() - startTime));
                callback.customerCallback(100);
            }
        });
    }

    /**
     * Closes the base first, then the session's database, then clears the session's cached
     * entities before releasing it.
     */
    @Override
    public synchronized void close() {
        super.close();
        if(daoSession != null) {
            daoSession.getDatabase().close();
            daoSession.clear();
            daoSession = null;
        }
    }

    @Override
    public int getVersion() {
        return 3;
    }

    @Override
    public void createAllTables(Database db, boolean ifNotExists) {
        ChatMsgDMDao.createTable(db, ifNotExists);
        ChatListDMDao.createTable(db, ifNotExists);
    }

    @Override
    public void onUpgrade(final Database db, int oldVersion, int newVersion) {
        MLog.e("daoUpgrade", "onUpgrade CREATE INDEX " + " oldVersion " + oldVersion + "; newVersion " + newVersion);
        // Only versions below 3 get the index; IF NOT EXISTS makes a repeat harmless, and any
        // failure is logged and swallowed so the upgrade carries on.
        if (oldVersion < 3) {
            long startTime = System.currentTimeMillis();
            try {
                db.execSQL("CREATE INDEX IF NOT EXISTS UN_READ_COUNT_ON_CHAT_LIST_DM ON 'CHAT_LIST_DM' ('UN_READ_COUNT');");
            } catch (Exception e) {
                MLog.e("daoUpgrade", e.getMessage());
            }
            long endTime = System.currentTimeMillis();
            MLog.e("daoUpgrade", "onUpgrade time " + (endTime - startTime));
        }
    }

    @Override
    public void loadCache() {
        // Chat list cache loads before the message cache.
        ChatListDM.loadCache();
        ChatMsgDM.loadCache();
        MLog.i("daoManager", "loadCache success");
    }
}
