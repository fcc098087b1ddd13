/*
 * Shows the voice greeting dialog's quick replies, each row holding a text remark and a play
 * button. The presenter owns the reply data, and bindItem fills the remark and stores the position
 * in the holder. Tapping the audio icon downloads the reply's file, then on the main thread resets
 * the previously playing row, records the new one and plays it with an SVGA animation. Tapping the
 * text stops audio and hands the reply to the selection listener.
 */
package app.ui.adapter2;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import app.ui.adapter.BaseAdapter2;
import app.ui.adapter.BaseViewHolder;
import app.audio.AudioPlayer;
import click.NormalClickListener;
import com.braletia.shape.AnsenImageView;
import com.app.model.protocol.bean.QuickReply;
import com.app.svga.SVGAImageView;
import com.app.util.DownloadUtil;
import com.app.util.MLog;
import com.bravatro.kiwi.R;
import com.bravatro.kiwi.dialog.SayVoiceHelloDialog;
import callback.DownloadCallback;
import com.alibaba.fastjson.JSONObject;
import app.presenter.SayHelloDialogPresenter;
import app.common.DownloadResult;
import app.api.BaseUrlRouterActivity;

// 语音打招呼-快捷回复列表-适配器
public final class VoiceHelloQuickReplyAdapter extends BaseAdapter2<BaseViewHolder> {

    /**
     * Owns the reply list; the item count, each bind and each click look replies up through it by
     * position.
     */
    public final SayHelloDialogPresenter presenter;
    public SayVoiceHelloDialog.QuickReplyListener selectionListener;
    /**
     * Adapter position of the row last started, -1 until any playback begins; compared when rows
     * reattach.
     */
    public int playingPosition = -1;
    /**
     * The row whose SVGA view and icon show playback, kept so the next start can reset them.
     */
    public BaseViewHolder currentHolder;
    public final AudioPlayer audioPlayer;
    public Context context;

    public VoiceHelloQuickReplyAdapter(Context context, SayHelloDialogPresenter presenter) {
        super();
        this.context = context;
        this.presenter = presenter;
        audioPlayer = new AudioPlayer();
    }

    public final class ItemClickHandler extends NormalClickListener {

        public final BaseViewHolder holder;

        public ItemClickHandler(BaseViewHolder viewHolder) {
            super();
            this.holder = viewHolder;
        }

        @Override
        public void onNormalClick(View view) {
            int id = view.getId();
            // Uses the position written in bindItem, so it names the reply this row was last bound
            // to.
            int adapterPosition = holder.position;
            QuickReply item = presenter.getQuickReply(adapterPosition);
            // A tap on a row whose reply the presenter returns as null does nothing.
            if (item == null) {
                return;
            }

            if (id == R.id.iv_audio) {
                BaseUrlRouterActivity router = presenter.getRouter();
                // While the router reports a call in progress, the tap is ignored and no download
                // starts.
                if (router.isCallBusy()) {
                    return;
                }
                startAudio(item.getFile_url(), audioPlayer, holder);

            } else if (id == R.id.tv_audio_container || id == R.id.tv_remark) {
                // Playback stops before the reply is handed on, so the chosen reply does not keep
                // sounding.
                stopAudio();
                if (selectionListener != null) {
                    selectionListener.onQuickReplySelected(item);
                }
            }
        }
    }

    @Override
    public void bindItem(BaseViewHolder holder, int position) {
        // 获取到实体对象
        MLog.i("devlog", "SayVoiceHelloQuickReplyAdapter position : " + position);
        QuickReply item = presenter.getQuickReply(position);
        if (item != null) {
            holder.setText(R.id.tv_remark, item.getRemark());
        }

        final boolean notFirst = position != 0;
        // Only row 0 hides the split line, keeping its space.
        holder.setVisibleOrInvisible(R.id.view_line_split, notFirst);

        holder.position = position;
        holder.itemView.setTag(holder);

    }

    @Override
    public void onViewHolderCreated(BaseViewHolder viewHolder) {
        super.onViewHolderCreated(viewHolder);

        // 点击语音播放
        ItemClickHandler handler = new ItemClickHandler(viewHolder);

        // 点击文字回调
        viewHolder.setOnClickListener(R.id.tv_remark, handler);
        viewHolder.setOnClickListener(R.id.iv_audio, handler);
        viewHolder.setOnClickListener(R.id.tv_audio_container, handler);
    }

    @Override
    public int getDefaultLayoutId() {
        return R.layout.item_voice_hello_quick_reply;
    }

    @Override
    public void onViewAttachedToWindow(BaseViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        int position = holder.getAdapterPosition();
        if (position == playingPosition) {
            if (audioPlayer != null && audioPlayer.isPlaying()) {
                audioPlayer.stop();
                audioPlayer.resume();
            }
        }
    }

    @Override
    public int getItemCount() {
        return presenter.getQuickReplies().size();
    }

    private final class AudioDownloadCallback implements DownloadCallback {

        private final VoiceHelloQuickReplyAdapter adapter;
        private final BaseViewHolder holder;
        private final AudioPlayer player;

        AudioDownloadCallback(VoiceHelloQuickReplyAdapter adapter, BaseViewHolder holder, AudioPlayer player) {
            this.adapter = adapter;
            this.holder = holder;
            this.player = player;
        }

        @Override
        public void onResult(final String path, JSONObject result) {
            // An empty path ends here, leaving the current playback views untouched.
            if (TextUtils.isEmpty(path)) {
                return;
            }
            final SVGAImageView svgaView = (SVGAImageView) holder.findView(R.id.svga_audio_play);
            final AnsenImageView audioIcon = (AnsenImageView) holder.findView(R.id.iv_audio);
            // View.post moves the start onto the main thread, which owns the SVGA view and icon
            // the runnable updates.
            svgaView.post(new AudioStartRunnable(path, svgaView, audioIcon));
        }

        private final class AudioStartRunnable implements Runnable {

            private final String url;
            private final SVGAImageView svgaView;
            private final AnsenImageView audioIcon;

            AudioStartRunnable(String url, SVGAImageView svgaView, AnsenImageView audioIcon) {
                this.url = url;
                this.svgaView = svgaView;
                this.audioIcon = audioIcon;
            }

            @Override
            public final void run() {
                // 停止上一次播放
                adapter.resetPlayingView();
                // 记录当前正在播放视图的ViewHolder
                adapter.currentHolder = holder;
                // 记录当前正在播放视图的位置
                adapter.playingPosition = holder.getAdapterPosition();
                player.playWithViews(adapter.context, "file://" + url, svgaView, audioIcon, "dynamic_audio_play.svga");
            }
        }
    }

    public final void resetPlayingView() {
        // Does nothing before the first playback; otherwise it stops the old row's animation,
        // restores its placeholder and deselects its icon.
        if (currentHolder != null) {
            BaseViewHolder holder = currentHolder;
            SVGAImageView svga = (SVGAImageView) holder.findView(R.id.svga_audio_play);
            BaseViewHolder holder1 = currentHolder;
            AnsenImageView audioIcon = (AnsenImageView) holder1.findView(R.id.iv_audio);
            if (svga != null) {
                svga.stopAnimation(true);
                svga.setImageResource(R.mipmap.audio_play_placeholder);
            }

            if (audioIcon != null) {
                audioIcon.setSelected(false);
            }
        }
    }

    public final void stopAudio() {
        AudioPlayer player = audioPlayer;
        if (player != null) {
            player.stop();
        }
    }

    public final void startAudio(String url, AudioPlayer player, BaseViewHolder holder) {
        // The download result reaches AudioDownloadCallback, which carries this holder and player
        // so the tapped row is the one that plays.
        DownloadUtil.load(url, new AudioDownloadCallback(this, holder, player));
    }


    public final SayVoiceHelloDialog.QuickReplyListener getSelectionListener() {
        return selectionListener;
    }

    public final void setSelectionListener(SayVoiceHelloDialog.QuickReplyListener listener) {
        this.selectionListener = listener;
    }

}
