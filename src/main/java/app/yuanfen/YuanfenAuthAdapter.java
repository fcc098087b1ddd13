/*
 * Binds each recommended user from the presenter's list into a row showing the name, verification
 * badges, avatar, either a text or a voice signature, and one label line built from city, age,
 * height and occupation. Each created row gets one click listener that routes taps to chat, user
 * detail or voice playback. Playback downloads the audio through an AudioLoadCallback, which posts
 * an AudioPlayRunnable that resets the row and plays the file with a single AudioPlayer shared by
 * all rows. The bound position is stored on each holder so later clicks find the right user.
 */
package app.yuanfen;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.braletia.shape.AnsenImageView;
import com.app.model.protocol.bean.User;
import com.app.svga.SVGAImageView;
import com.app.util.DownloadUtil;

import app.audio.AudioPlayer;
import app.chat.view.TimeFormatter;
import click.NormalClickListener;
import app.ui.adapter.BaseAdapter2;
import app.ui.adapter.BaseViewHolder;

import k.i.w.i.m.yuanfen.auth.R;

public class YuanfenAuthAdapter extends BaseAdapter2<BaseViewHolder> {

    public YuanfenAuthPresenter presenter;
    public AudioPlayer audioPlayer;


    /**
     * The activity argument is not stored here; contextOf reads the inherited context field
     * instead. One AudioPlayer is created per adapter and reused for every row.
     */
    public YuanfenAuthAdapter(FragmentActivity context, YuanfenAuthPresenter presenter) {
        this.presenter = presenter;
        audioPlayer = new AudioPlayer();
    }

    /**
     * 供音频回调获取适配器的上下文
     */
    public static Context contextOf(YuanfenAuthAdapter adapter) {
        return adapter.context;
    }

    @Override
    public void bindItem(BaseViewHolder holder, int pos) {
        // 获取用户数据
        User user = presenter.getUser(pos);
        if (user == null) {
            return;
        }
        holder.setText(R.id.tv_yuanfen_name, user.getNickname());
        holder.setVisibility(R.id.iv_yuanfen_self, user.isRealAuthPerson() ? View.VISIBLE : View.GONE); // 真人认证
        holder.setVisibility(R.id.iv_yuanfen_self_certification, user.isIs_show_id_card_icon() && user.isAuthIdCard() ? View.VISIBLE : View.GONE); // 实名认证
        holder.loadImageDefault(R.id.iv_yuanfen_portrait, user.getAvatar_url()); // 加载头像
        // A text signature takes precedence: the voice block shows only when the monologue is
        // empty and an audio URL exists, and neither shows when both are empty.
        if (!TextUtils.isEmpty(user.getMonologue())) {
            // 个性签名
            holder.setTextOrHide(R.id.tv_yuanfen_sign, user.getMonologue());
            holder.setVisibility(R.id.ll_yuanfen_voice, View.GONE);
        } else if (!TextUtils.isEmpty(user.getAudio_url())){
            // 语音签名
            holder.setVisibility(R.id.tv_yuanfen_sign, View.GONE);
            holder.setVisibility(R.id.ll_yuanfen_voice, View.VISIBLE);
            holder.setText(R.id.tv_voice_time, TimeFormatter.formatDuration(user.getAudio_duration()));
        } else {
            holder.setVisibility(R.id.tv_yuanfen_sign, View.GONE);
            holder.setVisibility(R.id.ll_yuanfen_voice, View.GONE);
        }

        StringBuilder stringBuilder = new StringBuilder();
        // 地址
        if (!TextUtils.isEmpty(user.getCity_name())) {
            stringBuilder.append(user.getCity_name());
        }
        // 年龄
        if (TextUtils.isEmpty(stringBuilder) || TextUtils.isEmpty(user.getAge())) {
            stringBuilder.append(TextUtils.isEmpty(user.getAge()) ? "" : user.getAge() + "岁");
        } else {
            stringBuilder.append(" | " + user.getAge() + "岁");
        }
        // 身高
        if (TextUtils.isEmpty(stringBuilder) || TextUtils.isEmpty(user.getHeight_text())) {
            stringBuilder.append(TextUtils.isEmpty(user.getHeight_text()) ? "" : user.getHeight_text());
        } else {
            stringBuilder.append(" | " + user.getHeight_text());
        }
        // 职业
        if (TextUtils.isEmpty(stringBuilder) || TextUtils.isEmpty(user.getOccupation())) {
            stringBuilder.append(TextUtils.isEmpty(user.getOccupation()) ? "" : user.getOccupation());
        } else {
            stringBuilder.append(" | " + user.getOccupation());
        }
        holder.setText(R.id.tv_yuanfen_self_labels, stringBuilder);
        // Recorded so ItemClickListener looks up the user for whichever row this recycled holder
        // currently shows.
        holder.position = pos;
    }

    @Override
    public int getItemCount() {
        return presenter.getUsers().size();
    }

    @Override
    public void onViewHolderCreated(BaseViewHolder holder) {
        super.onViewHolderCreated(holder);
        // 设置子控件的点击监听器
        ItemClickListener listener = new ItemClickListener(holder);
        holder.itemView.setOnClickListener(listener);
        holder.setClickListener(R.id.iv_yuanfen_chat, listener, false);
        holder.setClickListener(R.id.ll_yuanfen_voice, listener, false);
    }

    @Override
    public int getDefaultLayoutId() {
        return R.layout.layout_item_yuanfen_auth;
    }

    /**
     * 重置该Item的音频播放状态
     *
     * @param holder 被点击的item
     */
    public void resetOldViewHolder(BaseViewHolder holder) {
        Log.d("QQQ", "resetOldViewHolder: ");
        // A null holder does nothing; each view is null-checked on its own, so a layout lacking
        // one of them still resets the other.
        if (holder != null) {
            SVGAImageView audioView = (SVGAImageView) holder.findView(R.id.svga_yuanfen_audio);
            AnsenImageView playingView = (AnsenImageView) holder.findView(R.id.iv_yuanfen_play);
            // 恢复为播放图标
            if (audioView != null) {
                audioView.stopAnimation(true);
                audioView.setImageResource(R.mipmap.icon_play_voice_auth);
            }
            // 取消选中状态
            if (playingView != null) {
                playingView.setSelected(false);
            }
        }
    }

    /**
     * 列表项及其子控件的点击监听
     */
    public class ItemClickListener extends NormalClickListener {
        public BaseViewHolder holder;

        public ItemClickListener(BaseViewHolder holder) {
            this.holder = holder;
        }
        @Override
        public void onNormalClick(View v) {
            // The position is read at click time rather than captured at creation, because the
            // holder may have been rebound to another row since then.
            int pos = holder.position;
            User user = presenter.getUser(pos);
            if (user == null) {
                return;
            }
            if (v.getId() == R.id.iv_yuanfen_chat) {
                // 跳转私聊
                presenter.getRuntimeData().openChat(user.getId());
            } else if (v.getId() == R.id.ll_yuanfen_voice) {
                // 播放音频
                Log.d("QQQ", "onNormalClick: ");
                playAudioAndSvga(user.getAudio_url(), audioPlayer, holder);
            } else {
                // Any other id, which here can only be the row's itemView, opens the user's detail
                // page.
                presenter.getRuntimeData().openUserDetail(user.getId());
            }
        }
    }

    /**
     * 下载并播放音频，刷新动画资源
     */
    public final void playAudioAndSvga(String path, AudioPlayer audioPlayer, BaseViewHolder holder) {
        Log.d("QQQ", "playAudioAndSvga: ");
        // Playback starts only if the callback receives a non-empty local path; each click creates
        // a fresh callback bound to this holder.
        DownloadUtil.load(path, new AudioLoadCallback(this, holder, audioPlayer));
    }
}
