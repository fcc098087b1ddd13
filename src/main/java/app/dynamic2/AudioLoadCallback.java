/*
 * Receives the outcome of an audio download for one feed row. When a local path comes back, it
 * posts an AudioPlayTask to the row's animation view, so playback starts on the UI thread.
 * AudioPlayTask later reads the adapter, holder and player that are stored here.
 */
package app.dynamic2;

import app.audio.AudioPlayer;
import callback.DownloadCallback;

import com.alibaba.fastjson.JSONObject;

import android.text.TextUtils;

import com.braletia.shape.AnsenImageView;
import com.app.svga.SVGAImageView;

import app.ui.adapter.BaseViewHolder;

import f.i.w.i.m.auth.R;

public class AudioLoadCallback implements DownloadCallback {
    public final DynamicAdapter adapter;
    public final BaseViewHolder holder;
    public final AudioPlayer audioPlayer;

    public AudioLoadCallback(DynamicAdapter adapter, BaseViewHolder holder, AudioPlayer audioPlayer) {
        this.adapter = adapter;
        this.holder = holder;
        this.audioPlayer = audioPlayer;
    }

    @Override
    public void onResult(String path, JSONObject result) {
        // An empty path means no file is available, so the row's audio views are left untouched.
        if (!TextUtils.isEmpty(path)) {
            SVGAImageView svgaPlayer = holder.findView(R.id.svga_audio_play);
            AnsenImageView ivAudio = holder.findView(R.id.iv_audio);
            svgaPlayer.post(new AudioPlayTask(this, path, svgaPlayer, ivAudio));
        }
    }
}
