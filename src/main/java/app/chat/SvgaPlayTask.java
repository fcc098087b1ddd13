/*
 * Switches audio playback to a new row. It first resets the icon of the previously playing row.
 * Next it records the new position and holder on the adapter. Last, it plays the downloaded file
 * through the animated view, with a placeholder and animation name chosen by position and sender
 * side.
 */
package app.chat;

import app.chat.view.ChatViewUtils;
import app.common.DownloadResult;

import com.app.svga.SVGAImageView;

public class SvgaPlayTask implements Runnable {
    public final SvgaLoadCallback callback;
    public final DownloadResult result;
    public final SVGAImageView view;

    public SvgaPlayTask(SvgaLoadCallback callback, DownloadResult result, SVGAImageView view) {
        this.callback = callback;
        this.result = result;
        this.view = view;
    }

    @Override
    public void run() {
        // The old position must be read before setCurrentPos overwrites it; otherwise the refresh
        // would reset the new row's icon instead.
        int oldPos = ChatMsgAdapter.getCurrentPos(callback.binder);
        callback.binder.refreshAudioIcon(callback.selfSend, oldPos);
        ChatMsgAdapter.setCurrentPos(callback.binder, callback.position);
        ChatMsgAdapter.setCurrentAudioHolder(callback.binder, callback.holder);
        // Uses the holder's live adapter position, which can differ from callback.position if the
        // list shifted after the download began.
        ChatMsgAdapter.setCurrentAudioPos(callback.binder, callback.holder.getAdapterPosition());
        callback.player.setPlaceholder(ChatViewUtils.getAudioBubbleIcon(callback.position, callback.selfSend));
        callback.player.playWithViews(ChatMsgAdapter.getContext(callback.binder), "file://" + result.getFilePath(), view, null, ChatViewUtils.getAudioSvgaName(callback.position, callback.selfSend));
    }
}
