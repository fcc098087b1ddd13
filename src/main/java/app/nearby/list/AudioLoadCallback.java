/*
 * Handles the end of an audio download started by NearbyAdapter.downloadAndPlay. When a local file
 * path arrives, it looks up the row's SVGA animation view and audio icon and posts a
 * PlayAudioRunnable to that view, so playback starts on the UI thread. An empty path does nothing.
 */
package app.nearby.list;

import android.text.TextUtils;

import com.braletia.shape.AnsenImageView;
import com.app.svga.SVGAImageView;

import app.audio.AudioPlayer;
import callback.DownloadCallback;
import com.alibaba.fastjson.JSONObject;
import app.ui.adapter.BaseViewHolder;

import k.i.w.i.m.nearby.R;

public class AudioLoadCallback implements DownloadCallback{

    public  final NearbyAdapter adapter;
    public  final BaseViewHolder holder;
    public  final AudioPlayer audioPlayer;
    public AudioLoadCallback(NearbyAdapter adapter,BaseViewHolder holder,
                             AudioPlayer audioPlayer) {
        this.adapter=adapter;
        this.holder=holder;
        this.audioPlayer=audioPlayer;
    }

    @Override
    public void onResult(String filePath, JSONObject result) {
        if (!TextUtils.isEmpty(filePath)) {
            SVGAImageView svgaView = (SVGAImageView) holder.findView(R.id.svga_audio_play);

            AnsenImageView audioIcon = (AnsenImageView) holder.findView(R.id.iv_audio);

            svgaView.post(new PlayAudioRunnable(this,svgaView,filePath,audioIcon));
        }
    }

}
