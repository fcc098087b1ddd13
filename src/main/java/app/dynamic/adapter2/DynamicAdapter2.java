/*
 * Binds each feed entry held by DynamicListPresenter into a row, showing either a sized video
 * cover or an optional audio clip plus an image grid, and sends row taps back to the presenter.
 * Every row reads its data through presenter.getDynamicAt and the item count comes from
 * presenter.getDynamics, so the rows follow the presenter's list. One AudioPlayer is shared by all
 * rows. playingHolder and nowPlayPosition record which row's audio views are animating, so that
 * row can be reset before another clip starts. Click handlers are attached once per holder and
 * look up the current adapter position on each tap.
 */
package app.dynamic.adapter2;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.braletia.shape.AnsenImageView;
import com.braletia.shape.AnsenTextView;
import com.app.dialog.DialogUtils;
import com.app.dialog.GeneralDialog;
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

import app.audio.AudioPlayer;
import app.chat.view.TimeFormatter;
import click.NormalClickListener;
import callback.DownloadCallback;
import app.image.ImagePresenter;
import com.alibaba.fastjson.JSONObject;
import app.ui.adapter.BaseAdapter2;
import app.ui.adapter.BaseViewHolder;
import app.user.form.AlbumForm;

import app.userdetail.R;

import java.util.ArrayList;
import java.util.List;

/**
 * describe: RecyclerView adapter for a user's dynamic feed.
 */
public class DynamicAdapter2 extends BaseAdapter2<BaseViewHolder> {
    public Context context;
    public DynamicListPresenter presenter;
    public ImagePresenter imageLoader;
    public AudioPlayer audioPlayer;
    /**
     * Stays -1 until a clip starts playing. It is then set from the holder's adapter position at
     * playback time.
     */
    public int nowPlayPosition = -1;
    /**
     * The row whose svga animation and audio icon were last started. resetAudioViews stops them
     * through this reference before a new clip plays.
     */
    public BaseViewHolder playingHolder;
    /**
     * When false the delete button is INVISIBLE rather than GONE, so the row layout keeps its
     * space.
     */
    public boolean showDelete;

    public DynamicAdapter2(Context context, DynamicListPresenter presenter) {
        this.context = context;
        this.presenter = presenter;
        imageLoader = new ImagePresenter(-1);
        // One player for the whole list, so starting a clip in one row replaces whatever another
        // row was playing.
        audioPlayer = new AudioPlayer();
    }

    @Override
    public void bindItem(BaseViewHolder holder, final int position) {
        final Dynamic dynamic = presenter.getDynamicAt(position);
        final User user = presenter.getDynamicAt(position).getUser();
        ((AnsenTextView) holder.findView(R.id.tv_age)).setSelected(dynamic.getUser().getSex() == 1, true);
        ((FrameAvatarView) holder.findView(R.id.iv_avatar)).setFrameWithTag(dynamic.getUser().getAvatar_url(), BaseUtil.getDefaultAvatar(dynamic.getUser().getSex()), "");
        holder.setText(R.id.tv_nickname, dynamic.getUser().getShowName());
        holder.setText(R.id.tv_age, dynamic.getUser().getAge());
        holder.setTextOrHide(R.id.tv_content, dynamic.getContent());
        holder.setText(R.id.tv_watch, dynamic.getComment_num());
        holder.setText(R.id.tv_time, dynamic.getShow_at_text());
        holder.setText(R.id.tv_like, dynamic.getLike_num());
        holder.setSelected(R.id.iv_like, dynamic.isIs_like());
        // The new-user tag depends on both the row's user and the viewer's own id from
        // presenter.getUser2(). INVISIBLE keeps the tag's space.
        holder.setVisibleOrInvisible(R.id.iv_news_user, user.shouldShowNewUserTag(presenter.getUser2().getId()));
        holder.setVisibility(R.id.iv_auth, dynamic.getUser().getReal_person_status() == 1 ? View.VISIBLE : View.GONE);
        holder.setVisibility(R.id.tv_delete, showDelete ? View.VISIBLE : View.INVISIBLE);
        holder.setTextOrHide(R.id.tv_location, dynamic.getCity_name());
        holder.setSelected(R.id.iv_svga_container, user.isIs_ringed());
        // The separator between time and city shows only when both texts are non-empty.
        holder.setVisibleOrInvisible(R.id.v_time_line_location, !TextUtils.isEmpty(dynamic.getCity_name()) && !TextUtils.isEmpty(dynamic.getShow_at_text()));

        // The topic tag needs a talk with a non-empty name. Whether tapping it does anything is
        // decided separately, by isCan_click in the click handler.
        if (dynamic.getTalk() != null && !TextUtils.isEmpty(dynamic.getTalk().getName())) {
            holder.setVisibility(R.id.tv_topic_tag, View.VISIBLE);
            holder.setText(R.id.tv_topic_tag, dynamic.getTalk().getName());
        } else {
            holder.setVisibility(R.id.tv_topic_tag, View.GONE);
        }

        // Order matters. bindVideo hides the audio and image views for video items, and
        // bindAudioAndImages returns early for them, so a video row never shows a leftover grid.
        bindVideo(holder, position, dynamic);

        bindAudioAndImages(holder, position, dynamic);

    }

    /**
     * Stops the shared player. releaseAudio frees it entirely, so the player is not reused
     * afterwards.
     */
    public void pauseAudio() {
        if (audioPlayer != null) {
            audioPlayer.stop();
        }
    }

    public void releaseAudio() {
        if (audioPlayer != null) {
            audioPlayer.release();
        }
    }

    /**
     * Downloads the clip and, only when a non-empty cache path comes back, plays it from that
     * local file. An empty path leaves every view unchanged.
     */
    public final void downloadAndPlay(String url, AudioPlayer player, BaseViewHolder holder) {
        DownloadUtil.load(url, new DownloadCallback() {
            @Override
            public void onResult(String cachePath, JSONObject downloadResult) {
                if (!TextUtils.isEmpty(cachePath)) {
                    SVGAImageView svgaAudioPlay = (SVGAImageView) holder.findView(R.id.svga_audio_play);
                    AnsenImageView ivAudio = (AnsenImageView) holder.findView(R.id.iv_audio);
                    // View.post runs the view updates and the start of playback on the UI thread.
                    svgaAudioPlay.post(new Runnable() {
                        @Override
                        public void run() {
                            // First reset both svga and static image to default state
                            resetAudioViews();
                            playingHolder = holder;
                            // Read when playback starts, not when the tap happened. A row that is
                            // no longer attached gives RecyclerView.NO_POSITION.
                            nowPlayPosition = holder.getAdapterPosition();
                            MLog.i("zyc", "playAudioAndSvga:nowPlayPosition-->" + nowPlayPosition);
                            player.playWithViews(context, "file://" + cachePath, svgaAudioPlay, ivAudio, "dynamic_audio_play.svga");
                        }
                    });
                }
            }
        });
    }


    /**
     * The position is captured when the dialog opens and looked up again on confirm. If that index
     * is out of range by then, getDynamicAt returns null and nothing is deleted.
     */
    public final void confirmDelete(int position) {
        new GeneralDialog(context, "确定删除此条动态吗？", "delete_dynamic", new GeneralDialog.ButtonListener() {
                @Override
                public void onConfirm(String tag, String value) {
                    Dynamic dynamic = presenter.getDynamicAt(position);
                    if (dynamic == null) {
                        return;
                    }
                    presenter.deleteDynamic(dynamic.getId(), position);
                }

                @Override
                public void onNegative(String tag) {

                }

                @Override
                public void onDismiss(String tag) {
                    DialogUtils.showSuccess(this, tag);

                }
            }).show();
    }

    public boolean isAudioPlaying() {
        // Reports false when there is no player.
        return audioPlayer != null && audioPlayer.isPlaying();
    }

    @Override
    public int getItemCount() {
        // The count reads the presenter's live list, so every change to that list must be followed
        // by the presenter's onDataChanged call.
        return presenter.getDynamics().size();
    }

    @Override
    public void onViewHolderCreated(BaseViewHolder holder) {
        super.onViewHolderCreated(holder);
        final ItemClickHandler clickHandler = new ItemClickHandler(holder);
        holder.setOnClickListener(R.id.rl_like, clickHandler);
        holder.setOnClickListener(R.id.view_video_cover, clickHandler);
        holder.setOnClickListener(R.id.rl_accost, clickHandler);
        holder.setOnClickListener(R.id.iv_avatar, clickHandler);
        holder.setOnClickListener(R.id.tv_audio_container, clickHandler);
        holder.setOnClickListener(R.id.tv_delete, clickHandler);
        holder.setOnClickListener(R.id.tv_watch, clickHandler);
        holder.setOnClickListener(R.id.tv_topic_tag, clickHandler);
        // A tap anywhere else on the row falls to the final else and opens the detail with
        // secretlySee false.
        holder.itemView.setOnClickListener(clickHandler);
    }

    @Override
    public int getDefaultLayoutId() {
        return R.layout.item_user_detail_dynamic_all_kiwi;
    }

    /**
     * Routes taps on the row's child views by view id to presenter actions.
     */
    public class ItemClickHandler extends NormalClickListener {
        public BaseViewHolder holder;

        public ItemClickHandler(BaseViewHolder holder) {
            this.holder = holder;
        }

        @Override
        public void onNormalClick(View v) {
            int id = v.getId();
            // During removal or rebind animations this can be NO_POSITION (-1). getDynamicAt(-1)
            // returns null, so such taps are ignored.
            int position = holder.getAdapterPosition();
            Dynamic dynamic = presenter.getDynamicAt(position);
            if (dynamic == null) return;
            if (id == R.id.rl_like) {
                presenter.likeAt(position);
            } else if (id == R.id.view_video_cover) {
                presenter.getRuntimeData().openVideo(dynamic.getVideoForm());
            } else if (id == R.id.rl_accost) {
                presenter.ringUser(position);
            } else if (id == R.id.iv_avatar) {
                //点击头像
            } else if (id == R.id.tv_audio_container) {
                // The shared player and this holder are passed on, so the finished download
                // animates this row.
                downloadAndPlay(dynamic.getAudio_url(), audioPlayer, holder);
            } else if (id == R.id.tv_delete) {
                confirmDelete(position);
            } else if (id == R.id.tv_topic_tag) {
                // A topic opens only when the talk is marked clickable, even though the tag may be
                // visible.
                if (dynamic.getTalk() != null && dynamic.getTalk().isCan_click()) {
                    presenter.getRuntimeData().openTopicDetail(dynamic.getTalk());
                }
            } else if (id == R.id.tv_watch) {
                // The comment count and a plain tap on the row both open the user form, differing
                // only in the secretlySee flag.
                presenter.openDetail(position, true);
            } else {
                presenter.openDetail(position, false);
            }
        }
    }

    /**
     * Stops the svga animation and resets the audio icon of the holder that was playing.
     */
    public void resetAudioViews() {
        // Before any clip has played there is no holder, and nothing is reset.
        if (playingHolder != null) {
            SVGAImageView svgaAudioPlay = (SVGAImageView) playingHolder.findView(R.id.svga_audio_play);
            ImageView ivAudio = (AnsenImageView) playingHolder.findView(R.id.iv_audio);
            if (svgaAudioPlay != null) {
                svgaAudioPlay.stopAnimation(true);
                // Puts the static placeholder back after stopping, so the frozen last frame does
                // not stay visible.
                svgaAudioPlay.setImageResource(R.mipmap.audio_play_placeholder);
            }
            if (ivAudio != null) {
                ivAudio.setSelected(false);
            }
        }
    }

    /**
     * Sizes the three stacked video views from the screen width. The scale factors are applied
     * with integer division before the padding is subtracted. Example: on a 1080 px wide screen,
     * 1080*296/375 = 852 and 1080*221/375 = 636, each then reduced by the 15 dp padding in pixels.
     */
    public final void bindVideo(BaseViewHolder holder, int position, Dynamic dynamic) {
        if (!dynamic.isVideo()) {
            holder.setVisibility(R.id.player_container, View.GONE);
            holder.setVisibility(R.id.view_video_cover, View.GONE);
            return;
        }

        holder.setVisibility(R.id.tv_audio_container, View.GONE);
        holder.setVisibility(R.id.rv_image, View.GONE);
        holder.setVisibility(R.id.player_container, View.VISIBLE);
        holder.setVisibility(R.id.view_video_cover, View.VISIBLE);

        int padding = DisplayHelper.dp2px(15);
        int videoWidth = (DisplayHelper.getWidthPixels() * 296 / 375) - padding;
        int videoHeight = (DisplayHelper.getWidthPixels() * 221 / 375) - padding;

        // The container, the prepare view and the clickable cover all get the same size, so the
        // cover lies exactly over the player.
        RelativeLayout playerContainer = (RelativeLayout) holder.findView(R.id.player_container);
        ViewGroup.LayoutParams containerParams = playerContainer.getLayoutParams();
        containerParams.width = videoWidth;
        containerParams.height = videoHeight;
        playerContainer.setLayoutParams(containerParams);

        PrepareView prepareView = (PrepareView) holder.findView(R.id.prepare_view);
        ViewGroup.LayoutParams prepareParams = prepareView.getLayoutParams();
        prepareParams.width = videoWidth;
        prepareParams.height = videoHeight;
        prepareView.setLayoutParams(prepareParams);

        View coverView = holder.findView(R.id.view_video_cover);
        ViewGroup.LayoutParams coverParams = coverView.getLayoutParams();
        coverParams.width = videoWidth;
        coverParams.height = videoHeight;
        coverView.setLayoutParams(coverParams);

        // The thumbnail comes from the preview url, with a default image shown while it loads or
        // if it fails.
        imageLoader.displayImageWithDefault(
                dynamic.getVideoPreviewUrl(),
                prepareView.getThumbView(),
                R.mipmap.icon_home_default);
    }

    /**
     * Handles only non-video items. It shows the audio chip when a clip exists, then builds a
     * fresh grid of preview images.
     */
    public final void bindAudioAndImages(BaseViewHolder holder, final int position, final Dynamic dynamic) {
        if (dynamic.isVideo()) {
            return;
        }

        final User user = dynamic.getUser();
        // Both an audio url and a duration are required. The duration string is parsed with
        // Integer.parseInt, which throws NumberFormatException for non-numeric text.
        if (!TextUtils.isEmpty(dynamic.getAudio_url()) && !TextUtils.isEmpty(dynamic.getDuration())) {
            holder.setVisibility(R.id.tv_audio_container, View.VISIBLE);
            holder.setText(R.id.tv_audio, TimeFormatter.formatDuration(Integer.parseInt(dynamic.getDuration())));
        } else {
            holder.setVisibility(R.id.tv_audio_container, View.GONE);
        }

        String[] imageUrls = dynamic.getPreview_urls();
        // Only a null array hides the grid. An empty array leaves it visible with no cells.
        if (imageUrls == null) {
            holder.setVisibility(R.id.rv_image, View.GONE);
            return;
        }

        holder.setVisibility(R.id.rv_image, View.VISIBLE);
        RecyclerView recyclerView = (RecyclerView) holder.findView(R.id.rv_image);
        List<Album> picList = new ArrayList<>();
        for (String url : imageUrls) {
            picList.add(new Album(url));
        }

        final int count = picList.size();
        // Six spans make both two and three columns possible. With 2 or 4 pictures each cell takes
        // 3 spans, giving 2 per row. With any other count each takes 2 spans, giving 3 per row, so
        // 5 pictures fill a row of 3 and a row of 2.
        GridLayoutManager layoutManager = new GridLayoutManager(context, 6, RecyclerView.VERTICAL, false);

        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int posInItem) {
                return (count == 4 || count == 2) ? 3 : 2;
            }
        });
        // Nested scrolling is turned off so the inner grid does not take scroll gestures from the
        // outer feed list.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(layoutManager);
        // A new adapter and layout manager are created on every bind, so a recycled row never
        // shows the previous item's pictures.
        AlbumAdapter albumAdapter = new AlbumAdapter(picList);
        recyclerView.setAdapter(albumAdapter);

        albumAdapter.setListener(new AlbumAdapter.OnAlbumClickListener() {
            @Override
            public void onItemClick(int index) {
                // Re-read at tap time because the row may have moved or been detached since
                // binding.
                int currentPosition = holder.getAdapterPosition();
                if (currentPosition == RecyclerView.NO_POSITION) {
                    return;
                }
                String[] fileUrls = dynamic.getFile_urls();
                // Tapped preview cells index into file_urls, a separate array. An index past its
                // end opens nothing.
                if (fileUrls != null && index <= fileUrls.length - 1) {
                    // Like ringUser and likeDynamic, the item is passed to saveDynamic before the
                    // action leaves this screen.
                    presenter.saveDynamic(dynamic);
                    AlbumForm albumForm = new AlbumForm(user.getId(), dynamic.getId(), "from_dynamic",
                            dynamic.isIs_like(), currentPosition, dynamic.getLike_num(), index, fileUrls);
                    albumForm.setNickname(user.getNickname());
                    albumForm.setChecked(true);
                    presenter.getRuntimeData().openAlbumPreview(albumForm);
                }
            }
        });
    }
}
