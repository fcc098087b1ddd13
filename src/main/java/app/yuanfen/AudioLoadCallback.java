/*
 * Receives the result of downloading a user's voice signature. When a local file path comes back,
 * it finds the row's animation view and play icon and hands playback to an AudioPlayRunnable
 * posted on the animation view. The adapter, row holder and player are kept as fields so the
 * runnable can reach them.
 */
package app.yuanfen;

import com.alibaba.fastjson.JSONObject;

import android.text.TextUtils;

import com.braletia.shape.AnsenImageView;
import com.app.svga.SVGAImageView;

import callback.DownloadCallback;

import app.audio.AudioPlayer;
import app.ui.adapter.BaseViewHolder;

import k.i.w.i.m.yuanfen.auth.R;

public class AudioLoadCallback implements DownloadCallback {

    public final YuanfenAuthAdapter adapter;
    public final BaseViewHolder holder;
    public final AudioPlayer audioPlayer;

    public AudioLoadCallback(YuanfenAuthAdapter adapter, BaseViewHolder holder, AudioPlayer audioPlayer) {
        this.adapter = adapter;
        this.holder = holder;
        this.audioPlayer = audioPlayer;
    }

    @Override
    public void onResult(String localFilePath, JSONObject result) {
        if (!TextUtils.isEmpty(localFilePath)) {
            // 加载完成，开始播放
            SVGAImageView audioView = (SVGAImageView) holder.findView(R.id.svga_yuanfen_audio);
            AnsenImageView playingView = (AnsenImageView) holder.findView(R.id.iv_yuanfen_play);
            // Posting defers playback to the view's UI thread queue; an empty path skips both the
            // row reset and playback.
            audioView.post(new AudioPlayRunnable(this, localFilePath, audioView, playingView));
        }
    }
}
