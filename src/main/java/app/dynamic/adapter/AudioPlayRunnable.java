/*
 * Runs on the UI thread once a row's audio file is on disk. It clears the playing look from
 * whichever row played before, then records this row and its position on the adapter. Finally it
 * plays the local file with the row's animation view and icon.
 */
package app.dynamic.adapter;

import com.braletia.shape.AnsenImageView;
import com.app.svga.SVGAImageView;

public class AudioPlayRunnable implements Runnable {
    public final AudioDownloadCallback downloadCallback;
    public final String path;
    public final SVGAImageView svgaView;
    public final AnsenImageView audioIcon;

    public AudioPlayRunnable(AudioDownloadCallback downloadCallback, String path, SVGAImageView svgaView, AnsenImageView audioIcon) {
        this.downloadCallback = downloadCallback;
        this.path = path;
        this.svgaView = svgaView;
        this.audioIcon = audioIcon;
    }

    @Override
    public void run() {
        // The reset has to happen before currentHolder is replaced, or the previous row would keep
        // its playing animation.
        downloadCallback.adapter.resetAudioView();
        downloadCallback.adapter.currentHolder = downloadCallback.holder;
        downloadCallback.adapter.currentPosition = downloadCallback.holder.getAdapterPosition();
        downloadCallback.audioPlayer.playWithViews(downloadCallback.adapter.context, "file://" + path, svgaView, audioIcon, "dynamic_audio_play.svga");
    }
}
