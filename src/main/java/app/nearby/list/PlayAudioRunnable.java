/*
 * Runs on the UI thread after a download. It resets the previously playing row, marks the
 * callback's holder as the adapter's current row and position, then plays the local file through
 * the shared AudioPlayer, animating the row's SVGA view and icon.
 */
package app.nearby.list;

import com.braletia.shape.AnsenImageView;
import com.app.svga.SVGAImageView;

public class PlayAudioRunnable implements Runnable{

    public final AudioLoadCallback callback;
    public final SVGAImageView svgaView;
    public final String filePath;
    public final AnsenImageView audioIcon;
    public PlayAudioRunnable(AudioLoadCallback callback,SVGAImageView svgaView, String filePath, AnsenImageView audioIcon) {
        this.callback=callback;
        this.svgaView=svgaView;
        this.filePath=filePath;
        this.audioIcon=audioIcon;
    }

    @Override
    public void run() {
        // The reset must come before currentHolder is overwritten; otherwise it would reset the
        // new row and leave the old one animating.
        callback.adapter.resetAudioView();
        callback.adapter.currentHolder = callback.holder;
        callback.adapter.playingPosition = callback.holder.getAdapterPosition();
        callback.audioPlayer.playWithViews(  svgaView.getContext(),  "file://" + filePath,
                svgaView,audioIcon,"dynamic_audio_play.svga");
    }
}
