/*
 * Starts playback of a downloaded clip for one feed row on the UI thread. It first resets
 * whichever row was playing, then records the new holder and position in the adapter carried by
 * AudioDownloadCallback, and finally passes the file to the shared player.
 */
package app.dynamic;

import com.braletia.shape.AnsenImageView;
import com.app.svga.SVGAImageView;

public class AudioPlayRunnable implements Runnable {

    public final AudioDownloadCallback downloadCallback;
    public final String path;
    public final SVGAImageView svgaView;
    public final AnsenImageView imageView;

    public AudioPlayRunnable(AudioDownloadCallback downloadCallback,
                             String path, SVGAImageView svgaImageView, AnsenImageView ansenImageView) {
        this.downloadCallback = downloadCallback;
        this.path = path;
        this.svgaView = svgaImageView;
        this.imageView = ansenImageView;
    }

    @Override
    public void run() {
        //把已经选择的图标归位
        downloadCallback.adapter.resetAudioView();
        // The reset must run before this reassignment because resetAudioView works on
        // currentHolder; swapping the two would leave the previous row's animation running.
        downloadCallback.adapter.currentHolder = downloadCallback.holder;
        downloadCallback.adapter.playingPosition = downloadCallback.holder.getAdapterPosition();

        downloadCallback.audioPlayer.playWithViews(downloadCallback.adapter.context3, "file://" + path, svgaView, imageView, "dynamic_audio_play.svga");
    }
}
