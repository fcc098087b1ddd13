package com.app.model.dao.bean;

import android.database.Cursor;
import android.text.TextUtils;

import com.app.model.dao.DaoManager;
import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.ChatDMListP;
import com.app.model.protocol.bean.Chat;
import com.app.model.protocol.bean.IntimacyInfo;
import com.app.model.protocol.bean.Level;
import com.app.model.protocol.bean.User;
import com.app.util.MLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.query.QueryBuilder;

import app.db.BaseModel;
import app.db.DaoOperations;
import app.db.WhereClause;
import json.JsonUtil;

/**
 * One row of the chat list: the chat with a user (groupId is the negated user id) or with the
 * family (groupId -3), the visiting family (-4) or another system chat (other negative ids), with
 * its last message and unread count. The rows shown are held in a static list, loaded page by page
 * from the table and kept sorted: rows set on top first, then the newest. Each row created, updated
 * or deleted posts 24, on which the chat list shown reloads.
 */
public class ChatListDM extends BaseModel<ChatListDM> {

    public static final int FAMILY_USER_ID = 3;
    public static final int FAMILY_TOURIST_USER_ID = 4;
    private static final int PAGE_SIZE = 50;
    private static final int STATUS_TOP = 1;

    private static final List<ChatListDM> chatList = new ArrayList<>();
    private static int currentChatUserId = 0;
    private static int totalUnreadCount = 0;

    private Long id;
    private int groupId;
    private String name;
    private String avatar_url;
    private String content;
    private String lastMsgId;
    private String action;
    private int msgType;
    private int msgStatus;
    private boolean is_self_send;
    private long updatedAt;
    private int unReadCount;
    private int status;
    private String ext;

    private ExtInfo extInfo;
    private boolean select;

    public ChatListDM() {
    }

    public ChatListDM(Long id, int groupId, String name, String avatar_url, String content, String lastMsgId,
                      String action, int msgType, int msgStatus, boolean is_self_send, long updatedAt,
                      int unReadCount, int status, String ext) {
        this.id = id;
        this.groupId = groupId;
        this.name = name;
        this.avatar_url = avatar_url;
        this.content = content;
        this.lastMsgId = lastMsgId;
        this.action = action;
        this.msgType = msgType;
        this.msgStatus = msgStatus;
        this.is_self_send = is_self_send;
        this.updatedAt = updatedAt;
        this.unReadCount = unReadCount;
        this.status = status;
        this.ext = ext;
    }

    public static DaoOperations<ChatListDM> dbOperator() {
        return DBInstanceHolder.dbOperator;
    }

    @Override
    public AbstractDao dao() {
        DaoSession session = DaoManager.instance().getDaoSession();
        if (session == null) {
            return null;
        }
        return session.getChatListDMDao();
    }

    /**
     * The static list is this table's cache, so rows are not put in ModelCache too.
     */
    @Override
    public boolean isUseCache() {
        return false;
    }

    @Override
    public boolean afterCreate() {
        synchronized (chatList) {
            if (!chatList.contains(this)) {
                chatList.add(this);
            }
            sort();
        }
        EventBus.getDefault().post(24);
        return true;
    }

    @Override
    public boolean afterUpdate() {
        synchronized (chatList) {
            // a row beyond the loaded pages joins them once it is as new as the last one shown
            if (!chatList.contains(this) && (chatList.isEmpty() || updatedAt >= chatList.get(chatList.size() - 1).updatedAt)) {
                chatList.add(this);
            }
            sort();
        }
        EventBus.getDefault().post(24);
        return true;
    }

    @Override
    public boolean afterDelete() {
        synchronized (chatList) {
            chatList.remove(this);
        }
        EventBus.getDefault().post(24);
        return true;
    }

    private static void sort() {
        Collections.sort(chatList, new Comparator<ChatListDM>() {
            @Override
            public int compare(ChatListDM a, ChatListDM b) {
                if (a.isTop() != b.isTop()) {
                    return a.isTop() ? -1 : 1;
                }
                return Long.compare(b.updatedAt, a.updatedAt);
            }
        });
    }

    private static void orderShown(QueryBuilder qb) {
        qb.orderDesc(ChatListDMDao.Properties.Status, ChatListDMDao.Properties.UpdatedAt);
    }

    // ---- the shown list ----

    public static int size() {
        synchronized (chatList) {
            return chatList.size();
        }
    }

    public static ChatListDM get(int position) {
        synchronized (chatList) {
            if (position < 0 || position >= chatList.size()) {
                return null;
            }
            return chatList.get(position);
        }
    }

    /**
     * Reloads the list with the first page of rows.
     */
    public static void firstPage() {
        List<ChatListDM> rows = dbOperator().findBy(new WhereClause() {
            @Override
            public void setWhereOrOrder(QueryBuilder qb) {
                orderShown(qb);
                qb.limit(PAGE_SIZE);
            }
        });
        synchronized (chatList) {
            chatList.clear();
            chatList.addAll(rows);
        }
    }

    /**
     * Appends the next page of rows; false when there was none left.
     */
    public static boolean nextPage() {
        final int offset = size();
        List<ChatListDM> rows = dbOperator().findBy(new WhereClause() {
            @Override
            public void setWhereOrOrder(QueryBuilder qb) {
                orderShown(qb);
                qb.limit(PAGE_SIZE);
                qb.offset(offset);
            }
        });
        if (rows.isEmpty()) {
            return false;
        }
        synchronized (chatList) {
            for (ChatListDM row : rows) {
                if (!chatList.contains(row)) {
                    chatList.add(row);
                }
            }
            sort();
        }
        return true;
    }

    /**
     * Drops the rows from position on, keeping the first position rows.
     */
    public static void removeAfter(int position) {
        synchronized (chatList) {
            if (position < 0) {
                position = 0;
            }
            while (chatList.size() > position) {
                chatList.remove(chatList.size() - 1);
            }
        }
    }

    /**
     * Loads the first page and the total unread count once the database is open.
     */
    public static void loadCache() {
        firstPage();
        int total = 0;
        String sql = "select sum(UN_READ_COUNT) from " + dbOperator().dao().getTablename();
        Cursor cursor = dbOperator().dataBase().rawQuery(sql, null);
        try {
            if (cursor.moveToFirst()) {
                total = cursor.getInt(0);
            }
        } finally {
            cursor.close();
        }
        totalUnreadCount = total;
    }

    /**
     * Deletes the user chats that were neither set on top nor active in the last 30 days.
     */
    public static void crop() {
        final long time = System.currentTimeMillis() - 30 * 24 * 60 * 60 * 1000L;
        dbOperator().deleteBy(new WhereClause() {
            @Override
            public void setWhereOrOrder(QueryBuilder qb) {
                qb.where(ChatListDMDao.Properties.GroupId.gt(FAMILY_TOURIST_USER_ID),
                        ChatListDMDao.Properties.Status.notEq(STATUS_TOP),
                        ChatListDMDao.Properties.UpdatedAt.lt(time));
            }
        });
        firstPage();
    }

    // ---- lookups ----

    /**
     * The row of the chat with this user (or system chat: 3 family, 4 visiting family), from the
     * shown list or else the table; null when there is none.
     */
    public static ChatListDM findByUserId(final int userId) {
        synchronized (chatList) {
            for (ChatListDM dm : chatList) {
                if (dm.getUserId() == userId) {
                    return dm;
                }
            }
        }
        return dbOperator().findFirstBy(new WhereClause() {
            @Override
            public void setWhereOrOrder(QueryBuilder qb) {
                qb.whereOr(ChatListDMDao.Properties.GroupId.eq(userId), ChatListDMDao.Properties.GroupId.eq(-userId));
            }
        });
    }

    public static void deleteByUserId(int userId) {
        ChatListDM dm = findByUserId(userId);
        if (dm == null) {
            return;
        }
        updateTotalUnreadCount(dm, -dm.unReadCount, true);
        dm.delete();
    }

    public static ChatListDM getGalnoRioList() {
        return findByUserId(FAMILY_USER_ID);
    }

    public static ChatListDM getFamilyTourist() {
        return findByUserId(FAMILY_TOURIST_USER_ID);
    }

    /**
     * The newest chat with a user.
     */
    public static ChatListDM findNewestListDm() {
        return dbOperator().findFirstBy(new WhereClause() {
            @Override
            public void setWhereOrOrder(QueryBuilder qb) {
                qb.where(ChatListDMDao.Properties.GroupId.gt(FAMILY_TOURIST_USER_ID));
                qb.orderDesc(ChatListDMDao.Properties.UpdatedAt);
            }
        });
    }

    /**
     * The user of a chat as far as the list knows it; null when the list has no such chat.
     */
    public static User getChatUser(int userId) {
        ChatListDM dm = findByUserId(userId);
        if (dm == null) {
            return null;
        }
        User user = new User();
        user.setId(userId);
        user.setNickname(dm.name);
        user.setAvatar_url(dm.avatar_url);
        user.setSex(dm.getSex());
        user.setAge(dm.getAge());
        user.setRemark(dm.getExtInfo().getRemark());
        return user;
    }

    /**
     * Pages through the chats with users (no system chats), page.getCurrent_page() starting at 1,
     * and hands the page back with its rows.
     */
    public static void firstPageOnlyUsers(ChatDMListP page, RequestDataCallback<ChatDMListP> callback) {
        page.setCurrent_page(1);
        nextPageOnlyUsers(page, callback);
    }

    public static void nextPageOnlyUsers(final ChatDMListP page, RequestDataCallback<ChatDMListP> callback) {
        final int current = Math.max(1, page.getCurrent_page());
        WhereClause users = new WhereClause() {
            @Override
            public void setWhereOrOrder(QueryBuilder qb) {
                qb.where(ChatListDMDao.Properties.GroupId.gt(FAMILY_TOURIST_USER_ID));
            }
        };
        long count = dbOperator().count(users);
        List<ChatListDM> rows = dbOperator().findBy(new WhereClause() {
            @Override
            public void setWhereOrOrder(QueryBuilder qb) {
                qb.where(ChatListDMDao.Properties.GroupId.gt(FAMILY_TOURIST_USER_ID));
                orderShown(qb);
                qb.limit(PAGE_SIZE);
                qb.offset((current - 1) * PAGE_SIZE);
            }
        });
        page.setCurrent_page(current);
        page.setTotal_page((int) ((count + PAGE_SIZE - 1) / PAGE_SIZE));
        page.setChat_users(rows);
        page.setError_code(0);
        callback.dataCallback(page);
    }

    // ---- unread counts ----

    public static int getChatUnreadCount() {
        return totalUnreadCount;
    }

    /**
     * Adds delta to the total unread count, never below 0. Rows of chats set not to disturb are
     * left out of the total when notify is true.
     */
    public static void updateTotalUnreadCount(ChatListDM dm, int delta, boolean notify) {
        if (notify && dm != null && dm.getExtInfo().isDontDisturb()) {
            return;
        }
        totalUnreadCount = Math.max(0, totalUnreadCount + delta);
    }

    public static int getCurrentChatUserId() {
        return currentChatUserId;
    }

    /**
     * The chat open on screen; its messages don't count as unread. 0 when none is open.
     */
    public static void setCurrentChatUserId(int userId) {
        currentChatUserId = userId;
    }

    // ---- updates from messages and users ----

    public static boolean updateByMsgs(List<ChatMsgDM> msgs) {
        if (msgs == null) {
            return false;
        }
        for (ChatMsgDM msg : msgs) {
            updateByMsg(msg, false);
        }
        return true;
    }

    /**
     * Puts a message into its chat's row, creating the row for a new chat. A message from the
     * other side adds to the unread count unless its chat is open; with isBatch it adds the
     * message's batchUnReadCount, the count of the batch it stands for.
     */
    public static boolean updateByMsg(ChatMsgDM msg, boolean isBatch) {
        if (msg == null) {
            return false;
        }
        ChatListDM dm = findByUserId(Math.abs(msg.getGroupId()));
        boolean isNew = dm == null;
        if (isNew) {
            dm = new ChatListDM();
            dm.groupId = msg.getGroupId();
        }
        boolean selfSend = msg.isSelfSend();
        dm.content = msg.chatListContent();
        dm.lastMsgId = msg.getId();
        dm.action = msg.getAction();
        dm.msgType = msg.getType();
        dm.msgStatus = msg.getStatus();
        dm.is_self_send = selfSend;
        if (msg.getCreated_at() > dm.updatedAt) {
            dm.updatedAt = msg.getCreated_at();
        }
        if (dm.isFamily() || dm.isFamilyTourist()) {
            // a family's row shows the family (the message's receiver) and opens its chat by id
            User family = msg.getReceiver();
            dm.name = family.getNickname();
            dm.avatar_url = family.getAvatar_url();
            dm.getExtInfo().setFamily_id(family.getId());
            dm.extInfoToJsonString();
        }
        if (!selfSend) {
            User sender = msg.getSender();
            if (sender != null && sender.getId() == dm.getUserId()) {
                dm.name = sender.getNickname();
                dm.avatar_url = sender.getAvatar_url();
            }
            if (Math.abs(currentChatUserId) != dm.getUserId()) {
                int unread = isBatch ? msg.batchUnReadCount : 1;
                dm.unReadCount += unread;
                updateTotalUnreadCount(dm, unread, true);
            }
        }
        return isNew ? dm.create() : dm.update();
    }

    /**
     * Copies a user's name, avatar and profile details into the row of the chat with them.
     */
    public static void updateUserInfo(User user) {
        if (user == null) {
            return;
        }
        ChatListDM dm = findByUserId(user.getId());
        if (dm == null) {
            return;
        }
        dm.name = user.getNickname();
        dm.avatar_url = user.getAvatar_url();
        ExtInfo info = dm.getExtInfo();
        info.setSex(user.getSex());
        info.setAge(user.getAge());
        info.setRemark(user.getRemark());
        info.setCity_name(user.getCity_name());
        info.setReal_person_status(user.getReal_person_status());
        dm.extInfoToJsonString();
        dm.update();
    }

    /**
     * Copies the intimacy a sent message reports into the row of its chat.
     */
    public static void updateUserInfoByChat(int userId, Chat chat) {
        ChatListDM dm = findByUserId(userId);
        if (dm == null || chat == null) {
            return;
        }
        IntimacyInfo intimacy = chat.getIntimacy_info();
        if (intimacy != null) {
            dm.getExtInfo().setIntimacy(intimacy.getIntimacy());
            dm.getExtInfo().setIntimacyText(intimacy.getIntimacy_text());
        }
        if (chat.getChat_tag() != null) {
            dm.getExtInfo().setChatTag(chat.getChat_tag());
        }
        dm.extInfoToJsonString();
        dm.update();
    }

    public static void updateShowRedPacket(int userId, int showRedPacket) {
        ChatListDM dm = findByUserId(userId);
        if (dm == null) {
            return;
        }
        dm.getExtInfo().setShowRedPacket(showRedPacket);
        dm.extInfoToJsonString();
        dm.update();
    }

    // ---- one row ----

    public void resetUnReadCount() {
        if (unReadCount == 0) {
            return;
        }
        updateTotalUnreadCount(this, -unReadCount, true);
        unReadCount = 0;
        update();
    }

    public void resetAtCount(int atCount) {
        getExtInfo().setAtCount(atCount);
        extInfoToJsonString();
        update();
    }

    public void setToTop(boolean top) {
        status = top ? STATUS_TOP : 0;
        update();
    }

    public boolean isTop() {
        return status == STATUS_TOP;
    }

    public boolean isFamily() {
        return groupId == -FAMILY_USER_ID;
    }

    public boolean isFamilyTourist() {
        return groupId == -FAMILY_TOURIST_USER_ID;
    }

    /**
     * The id of the user (or system chat) this row is the chat with.
     */
    public int getUserId() {
        return Math.abs(groupId);
    }

    /**
     * The remark the user gave the other side, else their name.
     */
    public String getShowName() {
        String remark = getExtInfo().getRemark();
        return TextUtils.isEmpty(remark) ? name : remark;
    }

    public String getShowCount() {
        return unReadCount > 99 ? "99+" : String.valueOf(unReadCount);
    }

    public int getSex() {
        return getExtInfo().getSex();
    }

    public String getAge() {
        return getExtInfo().getAge();
    }

    public void setLevel(Level level) {
        if (level == null) {
            return;
        }
        getExtInfo().setLevel(level.getLevel());
        getExtInfo().setLevelUrl(level.getLevel_icon_url());
    }

    /**
     * The row's details, read from ext once; write changes back with extInfoToJsonString.
     */
    public ExtInfo getExtInfo() {
        if (extInfo == null) {
            if (!TextUtils.isEmpty(ext)) {
                try {
                    extInfo = JsonUtil.parseObject(ext, ExtInfo.class);
                } catch (Exception e) {
                    MLog.e("chatList", "ext: " + e.getMessage());
                }
            }
            if (extInfo == null) {
                extInfo = new ExtInfo();
            }
        }
        return extInfo;
    }

    public void extInfoToJsonString() {
        ext = getExtInfo().toJsonString();
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getGroupId() {
        return groupId;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNickName(String nickName) {
        this.name = nickName;
    }

    public String getAvatar_url() {
        return avatar_url;
    }

    public void setAvatar_url(String avatar_url) {
        this.avatar_url = avatar_url;
    }

    public String getContent() {
        return content;
    }

    public String getLastContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getLastMsgId() {
        return lastMsgId;
    }

    public void setLastMsgId(String lastMsgId) {
        this.lastMsgId = lastMsgId;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public int getMsgType() {
        return msgType;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    public int getMsgStatus() {
        return msgStatus;
    }

    public void setMsgStatus(int msgStatus) {
        this.msgStatus = msgStatus;
    }

    public boolean getIs_self_send() {
        return is_self_send;
    }

    public void setIs_self_send(boolean is_self_send) {
        this.is_self_send = is_self_send;
    }

    public long getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(long updatedAt) {
        this.updatedAt = updatedAt;
    }

    public int getUnReadCount() {
        return unReadCount;
    }

    public void setUnReadCount(int unReadCount) {
        this.unReadCount = unReadCount;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getExt() {
        return ext;
    }

    public void setExt(String ext) {
        this.ext = ext;
        this.extInfo = null;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public static class DBInstanceHolder {
        /**
         * One shared instance serves as the DAO handle for the static queries; it holds no row.
         */
        private static DaoOperations<ChatListDM> dbOperator = new ChatListDM();

        private DBInstanceHolder() {
        }
    }
}
