/*
 * Takes the result of downloading a feed's audio and, when a local file path comes back, queues
 * playback on the row's animation view. Playback first resets the row that played before, then
 * records this holder and its adapter position on the adapter, and then plays the file with this
 * row's animation and icon views.
 */
package app.dynamic.adapter2;

import android.text.TextUtils;

import com.braletia.shape.AnsenImageView;
import com.app.svga.SVGAImageView;

import app.audio.AudioPlayer;
import callback.DownloadCallback;
import com.alibaba.fastjson.JSONObject;
import app.ui.adapter.BaseViewHolder;

import k.i.w.i.m.dynamiclist.R;

public class AudioDownloadCallback implements DownloadCallback {
    public final DynamicAdapter adapter;
    public final BaseViewHolder holder;
    public final AudioPlayer player;

    public AudioDownloadCallback(DynamicAdapter dynamicAdapter, BaseViewHolder viewHolder, AudioPlayer player) {
        this.adapter = dynamicAdapter;
        this.holder = viewHolder;
        this.player = player;
    }

    @Override
    public void onResult(String filePath, JSONObject downloadResult) {
        // A null or empty path changes no row state and starts nothing.
        if (!TextUtils.isEmpty(filePath)) {
            SVGAImageView audioView = (SVGAImageView) this.holder.findView(R.id.svga_audio_play);
            AnsenImageView imageView = (AnsenImageView) this.holder.findView(R.id.iv_audio);
            // post queues the work onto the UI thread that owns the view, where the adapter's
            // fields and the row views are changed.
            audioView.post(new Runnable() {
                @Override
                public void run() {
                    AudioDownloadCallback.this.adapter.resetAudioView();
                    DynamicAdapter.setCurrentHolder(AudioDownloadCallback.this.adapter, AudioDownloadCallback.this.holder);
                    DynamicAdapter.setPlayingPosition(AudioDownloadCallback.this.adapter, AudioDownloadCallback.this.holder.getAdapterPosition());
                    AudioDownloadCallback.this.player.playWithViews(DynamicAdapter.getContext(AudioDownloadCallback.this.adapter), "file://" + filePath, audioView, imageView, "dynamic_audio_play.svga");
                }
            });
        }
    }
}
