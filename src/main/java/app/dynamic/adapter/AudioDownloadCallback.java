/*
 * Handles the finished download of one feed row's audio clip. When a local file path comes back,
 * it posts playback onto that row's animation view, which runs it on the UI thread. The adapter,
 * the row holder and the player travel along with it.
 */
package app.dynamic.adapter;

import com.alibaba.fastjson.JSONObject;

import android.text.TextUtils;

import app.audio.AudioPlayer;
import app.ui.adapter.BaseViewHolder;

import com.braletia.shape.AnsenImageView;
import com.app.svga.SVGAImageView;

import callback.DownloadCallback;

import k.i.w.i.m.dynamiclist.R;

public class AudioDownloadCallback implements DownloadCallback {
    public final DynamicListAdapter adapter;
    public final BaseViewHolder holder;
    public final AudioPlayer audioPlayer;

    public AudioDownloadCallback(DynamicListAdapter adapter, BaseViewHolder holder, AudioPlayer audioPlayer) {
        this.adapter = adapter;
        this.holder = holder;
        this.audioPlayer = audioPlayer;
    }

    @Override
    public void onResult(final String path, JSONObject downloadResult) {
        // A null or empty path means no file is available, so the row's views stay as they are and
        // nothing plays.
        if (!TextUtils.isEmpty(path)) {
            final SVGAImageView svgaImageView = holder.findView(R.id.svga_audio_play);
            final AnsenImageView audioIcon = holder.findView(R.id.iv_audio);
            svgaImageView.post(new AudioPlayRunnable(this, path, svgaImageView, audioIcon));
        }
    }
}
