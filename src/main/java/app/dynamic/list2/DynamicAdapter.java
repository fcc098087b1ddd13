/*
 * Binds each row of a feed of user posts to its view holder, reading every post and user from a
 * DynamicFeedPresenter by adapter position. bindItem fills the author and counters, then bindVideo
 * and bindImages switch each row between a video cover and an image grid with an optional voice
 * clip. One ItemClickListener per holder sends taps back to the presenter or its router, using the
 * position saved on the holder at the last bind. Voice clips are downloaded and played through one
 * shared AudioPlayer. currentHolder and playingPosition track which row's play icon and animation
 * belong to the clip now playing.
 */
package app.dynamic.list2;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.braletia.shape.AnsenImageView;
import com.app.model.protocol.bean.Album;
import com.app.model.protocol.bean.Dynamic;
import com.app.model.protocol.bean.User;
import com.app.player.PrepareView;
import com.app.svga.SVGAImageView;
import com.app.util.BaseUtil;
import com.app.util.DisplayHelper;
import com.app.util.DownloadUtil;
import com.app.util.MLog;
import com.app.views.FrameAvatarView;

import f.i.w.i.m.auth.R;

import java.util.ArrayList;
import java.util.List;

import app.ui.adapter.BaseAdapter2;
import app.ui.adapter.BaseViewHolder;
import app.ui.adapter2.AlbumGridAdapter;
import app.audio.AudioPlayer;
import app.videocall.CallDialogManager;
import click.NormalClickListener;
import callback.DownloadCallback;
import app.user.form.AlbumForm;
import app.chat.view.TimeFormatter;
import app.image.ImagePresenter;
import com.alibaba.fastjson.JSONObject;

/**
 * 动态 适配器
 */
public class DynamicAdapter extends BaseAdapter2<BaseViewHolder> {

    public Context context11;
    public DynamicFeedPresenter dataProvider;

    /**
     * Built with -1 in the constructor and used only to load the video preview thumbnail in
     * bindVideo.
     */
    public ImagePresenter videoLoader;
    public AudioPlayer audioPlayer;
    /**
     * Row whose audio views were last handed to the player; resetAudioViews uses it to restore
     * that row's icon before another clip starts.
     */
    public BaseViewHolder currentHolder;

    /**
     * Adapter position of the row playing audio; -1 until the first clip starts.
     */
    public int playingPosition = -1;

    public DynamicAdapter(Context context11, DynamicFeedPresenter dataProvider) {
        this.context11 = context11;
        this.dataProvider = dataProvider;
        videoLoader = new ImagePresenter(-1);
        audioPlayer = new AudioPlayer();

	}

    @Override
    public int getDefaultLayoutId() {
        return R.layout.item_dynamic_all_bear_auth;
    }

    @Override
    public void bindItem(BaseViewHolder holder, int position) {
        // A missing post or a post without a user leaves the recycled row showing its previous
        // content, because nothing below runs.
        Dynamic dynamic = dataProvider.getDynamic(position);
        if (dynamic == null) {
           return;
		}
        User user = dataProvider.getDynamic(position).getUser();
        if (user == null) {
            return;
        }
        holder.setSelected(R.id.tv_age, user.isMan());
        holder.setText(R.id.tv_age, String.format("%s", user.getAge()));
        FrameAvatarView frameAvatarView = (FrameAvatarView) holder.findView(R.id.iv_avatar);
        frameAvatarView.setFrameWithTag(user.getAvatar_url(), BaseUtil.getDefaultAvatar(user.getSex()), "");

        holder.setText(R.id.tv_nickname, user.getNickname());
        holder.setText(R.id.tv_watch, dynamic.getComment_num());
        holder.setText(R.id.tv_time, dynamic.getShow_at_text());

        holder.setText(R.id.tv_like, dynamic.getLike_num());
        // Whether the new-user tag shows depends on both the author and the viewer's id from
        // getUser2().
        holder.setVisibility(R.id.iv_news_user, user.shouldShowNewUserTag(dataProvider.getUser2().getId()) ? View.VISIBLE : View.GONE);
        holder.setSelected(R.id.iv_like, dynamic.isIs_like());
        holder.setVisibility(R.id.iv_dynamic_more, View.VISIBLE);
        holder.setVisibility(R.id.iv_auth, user.getReal_person_status() == 1 ? View.VISIBLE : View.GONE);
        holder.setTextOrHide(R.id.tv_location, dynamic.getCity_name());
        holder.setSelected(R.id.iv_svga_container, dynamic.isIs_ringed());
        holder.loadDrawable(R.id.iv_live_status, R.mipmap.icon_liveing_status);
        holder.setVisibleOrInvisible(R.id.iv_live_status, user.getLive_status() == 1);
        // The separator between city and time shows only when both texts are non-empty, so a
        // single field never has a dangling divider.
        holder.setVisibleOrInvisible(R.id.v_time_line_location, !TextUtils.isEmpty(dynamic.getCity_name()) && !TextUtils.isEmpty(dynamic.getShow_at_text()));
        if (!TextUtils.isEmpty(dynamic.getContent())) {
            holder.setTextOrHide(R.id.tv_content, dynamic.getContent());
        } else {
            holder.setVisibility(R.id.tv_content, View.GONE);
        }
        // The click listener is created once per holder and reused across rebinds, so the current
        // position must be stored here on every bind or taps act on the wrong post.
        holder.position = position;
        holder.itemView.setTag(holder);

        bindVideo(holder, position, dynamic);
        bindImages(holder, position, dynamic);

    }

    /**
     * Routes taps by view id; any id not matched, including the whole row and the content text,
     * opens the post detail without jumping to comments.
     */
    public class ItemClickListener extends NormalClickListener {

        public BaseViewHolder holder;

        public ItemClickListener(BaseViewHolder holder) {
            this.holder = holder;
        }

        @Override
        public void onNormalClick(final View v) {
            final int viewId = v.getId();
            // Uses the position saved in bindItem rather than asking the adapter, so a tap acts on
            // the post last bound to this holder.
            int position = holder.position;
            Dynamic dynamic = dataProvider.getDynamic(position);
            if (dynamic == null) return;
            dynamic.getUser();
            MLog.d("dev", "viewHolder.getAdapterPosition(): " + position);
            if (viewId == R.id.rl_like) {
                dataProvider.likeDynamicAt(position);
            } else if (viewId == R.id.view_video_cover) {
                dataProvider.getRouter().openVideo(dynamic.getVideoForm());
            } else if (viewId == R.id.rl_accost) {
				dataProvider.openUserChat(position);
            } else if (viewId == R.id.iv_avatar) {
                // Avatar taps do nothing when the post has no click URL.
                if(TextUtils.isEmpty(dynamic.getClick_url())) return;
                dataProvider.getRouter().openUrl(dynamic.getClick_url());
            } else if (viewId == R.id.iv_dynamic_more) {
                dataProvider.openMoreMenu(position);
            } else if (viewId == R.id.tv_audio_container) {
                // No clip is downloaded or played while the call dialog manager reports a call in
                // progress.
                if (CallDialogManager.getInstance().isBusyNow()) {
                    return;
                }
				downloadAndPlayAudio(dynamic.getAudio_url(), audioPlayer, holder);
            } else if (viewId == R.id.tv_topic_tag) {
                if (dynamic.getTalk() == null || !dynamic.getTalk().isCan_click()) {
                    return;
                }
                dataProvider.getRouter().openTopicDetail(dynamic.getTalk());
            } else if (viewId == R.id.tv_watch) {
                // The comment counter opens the same detail as other taps but passes true, while
                // the fallback branch passes false.
                dataProvider.openDetail(position, true);
            } else {
                dataProvider.openDetail(position, false);
            }
        }
    }

    @Override
    public void onViewHolderCreated(final BaseViewHolder holder) {
        super.onViewHolderCreated(holder);
        // item 的局部监听
        ItemClickListener listener = new ItemClickListener(holder);
        // Only the views registered here reach onNormalClick; a view in the layout that is not
        // listed falls through to the row's own listener only if it does not consume the tap.
        holder.setOnClickListener(R.id.rl_like, listener);
        holder.setOnClickListener(R.id.view_video_cover, listener);
        holder.setOnClickListener(R.id.rl_accost, listener);
        holder.setOnClickListener(R.id.iv_avatar, listener);
        holder.setOnClickListener(R.id.tv_audio_container, listener);
        holder.setOnClickListener(R.id.iv_dynamic_more, listener);
        holder.setOnClickListener(R.id.tv_watch, listener);
        holder.setOnClickListener(R.id.tv_content, listener);
        holder.setOnClickListener(R.id.tv_topic_tag, listener);

        holder.itemView.setOnClickListener(listener);
    }

    /**
     * Each branch sets the visibility of every media view it owns, because recycled holders keep
     * whatever the previous post left visible.
     */
    public final void bindVideo(BaseViewHolder holder, int position, Dynamic dynamic) {
        if (!dynamic.isVideo()) {
            holder.setVisibility(R.id.player_container, View.GONE);
            holder.setVisibility(R.id.view_video_cover, View.GONE);
            return;
        } else {
            // A video post hides the audio bar and image grid here; bindImages returns at once for
            // video, so it never shows them again.
            holder.setVisibility(R.id.tv_audio_container, View.GONE);
            holder.setVisibility(R.id.rv_image, View.GONE);
            holder.setVisibility(R.id.player_container, View.VISIBLE);
            holder.setVisibility(R.id.view_video_cover, View.VISIBLE);
            // Sizes come from screen width against a 375-wide design; on a 1080 px screen,
            // 1080*296/375 is 852 and 1080*221/375 is 636 with integer division, then dp2px(15) is
            // taken from both.
            int videoWidth = (DisplayHelper.getWidthPixels() * 296 / 375) - DisplayHelper.dp2px(15);
            int videoHeight = (DisplayHelper.getWidthPixels() * 221 / 375) - DisplayHelper.dp2px(15);
            // The container, the PrepareView and the cover all get the same size so the tappable
            // cover lies exactly over the player.
            RelativeLayout playerContainer = (RelativeLayout) holder.findView(R.id.player_container);
            ViewGroup.LayoutParams layoutParams = playerContainer.getLayoutParams();
            layoutParams.width = videoWidth;
            layoutParams.height = videoHeight;
            playerContainer.setLayoutParams(layoutParams);
            PrepareView prepareView = (PrepareView) holder.findView(R.id.prepare_view);
            ViewGroup.LayoutParams playerparams = prepareView.getLayoutParams();
            playerparams.width = videoWidth;
            playerparams.height = videoHeight;
            prepareView.setLayoutParams(playerparams);

            View view_video_cover = holder.findView(R.id.view_video_cover);
            ViewGroup.LayoutParams coverparams = view_video_cover.getLayoutParams();
            coverparams.width = videoWidth;
            coverparams.height = videoHeight;
            view_video_cover.setLayoutParams(coverparams);

            videoLoader.displayImageWithDefault(dynamic.getVideoPreviewUrl(), prepareView.getThumbView(), R.mipmap.icon_home_default);
        }
    }

    public final void bindImages(BaseViewHolder holder, int position, Dynamic dynamic) {
        if (dynamic.isVideo()) return;
        final User user = dynamic.getUser();
        // The audio bar needs both a URL and a duration; the duration string goes through
        // Integer.parseInt, so a non-numeric value throws NumberFormatException during binding.
        if (!TextUtils.isEmpty(dynamic.getAudio_url()) && !TextUtils.isEmpty(dynamic.getDuration())) {
            holder.setVisibility(R.id.tv_audio_container, View.VISIBLE);
            holder.setText(R.id.tv_audio, TimeFormatter.formatDuration(Integer.parseInt(dynamic.getDuration())));
        } else {
            holder.setVisibility(R.id.tv_audio_container, View.GONE);
        }
        String[] preview_urls = dynamic.getPreview_urls();
        // A null preview list hides the grid; an empty array still shows it with no cells.
        if(preview_urls == null){
            holder.setVisibility(R.id.rv_image, View.GONE);
            return;
        }
        holder.setVisibility(R.id.rv_image, View.VISIBLE);
        RecyclerView rv_image = (RecyclerView) holder.findView(R.id.rv_image);
        final List<Album> albums = new ArrayList<Album>();
        for (String preview_url : preview_urls) {
            albums.add(new Album(preview_url));
        }
        final int albumCount = albums.size();
        // Six spans per row: two or four images take 3 spans each for a 2x2 layout, any other
        // count takes 2 spans each, so five images lay out as three then two.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context11, 6, GridLayoutManager.VERTICAL, false);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return albumCount == 4 || albumCount == 2 ? 3 : 2;
            }
        });
        rv_image.setNestedScrollingEnabled(false);
        rv_image.setLayoutManager(gridLayoutManager);
        // A new grid adapter and layout manager are built on every bind, so the grid always
        // reflects this post's images.
        final AlbumGridAdapter albumGridAdapter = new AlbumGridAdapter(albums);
        rv_image.setAdapter(albumGridAdapter);
        albumGridAdapter.setListener(new AlbumGridAdapter.OnGridAlbumClickListener() {
            @Override
            public void onAlbumClick(int position1) {
                // Reads the dynamic and user captured when the row was bound.
                String[] file_urls = dynamic.getFile_urls();
                // Taps use file_urls, not the preview list, so a tapped index past the end of
                // file_urls, such as the third of three previews with only two files, is ignored.
                if (file_urls == null || position1 > file_urls.length-1) return;
                dataProvider.saveDynamic(dynamic);
                // position is the row index captured at bind time and position1 the tapped image
                // index within the post.
                AlbumForm albumForm = new AlbumForm(user.getId(), dynamic.getId(), "from_dynamic", dynamic.isIs_like(), position, dynamic.getLike_num(), position1, file_urls);
                albumForm.setNickname(user.getNickname());
                dataProvider.getRouter().openAlbumPreview(albumForm);
            }
        });

    }

    /**
     * Stops the previous row's animation and puts back its placeholder and unselected icon; a null
     * currentHolder, meaning nothing has played, is skipped.
     */
    public void resetAudioViews() {
        if (currentHolder != null) {
            SVGAImageView audioSvgaView = (SVGAImageView) currentHolder.findView(R.id.svga_audio_play);
            AnsenImageView audioIconView = (AnsenImageView) currentHolder.findView(R.id.iv_audio);
            if (audioSvgaView != null) {
                audioSvgaView.stopAnimation(true);
                audioSvgaView.setImageResource(R.mipmap.audio_play_placeholder);
            }
            if (audioIconView != null) {
                audioIconView.setSelected(false);
            }
        }

    }


    /**
     * 下载和播放
     * @param audioUrl 播放地址
     * @param audioPlayer 播放器
     * @param holder 列表项
     */
    public final void downloadAndPlayAudio(String audioUrl, AudioPlayer audioPlayer, final BaseViewHolder holder) {
        final AudioPlayer player = audioPlayer;
        DownloadUtil.load(audioUrl, new DownloadCallback() {
            @Override
            public void onResult(final String path, JSONObject result) {
                if (!TextUtils.isEmpty(path)) {
                    final SVGAImageView svgaPlayerView = (SVGAImageView) holder.findView(R.id.svga_audio_play);
                    final AnsenImageView ic_play_view = (AnsenImageView) holder.findView(R.id.iv_audio);
                    // View.post runs the block on the main thread, so the old row is reset and the
                    // new row recorded before playback starts, whichever thread delivers the
                    // download result.
                    svgaPlayerView.post(new Runnable() {
                        @Override
                        public void run() {
                            resetAudioViews();
                            currentHolder = holder;
                            // Recorded so onViewAttachedToWindow can match the playing clip to its
                            // row when it scrolls back into view.
                            playingPosition = holder.getAdapterPosition();
                            player.playWithViews(context11, "file://" + path, svgaPlayerView, ic_play_view, "dynamic_audio_play.svga");
                        }
                    });
                }
            }
        });
    }

    public void stopAudio() {
        if (audioPlayer != null) {
            audioPlayer.stop();
        }
    }

    public void pauseAudio() {
        if (audioPlayer != null) {
            audioPlayer.stop();
        }
    }

    /**
     * A null player counts as not playing.
     */
    public boolean isAudioPlaying() {
        if (audioPlayer != null) {
            return audioPlayer.isPlaying();
        }
        return false;
    }

    @Override
    public void onViewAttachedToWindow(BaseViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // item滑出屏幕显示时，回调
        if (holder.getAdapterPosition() == playingPosition && audioPlayer != null && audioPlayer.isPlaying()) {
            audioPlayer.stop();
            audioPlayer.resume();
        }
    }

    @Override
    public int getItemCount() {
        // The count comes straight from the presenter's list, so that list must change together
        // with the adapter's notify calls.
        return dataProvider.getDynamics().size();
    }

}
