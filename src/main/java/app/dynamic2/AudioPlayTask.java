/*
 * Starts audio for one dynamic row once its file is on disk. It resets the views of the row that
 * played before, records this row's holder and position on the adapter, then plays the local file
 * with the row's animation and icon views.
 */
package app.dynamic2;

import com.braletia.shape.AnsenImageView;
import com.app.svga.SVGAImageView;

public class AudioPlayTask implements Runnable {

    public final AudioLoadCallback loadCallback;
    public final String path;
    public final SVGAImageView svgaView;
    public final AnsenImageView audioIcon;

    public AudioPlayTask(AudioLoadCallback callback, String path, SVGAImageView svgaView, AnsenImageView ivAudio) {
        this.loadCallback = callback;
        this.path = path;
        this.svgaView = svgaView;
        this.audioIcon = ivAudio;
    }

    @Override
    public void run() {
        // This must run before setCurrentHolder, because currentHolder still points at the
        // previous row and that row's animation and icon are the ones reset.
        loadCallback.adapter.stopAudioPlayback();
        DynamicAdapter.setCurrentHolder(loadCallback.adapter, loadCallback.holder);
        DynamicAdapter.setPlayingPosition(loadCallback.adapter, loadCallback.holder.getAdapterPosition());
        loadCallback.audioPlayer.playWithViews(
                DynamicAdapter.getContext(loadCallback.adapter),
                "file://" + path,
                svgaView,
                audioIcon,
                "dynamic_audio_play.svga"
        );
    }
}
