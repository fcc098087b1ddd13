/*
 * Groups static hooks that take a ChatMsgView as their first argument instead of storing one. They
 * cover showing a message, setting the page, appending and inserting rows, and toggling loading,
 * error and empty states. Others update red-packet progress and love trees.
 */
package app.chat;

import com.app.model.dao.bean.ChatMsgDM;
import com.app.model.protocol.bean.LoveTree;
import com.app.model.protocol.bean.RedPacketProgress;

// Default no-op bodies for ChatMsgView methods.
public final class ChatMsgViewUpdater {

    public static void showMessage(ChatMsgView viewRef, String tip) {
    }

    public static void setCurrentPage(ChatMsgView viewRef, int loadType) {
    }

    public static void appendMessage(ChatMsgView viewRef, ChatMsgDM mChatDB) {
    }

    public static void insertMessage(ChatMsgView viewRef, ChatMsgDM mChatDB) {
    }

    public static void setLoadingVisible(ChatMsgView viewRef, boolean visible) {
    }

    public static void reloadData(ChatMsgView viewRef) {
    }

    public static void setErrorVisible(ChatMsgView viewRef, boolean visible) {
    }

    public static void setEmptyVisible(ChatMsgView viewRef, boolean visible) {
    }

    public static void updateRedPacketProgress(ChatMsgView viewRef, RedPacketProgress progress) {
    }

    public static void updateLoveTree(ChatMsgView viewRef, LoveTree loveTree) {
    }
}
