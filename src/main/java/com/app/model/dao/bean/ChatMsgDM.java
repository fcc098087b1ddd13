/*
 * Stores chat messages in a greenDAO table and interprets them for the chat screens. Static
 * queries page, count, filter and delete rows by group id, type and creation time through one
 * shared DaoOperations instance; instance methods turn each message's JSON content into protocol
 * beans and build chat-list preview text. Incoming messages pass through process(), which first
 * lets action messages (self-sent echoes, recalls, illegal notices, read receipts) change stored
 * rows and stop, then maps content_type and fr to a numeric type and fixes the group id. The
 * static maxCreatedAt holds the newest creation time seen and decides when a recall must refresh
 * the chat list. Insert and update hooks fill sender, receiver and content type and pass messages
 * on to ChatListDM.
 */
package com.app.model.dao.bean;

import json.JsonUtil;

import android.database.Cursor;
import android.text.TextUtils;

import com.app.model.BaseRuntimeData;
import com.app.model.RuntimeData;
import com.app.model.dao.DaoManager;
import com.app.model.protocol.bean.ActivityNotify;
import com.app.model.protocol.bean.Audio;
import com.app.model.protocol.bean.CardLoveTree;
import com.app.model.protocol.bean.Chat;
import com.app.model.protocol.bean.ChatSimpleDialog;
import com.app.model.protocol.bean.ChatTag;
import com.app.model.protocol.bean.Content;
import com.app.model.protocol.bean.ContentMention;
import com.app.model.protocol.bean.ContentTips;
import com.app.model.protocol.bean.DataCard;
import com.app.model.protocol.bean.DynamicComment;
import com.app.model.protocol.bean.Family;
import com.app.model.protocol.bean.Game;
import com.app.model.protocol.bean.Gift;
import com.app.model.protocol.bean.Image;
import com.app.model.protocol.bean.ImageMap;
import com.app.model.protocol.bean.InteractNormalBean;
import com.app.model.protocol.bean.LoveTreeTag;
import com.app.model.protocol.bean.Recall;
import com.app.model.protocol.bean.RedPacket;
import com.app.model.protocol.bean.Tease;
import com.app.model.protocol.bean.User;
import com.app.model.protocol.bean.UserDynamic;
import com.app.model.protocol.bean.UserOnline;
import com.app.model.protocol.bean.Video;
import com.app.util.MLog;
import com.app.util.ModelCache;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.query.QueryBuilder;

import app.db.BaseModel;
import app.db.DaoOperations;
import app.db.WhereClause;

public class ChatMsgDM extends BaseModel<ChatMsgDM> {

    /**
     * Newest created_at seen by this process. It is seeded by loadCache and raised by process,
     * beforeUpdate and afterCreate; recall() compares against it to decide whether the recalled
     * message was the latest one and the chat list needs refreshing.
     */
    public static long maxCreatedAt = 0;
    private int type;
    private String id;
    // 本地id
    private Long localId;
    //发送者id
    private int sender_id;
    //消息状态
    private int status;
    //动作
    private String action = "";
    //动作相关chatID
    private String action_chat_id;
    //消息接受者
    private User receiver;
    //消息发送者
    private User sender;
    //内容
    private String content;
    //创建时间
    private long created_at;
    //聊天用户ID
    private int groupId;
    private String message_id;
    //客户端重新发送
    private boolean re_send;

    public int batchUnReadCount = 0;

    /**
     * Last object parsed from content by getContentObject, reused while the requested class has
     * the same simple name; setContent clears it so a new content string is never answered with a
     * stale parse.
     */
    private Object obj_content;
    //是否提示
    private boolean prompts;
    //是否提示音消息
    private boolean is_sound;

    private LoveTreeTag love_tree_tag;

    private boolean is_vibration;

    private ChatTag chat_tag;

    private String fr;

    private String from;

    private int inputState;

    /**
     * Receiver-side read flag, separate from status; readMessage() flips rows from 0 to 3 in
     * batches.
     */
    private int read_status; // 0 未读，3 已读

    //是否在语聊房
    private int voice_room_status;

    //是否为游客家族
    private boolean is_visitor_family;
    private String description; //当前信息描述

    private boolean is_near_user;

    private String content_type;

    /**
     * Every static query below goes through this single operator, which is created the first time
     * the holder class is touched.
     */
    public static DaoOperations<ChatMsgDM> dbOperator() {
        return DBInstanceHoler.dbOperator;
    }

    /**
     * Deletes messages with groupId -1 that are older than 30 days, leaving newer ones in that
     * chat and all other chats untouched.
     */
    public static void cropAssistant() {
        // 30 * 24 * 60 * 60 is 2,592,000 as an int; multiplying by 1000L widens to long before
        // overflow, giving 2,592,000,000 ms subtracted from now.
        final long time = System.currentTimeMillis() - 30 * 24 * 60 * 60 * 1000L;
        dbOperator().deleteBy(new WhereClause() {
            @Override
            public void setWhereOrOrder(QueryBuilder qb) {
                qb.where(ChatMsgDMDao.Properties.GroupId.eq(-1), ChatMsgDMDao.Properties.Created_at.lt(time));
            }
        });

    }

    /**
     * Removes every message of one conversation; callers pass the stored group id, which is the
     * negated user id for one-to-one chats.
     */
    public static void deleteByGroupId(final String groupId) {
        dbOperator().deleteBy(new WhereClause() {
            @Override
            public void setWhereOrOrder(QueryBuilder qb) {
                qb.where(ChatMsgDMDao.Properties.GroupId.eq(groupId));
            }
        });
    }

    /**
     * Despite the parameter name, the filter is on created_at and is strict: a row created exactly
     * at createdAt is kept.
     */
    public static void deleteByUpdatedAt(final long createdAt) {
        dbOperator().deleteBy(new WhereClause() {
            @Override
            public void setWhereOrOrder(QueryBuilder qb) {
                qb.where(ChatMsgDMDao.Properties.Created_at.lt((createdAt)));
            }
        });
    }

    /**
     * Keeps only the conversation with userId, whichever sign its group id was stored with, and
     * deletes all other rows; userId 7 keeps groupId 7 and -7.
     */
    public static void deleteExcept(final int userId) {
        dbOperator().deleteBy(new WhereClause() {
            @Override
            public void setWhereOrOrder(QueryBuilder qb) {
                qb.where(ChatMsgDMDao.Properties.GroupId.notEq(userId), ChatMsgDMDao.Properties.GroupId.notEq((-userId)));
            }
        });
    }

    /**
     * Instance lookup used by the action handlers (giveback, illegalNotify, recall) to find the
     * message an action points at through action_chat_id.
     */
    private ChatMsgDM findById(final String chatId) {
        return findFirstBy(new WhereClause() {
            @Override
            public void setWhereOrOrder(QueryBuilder qb) {
                qb.where(ChatMsgDMDao.Properties.Id.eq(chatId));
            }
        });
    }

    /**
     * Any failure in the lookup, for example a DAO that cannot be reached, is reported as null,
     * the same as not found.
     */
    public static ChatMsgDM findFirstById(final String messageId) {
        try {
            return dbOperator().findFirstBy(new WhereClause() {
                @Override
                public void setWhereOrOrder(QueryBuilder qb) {
                    qb.where(ChatMsgDMDao.Properties.Id.eq(messageId));
                }
            });
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * When biggerThan is true the query takes rows strictly older than time, newest first;
     * otherwise rows at or after time, oldest first. In both cases at most limit rows, so the ones
     * nearest to time are chosen.
     */
    private static List<ChatMsgDM> findImageMsgs(final int id, final long time, final boolean biggerThan, final int limit) {
        List<ChatMsgDM> list = dbOperator().findAll(new WhereClause() {

            @Override
            public void setWhereOrOrder(QueryBuilder qb) {

                // A row counts as an image if it is type 2 (TYPE_IMAGE), or type 3
                // (TYPE_PRIVATE_IMAGE) with status 4 (PAID), or type 3 sent by the current user,
                // who can always see their own private images.
                qb.where(ChatMsgDMDao.Properties.GroupId.eq(id), qb.or(
                        ChatMsgDMDao.Properties.Type.eq(2),
                        qb.and(ChatMsgDMDao.Properties.Type.eq(3), ChatMsgDMDao.Properties.Status.eq(4)),
                        qb.and(ChatMsgDMDao.Properties.Type.eq(3), ChatMsgDMDao.Properties.Sender_id.eq(Integer.valueOf(RuntimeData.getInstance().getUserId())))
                )
                        , biggerThan
                                ? ChatMsgDMDao.Properties.Created_at.lt(time)
                                : ChatMsgDMDao.Properties.Created_at.ge(time));

                qb.limit(limit);

                if (biggerThan) {
                    qb.orderDesc(ChatMsgDMDao.Properties.Created_at);
                } else {
                    qb.orderAsc(ChatMsgDMDao.Properties.Created_at);
                }
            }
        });

        return list;
    }

    /**
     * Builds a window of up to 20 images around createdAt in ascending time order. With createdAt
     * T, the first query yields up to 10 rows before T newest-first, reversed to oldest-first,
     * then up to 10 rows from T on are appended already ascending.
     */
    public static List<ChatMsgDM> findRecentImagesByUserId(int userId, long createdAt) {
        // Forces a negative group id so both 5 and -5 look up the one-to-one chat stored as -5.
        int msgGroupId = -java.lang.Math.abs(userId);
        List<ChatMsgDM> biggerList = findImageMsgs(msgGroupId, createdAt, true, 10);

        if (biggerList.size() > 0) {
            Collections.reverse(biggerList);
        }

        List<ChatMsgDM> smallerList = findImageMsgs(msgGroupId, createdAt, false, 10);

        if (smallerList.size() > 0) {
            biggerList.addAll(smallerList);
        }

        return biggerList;
    }

    /**
     * Same image rule as findImageMsgs but with no time bound, limit or ordering, so every
     * matching row in the group is returned.
     */
    private static List<ChatMsgDM> getAllImageMessages(final int id) {
        List<ChatMsgDM> list = dbOperator().findAll(new WhereClause() {
            @Override
            public void setWhereOrOrder(QueryBuilder qb) {

                qb.where(ChatMsgDMDao.Properties.GroupId.eq(id),
                        qb.or(qb.or(ChatMsgDMDao.Properties.Type.eq(2), qb.and(ChatMsgDMDao.Properties.Type.eq(3), ChatMsgDMDao.Properties.Status.eq(4))),
                                qb.and(ChatMsgDMDao.Properties.Type.eq(3), ChatMsgDMDao.Properties.Sender_id.eq(Integer.valueOf(RuntimeData.getInstance().getUserId()))))
                );
            }
        });

        return list;
    }

    /**
     * Negates as given, so a positive user id maps to the one-to-one group id; unlike
     * findRecentImagesByUserId there is no abs.
     */
    public static List<ChatMsgDM> getAllImageMessagesByUserId(int userId) {
        return getAllImageMessages(-userId);
    }

    /**
     * Pages a conversation from newest backwards, 20 rows per page; offset 0 gives the latest 20,
     * offset 20 the 20 before them.
     */
    public static List<ChatMsgDM> getGroupMessages(final int groupId, final int offset) {
        List<ChatMsgDM> list = dbOperator().findBy(new WhereClause() {
            @Override
            public void setWhereOrOrder(QueryBuilder qb) {
                qb.where(ChatMsgDMDao.Properties.GroupId.eq(groupId));
                qb.orderDesc(ChatMsgDMDao.Properties.Created_at);
                qb.limit(20);

                if (offset > 0) {
                    qb.offset(offset);
                }

            }
        });

        // The query reads newest first to pick the right page; reversing makes the returned page
        // run oldest to newest for display.
        if (list.size() > 0) {
            Collections.reverse(list);
        }

        return list;
    }

    /**
     * A positive user id is negated to the one-to-one group id (7 becomes -7); zero or negative
     * ids are used as they are.
     */
    public static long getMsgCountByType(final int userId, final int type) {
        final int finalUserId = userId > 0 ? -userId : userId;
        return dbOperator().count(new WhereClause() {

            @Override
            public void setWhereOrOrder(QueryBuilder qb) {
                qb.where(ChatMsgDMDao.Properties.Type.eq(type), ChatMsgDMDao.Properties.GroupId.eq(finalUserId));
            }

        });
    }

    /**
     * isPre loads up to perPage rows of this type older than createdAt, newest first; otherwise
     * rows newer than createdAt, oldest first. Neither side includes createdAt itself.
     */
    public static List<ChatMsgDM> getMsgsByType(final int userId, final int type, final long createdAt, final int perPage, final boolean isPre) {
        final int finalUserId = userId > 0 ? -userId : userId;
        // Sets greenDAO's static SQL logging flag, which stays on for every later query in the
        // process, not just this one.
        QueryBuilder.LOG_SQL = true;
        return dbOperator().findBy(new WhereClause() {
            @Override
            public void setWhereOrOrder(QueryBuilder qb) {
                if (isPre) {
                    qb.where(ChatMsgDMDao.Properties.Type.eq(type), ChatMsgDMDao.Properties.GroupId.eq(finalUserId), ChatMsgDMDao.Properties.Created_at.lt(createdAt)).orderDesc(ChatMsgDMDao.Properties.Created_at);
                } else {
                    qb.where(ChatMsgDMDao.Properties.Type.eq(type), ChatMsgDMDao.Properties.GroupId.eq(finalUserId), ChatMsgDMDao.Properties.Created_at.gt(createdAt)).orderAsc(ChatMsgDMDao.Properties.Created_at);
                }
                qb.limit(perPage);
            }
        });
    }

    /**
     * Returns messages in this one-to-one chat still at status 0 (SEND_DELIVERING) and created
     * within the last 10 minutes; ids 1 and 2, the ones isSystemChat matches, get null instead of
     * a list.
     */
    public static List<ChatMsgDM> getSendingChatMessage(final int userId) {
        if (userId == 2 || userId == 1) {
            return null;
        }

        // 10 * 60 * 1000 is 600,000 ms, so a message stuck sending for longer than ten minutes is
        // left out.
        final long curentMs = System.currentTimeMillis() - 10 * 60 * 1000;

        return dbOperator().findBy(new WhereClause() {
            @Override
            public void setWhereOrOrder(QueryBuilder qb) {
                qb.where(ChatMsgDMDao.Properties.GroupId.eq(-userId), ChatMsgDMDao.Properties.Status.eq(0),
                        ChatMsgDMDao.Properties.Created_at.gt(curentMs));
            }
        });
    }

    /**
     * Positive user id to one-to-one group id, then the same 20-row paging as getGroupMessages.
     */
    public static List<ChatMsgDM> getUserMessages(int userId, int offset) {
        return getGroupMessages(-userId, offset);
    }

    /**
     * Side effect only: for a giveback action, marks the referenced message status 10 (OPERATED);
     * process() carries on afterwards either way.
     */
    private void giveback() {
        if (!isGiveback()) {
            return;
        }

        ChatMsgDM msgDM = findById(action_chat_id);

        if (msgDM == null) {
            return;
        }
        // Status 10 also makes afterUpdate skip the chat-list refresh, so this update does not
        // change the conversation preview.
        msgDM.setStatus(10);
        msgDM.update();
    }

    /**
     * Returns true whenever the action is illegal_notify, even if the referenced message is not
     * stored, so process() never stores the notice itself.
     */
    private boolean illegalNotify() {
        if (!isIllegalNotify()) {
            return false;
        }
        ChatMsgDM msgDM = findById(action_chat_id);
        if (msgDM != null) {
            MLog.i("chatmsgdm", "违规消息 id: " + action_chat_id);
            msgDM.setAction("illegal_notify");
            msgDM.setStatus(-1);
            msgDM.setContent(content);
            msgDM.update();
        }

        // The target row, when found, keeps its type but gets status -1 and this notice's content
        // in place of its own.
        return true;
    }

    /**
     * Resets the message cache and primes it from the database: it caches on the id field with a
     * size of 500, reads the newest created_at into maxCreatedAt, then registers the ids of the
     * 500 newest rows as cache keys.
     */
    public static synchronized void loadCache() {
        ModelCache.instance().removeAll(ChatMsgDM.class);
        ModelCache.instance().cacheOnField(ChatMsgDM.class, "id", 500, true);

        ChatMsgDM msgDM = dbOperator().findFirstBy(new WhereClause() {
            @Override
            public void setWhereOrOrder(QueryBuilder qb) {
                qb.orderDesc(ChatMsgDMDao.Properties.Created_at);
            }
        });
        // On an empty table maxCreatedAt keeps whatever value it had before.
        if (msgDM != null) {
            maxCreatedAt = msgDM.created_at;
        }

        ArrayList<String> cacheKeys = new ArrayList<>();
        String table = dbOperator().dao().getTablename();
        // Raw SQL fetches only the id column so priming 500 keys does not load whole rows.
        String sql = "select id from " + table + " order by created_at desc limit 500";
        Cursor cursor = dbOperator().dataBase().rawQuery(sql, null);
        try {
            if (cursor.moveToFirst()) {
                do {
                    cacheKeys.add(cursor.getString(0));
                } while (cursor.moveToNext());
            }
        } finally {
            // Closed in finally so the cursor is released even if reading a row throws.
            cursor.close();
        }
        ModelCache.instance().addCacheOnlyKey(ChatMsgDM.class, cacheKeys);
    }

    /**
     * Handles a read receipt by marking every unread row in this chat as read in batches of 100,
     * and returns true for any read action so process() stops there.
     */
    private boolean readMessage() {
        if (!TextUtils.equals(action, "read")) {
            return false;
        }

        try {
            // The loop ends only because each update persists read_status 3, so the next query no
            // longer returns those rows; 250 unread rows take three passes plus one empty query.
            while (true) {
                List<ChatMsgDM> unreadList = dbOperator().findAll(new WhereClause() {
                    @Override
                    public void setWhereOrOrder(QueryBuilder qb) {
                        qb.where(ChatMsgDMDao.Properties.GroupId.eq(getGroupId()), ChatMsgDMDao.Properties.Read_status.eq(0));
                        qb.limit(100);
                    }
                });

                if (unreadList != null && unreadList.size() != 0) {
                    for (ChatMsgDM unreadMsg : unreadList) {
                        unreadMsg.setRead_status(3);
                    }

                    update(unreadList);
                    unreadList.clear();
                } else {
                    break;
                }
            }
        } catch (Exception e) {
            // A failure ends the batching and is logged, but the method still returns true so the
            // receipt is not stored as a message.
            e.printStackTrace();
            MLog.e("ChatMsgDM", e.getLocalizedMessage());
        }

        return true;
    }


    /**
     * For a recall action, rewrites the referenced stored message into a tip holding a Recall
     * record, and returns true so process() drops the recall message itself.
     */
    private boolean recall() {
        if (!TextUtils.equals(action, "recall")) {
            return false;
        }

        ChatMsgDM msgDM = findById(action_chat_id);
        if (msgDM != null) {
            msgDM.setAction("recall");
            // The Recall keeps this message's text, the original content and the original type, so
            // the original can still be read from it after type is overwritten.
            msgDM.setContent(JsonUtil.toJSONString(new Recall(getTextContent(), msgDM.getContent(), msgDM.getType())));
            // Type 1 is TYPE_TEXT_TIP, so the list and bubble now treat the row as a tip.
            msgDM.type = 1;
            msgDM.update();

            // Only when the recalled message is the newest one does the conversation preview need
            // rebuilding, which afterCreate does through ChatListDM.
            if (msgDM.created_at == maxCreatedAt) {
                afterCreate();
            }
        }

        return true;
    }

    /**
     * Maps a call action to a ChatStatus value: cancel 6, reject 7, call 8, timeout 9; any other
     * action, including an empty one, counts as accepted, 5.
     */
    private void updateCallState() {
        if (TextUtils.equals(action, "cancel")) {
            status = 6;

        } else if (TextUtils.equals(action, "reject")) {
            status = 7;

        } else if (TextUtils.equals(action, "call")) {
            status = 8;

        } else if (TextUtils.equals(action, "timeout")) {
            status = 9;

        } else {
            status = 5;
        }
    }

    /**
     * Batch insert hook that hands all inserted messages to ChatListDM at once.
     */
    @Override
    public boolean afterCreate(List<ChatMsgDM> objects) {
        return ChatListDM.updateByMsgs(objects);
    }

    /**
     * Status 10 rows were changed only to mark them handled, so they do not touch the chat list.
     */
    @Override
    public boolean afterUpdate() {
        if (status == 10) {
            return true;
        }
        return ChatListDM.updateByMsg(this, false);
    }

    /**
     * The getters are called for their side effects: each fills a missing receiver, sender or
     * content_type from the current fields before the row is written.
     */
    @Override
    public boolean beforeCreate() {

        getReceiver();

        getSender();

        getContent_type();

        // Backfills sender_id from the sender object only when it was never set, so an explicit id
        // is kept.
        if (sender != null && sender_id == 0) {
            sender_id = sender.getId();
        }

        return super.beforeCreate();
    }

    /**
     * Keeps maxCreatedAt current when an existing row is rewritten with a newer time, for example
     * a self-sent echo handled by duplicate().
     */
    @Override
    public boolean beforeUpdate() {

        if (this.created_at > maxCreatedAt) {
            maxCreatedAt = this.created_at;
        }

        return super.beforeUpdate();
    }

    /**
     * A message can be recalled for two minutes: 120 * 1000 is 120,000 ms, so one created 90 s ago
     * gives true and one created 121 s ago gives false.
     */
    public boolean canRecall() {
        long gap = System.currentTimeMillis() - created_at;

        return gap < 120 * 1000;
    }

    /**
     * Builds the one-line preview shown in the chat list by checking the type predicates in order
     * and returning the first match; text-like types show their text, media and cards show a
     * bracketed label, and anything unmatched shows the upgrade-client placeholder.
     */
    public String chatListContent() {

        if (isText()) {
            return getTextContent();
        } else if (isTip()) {
            return getTextContent();
        } else if (isAudio()) {
            return "[语音]";
        } else if (isImage()) {
            // getImage returns null for empty or unparsable content.
            Image image = getImage();
            if (image != null && !TextUtils.isEmpty(image.getContent())) {
                return "[" + image.getContent() + "]";
            }
            return "[图片]";
        } else if (isDialogVideo() || isDialogAudio()) {
            // For call records the status set by updateCallState picks the label: 8 missed call, 7
            // rejected (worded by who sent it), 6 cancelled, 9 not answered; any other status,
            // such as 5, falls through to the dialog content.
            if (status == 8) {
                return isDialogVideo() ? "[未接视频通话]" : "[未接语音通话]";
            } else if (status == 7) {
                return isSelfSend() ? "[对方已拒绝]" : "[已拒绝]";
            } else if (status == 6) {
                return "[对方已取消]";
            } else if (status == 9) {
                return "[对方未接听]";
            } else {
                ChatSimpleDialog simpleDialog = getSimpleDialog();
                if (TextUtils.equals("throw_ball", simpleDialog.getDialog_fr())) {
                    return "[抛绣球]";
                }else if(TextUtils.equals("rob_ball", simpleDialog.getDialog_fr())){
                    return "[抢绣球]";
                } else {
                    return isDialogVideo() ? "[视频通话]" : "[语音通话]";
                }
            }
        } else if (isGift()) {
            if (isFamily()) {
                // In a family chat the preview depends on whether the current user is the gift's
                // receiver; otherwise it names the sender and the gift text.
                if (getGift().getReceiver_id() == BaseRuntimeData.getInstance().getUser().getId()) {
                    return "[收到对方礼物]";
                } else {
                    return sender.getNickname() + " 送出了[" + getTextContent() + "]";
                }
            } else {
                // The fr field separates noble and mount gifts from ordinary ones; the
                // received-gift label for ordinary gifts also appends the gift text.
                if (TextUtils.equals("give_noble", fr)) {
                    return isSelfSend() ? "[赠送贵族]" : "[收到贵族] ";
                } else if (TextUtils.equals("give_mount", fr)) {
                    return isSelfSend() ? "[赠送座驾]" : "[收到座驾] ";
                } else {
                    return isSelfSend() ? "[赠送礼物]" : ("[收到礼物] " + getTextContent());
                }
            }
        } else if (isNotify()) {
            return "";
        } else if (isImageMap()) {
            return "[位置]";
        } else if (isTextGift()) {
            if (isSelfSend()) {
                return "[送出搭讪礼物]";
            } else {
                return "[对方发来搭讪礼物]";
            }
        } else if (isTextGiftcupid()) {
            return "[丘比特线礼物]";
        } else if (isGameFinger()) {
            return "[猜拳]";
        } else if (isGameDice()) {
            return "[骰子]";
        }  else if (isDynamic()) {
            return "[动态]";
        } else if (isRedPacket()) {
            // A red packet whose content is empty or unparsable still gets a fixed default label.
            RedPacket packet = getRedPacket();
            if (packet != null) {
                return "[" + packet.getName() + "]" + packet.getTitle();
            } else {
                return "[聊欢红包]恭喜发财，大吉大利";
            }
        } else if (isCardPair() || isRewardMoney() || isContentTips()) {
            // Card-pair (20), reward-money (21) and content-tip (19) messages share the
            // ContentTips payload and show its sub_content.
            ContentTips contentTips = getContentTips();
            return contentTips != null ? contentTips.getSub_content() : "暂不支持此类消息，请升级客户端";
        } else if (isFeedComment()) {
            return "[动态评论]";
        } else if (isInteractNormal()) {
            InteractNormalBean interactNormalBean = getInteractNormalBean();
            return interactNormalBean != null ? interactNormalBean.getContent() : "暂不支持此类消息，请升级客户端";
        } else if (isActivityNotify()) {
            return getTextContent();
        } else if (isLoveTree()) {
            CardLoveTree cardLoveTree = getCardLoveTree();
            return cardLoveTree != null ? cardLoveTree.getContent() : "暂不支持此类消息，请升级客户端";
        }
        return "暂不支持此类消息，请升级客户端";
    }

    /**
     * Chat-list rows are keyed by the group id as text, so a one-to-one chat with user 7 has key
     * "-7".
     */
    public String chatListKey() {
        return String.valueOf(getGroupId());
    }

    /**
     * Returns the other party for a one-to-one chat, which is the receiver when the current user
     * sent it and the sender otherwise; family messages always return the receiver, which the Chat
     * constructor fills with a User built from the family.
     */
    public User chatListUser() {

        if (isFamily()) {
            return receiver;

        } else if (isSelfSend()) {
            return receiver;

        } else {
            return sender;
        }
    }

    /**
     * Returns null while no DAO session exists, so table operations cannot run until DaoManager
     * has one.
     */
    @Override
    public AbstractDao dao() {

        DaoSession session = DaoManager.instance().getDaoSession();
        if (session == null) {
            return null;
        }

        return session.getChatMsgDMDao();
    }

    /**
     * A self-sent message coming back from the server is written over the existing local row
     * instead of being inserted again; it needs localId to find that row and returns the update
     * result, so process() stops only when the update succeeds.
     */
    public boolean duplicate() {
        if (isSelfSend()) {
            if (localId == null) {
                MLog.d("chatmsg", "localId is null");
                return false;
            }

            // Putting the instance into the model cache first lets the update find it there.
            ModelCache.instance().addCache(this);
            return update();
        }
        return false;
    }

    public String getAction() {
        return action;
    }

    public String getAction_chat_id() {
        return action_chat_id;
    }

    public ActivityNotify getActivityNotify() {
        return getContentObject(ActivityNotify.class);
    }

    /**
     * Unlike getGift, only the sender is attached to the parsed gift.
     */
    public Gift getAskGift() {
        Gift gift = getContentObject(Gift.class);
        if (gift != null) {
            gift.setSender(getSender());
        }
        return gift;
    }

    public Audio getAudio() {

        return getContentObject(Audio.class);
    }

    public CardLoveTree getCardLoveTree() {
        return getContentObject(CardLoveTree.class);
    }

    /**
     * Drops the sign of the group id, so group -7 gives user 7.
     */
    public int getChatUserId() {
        return Math.abs(getGroupId());
    }

    public ChatTag getChat_tag() {
        return chat_tag;
    }

    public String getContent() {
        return content;
    }

    public ContentTips getContentTips() {
        return getContentObject(ContentTips.class);
    }

    /**
     * Lazily derives content_type from the numeric type when none is set, and keeps the result in
     * the field. It covers fewer types than initContentType: for example type 10 or 11 falls
     * through to text/tip.
     */
    public String getContent_type() {

        if (TextUtils.isEmpty(content_type)) {
            if (type == 0) {
                this.content_type = "text/normal";
            } else if (type == 1) {
                this.content_type = "tip/normal";
            } else if (type == 2) {
                this.content_type = "image/normal";
            } else if (type == 4) {
                this.content_type = "audio/normal";
            } else if (type == 7) {
                this.content_type = "gift/full";
            } else if (type == 8) {
                this.content_type = "gift/normal";
            } else if (type == 9) {
                this.content_type = "notify/normal";
            } else if (type == 13) {
                this.content_type = "image/map";
            } else if (type == 14) {
                this.content_type = "text/gift";
            } else if (type == 15) {
                this.content_type = "game/finger";
            } else if (type == 16) {
                this.content_type = "game/dice";
            } else if (type == 18) {
                this.content_type = "red_packet/normal";
            } else if (type == 24) {
                this.content_type = "feed/comment";
            } else if (type == 27) {
                this.content_type = "activity/notify";
            } else if (type == 28) {
                this.content_type = "card/love_tree";
            } else {
                // Every type not listed above, including -1 and the dialog and card types, ends up
                // as text/tip.
                this.content_type = "text/tip";
            }
        }

        return content_type;
    }

    public long getCreated_at() {
        return created_at;
    }

    public DataCard getDataCard() {
        return getContentObject(DataCard.class);
    }

    public String getDescription() {
        return description;
    }

    public UserDynamic getDynamic() {
        return getContentObject(UserDynamic.class);
    }

    public DynamicComment getDynamicComment() {
        return getContentObject(DynamicComment.class);
    }

    public String getFr() {
        return fr;
    }

    public String getFrom() {
        return from;
    }

    /**
     * Parses without the content cache, so obj_content is left as it was.
     */
    public Game getGame() {
        if (TextUtils.isEmpty(content)) {
            return null;
        }
        return JsonUtil.parseObject(content, Game.class);
    }

    /**
     * Attaches sender and receiver to the parsed gift; the gift object is the cached one, so later
     * calls get the same object with these users set.
     */
    public Gift getGift() {
        Gift gift = getContentObject(Gift.class);

        if (gift != null) {
            gift.setSender(getSender());
            gift.setReceiver(getReceiver());
        }

        return gift;
    }

    /**
     * Computes the group id once, as the negated id of the other party, and keeps it. With current
     * user 100: sender 100 and receiver 200 gives -200; sender 300 gives -300. A stored non-zero
     * value is never recomputed.
     */
    public int getGroupId() {
        if (groupId == 0) {
            if (sender != null && sender.getId() == BaseRuntimeData.getInstance().getUser().getId()) {
                groupId = -receiver.getId();
            } else {
                groupId = -sender.getId();
            }
        }
        return groupId;
    }

    public String getId() {
        return id;
    }

    public Image getImage() {
        return getContentObject(Image.class);
    }

    public ImageMap getImageMap() {
        return getContentObject(ImageMap.class);
    }

    public int getInputState() {
        return inputState;
    }

    public InteractNormalBean getInteractNormalBean() {
        return getContentObject(InteractNormalBean.class);
    }

    public Long getLocalId() {
        return localId;
    }

    public LoveTreeTag getLove_tree_tag() {
        return love_tree_tag;
    }

    public String getMessage_id() {
        return message_id;
    }

    public Tease getPerform() {
        return getContentObject(Tease.class);
    }

    public int getRead_status() {
        return read_status;
    }

    public Recall getRecall() {
        return getContentObject(Recall.class);
    }

    /**
     * Lazily resolves the receiver through ChatListDM: for a self-sent message the chat user
     * looked up by groupId, otherwise the one looked up by sender_id. An already set receiver is
     * kept.
     */
    public User getReceiver() {
        if (receiver == null) {
            if (sender_id == Integer.valueOf(RuntimeData.getInstance().getUserId())) {
                receiver = ChatListDM.getChatUser(groupId);

            } else {
                receiver = ChatListDM.getChatUser(sender_id);
            }
        }
        return receiver;
    }

    public RedPacket getRedPacket() {
        if (TextUtils.isEmpty(content)) {
            return null;
        }
        return JsonUtil.parseObject(content, RedPacket.class);
    }

    /**
     * Looks the sender up only when it is missing and sender_id is positive; with sender_id 0 it
     * stays null.
     */
    public User getSender() {
        if (sender == null && sender_id > 0) {
            sender = ChatListDM.getChatUser(sender_id);
        }
        return sender;
    }

    public int getSender_id() {
        return sender_id;
    }

    public ChatSimpleDialog getSimpleDialog() {
        return getContentObject(ChatSimpleDialog.class);

    }

    public int getStatus() {
        return status;
    }

    /**
     * Returns the content field of a Content JSON object; when the content is not such JSON or is
     * empty, the raw content string is returned instead, so plain-text messages still display.
     */
    public String getTextContent() {
        Content content = getContentObject(Content.class);
        if (content == null) {
            return this.content;
        } else {
            return content.getContent();
        }
    }

    public int getType() {
        return type;
    }

    public UserOnline getUserOnline() {
        return getContentObject(UserOnline.class);
    }

    public Video getVideo() {
        return getContentObject(Video.class);
    }

    //是否在语聊房
    public int getVoice_room_status() {
        return voice_room_status;
    }

    /**
     * Sets the numeric type from content_type, using fr to split variants: text/normal with
     * free_cupid gives 25, audio/normal with pairing gives 26, text/gift with cupid gives 22, and
     * tip/content gives 20, 21 or 19. Unknown content types become -1.
     */
    public void initContentType() {
        if (TextUtils.equals(content_type, "text/normal")) {
            if (TextUtils.equals("free_cupid", fr)) {
                this.type = 25;
            } else {
                this.type = 0;
            }
        } else if (TextUtils.equals(content_type, "tip/normal")) {
            this.type = 1;
        } else if (TextUtils.equals(content_type, "image/normal")) {
            this.type = 2;
        } else if (TextUtils.equals(content_type, "audio/normal")) {
            if (TextUtils.equals("pairing", fr)) {
                // 配对语音消息
                this.type = 26;
            } else {
                this.type = 4;
            }

            // Audio from another user starts at status 2, UNREAD; self-sent audio keeps its
            // status.
            if (!isSelfSend()) {
                this.status = 2;
            }
        } else if (TextUtils.equals(content_type, "gift/full")) {
            this.type = 7;
        } else if (TextUtils.equals(content_type, "gift/normal")) {
            this.type = 8;
        } else if (TextUtils.equals(content_type, "dialog/video")) {
            this.type = 10;
            updateCallState();
        } else if (TextUtils.equals(content_type, "dialog/audio")) {
            this.type = 11;
            updateCallState();
        } else if (TextUtils.equals(content_type, "notify/normal")) {
            this.type = 9;
        } else if (TextUtils.equals(content_type, "image/map")) {
            this.type = 13;
        } else if (TextUtils.equals(content_type, "text/gift")) {
            if (TextUtils.equals("cupid", fr)) {
                this.type = 22;
            } else {
                this.type = 14;
            }
        } else if (TextUtils.equals(content_type, "game/finger")) {
            this.type = 15;
        } else if (TextUtils.equals(content_type, "game/dice")) {
            this.type = 16;
        } else if (TextUtils.equals(content_type, "dynamic/normal")) {
            this.type = 17;
        } else if (TextUtils.equals(content_type, "red_packet/normal")) {
            this.type = 18;
        } else if (TextUtils.equals(content_type, "tip/content")) {
            // 提示消息：根据fr字段区分
            if (TextUtils.equals("card_pair", fr)) {
                this.type = 20;
            } else if (TextUtils.equals("reward_money", fr)) {
                this.type = 21;
            } else {
                this.type = 19;
            }
        } else if (TextUtils.equals(content_type, "feed/comment")) {
            this.type = 24;
        } else if (TextUtils.equals(content_type, "activity/notify")) {
            this.type = 27;
        } else if (TextUtils.equals(content_type, "interact/normal")) {
            this.type = 29;
        } else if (TextUtils.equals(content_type, "card/love_tree")) {
            this.type = 28;
        } else if (TextUtils.equals(content_type, "card/data")) {
            this.type = 30;
        } else {
            // The content is replaced with a Content JSON holding the upgrade-client placeholder
            // so getTextContent and the previews show that text.
            this.type = -1;
            this.content = JsonUtil.toJSONString(new Content("暂不支持此类消息，请升级客户端"));
        }

    }

    public boolean isActivityNotify() {
        return type == 27;
    }

    /**
     * Matches the user id, written as decimal text, against the mention ids of a ContentMention
     * payload; content without mentions gives false.
     */
    public boolean isAtOwn(int userId) {
        ContentMention contentMention = getContentObject(ContentMention.class);
        if (contentMention != null && contentMention.getMention_ids() != null && contentMention.getMention_ids().length > 0) {
            String[] mention_ids = contentMention.getMention_ids();
            for (String id : mention_ids) {
                if (TextUtils.equals(id, userId + "")) {
                    return true;
                }
            }
        }
        return false;
    }

    public boolean isAudio() {
        return type == 4 || type == 26;
    }

    public boolean isAudioCupid() {
        return isAudioPairingCupid();
    }

    public boolean isAudioPairingCupid() {
        return type == 26;
    }

    public boolean isCall() {
        if ((isDialogAudio() || isDialogVideo()) && TextUtils.equals(action, "call")) {
            return true;
        }
        return false;
    }

    public boolean isCardPair() {
        return type == 20;
    }

    public boolean isContentTips() {
        return type == 19;
    }

    public boolean isCupidAction() {
        return TextUtils.equals(action, "cupid_red_packet");
    }

    public boolean isDataCard() {
        return type == 30;
    }

    public boolean isDialogAudio() {
        return type == 11;
    }

    public boolean isDialogVideo() {
        return type == 10;
    }

    public boolean isDynamic() {
        return type == 17;
    }

    /**
     * Only the id prefix decides; a null or empty id is never a family message.
     */
    public boolean isFamily() {
        // 家族消息id以 f 开头
        return !TextUtils.isEmpty(this.id) && this.id.startsWith("f");
    }

    public boolean isFamilyTransfer() {
        return TextUtils.equals(action, "family_transfer");
    }

    public boolean isFeedComment() {
        return type == 24;
    }

    public boolean isFreeCupid() {
        return type == 25;
    }

    public boolean isGameDice() {
        return type == 16;
    }

    public boolean isGameFinger() {
        return type == 15;
    }

    public boolean isGift() {
        return type == 8 || type == 7;
    }

    public boolean isGiftNormal() {
        return type == 8;
    }

    public boolean isGiveback() {
        return TextUtils.equals(action, "giveback");
    }

    public boolean isIllegalNotify() {
        return TextUtils.equals(action, "illegal_notify");
    }

    public boolean isImage() {
        return type == 2;
    }

    public boolean isImageMap() {
        return type == 13;
    }

    public boolean isInfoCard() {
        return type == 23;
    }

    public boolean isInteractNormal() {
        return type == 29;
    }

    public boolean isIs_near_user() {
        return is_near_user;
    }

    public boolean isIs_sound() {
        return is_sound;
    }

    public boolean isIs_vibration() {
        return is_vibration;
    }

    public boolean isIs_visitor_family() {
        return is_visitor_family;
    }

    public boolean isLoveTree() {
        return type == 28;
    }

    /**
     * True only for messages from someone other than the currently open chat user that are not
     * self-sent, recall, see or read actions, resends, or type 1 tips.
     */
    public boolean isNormalMessage() {
        if (getSender_id() == ChatListDM.getCurrentChatUserId()) {
            return false;
        }
        if (isSelfSend() || isRecall() || isSee() || isRead() || isRe_send() || isTip()) {
            return false;
        }

        return true;
    }

    /**
     * Ids 1, 2 and 5 are excluded; the sender must already be resolvable, because getSender() is
     * used without a null check.
     */
    public boolean isNormalUser() { //是否是正常用户
        int userId = getSender().getId();
        return userId != 1 && userId != 2 && userId != 5;
    }

    public boolean isNotify() {
        return type == 9;
    }

    public boolean isOpenVip() {
        return TextUtils.equals(action, "open_vip");
    }

    public boolean isPrivateImage() {
        return type == 3;
    }

    public boolean isPrivateVideo() {
        return type == 6;
    }

    public boolean isPrompts() {
        return prompts;
    }

    public boolean isRe_send() {
        return re_send;
    }

    public boolean isRead() {
        return TextUtils.equals(action, "read");
    }

    public boolean isRecall() {
        return TextUtils.equals(action, "recall");
    }

    public boolean isRedPacket() {
        return type == 18;
    }

    public boolean isRewardMoney() {
        return type == 21;
    }

    public boolean isRing() {
        return TextUtils.equals(action, "ring");
    }

    public boolean isRoomNotify() {
        return TextUtils.equals(action, "room_notify");
    }

    public boolean isSee() {
        return TextUtils.equals(action, "see");
    }

    /**
     * Compares sender_id with the logged-in user id; an empty or non-numeric stored id makes the
     * message count as not self-sent.
     */
    public boolean isSelfSend() {
        String userIdStr = RuntimeData.getInstance().getUserId();
        if (TextUtils.isEmpty(userIdStr)) {
            return false;
        }
        try {
            return this.sender_id == Integer.valueOf(userIdStr);
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Reads the groupId field directly, not getGroupId(), so a message whose group id is still 0
     * returns false.
     */
    public boolean isSystemChat() {
        return java.lang.Math.abs(groupId) == 2 || java.lang.Math.abs(groupId) == 1;
    }

    public boolean isTelevision() {
        return TextUtils.equals(action, "television");
    }

    public boolean isText() {
        return type == 0 || isFreeCupid();
    }

    public boolean isTextCupid() {
        return isTextGiftcupid() || isFreeCupid();
    }

    public boolean isTextGift() {
        return type == 14;
    }

    public boolean isTextGiftcupid() {
        return type == 22;
    }

    public boolean isTextMention() {
        return TextUtils.equals(action, "mention");
    }

    public boolean isTip() {
        return type == 1;
    }

    /**
     * Covers every tip-style type: 1 plain tip, 19 content tip, 20 card pair and 21 reward money.
     */
    public boolean isTips() {
        return type == 20
                || type == 21 || type == 19
                || type == 1;
    }

    public boolean isUnsupportMsg() {
        return type == -1;
    }

    /**
     * Prepares an incoming message for storage. Each of the four action checks either changes
     * stored rows and returns false so the message itself is not kept, or lets it through; only
     * then are type, sender_id, group id and maxCreatedAt settled, and true is returned.
     */
    public boolean process() {

        MLog.i("ChatMsgDM", "处理消息id: " + id);

        // 接收到重复消息，更新本地消息
        if (duplicate()) {
            MLog.i("ChatMsgDM", "duplicate=>" + id);
            return false;
        }

        // 消息的撤回
        if (recall()) {
            MLog.i("ChatMsgDM", "撤回消息");
            return false;
        }

        //违规消息
        if (illegalNotify()) {
            MLog.i("ChatMsgDM", "违规通知 id: " + id);
            return false;
        }

        // 对方是否已读过消息
        if (readMessage()) {
            MLog.i("ChatMsgDM", "已读");
            return false;
        }

        // 处理返款信息
        giveback();

        // Run again here so fr and content_type set after construction are taken into account; for
        // received audio this also resets status to 2.
        initContentType();

        // Taking the id from the sender object overrides any sender_id set before, keeping the two
        // consistent.
        if (sender != null) {
            sender_id = sender.getId();
        }

        // Called for its side effect of fixing groupId before the row is written, as chat-list
        // keys and queries depend on it.
        this.getGroupId();

        // 维护最大创建时间
        if (this.created_at > maxCreatedAt) {
            maxCreatedAt = this.created_at;
        }

        return true;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setAction_chat_id(String action_chat_id) {
        this.action_chat_id = action_chat_id;
    }

    public void setChat_tag(ChatTag chat_tag) {
        this.chat_tag = chat_tag;
    }

    /**
     * Clearing obj_content here is what keeps the parse cache in step with the content text.
     */
    public void setContent(String content) {
        this.content = content;
        obj_content = null;
    }

    public void setContent_type(String content_type) {
        this.content_type = content_type;
    }

    public void setCreated_at(long created_at) {
        this.created_at = created_at;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setFr(String fr) {
        this.fr = fr;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInputState(int inputState) {
        this.inputState = inputState;
    }

    public void setIs_near_user(boolean is_near_user) {
        this.is_near_user = is_near_user;
    }

    public void setIs_sound(boolean is_sound) {
        this.is_sound = is_sound;
    }

    public void setIs_vibration(boolean is_vibration) {
        this.is_vibration = is_vibration;
    }

    public void setIs_visitor_family(boolean is_visitor_family) {
        this.is_visitor_family = is_visitor_family;
    }

    /**
     * Logs the whole message when the id is cleared, because duplicate() cannot update a self-sent
     * echo without it.
     */
    public void setLocalId(Long localId) {
        this.localId = localId;
        if (localId == null) {
            MLog.i("chat msg local id is null => ", this.toString());
        }
    }

    public void setLove_tree_tag(LoveTreeTag love_tree_tag) {
        this.love_tree_tag = love_tree_tag;
    }

    public void setMessage_id(String message_id) {
        this.message_id = message_id;
    }

    public void setPrompts(boolean prompts) {
        this.prompts = prompts;
    }

    public void setRe_send(boolean re_send) {
        this.re_send = re_send;
    }

    public void setRead_status(int read_status) {
        this.read_status = read_status;
    }

    public void setReceiver(User receiver) {
        this.receiver = receiver;
    }

    public void setSender(User sender) {
        this.sender = sender;
    }

    public void setSender_id(int sender_id) {
        this.sender_id = sender_id;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setVoice_room_status(int voice_room_status) {
        this.voice_room_status = voice_room_status;
    }

    /**
     * Any status above 2 counts as read, so 3 (READ) and also 4 to 10 give true, while 2 (UNREAD),
     * 1, 0 and -1 give false.
     */
    public boolean stateIsRead() {
        return status > 2;
    }

    /**
     * Returns an empty string if building the text fails, so logging a message cannot throw.
     */
    @Override
    public String toString() {
        try {
            return "ChatMsgDM{" +
                    "localId=" + localId +
                    ", id='" + id + '\'' +
                    ", action='" + action + '\'' +
                    ", content='" + content + '\'' +
                    ", status=" + status +
                    ", type=" + type +
                    ", created_at=" + created_at +
                    ", groupId=" + groupId +
                    ", sender_id=" + sender_id +
                    ", read_status=" + read_status +
                    ", message_id='" + message_id + '\'' +
                    ", content_type='" + content_type + '\'' +
                    ", re_send=" + re_send +
                    ", batchUnReadCount=" + batchUnReadCount +
                    ", prompts=" + prompts +
                    ", is_sound=" + is_sound +
                    ", obj_content=" + obj_content +
                    ", is_self_send=" + isSelfSend() +
                    '}';
        } catch (Exception e) {
            MLog.e("chatException ", e.getMessage());
            return "";
        }
    }

    /**
     * Besides raising maxCreatedAt, passes the message to ChatListDM so the conversation row shows
     * it; recall() also calls this to rebuild the preview.
     */
    @Override
    public boolean afterCreate() {
        MLog.i("zhangsan", "本地消息最大maxCreatedAt:" + maxCreatedAt);
        if (this.created_at > maxCreatedAt) {
            maxCreatedAt = this.created_at;
        }
        return ChatListDM.updateByMsg(this, false);
    }

    /**
     * Copies a protocol Chat into a storable message. A family chat gets a receiver User built
     * from the family's name, avatar, level and id, plus its voice room status.
     */
    public ChatMsgDM(Chat chat) {

        this.id = chat.getId();
        this.created_at = chat.getCreated_at();
        this.content_type = chat.getContent_type();
        this.content = chat.getContent();
        this.action = chat.getAction();
        this.action_chat_id = chat.getAction_chat_id();

        // The family id becomes the receiver id, so getGroupId later yields the negated family id
        // for family messages sent by the current user.
        Family family = chat.getFamily();
        if (family != null) {
            User user = new User();
            user.setNickname(family.getName());
            user.setAvatar_url(family.getAvatar_url());
            user.setLive_level_info(family.getLevel_info());
            user.setId(family.getId());
            this.voice_room_status = family.getVoice_room_status();
            this.receiver = user;
        } else {
            this.receiver = chat.getReceiver();
        }

        this.sender = chat.getSender();
        if (sender != null) {
            this.sender_id = sender.getId();
        }

        this.is_visitor_family = chat.isIs_visitor_family();
        this.is_near_user = chat.isIs_near_user();
        // Runs last because it reads content_type, and through isSelfSend the sender_id set above;
        // fr is still unset here, so fr-dependent choices take their default branch until
        // process() runs it again.
        initContentType();
    }

    public ChatMsgDM() {
    }

    /**
     * Sets the stored columns directly and does not run initContentType, so type is taken as
     * given.
     */
    public ChatMsgDM(Long localId, String id, String action, String content, int status, int type, long created_at,
                     int groupId, int sender_id, int read_status, String description) {
        this.localId = localId;
        this.id = id;
        this.action = action;
        this.content = content;
        this.status = status;
        this.type = type;
        this.created_at = created_at;
        this.groupId = groupId;
        this.sender_id = sender_id;
        this.read_status = read_status;
        this.description = description;
    }

    /**
     * Parses JSON content into clazz and stores the result as the cached object. A failed parse is
     * printed and returns null, and the cache keeps its previous value. Only one object is cached:
     * getImage then getAudio replaces the Image, so a later getImage parses again.
     */
    private <T> T getContentObject(String jsonStr, boolean useCache, Class<T> clazz) {

        if (TextUtils.isEmpty(jsonStr)) {
            return null;
        }

        // 已解析过同类对象时直接复用
        if (useCache && this.obj_content != null && this.obj_content.getClass().getSimpleName().equals(clazz.getSimpleName())) {
            // The cache match is by simple class name, so two classes with the same simple name in
            // different packages would share it.
            return (T) this.obj_content;
        }

        T object = null;

        try {
            object = JsonUtil.parseObject(jsonStr, clazz);
            this.obj_content = object;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return object;
    }

    /**
     * The usual entry point: parses this message's own content with the cache enabled.
     */
    private <T> T getContentObject(Class<T> clazz) {
        return getContentObject(this.content, true, clazz);
    }

    /**
     * Numeric message types; the hex values equal the decimal literals used above, for example
     * 0x19 is 25 (isFreeCupid), 0x1a is 26 (isAudioPairingCupid) and 0x1e is 30 (isDataCard).
     */
    public static class ChatType {
        public static final int TYPE_TEXT = 0x00; // 普通文本
        public static final int TYPE_TEXT_TIP = 0x01; // 文本提示
        public static final int TYPE_IMAGE = 0x02; // 图片
        public static final int TYPE_PRIVATE_IMAGE = 0x03; // 私密图片
        public static final int TYPE_AUDIO = 0x04; // 音频文件
        public static final int TYPE_VIDEO = 0x05; // 视频文件
        public static final int TYPE_PRIVATE_VIDEO = 0x06; // 私密视频文件
        public static final int TYPE_GIFT_FULL = 0x07; // 全屏礼物
        public static final int TYPE_GIFT_NORMAL = 0x08; // 普通礼物
        public static final int TYPE_NOTIFY_NORMAL = 0x09; // 通知提醒
        public static final int TYPE_DIALOG_VIDEO = 0x0a; // 通话记录 视频
        public static final int TYPE_DIALOG_AUDIO = 0x0b; // 通话记录 音频
        public static final int TYPE_RECALL = 0x0c; // 撤回记录
        public static final int TYPE_IMAGE_MAP = 0x0d; // 地图消息
        public static final int TYPE_TEXT_GIFT = 0x0e; // 文本礼物
        public static final int TYPE_GAME_FINGER = 0x0f; // 猜拳游戏
        public static final int TYPE_GAME_DICE = 0x10; // 掷骰子
        public static final int TYPE_FREE_CUPID = 0x19; // 丘比特群文字消息
        public static final int TYPE_TEXT_GIFT_CUPID = 0x16; //丘比特文字礼物
        public static final int TYPE_INFO_CARD = 0x17; //信息卡片
        public static final int TYPE_PAIRING_AUDIO_CUPID = 0x1a; // 配对语音消息
        public static final int TYPE_TIP_CARD_PAIR = 0x14; // 配对卡提示
        public static final int TYPE_TIP_REWARD_MONEY = 0x15; // 奖励金提示
        public static final int TYPE_FEED_COMMENT = 0x18; // 动态用户评论
        public static final int TYPE_DYNAMIC_NORMAL = 0x11; // 分享用户动态
        public static final int TYPE_RED_PACKET_NORMAL = 0x12; //分享红包
        public static final int TYPE_CONTENT_TIP = 0x13; // 提示消息
        public static final int TYPE_ACTIVITY_NOTIFY = 0x1b; //活动提示
        public static final int TYPE_LOVE_TREE = 0x1c; //爱情树卡片
        public static final int TYPE_DATA_CARD = 0x1e; //数据卡片
        public static final int TYPE_INTERACT_NORMAL = 0x1d; //交友互动消息
        public static final int TYPE_UNSUPPORT = -0x01; // 不支持的消息类型

    }

    /**
     * Values of the status field; the code above compares the numbers directly, as in status == 10
     * for OPERATED and status > 2 in stateIsRead.
     */
    public static class ChatStatus {
        public static final int SEND_FAIL = -1; // 发送失败
        public static final int SEND_DELIVERING = 0; // 发送中
        public static final int SEND_SUCCESS = 1; // 发送成功
        public static final int UNREAD = 2; // 未读状态
        public static final int READ = 3; // 已读状态
        public static final int PAID = 4; // 已支付
        public static final int CALL_ACCEPT = 5; // 通话已接通
        public static final int CALL_CANCEL = 6; // 通话已取消
        public static final int CALL_REJECT = 7; // 通话已拒绝
        public static final int CALL = 8; // 通话呼叫
        public static final int CALL_TIMEOUT = 9; // 通话超时
        public static final int OPERATED = 10; // 已处理

    }

    /**
     * Holder class whose static field is created the first time dbOperator() touches it.
     */
    public static class DBInstanceHoler {
        /**
         * A bare ChatMsgDM acts as the DaoOperations for the whole table, which is why static
         * methods can query through an instance.
         */
        private static DaoOperations<ChatMsgDM> dbOperator = new ChatMsgDM();

        private DBInstanceHoler() {
        }
    }

}
