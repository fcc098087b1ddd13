/*
 * Starts audio playback for one feed row on the UI thread once its file has downloaded. It first
 * resets the previously playing row through the adapter, then records this row as current before
 * giving the local file and the row's two views to the player.
 */
package dynamic.list;

import com.braletia.shape.AnsenImageView;
import com.app.svga.SVGAImageView;
import com.app.util.MLog;

public class AudioPlayRunnable implements Runnable {

    public final AudioDownloadCallback callback;
    public final String url;
    public final SVGAImageView svgaView;
    public final AnsenImageView iconView;

    public AudioPlayRunnable(AudioDownloadCallback audioDownloadCallback, String url, SVGAImageView svgaView, AnsenImageView iconView) {
        this.callback = audioDownloadCallback;
        this.url = url;
        this.svgaView = svgaView;
        this.iconView = iconView;
    }

    @Override
    public void run() {
        // 播放动画
        callback.adapter.stopAudio();
        callback.adapter.currentHolder = callback.holder;
        // getAdapterPosition is read when the runnable runs, so it reflects where the row sits
        // now, and onViewAttachedToWindow later compares against it.
        callback.adapter.nowPlayPosition = callback.holder.getAdapterPosition();
        MLog.d("dev", "playAudioAndSvga:nowPlayPosition-->" + callback.adapter.nowPlayPosition);
        callback.player.playWithViews(callback.adapter.context, "file://" + url, svgaView, iconView, "dynamic_audio_play.svga");
    }
}
