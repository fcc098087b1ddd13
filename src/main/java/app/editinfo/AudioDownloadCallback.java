/*
 * Handles the result of an audio download for one adapter row. A non-empty local path leads to an
 * AudioTagRunnable posted to that row's svga view, which plays or stops the shared player.
 */
package app.editinfo;

import com.alibaba.fastjson.JSONObject;

import android.text.TextUtils;

import com.app.svga.SVGAImageView;

import app.audio.AudioPlayer;
import callback.DownloadCallback;
import app.ui.adapter.BaseViewHolder;

import k.i.w.i.m.editinfo.R;

class AudioDownloadCallback implements DownloadCallback {
        private final BaseViewHolder holder;
        final AudioPlayer player;

        AudioDownloadCallback(EditInfoAdapter adapter, BaseViewHolder holder, AudioPlayer player) {
            this.holder = holder;
            this.player = player;
        }

        @Override
        public void onResult(String path, JSONObject result) {
            // An empty path leaves the row unchanged and starts no playback.
            if (!TextUtils.isEmpty(path)) {
                SVGAImageView svga = (SVGAImageView) this.holder.findView(R.id.svga);
                if (svga != null) {
                    // Posting to the view runs the toggle on that view's thread.
                    svga.post(new AudioTagRunnable(this, svga, path));
                }
            }
        }
    }
