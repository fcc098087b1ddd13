/*
 * Receives the result of an audio download started from a recommendation row and posts playback
 * onto that row's SVGA view. It carries the adapter, row holder and shared player forward so the
 * posted AudioPlayRunnable can reach them.
 */
package app.recommend;

import android.text.TextUtils;

import com.braletia.shape.AnsenImageView;
import com.app.svga.SVGAImageView;

import app.audio.AudioPlayer;
import callback.DownloadCallback;
import com.alibaba.fastjson.JSONObject;
import app.ui.adapter.BaseViewHolder;
import k.i.w.i.m.recommend.R;

public class AudioDownloadCallback implements DownloadCallback {
    public final RecommendAdapter adapter;
    public final BaseViewHolder viewHolder;
    public final AudioPlayer audioPlayer;

    public AudioDownloadCallback(RecommendAdapter recommendAdapter, BaseViewHolder baseViewHolder, AudioPlayer audioPlayer) {
        this.adapter = recommendAdapter;
        this.viewHolder = baseViewHolder;
        this.audioPlayer = audioPlayer;
    }

    @Override
    public void onResult(String path, JSONObject result) {
        // An empty or null path means there is nothing to play, so the row is left untouched; the
        // result object is not read.
        if(!TextUtils.isEmpty(path)){
            final SVGAImageView svgaView = (SVGAImageView) viewHolder.findView(R.id.svga_audio_play);
            final AnsenImageView imageView = (AnsenImageView) viewHolder.findView(R.id.iv_audio);
            svgaView.post(new AudioPlayRunnable(this, path, svgaView, imageView));
        }
    }


}
