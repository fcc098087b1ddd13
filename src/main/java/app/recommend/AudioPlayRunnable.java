/*
 * Runs on the SVGA view's message queue after an audio download completes: it clears any audio
 * animation in the row, then plays the downloaded file with the row's SVGA and icon views.
 */
package app.recommend;

import com.braletia.shape.AnsenImageView;
import com.app.svga.SVGAImageView;

public class AudioPlayRunnable implements Runnable {
    public final AudioDownloadCallback callback;
    public final String path;
    public final SVGAImageView svgaView;
    public final AnsenImageView audioView;

    public AudioPlayRunnable(AudioDownloadCallback audioDownloadCallback, String path, SVGAImageView svgaView, AnsenImageView imageView) {
        this.callback = audioDownloadCallback;
        this.path = path;
        this.svgaView = svgaView;
        this.audioView = imageView;
    }

    @Override
    public void run() {
        // Resetting first stops the row's earlier animation before the new one starts.
        callback.adapter.resetAudioView(callback.viewHolder);
        callback.audioPlayer.playWithViews(RecommendAdapter.getContext(callback.adapter).getApplicationContext(), "file://" + path, svgaView, audioView, "dynamic_audio_play.svga");
    }
}
