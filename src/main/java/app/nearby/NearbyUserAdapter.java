/*
 * Binds each nearby-user row from the presenter's user list and sends row clicks back to it.
 * bindItem reads the user at a position from NearbyUserPresenter and sets every conditional view
 * both ways, since holders are recycled. Clicks on the greeting button, the voice bubble or the
 * row go through one ItemClickListener per holder. The voice bubble downloads the clip and plays
 * it on the shared AudioPlayer. currentHolder and playingPosition track the row that last started
 * playback, so resetAudioIcon and onViewAttachedToWindow can find it.
 */
package app.nearby;

import app.audio.AudioPlayer;
import app.chat.view.TimeFormatter;
import callback.DownloadCallback;
import com.alibaba.fastjson.JSONObject;
import app.image.ImagePresenter;
import click.NormalClickListener;
import app.ui.adapter.BaseAdapter2;
import app.ui.adapter.BaseViewHolder;
import app.videocall.CallDialogManager;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.braletia.shape.AnsenImageView;
import com.braletia.shape.AnsenTextView;
import com.app.model.protocol.bean.TagInfo;
import com.app.model.protocol.bean.User;
import com.app.svga.SVGAImageView;
import com.app.util.DownloadUtil;

import k.i.w.i.m.night.R;

/**
 * @ClassName NearbyUserAdapter
 * @Description 附近用户列表：头像+昵称+年龄+身高+城市+职业
 */
public class NearbyUserAdapter extends BaseAdapter2<BaseViewHolder> {
    /**
     * Supplies both the row count and each row's user; the adapter keeps no copy of the list.
     */
    public NearbyUserPresenter presenter;
    private ImagePresenter imageLoader;
    /**
     * A single player instance; every voice click passes this same instance to downloadAudio.
     */
    private AudioPlayer audioPlayer;
    /**
     * Adapter position of the row whose clip was last started; it stays -1 until any clip starts.
     */
    private int playingPosition = -1;
    /**
     * Holder whose play icons were last switched on; resetAudioIcon restores it before another row
     * takes over.
     */
    private BaseViewHolder currentHolder;

    public NearbyUserAdapter(NearbyUserPresenter presenter) {
        this.presenter = presenter;
        this.imageLoader = new ImagePresenter();
        this.audioPlayer = new AudioPlayer();
    }

    @Override
    public int getDefaultLayoutId() {
        return R.layout.item_night;
    }

    @Override
    public int getItemCount() {
        // Reads the presenter's live list, so appends and clears done by the presenter change the
        // count directly.
        return presenter.getUsers().size();
    }

    @Override
    public void onViewHolderCreated(final BaseViewHolder holder) {
        super.onViewHolderCreated(holder);
        // One listener serves the greeting button, the voice bubble and the whole row. It tells
        // them apart by view id and reads the position at click time, so it stays correct after
        // the holder is rebound.
        ItemClickListener listener = new ItemClickListener(holder);
        holder.setOnClickListener(R.id.rl_accost, listener);
        holder.setOnClickListener(R.id.tv_audio_container, listener);
        holder.itemView.setOnClickListener(listener);
    }

    @Override
    public void bindItem(BaseViewHolder holder, int position) {
        // getUser returns null for an out-of-range position, and then nothing in the row is
        // rebound.
        final User user = presenter.getUser(position);
        if (user == null) return;
        // The keyed tag stores the position. The plain tag is set to the holder itself at the end
        // of binding, and the two tags do not overwrite each other.
        holder.itemView.setTag(R.id.iv_avatar, position);
        holder.loadImageDefault(R.id.iv_avatar, user.getAvatar_url());
        // 在线状态标识
        ImageView ivOnlineStatus = (ImageView) holder.findView(R.id.iv_online_status);
        // 新用户标识
        holder.setVisibility(R.id.tv_new_people, user.isIs_new_user() ? View.VISIBLE : View.GONE);
        // 在线状态标识
        if (!TextUtils.isEmpty(user.getOnline_status_bg_icon())) {
            holder.setVisibleOrInvisible(R.id.iv_online_status, true);
            imageLoader.displayImage(user.getOnline_status_bg_icon(), ivOnlineStatus);
        } else {
            holder.setVisibleOrInvisible(R.id.iv_online_status, false);
        }
        //用户昵称
        holder.setTextOrHide(R.id.tv_nickname, user.getNickname());
        // Only a non-empty color string is parsed and applied.
        if (!TextUtils.isEmpty(user.getNickname_color())) {
            // Color.parseColor throws IllegalArgumentException on a malformed color string, so
            // such a value is skipped.
            try {
                holder.setTextColor(R.id.tv_nickname, Color.parseColor(user.getNickname_color()));
            } catch (IllegalArgumentException ignored) {
            }
        }
        //实名认证标识
        holder.setVisibility(R.id.iv_real_name, user.isIs_show_id_card_icon() && user.isAuthIdCard() ? View.VISIBLE : View.GONE);
        //真人认证标识
        holder.setVisibility(R.id.iv_auth, user.isRealAuthPerson() ? View.VISIBLE : View.GONE);
        // 是否已经打招呼
        holder.setSelected(R.id.iv_svga_container, user.isIs_ringed());
        // Builds the summary line from city, age, height and occupation, skipping empty fields and
        // putting " | " only between present ones. Example: city Shanghai, age 25, no height and
        // occupation Designer give "Shanghai | 25岁 | Designer"; with no city the line starts at
        // "25岁".
        StringBuilder text = new StringBuilder();
        if (!TextUtils.isEmpty(user.getCity_name())) text.append(user.getCity_name());
        if (TextUtils.isEmpty(text) && !TextUtils.isEmpty(user.getAge())) {
            text.append(user.getAge() + "岁");
        } else if (!TextUtils.isEmpty(text) && !TextUtils.isEmpty(user.getAge())) {
            text.append(" | " + user.getAge() + "岁");
        }
        if (TextUtils.isEmpty(text) && !TextUtils.isEmpty(user.getHeight_text())) {
            text.append(user.getHeight_text());
        } else if (!TextUtils.isEmpty(text) && !TextUtils.isEmpty(user.getHeight_text())) {
            text.append(" | " + user.getHeight_text());
        }
        if (TextUtils.isEmpty(text) && !TextUtils.isEmpty(user.getOccupation())) {
            text.append(user.getOccupation());
        } else if (!TextUtils.isEmpty(text) && !TextUtils.isEmpty(user.getOccupation())) {
            text.append(" | " + user.getOccupation());
        }
        holder.setText(R.id.tv_location, text);
        // 独白/语音
        if (!TextUtils.isEmpty(user.getMonologue())) {  // 显示独白
            holder.setVisibility(R.id.tv_audio_container, View.GONE);
            holder.setTextOrHide(R.id.tv_monologue, user.getMonologue());
        } else if (!TextUtils.isEmpty(user.getAudio_url())) {   // 显示语音
            holder.setVisibility(R.id.tv_monologue, View.GONE);
            holder.setVisibility(R.id.tv_audio_container, View.VISIBLE);
            // Only the duration is shown at bind time; the clip itself is downloaded when the
            // bubble is clicked.
            holder.setText(R.id.tv_audio, TimeFormatter.formatDuration(user.getAudio_duration()));
        } else if (!TextUtils.isEmpty(user.getDescription())) {   // 显示签名
            holder.setVisibility(R.id.tv_audio_container, View.GONE);
            holder.setTextOrHide(R.id.tv_monologue, user.getDescription());
        } else {
            holder.setVisibility(R.id.tv_audio_container, View.GONE);
            holder.setVisibility(R.id.tv_monologue, View.GONE);
        }
        SVGAImageView ivPalyAudio = (SVGAImageView) holder.findView(R.id.svga_audio_play);
        // Every bind resets the play icon to the idle placeholder, so a recycled row does not show
        // another row's playback state.
        ivPalyAudio.setImageResource(R.mipmap.audio_play_placeholder);
        holder.loadResource(R.id.iv_live_status, R.mipmap.icon_liveing_home);
        // 装扮
        SVGAImageView ivTagSvga = (SVGAImageView) holder.findView(R.id.svga_tag);
        AnsenTextView tvNick = (AnsenTextView) holder.findView(R.id.tv_nickname);
        TagInfo tagInfo = user.getTag();
        // With a tag, the nickname is capped at 3 ems to leave room for the badge; without one it
        // may use 7. In the no-tag case the badge's animation is stopped and its drawable cleared,
        // so a recycled row keeps no old badge.
        if (tagInfo != null) {
            ivTagSvga.setVisibility(View.VISIBLE);
            // Animated tags load through SVGA; other tag URLs are shown as plain images in the
            // same view.
            if (tagInfo.isSvga()) {
                ivTagSvga.loadUrl(tagInfo.getTag_url());
            } else {
                imageLoader.displayImageAsync(tagInfo.getTag_url(), ivTagSvga);
            }
            tvNick.setMaxEms(3);
        } else {
            ivTagSvga.setVisibility(View.GONE);
            ivTagSvga.stop();
            ivTagSvga.setImageDrawable(null);
            tvNick.setMaxEms(7);
        }
        // Long nicknames end in an ellipsis on a single line within the em limit set above.
        tvNick.setEllipsize(TextUtils.TruncateAt.END);
        tvNick.setMaxLines(1);
        tvNick.setSingleLine();
        // 贵族
        if (TextUtils.isEmpty(user.getNoble_icon_url())) {
            holder.setVisibility(R.id.iv_noble, View.GONE);
        } else {
            holder.loadImageDefault(R.id.iv_noble, user.getNoble_icon_url());
            holder.setVisibility(R.id.iv_noble, View.VISIBLE);
        }
        holder.itemView.setTag(holder);
    }

    /**
     * 是否正在播放音频
     */
    public boolean isAudioPlaying() {
        return audioPlayer != null && audioPlayer.isPlaying();
    }

    /**
     * 释放音频播放器
     */
    public void releaseAudio() {
        if (audioPlayer != null) {
            audioPlayer.stop();
        }
    }

    /**
     * 停止音频播放
     */
    public void stopAudio() {
        if (audioPlayer != null) {
            audioPlayer.stop();
        }
    }

    /**
     * 重置音频图标
     */
    public void resetAudioIcon() {
        // Restores the last playing row to its idle look: it stops the animation (passing true),
        // shows the placeholder and unselects the audio icon. Before any clip has started there is
        // no holder, and nothing happens.
        if (currentHolder != null) {
            SVGAImageView ivPalyAudio = (SVGAImageView) currentHolder.findView(R.id.svga_audio_play);
            AnsenImageView ivAudio = (AnsenImageView) currentHolder.findView(R.id.iv_audio);
            if (ivPalyAudio != null) {
                ivPalyAudio.stopAnimation(true);
                ivPalyAudio.setImageResource(R.mipmap.audio_play_placeholder);
            }
            if (ivAudio != null) {
                ivAudio.setSelected(false);
            }
        }
    }

    /***
     * 下载音频后播放
     */
    private void downloadAudio(String url, final AudioPlayer player, final BaseViewHolder holder) {
        DownloadUtil.load(url, new DownloadCallback() {
            @Override
            public void onResult(String savePath, JSONObject result) {
                // Playback starts only after the download reports a saved path; an empty path ends
                // here without touching any view.
                if (TextUtils.isEmpty(savePath)) return;
                final SVGAImageView svga = (SVGAImageView) holder.findView(R.id.svga_audio_play);
                final AnsenImageView audio = (AnsenImageView) holder.findView(R.id.iv_audio);
                // The work is posted to the row's view, so the icon changes and the playback start
                // run on the UI thread.
                svga.post(new Runnable() {
                    @Override
                    public void run() {
                        // The previous row is reset before currentHolder moves on; reversing the
                        // order would reset the new row instead of the old one.
                        resetAudioIcon();
                        currentHolder = holder;
                        playingPosition = holder.getAdapterPosition();
                        player.playWithViews(svga.getContext(), "file://" + savePath, svga, audio, "dynamic_audio_play.svga");
                    }
                });
            }
        });
    }

    @Override
    public void onViewAttachedToWindow(BaseViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // Acts only when the reattached row is the one whose clip was last started and the player
        // reports it is playing; the player is then stopped and resume is called on it.
        if (holder.getAdapterPosition() == playingPosition && audioPlayer != null && audioPlayer.isPlaying()) {
            final AudioPlayer player = audioPlayer;
            player.stop();
            audioPlayer.resume();
        }
    }

    /**
     * 封装列表点击事件
     */
    public class ItemClickListener extends NormalClickListener {
        public BaseViewHolder holder;

        public ItemClickListener(BaseViewHolder holder) {
            this.holder = holder;
        }

        @Override
        public void onNormalClick(View view) {
            // The position is read at click time. If it falls outside the list, getUser returns
            // null and the click is dropped.
            int position = holder.getAdapterPosition();
            final User user = presenter.getUser(position);
            if (user == null) return;
            if (view.getId() == R.id.rl_accost) {  // 搭个招呼
                presenter.sendRing(position);
            } else if (view.getId() == R.id.tv_audio_container) { // 播放语音
                // Voice playback is skipped while CallDialogManager reports a busy state.
                if (CallDialogManager.getInstance().isBusyNow()) return;
                downloadAudio(user.getAudio_url(), audioPlayer, holder);
            } else {
                presenter.onUserClick(position);
            }
        }
    }
}
