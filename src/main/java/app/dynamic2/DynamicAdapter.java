/*
 * Binds the feed rows of a dynamic detail screen from DynamicDetailPresenter: author info, text,
 * topic tag, and either a sized video cover or an audio chip with an image grid. Taps are routed
 * by view id to the presenter for likes, deletion, navigation and comments. Audio plays in three
 * steps: a tap downloads the file, AudioLoadCallback posts an AudioPlayTask to the row's animation
 * view, and that task resets the previous row through stopAudioPlayback, then records the new
 * holder and position and starts the player. playingPosition and currentHolder are the state
 * shared with those classes.
 */
package app.dynamic2;

import app.audio.AudioPlayer;

import app.image.ImagePresenter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.braletia.shape.AnsenImageView;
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
import com.app.views.FrameAvatarView;

import click.NormalClickListener;
import app.videocall.CallDialogManager;
import app.chat.view.TimeFormatter;
import app.ui.adapter.BaseAdapter2;
import app.ui.adapter.BaseViewHolder;
import app.ui.adapter2.AlbumGridAdapter;
import app.user.form.AlbumForm;

import f.i.w.i.m.auth.R;

import java.util.ArrayList;
import java.util.List;

public class DynamicAdapter extends BaseAdapter2<BaseViewHolder> {

    public DynamicDetailPresenter dataSource;
    public ImagePresenter imageLoader;
    /**
     * Used to build each grid layout manager and handed to the player through getContext.
     */
    public Context context6;
    public AudioPlayer audioPlayer;
    /**
     * Stays -1 until AudioPlayTask records the adapter position of the row it starts.
     */
    public int playingPosition = -1;
    /**
     * Last row whose views showed playback; stopAudioPlayback resets this row's views.
     */
    public BaseViewHolder currentHolder;

    /**
     * Only the views of currentHolder are reset: the animation stops and shows the placeholder
     * image, and the icon is unselected. The player itself is not called here. With no previous
     * playback currentHolder is null and nothing happens.
     */
    public void stopAudioPlayback() {
        if (currentHolder != null) {
            SVGAImageView svgaPlayer = currentHolder.findView(R.id.svga_audio_play);
            AnsenImageView ivAudio = currentHolder.findView(R.id.iv_audio);
            if (svgaPlayer != null) {
                svgaPlayer.stopAnimation(true);
                svgaPlayer.setImageResource(R.mipmap.audio_play_placeholder);
            }
            if (ivAudio != null) {
                ivAudio.setSelected(false);
            }
        }
    }

    public DynamicAdapter(Context context, DynamicDetailPresenter dataSource) {
        this.context6 = context;
        this.dataSource = dataSource;
        this.imageLoader = new ImagePresenter(-1);
        this.audioPlayer = new AudioPlayer();
    }

    /**
     * Static setters and getter used by AudioPlayTask; each setter returns the value it stored.
     */
    public static BaseViewHolder setCurrentHolder(DynamicAdapter adapter, BaseViewHolder holder) {
        adapter.currentHolder = holder;
        return holder;
    }

    public static int setPlayingPosition(DynamicAdapter adapter, int position) {
        adapter.playingPosition = position;
        return position;
    }

    public static Context getContext(DynamicAdapter adapter) {
        return adapter.context6;
    }

    @Override
    public int getDefaultLayoutId() {
        return R.layout.item_dynamic_all_bear_auth;
    }

    @Override
    public void onViewHolderCreated(BaseViewHolder holder) {
        super.onViewHolderCreated(holder);
        // One DynamicClickListener serves every id on this row and reads the adapter position at
        // click time, so recycling does not need new listeners.
        DynamicClickListener clickListener = new DynamicClickListener(holder);
        holder.setOnClickListener(R.id.rl_like, clickListener);
        holder.setOnClickListener(R.id.view_video_cover, clickListener);
        holder.setOnClickListener(R.id.rl_accost, clickListener);
        holder.setOnClickListener(R.id.iv_avatar, clickListener);
        holder.setOnClickListener(R.id.tv_audio_container, clickListener);
        holder.setOnClickListener(R.id.iv_dynamic_more, clickListener);
        holder.setOnClickListener(R.id.tv_delete, clickListener);
        holder.setOnClickListener(R.id.tv_watch, clickListener);
        holder.setOnClickListener(R.id.tv_topic_tag, clickListener);
        // A single long-click listener instance is shared by all rows.
        holder.setOnLongClickListener(R.id.tv_content, contentLongClickListener);
    }

    @Override
    public void bindItem(BaseViewHolder viewHolder, int i) {
        Dynamic dynamic = dataSource.getDynamicAt(i);
        if (dynamic == null) {
            return;
        }
        // The dynamic is fetched again; the null-user check matters because later lines
        // dereference dynamic.getUser() directly.
        User user = dataSource.getDynamicAt(i).getUser();
        if (user == null) {
            return;
        }
        // A dynamic by the presenter's own user (same id as getUser2) hides the accost button and
        // shows delete; anyone else's dynamic does the reverse.
        viewHolder.setVisibility(R.id.rl_accost, dynamic.getUser().getId() == dataSource.getUser2().getId() ? View.GONE : View.VISIBLE);
        viewHolder.setVisibility(R.id.tv_delete, dynamic.getUser().getId() == dataSource.getUser2().getId() ? View.VISIBLE : View.GONE);

        FrameAvatarView ivAvatar = viewHolder.findView(R.id.iv_avatar);
        ivAvatar.setFrameWithTag(dynamic.getUser().getAvatar_url(), BaseUtil.getDefaultAvatar(dynamic.getUser().getSex()), "");
        viewHolder.setVisibility(R.id.iv_news_user, user.shouldShowNewUserTag(dataSource.getUser2().getId()) ?
                View.VISIBLE : View.GONE);
        viewHolder.setText(R.id.tv_nickname, dynamic.getUser().getNickname());
        viewHolder.setSelected(R.id.tv_age, user.isMan());
        viewHolder.setText(R.id.tv_age, String.format("%s", user.getAge()));
        viewHolder.setText(R.id.tv_watch, dynamic.getComment_num() + "");
        viewHolder.setText(R.id.tv_time, dynamic.getShow_at_text());
        viewHolder.setText(R.id.tv_like, dynamic.getLike_num());
        viewHolder.setSelected(R.id.iv_like, dynamic.isIs_like());
        viewHolder.setVisibility(R.id.iv_auth, dynamic.getUser().getReal_person_status() == 1 ? View.VISIBLE : View.GONE);
        viewHolder.setTextOrHide(R.id.tv_location, dynamic.getCity_name());
        viewHolder.setSelected(R.id.iv_svga_container, dynamic.isIs_ringed());
        // The separator between location and time is made invisible (keeping its space) unless
        // both texts are non-empty.
        viewHolder.setVisibleOrInvisible(R.id.v_time_line_location,
                !TextUtils.isEmpty(dynamic.getCity_name()) && !TextUtils.isEmpty(dynamic.getShow_at_text()));
        viewHolder.setTextOrHide(R.id.tv_content, dynamic.getContent());
        if (dynamic.getTalk() != null && !TextUtils.isEmpty(dynamic.getTalk().getName())) {
            viewHolder.setVisibility(R.id.tv_topic_tag, View.VISIBLE);
            viewHolder.setText(R.id.tv_topic_tag, dynamic.getTalk().getName());
        } else {
            viewHolder.setVisibility(R.id.tv_topic_tag, View.GONE);
        }
        // bindVideo runs first, and each of the two methods returns early for the other kind of
        // dynamic, so exactly one of them lays out the media area.
        bindVideo(viewHolder, i, dynamic);
        bindImages(viewHolder, i, dynamic);
        // Records the bound position on the holder and tags the item view with its holder, so code
        // holding only the view can get back to the row.
        viewHolder.position = i;
        viewHolder.itemView.setTag(viewHolder);
    }

    /**
     * For a non-video dynamic only the player and cover are hidden, and bindImages fills the audio
     * and image area. For a video the audio chip and grid are hidden, and the container, prepare
     * view and cover are all given the same size.
     */
    public final void bindVideo(BaseViewHolder holder, final int position, Dynamic dynamic) {
        if (!dynamic.isVideo()) {
            holder.setVisibility(R.id.player_container, View.GONE);
            holder.setVisibility(R.id.view_video_cover, View.GONE);
            return;
        }

        holder.setVisibility(R.id.tv_audio_container, View.GONE);
        holder.setVisibility(R.id.rv_image, View.GONE);

        holder.setVisibility(R.id.player_container, View.VISIBLE);
        holder.setVisibility(R.id.view_video_cover, View.VISIBLE);
        // Sizes scale from a 375-wide design: on a 1080-pixel screen, 296*1080/375 = 852 and
        // 221*1080/375 = 636 in integer division, each then less the 15dp margin in pixels.
        // Multiplying before dividing keeps this precision.
        int width = 296 * DisplayHelper.getWidthPixels() / 375 - DisplayHelper.dp2px(15);
        int height = 221 * DisplayHelper.getWidthPixels() / 375 - DisplayHelper.dp2px(15);
        RelativeLayout playerContainer = holder.findView(R.id.player_container);
        ViewGroup.LayoutParams params = playerContainer.getLayoutParams();
        params.width = width;
        params.height = height;
        playerContainer.setLayoutParams(params);
        PrepareView prepareView = holder.findView(R.id.prepare_view);
        params = prepareView.getLayoutParams();
        params.width = width;
        params.height = height;
        prepareView.setLayoutParams(params);
        View coverView = holder.findView(R.id.view_video_cover);
        params = coverView.getLayoutParams();
        params.width = width;
        params.height = height;
        coverView.setLayoutParams(params);
        // The preview thumbnail falls back to the default home image resource.
        imageLoader.displayImageWithDefault(dynamic.getVideoPreviewUrl(), prepareView.getThumbView(), R.mipmap.icon_home_default);
    }

    public final void bindImages(BaseViewHolder viewHolder, int i, final Dynamic dynamic) {
        if (dynamic.isVideo()) {
            return;
        }
        User user = dynamic.getUser();
        // The audio chip needs both a URL and a duration; if either is empty it is hidden.
        if (TextUtils.isEmpty(dynamic.getAudio_url()) ||
                TextUtils.isEmpty(dynamic.getDuration())) {
            viewHolder.setVisibility(R.id.tv_audio_container, View.GONE);
        } else {
            viewHolder.setVisibility(R.id.tv_audio_container, View.VISIBLE);
            // The duration must be a decimal integer string, because Integer.parseInt throws on
            // anything else.
            String time = TimeFormatter.formatDuration(Integer.parseInt(dynamic.getDuration()));
            viewHolder.setText(R.id.tv_audio, time);
        }
        // Preview URLs fill the grid thumbnails, while openImagePreview opens the separate file
        // URLs. A null array hides the grid and skips the adapter setup.
        String[] images = dynamic.getPreview_urls();
        if (images == null) {
            viewHolder.setVisibility(R.id.rv_image, View.GONE);
            return;
        }
        viewHolder.setVisibility(R.id.rv_image, View.VISIBLE);
        RecyclerView rvImage = viewHolder.findView(R.id.rv_image);
        List<Album> imgList = new ArrayList<>();
        for (String str : images) {
            Album album = new Album(str);
            imgList.add(album);
        }
        int count = imgList.size();
        // The grid has 6 spans per row, so the span size per item decides how many items fit in a
        // row.
        GridLayoutManager layoutManager = new GridLayoutManager(context6, 6, GridLayoutManager.VERTICAL, false);
        // Two or four images are laid out two per row, other counts three per row
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // One image takes 2 of 6 spans, a third of the width. Five images fill a row of
                // three and then a row of two.
                if (count == 4 || count == 2) {
                    return 3;
                } else {
                    return 2;
                }
            }
        });
        rvImage.setNestedScrollingEnabled(false);
        rvImage.setLayoutManager(layoutManager);
        AlbumGridAdapter imageAdapter = new AlbumGridAdapter(imgList);
        rvImage.setAdapter(imageAdapter);
        // The listener captures this binding's position, dynamic and user, so the position handed
        // to the preview is the one from bind time.
        imageAdapter.setListener(index -> openImagePreview(i, dynamic, user, index));
    }

    private void openImagePreview(int position, Dynamic dynamic, User user, int index) {
        // The file URLs come from a fresh lookup at the captured position, but every other form
        // field uses the captured dynamic and user.
        Dynamic dynamic1 = dataSource.getDynamicAt(position);
        String[] images = dynamic1.getFile_urls();
        // An index past the last file URL does nothing: index 3 with three URLs (last index 2)
        // returns here.
        if (images == null || index > images.length - 1) {
            return;
        }
        // The dynamic is handed to the presenter before the album preview opens.
        dataSource.saveDynamic(dynamic);
        AlbumForm form = new AlbumForm(user.getId(), dynamic.getId(), "from_dynamic", dynamic.isIs_like(),
                position, dynamic.getLike_num(), index, images);
        form.setNickname(user.getNickname());
        dataSource.getRuntimeData().openAlbumPreview(form);
    }

    @Override
    public int getItemCount() {
        return dataSource.getDynamicList().size();
    }

    @Override
    public void onViewAttachedToWindow(BaseViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // When the row last started comes back on screen while the player reports playing, the
        // player is stopped and resumed. A null player or an idle player skips this.
        if (holder.getAdapterPosition() == playingPosition && audioPlayer != null && audioPlayer.isPlaying()) {
            audioPlayer.stop();
            audioPlayer.resume();
        }
    }

    public class DynamicClickListener extends NormalClickListener {
        public BaseViewHolder holder;

        public DynamicClickListener(BaseViewHolder holder) {
            this.holder = holder;
        }

        @Override
        public void onClick(View v) {
            // Audio taps are handled here directly, outside the branches of onNormalClick.
            super.onClick(v);
            int id = v.getId();
            int position = holder.getAdapterPosition();
            Dynamic dynamic = dataSource.getDynamicAt(position);
            if (dynamic == null) {
                return;
            }
            if (id == R.id.tv_audio_container) {
                // While the call dialog manager reports busy, the audio tap is ignored and no
                // download starts.
                if (CallDialogManager.getInstance().isBusyNow()) {
                    return;
                }
                // Downloads the clip; AudioLoadCallback and AudioPlayTask then stop the old row's
                // views and start this row.
                loadAudio(dynamic.getAudio_url(), audioPlayer, holder);
            }
        }

        @Override
        public void onNormalClick(View v) {
            int id = v.getId();
            int position = holder.getAdapterPosition();
            Dynamic dynamic = dataSource.getDynamicAt(position);
            if (dynamic == null) {
                return;
            }
            User user = dynamic.getUser();
            if (id == R.id.rl_like) {
                dataSource.likeDynamic(position);
            } else if (id == R.id.view_video_cover) {
                dataSource.getRuntimeData().openVideo(dynamic.getVideoForm());
            } else if (id == R.id.rl_accost) {
                dataSource.openDynamicUser(position);
            } else if (id == R.id.iv_avatar) {
                dataSource.getRuntimeData().openUserDetail(user.getId());
            } else if (id == R.id.tv_watch) {
                dataSource.onCommentClick(-1);
            } else if (id == R.id.tv_delete) {
                // The id passed to deleteDynamic is taken from the dynamic captured at tap time,
                // and deletion runs only on confirm.
                new GeneralDialog(context, "确定删除此条动态吗？", "delete_dynamic", new GeneralDialog.ButtonListener() {
                    @Override
                    public void onConfirm(String title, String content) {
                        dataSource.deleteDynamic(dynamic.getId());
                    }

                    @Override
                    public void onNegative(String title) {

                    }

                    @Override
                    public void onDismiss(String title) {
                        DialogUtils.showSuccess(this, title);
                    }
                }).show();
            } else if (id == R.id.tv_topic_tag) {
                // A topic tag whose talk is missing or not clickable does nothing when tapped.
                if (dynamic.getTalk() == null || !dynamic.getTalk().isCan_click()) {
                    return;
                }
                dataSource.getRuntimeData().openTopicDetail(dynamic.getTalk());
            }
        }
    }

    /**
     * The player and holder pass straight into the callback, which posts playback once the
     * download finishes.
     */
    public final void loadAudio(String path, final AudioPlayer audioPlayer, final BaseViewHolder holder) {
        DownloadUtil.load(path, new AudioLoadCallback(this, holder, audioPlayer));
    }

    /**
     * A long press on any row's content shows the menu for the presenter's getDynamicInfo content,
     * not for the pressed row's dynamic; the press is always consumed.
     */
    public View.OnLongClickListener contentLongClickListener = new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View v) {
            dataSource.showContentMenu(dataSource.getDynamicInfo().getContent());
            return true;
        }
    };
}
