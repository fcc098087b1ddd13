/*
 * Starts audio playback for a row once its file has downloaded. It calls updateAudioIcon with the
 * side and the adapter's current anchor position, then records this row as the new anchor, audio
 * holder and playing position. Finally it plays the local file through the player, using a bubble
 * placeholder and an animation named from position and side. The anchor has to be read before
 * setAnchorPosition overwrites it, or the previous row's icon would not be updated.
 */
package com.draviria.groupchat.chat;

import android.content.Context;

import app.chat.view.ChatViewUtils;
import app.common.DownloadResult;

import com.app.svga.SVGAImageView;

public class SvgaLoadRunnable implements Runnable {

    public final SvgaLoadCallback callback;
    public final DownloadResult result;
    public final SVGAImageView view;
    public SvgaLoadRunnable(SvgaLoadCallback callback, DownloadResult result,SVGAImageView view) {
        this.callback = callback;
        this.result = result;
        this.view = view;
    }

    @Override
    public void run() {
        callback.adapter.updateAudioIcon(callback.isRight, GroupChatAdapter.getAnchorPosition(callback.adapter));
        GroupChatAdapter.setAnchorPosition(callback.adapter, callback.position);
        GroupChatAdapter.setAudioHolder(callback.adapter, callback.holder);
        // The playing position comes from the holder's current adapter position, not from
        // callback.position.
        GroupChatAdapter.setPlayingPosition(callback.adapter, callback.holder.getAdapterPosition());
        callback.player.setPlaceholder(ChatViewUtils.getAudioBubbleIcon(callback.position, callback.isRight));
        Context context = GroupChatAdapter.getContext(callback.adapter);
        callback.player.playWithViews(context, "file://" + result.getFilePath(), view, null, ChatViewUtils.getAudioSvgaName(callback.position,callback.isRight));
    }
}
