/*
 * Toggles playback of a downloaded audio file: a playing player is stopped, an idle one plays the
 * file while animating the given SVGA view.
 */
package app.editinfo;

import com.app.svga.SVGAImageView;

import k.i.w.i.m.editinfo.R;

class AudioTagRunnable implements Runnable {
    private final AudioDownloadCallback downloadCallback;
    final SVGAImageView view;
    final String path;

AudioTagRunnable(AudioDownloadCallback downloadCallback, SVGAImageView svga, String str) {
    this.downloadCallback = downloadCallback;
    this.view = svga;
    this.path = str;
}

@Override
public void run() {
    if (this.downloadCallback.player.isPlaying()) {
        this.downloadCallback.player.stop();
    } else {
        this.downloadCallback.player.playWithSvga(this.view.getContext(), "file://" + this.path, this.view, "icon_editinfo_audiotag.svga");
    }
    // The start placeholder is set after either branch.
    this.downloadCallback.player.setPlaceholder(R.mipmap.icon_audiotag_start_kiwi);
}
}
