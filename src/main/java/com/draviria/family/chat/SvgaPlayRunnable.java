/*
 * Switches the adapter's audio state to this message and starts playback. It first updates the
 * play icon using the playing flag and the previous play state. It then stores the position as the
 * new play state, along with the current holder and adapter position. Finally it sets the player's
 * placeholder and plays the downloaded file into the view.
 */
package com.draviria.family.chat;

import app.chat.view.ChatViewUtils;
import app.common.DownloadResult;
import com.app.svga.SVGAImageView;

public class SvgaPlayRunnable implements Runnable {
    public final SvgaPlayCallback outer;
    public final DownloadResult result;
    public final SVGAImageView svgaView;

    public SvgaPlayRunnable(SvgaPlayCallback outer, DownloadResult result, SVGAImageView svgaView) {
        this.outer = outer;
        this.result = result;
        this.svgaView = svgaView;
    }

    @Override
    public void run() {
        // Must run before setPlayState so it still sees the previous play state.
        outer.adapter.updatePlayIcon(outer.playing, GalnoRioAdapter2.getPlayState(outer.adapter));
        GalnoRioAdapter2.setPlayState(outer.adapter, outer.position);
        GalnoRioAdapter2.setCurrentHolder(outer.adapter, outer.holder);
        GalnoRioAdapter2.setAudioPosition(outer.adapter, outer.holder.getAdapterPosition());

        outer.audioPlayer.setPlaceholder(ChatViewUtils.getAudioBubbleIcon(outer.position, outer.playing));
        outer.audioPlayer.playWithViews(GalnoRioAdapter2.getContext(outer.adapter), "file://" + result.getFilePath(), svgaView, null, ChatViewUtils.getAudioSvgaName(outer.position, outer.playing));
    }
}
