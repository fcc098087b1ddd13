/*
 * Binds rows of the nearby user list from a TabbedUserListPresenter and owns one AudioPlayer that
 * all rows share for voice intros. bindItem fills each row with the avatar, badges, a " | "-joined
 * profile line, a voice, monologue or description slot, and live and tag icons. Clicks go through
 * ItemClickListener to ringing, audio playback or opening the user. Playback runs downloadAndPlay,
 * then AudioLoadCallback, then PlayAudioRunnable. That last step records currentHolder and
 * playingPosition, so resetAudioView can restore the previous row.
 */
package app.nearby.list;

import app.image.ImagePresenter;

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

import app.audio.AudioPlayer;
import app.chat.view.TimeFormatter;
import app.ui.adapter.BaseAdapter2;
import app.ui.adapter.BaseViewHolder;
import click.NormalClickListener;
import app.videocall.CallDialogManager;

import k.i.w.i.m.nearby.R;

public class NearbyAdapter extends BaseAdapter2<BaseViewHolder> {

    /**
     * Set by PlayAudioRunnable to the row whose audio last started; resetAudioView reads it to
     * undo that row's animation.
     */
    public BaseViewHolder currentHolder;
    /**
     * Adapter position of the row whose audio last started, or -1 before any playback;
     * onViewAttachedToWindow compares against it.
     */
    public int playingPosition = -1;
    public TabbedUserListPresenter dataSource;
    public ImagePresenter imageLoader;
    public AudioPlayer audioPlayer;


    public NearbyAdapter(TabbedUserListPresenter dataSource) {
        this.dataSource = dataSource;
        this.imageLoader = new ImagePresenter();
        this.audioPlayer=new AudioPlayer();
    }

    @Override
    public int getDefaultLayoutId() {
        return R.layout.item_nearby;
    }



    @Override
    public void bindItem(BaseViewHolder holder, int position) {
        final User user = dataSource.getUserAt(position);
        // A null user returns early, so the recycled row keeps whatever it showed before.
        if (user==null){return;}

        final BaseViewHolder vh = holder;
        vh.itemView.setTag(R.id.iv_avatar, Integer.valueOf(position));
        vh.loadImageDefault(R.id.iv_avatar, user.getAvatar_url());
        vh.setVisibility(R.id.iv_news_user, user.isIs_new_user()?View.VISIBLE: View.GONE);
        vh.setTextOrHide(R.id.tv_nickname, user.getNickname());
        if(!TextUtils.isEmpty(user.getNickname_color())) {
            // Color.parseColor throws IllegalArgumentException on a malformed colour string, so
            // such a value is skipped.
            try {
                vh.setTextColor(R.id.tv_nickname,Color.parseColor(user.getNickname_color()));
            } catch (IllegalArgumentException ignored) {
            }
        }
        vh.setVisibility(R.id.iv_real_name,user.isIs_show_id_card_icon()&&user.isAuthIdCard()?View.VISIBLE: View.GONE);
        vh.setVisibility(R.id.iv_auth,user.isRealAuthPerson()?View.VISIBLE: View.GONE);
        vh.setSelected(R.id.iv_svga_container,user.isIs_ringed());

        // 拼接 地址 | 年龄 | 收入 | 身高 | 职业
        StringBuilder location = new StringBuilder();
        if(!TextUtils.isEmpty(user.getLocation_text())){
            location.append(user.getLocation_text());
        }
        // Each segment gets a " | " prefix only when text already precedes it. With an empty
        // location, age "25" and income "10k", the line becomes "25岁 | 10k".
        if(!TextUtils.isEmpty(location)&&!TextUtils.isEmpty(user.getAge())){
            location.append(" | "+user.getAge()+"岁");
        }else {
            location.append(TextUtils.isEmpty(user.getAge())?"":user.getAge()+"岁");
        }

        if(!TextUtils.isEmpty(location)&&!TextUtils.isEmpty(user.getIncome())){
            location.append(" | "+user.getIncome());
        }else {
            location.append(TextUtils.isEmpty(user.getIncome())?"":user.getIncome());
        }

        if(!TextUtils.isEmpty(location)&&!TextUtils.isEmpty(user.getHeight_text())){
            location.append(" | "+user.getHeight_text());
        }else {
            location.append(TextUtils.isEmpty(user.getHeight_text())?"":user.getHeight_text());
        }

        if(!TextUtils.isEmpty(location)&&!TextUtils.isEmpty(user.getOccupation())){
            location.append(" | "+user.getOccupation() );
        }else {
            location.append(TextUtils.isEmpty(user.getOccupation())?"":user.getOccupation());
        }
        vh.setText(R.id.tv_location, location);

        // Only one of the two slots shows, by priority: audio first, then monologue, then
        // description, and neither when all three are empty.
        if (!TextUtils.isEmpty(user.getAudio_url())) {
            vh.setVisibility(R.id.tv_monologue, View.GONE);
            vh.setVisibility(R.id.tv_audio_container, View.VISIBLE);
            String durationText = TimeFormatter.formatDuration(user.getAudio_duration());
            vh.setText(R.id.tv_audio, durationText);
        } else if (!TextUtils.isEmpty(user.getMonologue())) {
            vh.setVisibility(R.id.tv_audio_container, View.GONE);
            vh.setTextOrHide(R.id.tv_monologue, user.getMonologue());
        } else if (!TextUtils.isEmpty(user.getDescription())) {
            vh.setVisibility(R.id.tv_audio_container, View.GONE);
            vh.setTextOrHide(R.id.tv_monologue, user.getDescription());
        } else {
            vh.setVisibility(R.id.tv_audio_container, View.GONE);
            vh.setVisibility(R.id.tv_monologue, View.GONE);
        }

        SVGAImageView svgaView = (SVGAImageView) vh.findView(R.id.svga_audio_play);

        // 显示 placeholder
        svgaView.setImageResource(R.mipmap.audio_play_placeholder);

        //判断是否是直播中
        ImageView iv_video = (ImageView) vh.findView(R.id.iv_live_status);
        iv_video.setVisibility(user.isLiving() ?View.VISIBLE:View.GONE);
        // The live icon image is assigned on every bind; only its visibility depends on isLiving.
        vh.setImageResource(R.id.iv_live_status, R.mipmap.icon_liveing_home);
        SVGAImageView svga_tag = (SVGAImageView) vh.findView(R.id.svga_tag);

        AnsenTextView ansenTextView = (AnsenTextView) vh.findView(R.id.tv_nickname);
        TagInfo tagInfo = user.getTag();
        // With a tag, the nickname is capped at 3 ems instead of 7, leaving room for the tag view.
        // The tag loads as an SVGA animation or as a plain image, depending on isSvga.
        if (tagInfo!=null){
            svga_tag.setVisibility(View.VISIBLE);
            if (tagInfo.isSvga()){
                svga_tag.loadUrl(tagInfo.getTag_url());

            }else{
                imageLoader.displayImageAsync(tagInfo.getTag_url(),svga_tag);
            }
            ansenTextView.setMaxEms(3);
        }else{
            svga_tag.setVisibility(View.GONE);
            // Stopping and clearing the tag view keeps a recycled row from animating a tag that
            // belonged to an earlier user.
            svga_tag.stop();
            svga_tag.setImageDrawable(null);
            ansenTextView.setMaxEms(7);
        }
        ansenTextView.setEllipsize(TextUtils.TruncateAt.END);
        ansenTextView.setMaxLines(1);
        ansenTextView.setSingleLine();
        if(TextUtils.isEmpty(user.getNoble_icon_url())){
            vh.setVisibility(R.id.iv_noble, View.GONE);
        }else {
            vh.loadImageDefault(R.id.iv_noble,user.getNoble_icon_url());
            vh.setVisibility(R.id.iv_noble,View.VISIBLE);
        }

        // The keyless tag holds the holder itself, separate from the position stored under the
        // avatar id key at the start of binding.
        vh.itemView.setTag(vh);
    }

    @Override
    public void onViewHolderCreated(BaseViewHolder holder) {
        super.onViewHolderCreated(holder);
        BaseViewHolder vh = holder;

        // One listener per holder serves all three click targets; it tells them apart by view id
        // at click time.
        ItemClickListener itemClickListener = new ItemClickListener(vh);

        vh.setOnClickListener(R.id.rl_accost, itemClickListener);
        vh.setOnClickListener(R.id.tv_audio_container, itemClickListener);
        vh.itemView.setOnClickListener(itemClickListener); // item 本身点击
    }

    @Override
    public int getItemCount() {
        return  dataSource.getUsers().size();
    }

    public class ItemClickListener extends NormalClickListener {

        public BaseViewHolder holder;
        public ItemClickListener(BaseViewHolder holder) {
            this.holder = holder;
        }

        @Override
        public void onNormalClick(View v) {
            // The position is read when the click happens rather than captured at bind time, so it
            // follows the row if items move.
            int position = holder.getAdapterPosition();
            User user = dataSource.getUserAt(position);
            if (user==null){return;}

            if (v.getId() == R.id.rl_accost) {
                dataSource.ringUser(position);
            } else if (v.getId() == R.id.tv_audio_container) {
                // While a call is in progress, tapping the voice intro does nothing.
                boolean isBusy = CallDialogManager.getInstance().isBusyNow();
                if (isBusy){return;}
                String audioUrl = user.getAudio_url();
                downloadAndPlay(audioUrl,audioPlayer, holder);
            } else {
                // 点击 item 本身
                dataSource.onUserClicked(position);
            }
        }
    }

    /**
     * Returns at once; playback begins later, when DownloadUtil reports a file path to the
     * AudioLoadCallback.
     */
    public final void downloadAndPlay(String url,AudioPlayer audioPlayer, BaseViewHolder holder) {
        DownloadUtil.load(url,new AudioLoadCallback(this,holder,audioPlayer));
    }


    public  void stopAudio() {
        if (audioPlayer!=null){
            audioPlayer.stop();
        }
    }
    public  void releaseAudio() {
        if (audioPlayer!=null)
            audioPlayer.stop();
    }
    /**
     * Returns the last playing row to its idle look: stops its animation, restores the placeholder
     * and deselects the audio icon. Does nothing before any playback.
     */
    public void resetAudioView(){
        if(currentHolder!=null){
            SVGAImageView svgaView = (SVGAImageView) currentHolder.findView(R.id.svga_audio_play);
            AnsenImageView iv_audio=(AnsenImageView) currentHolder.findView(R.id.iv_audio);
            if (svgaView!=null){
                svgaView.stopAnimation(true);
                svgaView.setImageResource(R.mipmap.audio_play_placeholder);
            }
            if (iv_audio!=null){iv_audio.setSelected(false);}
        }
    }

    @Override
    public void onViewAttachedToWindow(BaseViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // Acts only when the reattached row sits at playingPosition and the shared player reports
        // that it is playing; the player is then stopped and resumed.
        if (holder.getAdapterPosition() == playingPosition && audioPlayer != null && audioPlayer.isPlaying()) {
            // 正在播放的条目重新挂载时，重新开始播放
            audioPlayer.stop();
            audioPlayer.resume();
        }
    }

    /**
     * Null-guarded like stopAudio, so it reports false when no player exists.
     */
    public boolean isAudioPlaying() {
        return audioPlayer != null && audioPlayer.isPlaying();
    }
}
