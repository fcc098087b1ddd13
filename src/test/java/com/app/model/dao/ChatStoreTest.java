package com.app.model.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.test.core.app.ApplicationProvider;

import com.app.model.RuntimeData;
import com.app.model.dao.bean.ChatListDM;
import com.app.model.dao.bean.ChatMsgDM;
import com.app.model.dao.bean.ChatMsgDMDao;
import com.app.util.SPManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The local database: chat messages and the chat list kept by greenDAO through DaoManager.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatStoreTest {
    private static final String DB = "chat_7.db";
    private final Context context = ApplicationProvider.getApplicationContext();
    private final DaoManager db = DaoManager.instance();

    @Before
    public void open() {
        SPManager.getInstance(context);
        RuntimeData.getInstance().setUserId("7");
        ChatListDM.setCurrentChatUserId(0);
        db.open(context, DB, null);
    }

    @After
    public void close() {
        db.close();
        context.deleteDatabase(DB);
    }

    private static ChatMsgDM received(String id, int fromUserId, long createdAt) {
        return new ChatMsgDM(null, id, "", "{\"content\":\"hi " + id + "\"}", ChatMsgDM.ChatStatus.UNREAD,
                ChatMsgDM.ChatType.TYPE_TEXT, createdAt, fromUserId, fromUserId, 0, null);
    }

    @Test
    public void keepsMessagesAndTheirChatRowAcrossReopening() {
        assertTrue(received("m1", 42, 1000L).create());
        assertTrue(received("m2", 42, 2000L).create());

        db.close();
        db.open(context, DB, null);

        ChatMsgDM back = ChatMsgDM.dbOperator().findFirstBy(qb -> qb.where(ChatMsgDMDao.Properties.Id.eq("m2")));
        assertNotNull(back);
        assertEquals(42, back.getGroupId());
        assertEquals(2000L, back.getCreated_at());
        ChatListDM row = ChatListDM.findByUserId(42);
        assertNotNull(row);
        assertEquals("hi m2", row.getContent());
        assertEquals(2, row.getUnReadCount());
        assertEquals(2, ChatListDM.getChatUnreadCount());
        assertEquals(1, ChatListDM.size());
    }

    @Test
    public void aMessageOfTheOpenChatIsNotUnread() {
        ChatListDM.setCurrentChatUserId(42);
        assertTrue(received("m1", 42, 1000L).create());
        assertTrue(received("m2", 43, 2000L).create());

        assertEquals(0, ChatListDM.findByUserId(42).getUnReadCount());
        assertEquals(1, ChatListDM.getChatUnreadCount());
        assertEquals(43, ChatListDM.get(0).getUserId());
    }

    /** A message in a chat beyond the loaded page brings that chat to the top, under the one set on top. */
    @Test
    public void aChatWithANewMessageComesToTheTop() {
        for (int i = 1; i <= 51; i++) {
            assertTrue(received("m" + i, 100 + i, 1000L * i).create());
        }
        ChatListDM.firstPage();
        assertEquals(50, ChatListDM.size());
        assertEquals(151, ChatListDM.get(0).getUserId());
        ChatListDM.findByUserId(140).setToTop(true);

        assertTrue(received("late", 101, 99_000L).create());
        assertEquals(140, ChatListDM.get(0).getUserId());
        assertEquals(101, ChatListDM.get(1).getUserId());
        assertEquals(151, ChatListDM.get(2).getUserId());
    }

    /**
     * A database of the version before keeps its rows on upgrade and ends with the schema a new one
     * is made with (the chat list's unread-count index).
     */
    @Test
    public void anOlderDatabaseIsUpgradedToTheNewSchema() {
        assertTrue(received("m1", 42, 1000L).create());
        assertEquals(1, unreadIndexes());
        db.close();
        SQLiteDatabase old = SQLiteDatabase.openDatabase(context.getDatabasePath(DB).getPath(), null, 0);
        old.execSQL("DROP INDEX IF EXISTS UN_READ_COUNT_ON_CHAT_LIST_DM");
        old.setVersion(2);
        old.close();

        db.open(context, DB, null);
        assertEquals(1, unreadIndexes());
        assertEquals(1, ChatListDM.findByUserId(42).getUnReadCount());
    }

    private int unreadIndexes() {
        try (Cursor c = db.getWritableDb().rawQuery("SELECT name FROM sqlite_master WHERE type = 'index' AND tbl_name = 'CHAT_LIST_DM'", null)) {
            return c.getCount();
        }
    }
}
