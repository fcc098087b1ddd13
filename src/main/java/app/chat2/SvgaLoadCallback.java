package app.chat2;

import com.app.model.net.RequestDataCallback;
import com.app.svga.SVGAImageView;

import app.audio.AudioPlayer;
import app.common.DownloadResult;
import app.ui.adapter.BaseViewHolder;
import f.i.w.i.m.auth.chat.R;

/**
 * Failed downloads are dropped silently. On success, playback is posted to the SVGA view so
 * adapter state and the view change on its thread. result must not be null.
 */
public class SvgaLoadCallback extends RequestDataCallback<DownloadResult> {
    public final ChatMessageAdapter adapter;
    public final BaseViewHolder holder;
    public final boolean isRight;
    public final int position;
    public final AudioPlayer audioPlayer;

    public SvgaLoadCallback(ChatMessageAdapter adapter, BaseViewHolder holder, boolean isRight, int position, AudioPlayer audioPlayer) {
        this.adapter = adapter;
        this.holder = holder;
        this.isRight = isRight;
        this.position = position;
        this.audioPlayer = audioPlayer;
    }

    @Override
    public void dataCallback(DownloadResult result) {
        if (!result.isSuccess()) return;
        final SVGAImageView view = holder.findView(R.id.svga_audio_play);

        view.post(new ShowSvgaTask(this, result, view));
    }
}
