/*
 * Handles the download of an audio-playback animation for a chat row. On success it posts an
 * SvgaPlayTask to the row's SVGAImageView. The task carries the adapter, holder, sender side,
 * position and player captured when the download began.
 */
package app.chat;

import app.audio.AudioPlayer;
import app.common.DownloadResult;
import app.ui.adapter.BaseViewHolder;

import com.app.model.net.RequestDataCallback;
import com.app.svga.SVGAImageView;

import k.i.w.i.m.chat.R;

public class SvgaLoadCallback extends RequestDataCallback<DownloadResult> {
    public final ChatMsgAdapter binder;
    public final BaseViewHolder holder;
    public final boolean selfSend;
    public final int position;
    public final AudioPlayer player;

    public SvgaLoadCallback(ChatMsgAdapter binder, BaseViewHolder holder, boolean selfSend, int position, AudioPlayer player) {
        this.binder = binder;
        this.holder = holder;
        this.selfSend = selfSend;
        this.position = position;
        this.player = player;
    }

    @Override
    public void dataCallback(DownloadResult result) {
        // Failed downloads are dropped without any view change; the result itself is dereferenced,
        // so it must be non-null.
        if (!result.isSuccess()) {
            return;
        }
        SVGAImageView view = (SVGAImageView) holder.findView(R.id.svga_audio_play);
        // Posting defers playback until the view's message queue runs the task, rather than
        // running it inside the download callback.
        view.post(new SvgaPlayTask(this, result, view));
    }
}
