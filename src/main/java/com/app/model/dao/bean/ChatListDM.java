package com.app.model.dao.bean;

import com.app.model.protocol.ChatDMListP;
import com.app.model.protocol.bean.Level;
import com.app.model.protocol.bean.User;
import java.util.List;

public class ChatListDM {
    private int userId;
    private ExtInfo extInfo;
    private String avatar_url;
    private int unReadCount;
    private int status;
    private String showName;
    private int sex;
    private ChatListDM familyTourist;  // FLAG cond:return family.isTourist() ? ChatListDM.getFamilyTourist() : ChatListDM.getGalnoRioList();
    private ChatListDM galnoRioList;  // FLAG cond:return family.isTourist() ? ChatListDM.getFamilyTourist() : ChatListDM.getGalnoRioList();
    private boolean family; // FLAG isX derived? isFamily
    private boolean select;
    private String lastContent;
    private String age;  // FLAG DEFAULT
    private int currentChatUserId;  // FLAG call:if (notify.getSender_id() == Math.abs(ChatListDM.getCurrentChatUserId())) { | call:if (chatMsg.getSender_id() != Math.abs(ChatListDM.getCurrentChatUserId())) {
    private String lastMsgId;
    private int chatUnreadCount;
    private String content;
    private String ext;
    private int groupId;
    private int msgStatus;
    private int msgType;
    private String name;
    private String showCount;  // FLAG DEFAULT
    private long updatedAt;
    private boolean top; // FLAG isX derived? isTop
    private boolean toTop;
    private String nickName;
    private String action;
    private boolean is_self_send;
    private Level level;

    public ChatListDM() {
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public ExtInfo getExtInfo() {
        return extInfo;
    }

    public void setExtInfo(ExtInfo extInfo) {
        this.extInfo = extInfo;
    }

    public String getAvatar_url() {
        return avatar_url;
    }

    public void setAvatar_url(String avatar_url) {
        this.avatar_url = avatar_url;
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

    public String getShowName() {
        return showName;
    }

    public void setShowName(String showName) {
        this.showName = showName;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public ChatListDM getFamilyTourist() {
        return familyTourist;
    }

    public void setFamilyTourist(ChatListDM familyTourist) {
        this.familyTourist = familyTourist;
    }

    public ChatListDM getGalnoRioList() {
        return galnoRioList;
    }

    public void setGalnoRioList(ChatListDM galnoRioList) {
        this.galnoRioList = galnoRioList;
    }

    public boolean isFamily() {
        return family;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public String getLastContent() {
        return lastContent;
    }

    public void setLastContent(String lastContent) {
        this.lastContent = lastContent;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public int getCurrentChatUserId() {
        return currentChatUserId;
    }

    public void setCurrentChatUserId(int currentChatUserId) {
        this.currentChatUserId = currentChatUserId;
    }

    public String getLastMsgId() {
        return lastMsgId;
    }

    public void setLastMsgId(String lastMsgId) {
        this.lastMsgId = lastMsgId;
    }

    public int getChatUnreadCount() {
        return chatUnreadCount;
    }

    public void setChatUnreadCount(int chatUnreadCount) {
        this.chatUnreadCount = chatUnreadCount;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getExt() {
        return ext;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }

    public int getGroupId() {
        return groupId;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public int getMsgStatus() {
        return msgStatus;
    }

    public void setMsgStatus(int msgStatus) {
        this.msgStatus = msgStatus;
    }

    public int getMsgType() {
        return msgType;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getShowCount() {
        return showCount;
    }

    public void setShowCount(String showCount) {
        this.showCount = showCount;
    }

    public long getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(long updatedAt) {
        this.updatedAt = updatedAt;
    }

    public boolean isTop() {
        return top;
    }

    public boolean getToTop() {
        return toTop;
    }

    public void setToTop(boolean toTop) {
        this.toTop = toTop;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public boolean getIs_self_send() {
        return is_self_send;
    }

    public void setIs_self_send(boolean is_self_send) {
        this.is_self_send = is_self_send;
    }

    public Level getLevel() {
        return level;
    }

    public void setLevel(Level level) {
        this.level = level;
    }

    public void findByUserId(int a0) { // FLAG method ret=None 
    }

    public static int size() { // FLAG method ret=int 
    }

    public void deleteByUserId(int a0) { // FLAG method ret=None 
    }

    public void extInfoToJsonString() { // FLAG method ret=None 
    }

    public void update() { // FLAG method ret=None 
    }

    public void getChatUser(int a0) { // FLAG method ret=None 
    }

    public void updateUserInfo(User a0) { // FLAG method ret=None 
    }

    public void resetUnReadCount() { // FLAG method ret=None 
    }

    public void resetAtCount(int a0) { // FLAG method ret=None 
    }

    public void updateByMsg(ChatMsgDM a0, Object a1) { // FLAG method ret=None 
    }

    public void updateShowRedPacket(int a0, Object a1) { // FLAG method ret=None 
    }

    public void updateUserInfoByChat(int a0, Object a1) { // FLAG method ret=None 
    }

    public void delete() { // FLAG method ret=None 
    }

    public void create() { // FLAG method ret=None 
    }

    public static void crop() { // FLAG method ret=None 
    }

    public static void dbOperator() { // FLAG method ret=None use:method create(List<ChatListDM>) | CANDS:KeyPool,ItemFactory,BaseModel,XFactory,ChatListDM
    }

    public static ChatListDM findNewestListDm() { // FLAG method ret=ChatListDM 
    }

    public static void firstPage() { // FLAG method ret=None 
    }

    public void firstPageOnlyUsers(ChatDMListP a0, Object a1) { // FLAG method ret=None 
    }

    public void get(int a0) { // FLAG method ret=None 
    }

    public static void loadCache() { // FLAG method ret=None 
    }

    public static boolean nextPage() { // FLAG method ret=boolean 
    }

    public void nextPageOnlyUsers(ChatDMListP a0, Object a1) { // FLAG method ret=None 
    }

    public void updateByMsgs(List<ChatMsgDM> a0) { // FLAG method ret=None 
    }

}
