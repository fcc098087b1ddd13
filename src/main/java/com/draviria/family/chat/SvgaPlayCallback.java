/*
 * Receives the download result for an audio message's playback file. On success it posts
 * SvgaPlayRunnable to the svga_audio_play view. Its fields carry the adapter, holder, playing
 * flag, position and player through to that runnable. A null or failed result does nothing.
 */
package com.draviria.family.chat;

import app.audio.AudioPlayer;
import app.common.DownloadResult;
import app.ui.adapter.BaseViewHolder;
import com.app.model.net.RequestDataCallback;
import com.app.svga.SVGAImageView;
import com.draviria.family.R;

public class SvgaPlayCallback extends RequestDataCallback<DownloadResult> {
    public final GalnoRioAdapter2 adapter;
    public final BaseViewHolder holder;
    public final boolean playing;
    public final int position;
    public final AudioPlayer audioPlayer;

    public SvgaPlayCallback(GalnoRioAdapter2 adapter,
                     BaseViewHolder holder, boolean playing, int position, AudioPlayer audioPlayer) {
        this.adapter = adapter;
        this.holder = holder;
        this.playing = playing;
        this.position = position;
        this.audioPlayer = audioPlayer;
    }

    @Override
    public void dataCallback(DownloadResult result) {
        if (result != null && result.isSuccess()) {
            SVGAImageView tmpView = holder.findView(R.id.svga_audio_play);
            // post queues the runnable on the view's UI thread, so the adapter state and playback
            // change there rather than on the callback's thread.
            tmpView.post(new SvgaPlayRunnable(this,result, tmpView));
        }
    }
}
