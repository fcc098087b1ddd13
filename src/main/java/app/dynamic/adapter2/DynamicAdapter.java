/*
 * Binds each feed entry from FeedPresenter into a row that shows the author, text, topic, location
 * and likes, plus either a video preview or an audio clip with an image grid. bindItem fills the
 * common fields and stores the position on the holder, then calls bindVideo and
 * bindAudioAndImages, which split on feed.isVideo(). One DynamicClickListener per holder sends
 * each click, chosen by view id, to the presenter or its router. All rows share one AudioPlayer. A
 * tap downloads the clip, and AudioDownloadCallback resets the earlier row and records
 * currentHolder and playingPosition before it plays.
 */
package app.dynamic.adapter2;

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
import com.dorderix.view.SpanTextView;

import app.audio.AudioPlayer;
import app.chat.view.TimeFormatter;
import app.image.ImagePresenter;
import app.ui.adapter.BaseAdapter2;
import app.ui.adapter.BaseViewHolder;
import app.ui.adapter2.AlbumGridAdapter;
import click.NormalClickListener;
import app.user.form.AlbumForm;
import app.videocall.CallDialogManager;

import java.util.ArrayList;
import java.util.List;

import k.i.w.i.m.dynamiclist.R;

public class DynamicAdapter extends BaseAdapter2<BaseViewHolder> {
    public Context context;
    /**
     * Row whose audio was started most recently. resetAudioView clears its playing state before
     * another row starts.
     */
    public BaseViewHolder currentHolder;
    public AudioPlayer audioPlayer;
    public FeedPresenter dataSource;
    public ImagePresenter imageLoader;
    /**
     * Adapter position of the row that last started audio, -1 until one has.
     * onViewAttachedToWindow compares against it.
     */
    public int playingPosition = -1;

    @Override
    public int getDefaultLayoutId() {
        return R.layout.item_dynamic_all_kiwi;
    }

    public boolean isAudioPlaying() {
        AudioPlayer audioPlayer2 = this.audioPlayer;
        // Reads the field once into a local so that the null check and the call see the same
        // player.
        return audioPlayer2 != null && audioPlayer2.isPlaying();
    }

    public void stopAudio() {
        AudioPlayer audioPlayer2 = this.audioPlayer;
        if (audioPlayer2 != null) {
            audioPlayer2.stop();
        }
    }

    /**
     * Stops the player in the same way as stopAudio.
     */
    public void pauseAudio() {
        AudioPlayer audioPlayer2 = this.audioPlayer;
        if (audioPlayer2 != null) {
            audioPlayer2.stop();
        }
    }

    /**
     * Returns the last playing row's animation to its placeholder image and unselects its audio
     * icon. A null holder or a missing view is skipped. This runs before a new row starts, so only
     * one row shows the playing state.
     */
    public void resetAudioView() {
        BaseViewHolder baseViewHolder = this.currentHolder;
        if (baseViewHolder != null) {
            SVGAImageView svgaImageView = (SVGAImageView) baseViewHolder.findView(R.id.svga_audio_play);
            AnsenImageView audioView = (AnsenImageView) this.currentHolder.findView(R.id.iv_audio);
            if (svgaImageView != null) {
                svgaImageView.stopAnimation(true);
                svgaImageView.setImageResource(R.mipmap.audio_play_placeholder);
            }
            if (audioView != null) {
                audioView.setSelected(false);
            }
        }
    }

    /**
     * Creates one image loader and one AudioPlayer that every row of this adapter shares.
     */
    public DynamicAdapter(Context context, FeedPresenter dataSource) {
        // Link click handler for topic and detail links; created but not kept
        new SpanTextView.LinkClickListener() {
            @Override
            public void onClick(View view, String url) {
                if (view.getTag() instanceof Dynamic) {
                    Dynamic tag = (Dynamic) view.getTag();
                    // A topic link opens the topic only when the feed has a talk marked clickable.
                    // A detail link opens the feed by its id. Any other URL does nothing.
                    if (TextUtils.equals("app://topic/list", url)) {
                        if (tag.getTalk() != null && tag.getTalk().isCan_click()) {
                            DynamicAdapter.getDataSource(DynamicAdapter.this).getRouter().openTopicDetail(tag.getTalk());
                        }
                    } else if (TextUtils.equals("app://feeds/detail", url)) {
                        DynamicAdapter.getDataSource(DynamicAdapter.this).getRouter().openDynamicDetail(tag.getId());
                    }
                }
            }
        };
        this.context = context;
        this.dataSource = dataSource;
        this.imageLoader = new ImagePresenter(-1);
        this.audioPlayer = new AudioPlayer();
    }

    // Static accessors used by the click and download callbacks
    public static BaseViewHolder setCurrentHolder(DynamicAdapter adapter, BaseViewHolder holder) {
        adapter.currentHolder = holder;
        return holder;
    }

    /**
     * Entry point the click listener uses to start the download-then-play sequence.
     */
    public static void playAudio(DynamicAdapter adapter, String url, AudioPlayer audioPlayer, BaseViewHolder viewHolder) {
        adapter.downloadAndPlay(url, audioPlayer, viewHolder);
    }

    public static AudioPlayer getAudioPlayer(DynamicAdapter adapter) {
        return adapter.audioPlayer;
    }

    public static FeedPresenter getDataSource(DynamicAdapter adapter) {
        return adapter.dataSource;
    }

    public static int setPlayingPosition(DynamicAdapter adapter, int position) {
        adapter.playingPosition = position;
        return position;
    }

    public static Context getContext(DynamicAdapter adapter) {
        return adapter.context;
    }

    @Override
    public void bindItem(BaseViewHolder viewHolder, int position) {
        // A missing feed, or a feed without a user, returns before any view is touched, so the row
        // keeps whatever it showed when last bound.
        Dynamic feed = this.dataSource.getFeed(position);
        if (feed == null) {
            return;
        }
        User user = this.dataSource.getFeed(position).getUser();
        if (user == null) {
            return;
        }
        StringBuilder stringBuilder = new StringBuilder();
        // Starts with the age and its suffix, then appends height, income and occupation, each
        // after a " | " separator and only when non-empty. With an empty income, for example, the
        // line reads age | height | occupation.
        stringBuilder.append(String.format("%s岁", new Object[]{user.getAge()}));
        if (!TextUtils.isEmpty(user.getHeight_text())) {
            stringBuilder.append(String.format(" | %s", new Object[]{user.getHeight_text()}));
        }
        if (!TextUtils.isEmpty(user.getIncome())) {
            stringBuilder.append(String.format(" | %s", new Object[]{user.getIncome()}));
        }
        if (!TextUtils.isEmpty(user.getOccupation())) {
            stringBuilder.append(String.format(" | %s", new Object[]{user.getOccupation()}));
        }
        viewHolder.setText(R.id.tv_age, stringBuilder);
        FrameAvatarView frameAvatarView = (FrameAvatarView) viewHolder.findView(R.id.iv_avatar);
        frameAvatarView.setFrameInfo(user.getAvatar_url(), BaseUtil.getDefaultAvatar(user.getSex()), user.getAvatar_frame_info());
        viewHolder.setText(R.id.tv_nickname, user.getNickname());
        viewHolder.setText(R.id.tv_watch, feed.getComment_num());
        viewHolder.setText(R.id.tv_time, feed.getShow_at_text());
        viewHolder.setText(R.id.tv_like, feed.getLike_num());
        // 0 and 8 are View.VISIBLE and View.GONE. Whether the new-user tag shows depends on the id
        // of getUser2().
        viewHolder.setVisibility(R.id.iv_news_user, user.shouldShowNewUserTag(this.dataSource.getUser2().getId()) ? 0 : 8);
        viewHolder.setSelected(R.id.iv_like, feed.isIs_like());
        viewHolder.setVisibility(R.id.iv_dynamic_more, View.VISIBLE);
        viewHolder.setVisibility(R.id.rl_accost, View.GONE);
        // The badge shows only when real_person_status is exactly 1.
        viewHolder.setVisibility(R.id.iv_auth, user.getReal_person_status() == 1 ? 0 : 8);
        viewHolder.setTextOrHide(R.id.tv_location, feed.getCity_name());
        viewHolder.setSelected(R.id.iv_svga_container, feed.isIs_ringed());
        if (feed.getTalk() == null || TextUtils.isEmpty(feed.getTalk().getName())) {
            viewHolder.setVisibility(R.id.tv_topic_tag, View.GONE);
        } else {
            viewHolder.setVisibility(R.id.tv_topic_tag, View.VISIBLE);
            viewHolder.setText(R.id.tv_topic_tag, feed.getTalk().getName());
        }
        // The separator between time and location keeps its space in the layout but stays
        // invisible unless both texts are non-empty.
        viewHolder.setVisibleOrInvisible(R.id.v_time_line_location, (TextUtils.isEmpty(feed.getCity_name()) || TextUtils.isEmpty(feed.getShow_at_text())) ? false : true);
        if (TextUtils.isEmpty(user.getNoble_icon_url())) {
            viewHolder.setVisibility(R.id.iv_noble, View.GONE);
        } else {
            viewHolder.setVisibility(R.id.iv_noble, View.VISIBLE);
            viewHolder.loadImageDefault(R.id.iv_noble, user.getNoble_icon_url());
        }
        if (!TextUtils.isEmpty(feed.getContent())) {
            viewHolder.setTextOrHide(R.id.tv_content, feed.getContent());
        } else {
            viewHolder.setVisibility(R.id.tv_content, View.GONE);
        }
        // Saved so that DynamicClickListener can look up the feed this holder currently shows.
        viewHolder.position = position;
        viewHolder.itemView.setTag(viewHolder);
        // bindVideo runs first. For a video feed it hides the audio and image views, and
        // bindAudioAndImages then does nothing.
        bindVideo(viewHolder, position, feed);
        bindAudioAndImages(viewHolder, position, feed);
    }

    public final void bindVideo(BaseViewHolder viewHolder, int position, Dynamic feed) {
        // Non-video feeds only hide the player and its cover here, and bindAudioAndImages sets up
        // their audio and images.
        if (!feed.isVideo()) {
            viewHolder.setVisibility(R.id.player_container, View.GONE);
            viewHolder.setVisibility(R.id.view_video_cover, View.GONE);
            return;
        }
        viewHolder.setVisibility(R.id.tv_audio_container, View.GONE);
        viewHolder.setVisibility(R.id.rv_image, View.GONE);
        viewHolder.setVisibility(R.id.player_container, View.VISIBLE);
        viewHolder.setVisibility(R.id.view_video_cover, View.VISIBLE);
        // Uses the same 296/375 and 221/375 screen-width ratios as the album item, less 15 dp. The
        // container, the player view and the clickable cover all get this size so that the three
        // match.
        int containerLength = ((DisplayHelper.getWidthPixels() * 296) / 375) - DisplayHelper.dp2px(15);
        int containerHeight = ((DisplayHelper.getWidthPixels() * 221) / 375) - DisplayHelper.dp2px(15);
        RelativeLayout container = (RelativeLayout) viewHolder.findView(R.id.player_container);
        ViewGroup.LayoutParams containerLp = container.getLayoutParams();
        containerLp.width = containerLength;
        containerLp.height = containerHeight;
        container.setLayoutParams(containerLp);
        PrepareView prepareView = (PrepareView) viewHolder.findView(R.id.prepare_view);
        ViewGroup.LayoutParams playerViewLp = prepareView.getLayoutParams();
        playerViewLp.width = containerLength;
        playerViewLp.height = containerHeight;
        prepareView.setLayoutParams(playerViewLp);
        View videoCover = viewHolder.findView(R.id.view_video_cover);
        ViewGroup.LayoutParams videoCoverLp = videoCover.getLayoutParams();
        videoCoverLp.width = containerLength;
        videoCoverLp.height = containerHeight;
        videoCover.setLayoutParams(videoCoverLp);
        // The video preview URL loads into the player's thumbnail view, with a default mipmap
        // given to the loader.
        this.imageLoader.displayImageWithDefault(feed.getVideoPreviewUrl(), prepareView.getThumbView(), R.mipmap.icon_home_default);
    }

    public final void bindAudioAndImages(BaseViewHolder viewHolder, int position, Dynamic feed) {
        if (!feed.isVideo()) {
            User user = feed.getUser();
            // The audio row shows only when the feed has both a URL and a duration. The duration
            // must be a decimal integer string, or parseInt throws NumberFormatException.
            if (!TextUtils.isEmpty(feed.getAudio_url()) && !TextUtils.isEmpty(feed.getDuration())) {
                viewHolder.setVisibility(R.id.tv_audio_container, View.VISIBLE);
                viewHolder.setText(R.id.tv_audio, TimeFormatter.formatDuration(Integer.parseInt(feed.getDuration())));
            } else {
                viewHolder.setVisibility(R.id.tv_audio_container, View.GONE);
            }
            String[] pictureArray = feed.getPreview_urls();
            // A null preview array hides the grid, but an empty array still shows it with no
            // cells.
            if (pictureArray == null) {
                viewHolder.setVisibility(R.id.rv_image, View.GONE);
                return;
            }
            viewHolder.setVisibility(R.id.rv_image, View.VISIBLE);
            RecyclerView rvImage = (RecyclerView) viewHolder.findView(R.id.rv_image);
            List<Album> albums = new ArrayList<>();
            for (String image_url : pictureArray) {
                albums.add(new Album(image_url));
            }
            final int count = albums.size();
            // Six spans, vertical orientation (1), not reversed. The lookup below lets this span
            // count give either two or three columns.
            GridLayoutManager layoutManager = new GridLayoutManager(this.context, 6, 1, false);
            layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Reads the image count, not the cell position. Two or four images take 3 of 6
                    // spans each, which gives two per row, and any other count takes 2, which
                    // gives three per row. For example, five images fill a row of three and a row
                    // of two.
                    int i = count;
                    if (i == 4 || i == 2) {
                        return 3;
                    }
                    return 2;
                }
            });
            rvImage.setNestedScrollingEnabled(false);
            rvImage.setLayoutManager(layoutManager);
            AlbumGridAdapter imageAdapter = new AlbumGridAdapter(albums);
            rvImage.setAdapter(imageAdapter);
            // A new grid adapter is built on every bind. The tapped index goes to openPhotoPreview
            // together with this row's position, feed and user.
            imageAdapter.setListener(index -> openPhotoPreview(position, feed, user, index));
        }
    }

    public final void downloadAndPlay(String audioUrl, AudioPlayer player, BaseViewHolder viewHolder) {
        // DownloadUtil fetches the clip, and playback starts only inside AudioDownloadCallback
        // once a file path comes back.
        DownloadUtil.load(audioUrl, new AudioDownloadCallback(this, viewHolder, player));
    }

    @Override
    public void onViewAttachedToWindow(BaseViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // When the row that last started audio comes back into view while the shared player is
        // playing, the player is stopped and then resumed.
        if (holder.getAdapterPosition() == this.playingPosition) {
            AudioPlayer audioPlayer2 = this.audioPlayer;
            if (audioPlayer2 != null && audioPlayer2.isPlaying()) {
                this.audioPlayer.stop();
                this.audioPlayer.resume();
            }
        }
    }

    @Override
    public int getItemCount() {
        // The item count is the size of the presenter's feed list, so it has to stay in step with
        // the getFeed lookups.
        return this.dataSource.getFeeds().size();
    }

    @Override
    public void onViewHolderCreated(BaseViewHolder viewHolder) {
        super.onViewHolderCreated(viewHolder);
        // One listener per holder serves all its clickable children and the row itself. It tells
        // them apart by view id and reads holder.position at click time, so it still fits after
        // the holder is rebound.
        DynamicClickListener listener = new DynamicClickListener(viewHolder);
        viewHolder.setOnClickListener(R.id.rl_like, listener);
        viewHolder.setOnClickListener(R.id.view_video_cover, listener);
        viewHolder.setOnClickListener(R.id.iv_avatar, listener);
        viewHolder.setOnClickListener(R.id.tv_audio_container, listener);
        viewHolder.setOnClickListener(R.id.iv_dynamic_more, listener);
        viewHolder.setOnClickListener(R.id.tv_watch, listener);
        viewHolder.setOnClickListener(R.id.tv_topic_tag, listener);
        viewHolder.itemView.setOnClickListener(listener);
    }

    public class DynamicClickListener extends NormalClickListener {
        public BaseViewHolder holder;

        public DynamicClickListener(BaseViewHolder holder) {
            this.holder = holder;
        }

        @Override
        public void onNormalClick(View v) {
            int id = v.getId();
            // Uses the position that bindItem stored rather than asking RecyclerView for it.
            int position = this.holder.position;
            Dynamic feed = DynamicAdapter.this.dataSource.getFeed(position);
            if (feed == null) {
                return;
            }
            User user = feed.getUser();
            MLog.d("zyc", "viewHolder.getAdapterPosition(): " + position);
            if (id == R.id.rl_like) {
                DynamicAdapter.this.dataSource.onLikeClicked(position);
            } else if (id == R.id.view_video_cover) {
                DynamicAdapter.this.dataSource.getRouter().openVideo(feed.getVideoForm());
            } else if (id == R.id.iv_avatar) {
                DynamicAdapter.this.dataSource.getRouter().openUserDetail(user.getId());
            } else if (id == R.id.iv_dynamic_more) {
                DynamicAdapter.this.dataSource.openMoreMenu(position);
            } else if (id == R.id.tv_audio_container) {
                // Audio does not start while the call dialog manager reports that it is busy.
                if (CallDialogManager.getInstance().isBusyNow()) {
                    return;
                }
                DynamicAdapter.playAudio(DynamicAdapter.this, feed.getAudio_url(), DynamicAdapter.this.audioPlayer, this.holder);
            } else if (id == R.id.tv_topic_tag) {
                DynamicAdapter.this.dataSource.getRouter().openTopicDetail(feed.getTalk());
            } else if (id == R.id.tv_watch) {
                // tv_watch passes true; the item-view click passes false.
                DynamicAdapter.this.dataSource.openDetail(position, true);
            } else {
                DynamicAdapter.this.dataSource.openDetail(position, false);
            }
        }
    }

    /**
     * The grid was built from preview URLs, but the preview opens with the feed's file URLs, read
     * again for this position at tap time. A null list, or an index past its end, opens nothing.
     * Otherwise the feed is saved on the presenter before the album preview opens on the tapped
     * index.
     */
    private void openPhotoPreview(int position, Dynamic feed, User user, int index) {
        String[] pictureUrls = this.dataSource.getFeed(position).getFile_urls();
        if (pictureUrls != null && index <= pictureUrls.length - 1) {
            this.dataSource.saveDynamic(feed);
            AlbumForm albumForm = new AlbumForm(user.getId(), feed.getId(), "from_dynamic", feed.isIs_like(), position, feed.getLike_num(), index, pictureUrls);
            albumForm.setNickname(user.getNickname());
            this.dataSource.getRouter().openAlbumPreview(albumForm);
        }
    }
}
