/*
 * Runs on the UI thread once a voice file has been downloaded. It first resets the clicked row's
 * animation and icon through the adapter, then plays the local file as a file URI with the
 * adapter's shared AudioPlayer, driving the row's SVGA animation and play icon.
 */
package app.yuanfen;

import com.braletia.shape.AnsenImageView;
import com.app.svga.SVGAImageView;

public class AudioPlayRunnable implements Runnable {

    public final AudioLoadCallback callback;
    public final String path;
    public final SVGAImageView svgaView;
    public final AnsenImageView playingView;

    public AudioPlayRunnable(AudioLoadCallback callback, String path, SVGAImageView svgaView, AnsenImageView playingView){
        this.callback = callback;
        this.path = path;
        this.svgaView = svgaView;
        this.playingView = playingView;
    }

    @Override
    public void run() {
        //重置被点击的view
        callback.adapter.resetOldViewHolder(callback.holder);
        //播放音频
        callback.audioPlayer.playWithViews(YuanfenAuthAdapter.contextOf(callback.adapter).getApplicationContext(),
                "file://" + path, svgaView, playingView, "dynamic_audio_play.svga");
    }
}
