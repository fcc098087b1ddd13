/*
 * Lists voice quick replies held by QuickReplyPresenter and lets the user play or send each one.
 * Each holder gets one ReplyClickListener when created; bindItem fills the texts and stores the
 * row position on the holder so the listener can look the reply up in the presenter. Tapping the
 * audio area downloads the file and plays it through one shared AudioPlayer, tracking the playing
 * row in playingHolder and playingPosition so the previous row's play button can be reset; tapping
 * send stops playback and hands the reply to the presenter.
 */
package app.chat.quickreply;

import app.videocall.CallDialogManager;
import app.ui.adapter.BaseAdapter2;
import app.ui.adapter.BaseViewHolder;
import app.audio.AudioPlayer;
import click.NormalClickListener;
import callback.DownloadCallback;
import com.alibaba.fastjson.JSONObject;
import app.chat.view.TimeFormatter;
import app.common.DownloadResult;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.braletia.shape.AnsenImageView;
import com.app.model.protocol.bean.QuickReply;
import com.app.svga.SVGAImageView;
import com.app.util.DownloadUtil;
import com.chat.topicgroup.R;

public class QuickReplyAdapter extends BaseAdapter2<BaseViewHolder> {
    public AudioPlayer audioPlayer;
    /**
     * Row whose play views were last handed to the player; resetPlayButton uses it to restore that
     * row's idle look before another row starts.
     */
    public BaseViewHolder playingHolder;
    public int playingPosition = -1;
    public QuickReplyPresenter presenter;

    public class ReplyClickListener extends NormalClickListener {
        public BaseViewHolder holder;

        public ReplyClickListener(final BaseViewHolder viewHolder) {
            this.holder = viewHolder;
        }

        @Override
        public void onNormalClick(final View view) {
            final int viewId = view.getId();
            // This is the position stored by bindItem, not a live lookup; getReply returns null
            // for an index the presenter's list no longer holds, which ends the click.
            final int position = this.holder.position;
            final QuickReply reply = QuickReplyAdapter.this.presenter.getReply(position);
            if (reply == null) {
                return;
            }
            if (viewId == R.id.iv_send) {
                QuickReplyAdapter.this.stopAudio();
                QuickReplyAdapter.this.presenter.sendReply(position);
            } else if (viewId == R.id.tv_audio_container && !CallDialogManager.getInstance().isBusyNow()) {
                QuickReplyAdapter.this.loadAndPlay(reply.getFile_url(), QuickReplyAdapter.this.audioPlayer, this.holder);
            }
        }
    }

    public final void loadAndPlay(String url, final AudioPlayer player, final BaseViewHolder holder) {
        DownloadUtil.load(url, new DownloadCallback() {
            @Override
            public void onResult(final String path, JSONObject downloadResult) {
                // An empty or null path leaves playback and the current row untouched.
                if (!TextUtils.isEmpty(path)) {
                    final SVGAImageView svgaImageView = (SVGAImageView) holder.findView(R.id.svga_audio_play);
                    final AnsenImageView roundImageView = (AnsenImageView) holder.findView(R.id.iv_audio);
                    // The view changes and playback are posted to the SVGA view's message queue,
                    // so they run on the UI thread after this callback returns.
                    svgaImageView.post(new Runnable() {
                        @Override
                        public void run() {
                            // The old holder is reset before playingHolder is replaced; in the
                            // other order the previous row would keep its playing animation.
                            resetPlayButton();
                            playingHolder = holder;
                            playingPosition = holder.getAdapterPosition();
                            player.setPlaceholder(R.mipmap.audio_play_placeholder_quick_reply);
                            player.playWithViews(context, "file://" + path, svgaImageView, roundImageView, "quick_reply_audio_play.svga");
                        }
                    });
                }
            }
        });
    }

    public QuickReplyAdapter(QuickReplyPresenter quickReplyPresenter) {
        this.presenter = quickReplyPresenter;
        this.audioPlayer = new AudioPlayer();
    }

    @Override
    public int getDefaultLayoutId() {
        return R.layout.item_quick_voice_reply;
    }

    @Override
    public void bindItem(BaseViewHolder baseViewHolder, int position) {
        QuickReply reply = this.presenter.getReply(position);
        baseViewHolder.setText(R.id.tv_remark, reply.getRemark());
        // The duration is parsed from its string form, so a value that is not a plain integer
        // throws NumberFormatException during binding.
        baseViewHolder.setText(R.id.tv_audio, TimeFormatter.formatDuration(Integer.parseInt(String.valueOf(reply.getDuration()))));
        // Listeners are created once per holder, so this field must be refreshed on every bind for
        // clicks to resolve the row now shown.
        baseViewHolder.position = position;
        baseViewHolder.itemView.setTag(baseViewHolder);
    }

    @Override
    public int getItemCount() {
        return this.presenter.getReplies().size();
    }

    @Override
    public void onViewAttachedToWindow(BaseViewHolder baseViewHolder) {
        super.onViewAttachedToWindow(baseViewHolder);
        // When the row that owns playback comes back into view while audio is still playing, the
        // player is stopped and then resumed.
        if (baseViewHolder.getAdapterPosition() == this.playingPosition && this.audioPlayer != null && this.audioPlayer.isPlaying()) {
            this.audioPlayer.stop();
            this.audioPlayer.resume();
        }
    }

    @Override
    public void onViewHolderCreated(BaseViewHolder baseViewHolder) {
        super.onViewHolderCreated(baseViewHolder);
        QuickReplyAdapter.ReplyClickListener replyClickListener = new QuickReplyAdapter.ReplyClickListener(baseViewHolder);
        baseViewHolder.setOnClickListener(R.id.tv_audio_container, replyClickListener);
        baseViewHolder.setOnClickListener(R.id.iv_send, replyClickListener);
    }

    public void stopAudio() {
        if (this.audioPlayer != null) {
            this.audioPlayer.stop();
        }
    }

    public void resetPlayButton() {
        if (this.playingHolder != null) {
            SVGAImageView svgaImageView = (SVGAImageView) this.playingHolder.findView(R.id.svga_audio_play);
            ImageView roundImageView = (AnsenImageView) this.playingHolder.findView(R.id.iv_audio);
            if (svgaImageView != null) {
                svgaImageView.stopAnimation(true);
                // Restores the idle image shown before playback, the same placeholder loadAndPlay
                // gives the player.
                svgaImageView.setImageResource(R.mipmap.audio_play_placeholder_quick_reply);
            }
            if (roundImageView != null) {
                roundImageView.setSelected(false);
            }
        }
    }
}
