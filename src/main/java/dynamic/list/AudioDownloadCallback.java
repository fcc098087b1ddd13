/*
 * Receives the result of an audio download started by the feed list and hands playback to the UI
 * thread. The adapter, row holder and player it carries are read later by AudioPlayRunnable, which
 * it posts onto the row's animation view.
 */
package dynamic.list;

import com.alibaba.fastjson.JSONObject;

import android.text.TextUtils;

import com.braletia.shape.AnsenImageView;
import com.app.svga.SVGAImageView;

import app.audio.AudioPlayer;
import app.ui.adapter.BaseViewHolder;
import callback.DownloadCallback;

import k.i.w.i.m.dynamiclist.R;

public class AudioDownloadCallback implements DownloadCallback {

    public final DynamicAdapter adapter;
    public final BaseViewHolder holder;
    public final AudioPlayer player;

    public AudioDownloadCallback(DynamicAdapter adapter, BaseViewHolder holder, AudioPlayer player) {
        this.adapter = adapter;
        this.holder = holder;
        this.player = player;
    }

    @Override
    public void onResult(String path, JSONObject result) {
        // A null or empty path means there is no local file to play, so nothing is posted.
        if (!TextUtils.isEmpty(path)) {
            final SVGAImageView svgaView = (SVGAImageView) holder.findView(R.id.svga_audio_play);
            final AnsenImageView iconView = (AnsenImageView) holder.findView(R.id.iv_audio);
            final String url = path;
            svgaView.post(new AudioPlayRunnable(this, url, svgaView, iconView));
        }
    }
}
