/*
 * Receives the result of an audio download started from a feed row. When a local file path comes
 * back, it hands playback to the UI thread along with that row's animation view and audio icon.
 */
package app.dynamic;

import app.audio.AudioPlayer;

import com.alibaba.fastjson.JSONObject;

import android.text.TextUtils;

import com.braletia.shape.AnsenImageView;
import com.app.svga.SVGAImageView;

import callback.DownloadCallback;

import app.ui.adapter.BaseViewHolder;

import f.i.w.i.m.auth.R;

public class AudioDownloadCallback implements DownloadCallback {

    public final BaseViewHolder holder;
    public final DynamicAdapter adapter;
    public final AudioPlayer audioPlayer;

    public AudioDownloadCallback(DynamicAdapter adapter, BaseViewHolder viewHolder2, AudioPlayer audioPlayer) {
        this.adapter = adapter;
        this.holder = viewHolder2;
        this.audioPlayer = audioPlayer;
    }

    /**
     * An empty or null path means there is nothing to play, so the tap is dropped. The views are
     * looked up at result time from the holder given at construction, and View.post queues the
     * start on the UI thread.
     */
    @Override
    public void onResult(final String path, JSONObject result) {
        if (!TextUtils.isEmpty(path)) {
            SVGAImageView svgaImageView = holder.findView(R.id.svga_audio_play);
            AnsenImageView ansenImageView = holder.findView(R.id.iv_audio);
            svgaImageView.post(new AudioPlayRunnable(this, path, svgaImageView, ansenImageView));
        }
    }

}
