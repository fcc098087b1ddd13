/*
 * Lists the presenter's audio quick replies and plays one when its audio area is tapped. bindItem
 * fills each row from presenter.getReplies() and stores the position on the holder.
 * onViewHolderCreated attaches one ItemClickHandler per holder, which routes taps to delete,
 * remark editing or playback. Playback downloads the file through DownloadUtil;
 * AudioDownloadCallback then posts an AudioPlayRunnable to the row's animation view, which resets
 * the previously playing row, records the new holder and position, and starts the adapter's single
 * AudioPlayer. playingPosition and currentHolder are the state carried between these steps.
 */
package quickreply;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.braletia.shape.AnsenImageView;
import com.app.model.protocol.bean.QuickReply;
import com.app.svga.SVGAImageView;
import com.app.util.DownloadUtil;

import app.audio.AudioPlayer;
import app.chat.view.TimeFormatter;
import click.NormalClickListener;
import app.ui.adapter.BaseAdapter2;
import app.ui.adapter.BaseViewHolder;
import app.videocall.CallDialogManager;
import callback.DownloadCallback;
import com.alibaba.fastjson.JSONObject;
import app.common.DownloadResult;

import k.i.w.i.m.quickreply.R;

public class QuickReplyAdapter extends BaseAdapter2<BaseViewHolder> {
    public QuickReplyPresenter presenter;
    public AudioPlayer audioPlayer;
    public Context context;
    /**
     * Adapter position of the row whose audio last started, or -1 until a playback runnable has
     * run; onViewAttachedToWindow compares against it.
     */
    public int playingPosition = -1;
    /**
     * Holder of the row last given playback; resetPlaybackViews uses it to return that row's views
     * to idle before another row starts.
     */
    public BaseViewHolder currentHolder;

    public QuickReplyAdapter(Context context, QuickReplyPresenter presenter) {
        this.presenter = presenter;
        this.context = context;
        // One player serves every row, so stopPlayer halts whatever row is playing.
        this.audioPlayer = new AudioPlayer();
    }

    @Override
    public int getDefaultLayoutId() {
        return R.layout.item_audio_quick_reply_bear;
    }

    @Override
    public int getItemCount() {
        // The count is read from the presenter's list on each call rather than cached.
        return presenter.getReplies().size();
    }

    @Override
    public void bindItem(BaseViewHolder holder, int position) {
        QuickReply reply = presenter.getReplies().get(position);
        holder.setText(R.id.tv_remark, reply.getRemark());
        // Any status other than 1 shows the status text; status 1 hides the label with GONE so it
        // takes no space.
        if(reply.getStatus() != 1) {
            holder.setText(R.id.tv_state, reply.getStatus_text());
            holder.setVisibility(R.id.tv_state, View.VISIBLE);
        } else {
            holder.setVisibility(R.id.tv_state, View.GONE);
        }
        // The duration is turned into text and parsed back to an int, e.g. 15 becomes "15" then 15
        // before formatting; text that is not an integer throws NumberFormatException.
        holder.setText(R.id.tv_audio, TimeFormatter.formatDuration(Integer.parseInt(String.valueOf(reply.getDuration()))));
        // ItemClickHandler reads this stored position on each tap, because the handler is made
        // once per holder while the holder is rebound to other positions.
        holder.position = position;
        holder.itemView.setTag(holder);
    }

    @Override
    public void onViewHolderCreated(BaseViewHolder holder) {
        super.onViewHolderCreated(holder);
        // A single handler serves all three clickable views and tells them apart by view id.
        ItemClickHandler handler = new ItemClickHandler(holder);
        holder.setOnClickListener(R.id.tv_remark, handler);
        holder.setOnClickListener(R.id.tv_audio_container, handler);
        holder.setOnClickListener(R.id.iv_delete, handler);
    }

    public class ItemClickHandler extends NormalClickListener {
        public BaseViewHolder holder;

        public ItemClickHandler(BaseViewHolder holder) {
            this.holder = holder;
        }

        @Override
        public void onNormalClick(View v) {
            int id = v.getId();
            int position = holder.position;
            // getReply returns null for an index outside the list, for example after the list
            // shrank, so the tap is dropped.
            QuickReply reply = presenter.getReply(position);
            if(reply == null) {
                return;
            }
            if(id == R.id.iv_delete) {
                // Playback is stopped before deletion so the removed row's audio does not keep
                // playing.
                stopPlayer();
                // This only notifies the view; nothing is removed from the list here.
                presenter.removeReplyItem(reply.getId(), position);
            }
            else if(id == R.id.tv_remark) {
                presenter.editRemark(reply);
            } else if(id == R.id.tv_audio_container) {
                // While CallDialogManager reports busy, the tap is ignored and no reply audio
                // starts.
                if(CallDialogManager.getInstance().isBusyNow()) {
                    return;
                }
                String url = reply.getFile_url();
                loadAudio(QuickReplyAdapter.this, url, getAudioPlayer(QuickReplyAdapter.this), holder);
            }
        }
    }

    public static void loadAudio(QuickReplyAdapter adapter, String url, AudioPlayer audioPlayer, BaseViewHolder holder) {
        adapter.downloadAudio(url, audioPlayer, holder);
    }

    /**
     * Each tap starts a new download with a callback bound to the tapped holder; earlier pending
     * downloads are not cancelled here.
     */
    public final void downloadAudio(String url, AudioPlayer audioPlayer, final BaseViewHolder holder) {
        DownloadCallback callback = new AudioDownloadCallback(this, holder, audioPlayer);
        DownloadUtil.load(url, callback);
    }

    public static class AudioDownloadCallback implements DownloadCallback {
        public final BaseViewHolder holder;
        public final AudioPlayer audioPlayer;
        public final QuickReplyAdapter adapter;

        public AudioDownloadCallback(QuickReplyAdapter adapter, BaseViewHolder holder, AudioPlayer audioPlayer) {
            this.adapter = adapter;
            this.holder = holder;
            this.audioPlayer = audioPlayer;
        }

        @Override
        public void onResult(String path, JSONObject result) {
            // A null or empty path leaves the row unchanged and plays nothing.
            if (!TextUtils.isEmpty(path)) {
                SVGAImageView svgaView = (SVGAImageView) holder.findView(R.id.svga_audio_play);
                AnsenImageView iconView = (AnsenImageView) holder.findView(R.id.iv_audio);

                // Posting to the view runs the view and player work on the UI thread whatever
                // thread delivers the download result.
                svgaView.post(new AudioPlayRunnable(this, path, svgaView, iconView));
            }
        }

        public static class AudioPlayRunnable implements Runnable {
            public final String filePath;
            public final SVGAImageView svgaView;
            public final AnsenImageView iconView;
            public final AudioDownloadCallback callback;

            public AudioPlayRunnable(AudioDownloadCallback callback, String filePath, SVGAImageView svgaView, AnsenImageView iconView) {
                this.callback = callback;
                this.filePath = filePath;
                this.svgaView = svgaView;
                this.iconView = iconView;
            }

            @Override
            public void run() {
                // The previous row is reset before currentHolder is overwritten; in the other
                // order its animation and selected icon would be left in the playing state.
                callback.adapter.resetPlaybackViews();
                setCurrentHolder(callback.adapter, callback.holder);
                // Uses the holder's current adapter position, not holder.position from the last
                // bind.
                setPlayingPosition(callback.adapter, callback.holder.getAdapterPosition());
                callback.audioPlayer.setPlaceholder(R.mipmap.audio_play_placeholder_quick_reply);
                // The downloaded path is prefixed with a file URI scheme before it is played.
                callback.audioPlayer.playWithViews(getContext(callback.adapter), "file://" + filePath, svgaView, iconView, "quick_reply_audio_play.svga");
            }
        }
    }

    /**
     * These static setters and getters let the nested static classes reach adapter state; each
     * setter returns the value it stored.
     */
    public static int setPlayingPosition(QuickReplyAdapter adapter, int i) {
        adapter.playingPosition = i;
        return i;
    }
    public static BaseViewHolder setCurrentHolder(QuickReplyAdapter adapter, BaseViewHolder holder) {
        adapter.currentHolder = holder;
        return holder;
    }

    public static AudioPlayer getAudioPlayer(QuickReplyAdapter adapter) {
        return adapter.audioPlayer;
    }

    public static Context getContext(QuickReplyAdapter adapter) {
        return adapter.context;
    }

    public static QuickReplyPresenter getPresenter(QuickReplyAdapter adapter) {
        return adapter.presenter;
    }

    public void resetPlaybackViews() {
        // Only the row in currentHolder is reset; the view null checks cover a holder whose layout
        // lacks these views.
        if (currentHolder != null) {
            SVGAImageView svgaView = (SVGAImageView) currentHolder.findView(R.id.svga_audio_play);
            AnsenImageView iconView = (AnsenImageView) currentHolder.findView(R.id.iv_audio);
            if (svgaView != null) {
                svgaView.stopAnimation(true);
                // The idle image set here differs from the quick-reply placeholder given to the
                // player before playback.
                svgaView.setImageResource(R.mipmap.audio_play_placeholder);
            }
            if (iconView != null) {
                iconView.setSelected(false);
            }
        }
    }

    @Override
    public void onViewAttachedToWindow(BaseViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        int currentPosition = holder.getAdapterPosition();
        // If the playing row is attached again while the player is still playing, the player is
        // stopped and then resumed.
        if (currentPosition == playingPosition && audioPlayer != null && audioPlayer.isPlaying()) {
            audioPlayer.stop();
            audioPlayer.resume();
        }

    }

    public void stopPlayer() {
        if(audioPlayer != null) {
            audioPlayer.stop();
        }
    }

    /**
     * Does exactly what stopPlayer does.
     */
    public void releasePlayer() {
        if(audioPlayer != null) {
            audioPlayer.stop();
        }

    }
}
