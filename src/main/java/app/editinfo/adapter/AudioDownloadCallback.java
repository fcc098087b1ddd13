/*
 * Handles a finished audio download for one list row: given a non-empty local path, it finds the
 * row's SVGA view and posts an SvgaPlayTask, which starts or stops the shared AudioPlayer.
 */
package app.editinfo.adapter;

import app.audio.AudioPlayer;
import callback.DownloadCallback;
import com.alibaba.fastjson.JSONObject;
import app.ui.adapter.BaseViewHolder;

import android.text.TextUtils;

import bear.editinfo.auth.R;

import com.app.svga.SVGAImageView;

public class AudioDownloadCallback implements DownloadCallback {

    public final BaseViewHolder viewHolder;
    public final AudioPlayer player;

    /**
     * The adapter argument is accepted but not stored; only the row and the player are kept.
     */
    public AudioDownloadCallback(EditInfoAdapter adapter, BaseViewHolder viewHolder, AudioPlayer player) {
        this.viewHolder = viewHolder;
        this.player = player;
    }

    @Override
    public void onResult(String path, JSONObject downloadResult) {
        if (!TextUtils.isEmpty(path)) {
            SVGAImageView svg = (SVGAImageView) viewHolder.findView(R.id.svga);
            if (null == svg) {
                return;
            }
            // Posting runs the toggle through the view's message queue, whatever thread delivered
            // the result.
            svg.post(new SvgaPlayTask(this,svg,path));
        }
    }

}
