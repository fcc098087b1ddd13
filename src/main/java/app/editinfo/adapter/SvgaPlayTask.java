/*
 * Toggles playback after a download: a playing player is stopped, and an idle one plays the
 * downloaded file with the SVGA animation on the view. Either way, the placeholder image is then
 * set.
 */
package app.editinfo.adapter;

import bear.editinfo.auth.R;

import com.app.svga.SVGAImageView;

public class SvgaPlayTask implements Runnable {
    public final SVGAImageView svg;
    public final String path;
    public final AudioDownloadCallback callback;

    public SvgaPlayTask(AudioDownloadCallback callback, SVGAImageView svg, String path) {
        this.callback = callback;
        this.svg = svg;
        this.path = path;
    }

    @Override
    public void run() {
        if (this.callback.player.isPlaying()) {
            this.callback.player.stop();
        } else {
            this.callback.player.playWithSvga(svg.getContext(), "file://" + path, svg, "icon_editinfo_audiotag.svga");
        }
        this.callback.player.setPlaceholder(R.mipmap.icon_audiotag_start_kiwi);
    }
}
