/*
 * Receives the download result for an audio message's playback animation. On success it posts an
 * SvgaLoadRunnable to the row's svga_audio_play view, so playback setup runs on that view's UI
 * thread. The final fields carry the adapter, holder, side, position and player for the runnable
 * to read; a null or failed result does nothing.
 */
package com.draviria.groupchat.chat;

import com.app.model.net.RequestDataCallback;
import com.app.svga.SVGAImageView;
import com.draviria.groupchat.R;

import app.audio.AudioPlayer;
import app.common.DownloadResult;
import app.ui.adapter.BaseViewHolder;

public class SvgaLoadCallback extends RequestDataCallback<DownloadResult> {
    public final GroupChatAdapter adapter;
    public final BaseViewHolder holder;
    public final boolean isRight;
    public final int position;
    public final AudioPlayer player;

    public SvgaLoadCallback(GroupChatAdapter adapter, BaseViewHolder holder, boolean isRight, int position, AudioPlayer player) {
        this.adapter = adapter;
        this.holder = holder;
        this.isRight = isRight;
        this.position = position;
        this.player = player;
    }

    @Override
    public void dataCallback(DownloadResult result) {
        if (result != null && result.isSuccess()) {
            // The cast requires this view to be an SVGAImageView.
            SVGAImageView svga = (SVGAImageView) holder.findView(R.id.svga_audio_play);
            svga.post(new SvgaLoadRunnable(this, result, svga));
        }
    }
}
