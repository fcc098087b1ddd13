/*
 * Binds a scrolling feed of posts to rows. Each row shows the author's profile line, text and
 * topic tag, plus either a sized video preview or an audio clip with an image grid. Posts come
 * from the presenter passed in, which also handles likes, rings, menus, detail pages and
 * navigation through its router. Click handlers are attached once per holder and look up the post
 * by the holder's stored position when tapped. Audio taps download the clip, and
 * AudioDownloadCallback and AudioPlayRunnable then share currentHolder and currentPosition with
 * this adapter, so only the last started row keeps the playing look.
 */
package app.dynamic.adapter;

import app.image.ImagePresenter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.audio.AudioPlayer;
import app.chat.view.TimeFormatter;
import app.ui.adapter.BaseAdapter2;
import app.ui.adapter.BaseViewHolder;
import app.ui.adapter2.AlbumGridAdapter;
import app.user.form.AlbumForm;
import app.videocall.CallDialogManager;

import click.NormalClickListener;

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

import java.util.ArrayList;
import java.util.List;

import k.i.w.i.m.dynamiclist.R;

public class DynamicListAdapter extends BaseAdapter2<BaseViewHolder> {
    public Context context;
    /**
     * Adapter position of the row whose audio last started. It begins at -1, which matches no row
     * in onViewAttachedToWindow.
     */
    public int currentPosition = -1;
    public ImagePresenter videoLoader;
    /**
     * One player shared by all rows and handed to every download callback.
     */
    public AudioPlayer audioPlayer;
    /**
     * Row last used for playback, set by AudioPlayRunnable. resetAudioView restores it before
     * another row takes over.
     */
    public BaseViewHolder currentHolder;
    public DynamicFeedPresenter dataProvider;

    public DynamicListAdapter(Context context, DynamicFeedPresenter dataProvider) {
        this.context = context;
        this.dataProvider = dataProvider;
        videoLoader = new ImagePresenter(-1);
        audioPlayer = new AudioPlayer();
    }

    /**
     * Calls stop on the shared player, the same call releaseAudio makes. The null check matters
     * because the field is public and can be reassigned.
     */
    public void pauseAudio() {
        if (audioPlayer != null) {
            audioPlayer.stop();
        }
    }

    public boolean isAudioPlaying() {
        return audioPlayer != null && audioPlayer.isPlaying();
    }

    public void releaseAudio() {
        if (audioPlayer != null) {
            audioPlayer.stop();
        }
    }

    /**
     * Returns the last playing row to its idle look: the animation is stopped and replaced by the
     * placeholder image, and the icon is unselected. Nothing happens until some row has played.
     */
    public void resetAudioView() {
        if (currentHolder != null) {
            SVGAImageView svgaAudioPlay = currentHolder.findView(R.id.svga_audio_play);
            AnsenImageView audioIcon = currentHolder.findView(R.id.iv_audio);
            if (svgaAudioPlay != null) {
                svgaAudioPlay.stopAnimation(true);
                svgaAudioPlay.setImageResource(R.mipmap.audio_play_placeholder);
            }
            if (audioIcon != null) {
                audioIcon.setSelected(false);
            }
        }
    }

    @Override
    public int getDefaultLayoutId() {
        return R.layout.item_dynamic_all_kiwi;
    }

    /**
     * Fills one row from the post at position. If the post or its author is missing the method
     * returns early, and a recycled holder then keeps whatever was bound to it before.
     */
    @Override
    public void bindItem(BaseViewHolder viewHolder, int position) {
        Dynamic dynamic = dataProvider.getDynamic(position);
        if (dynamic == null) {
            return;
        }
        User user = dataProvider.getDynamic(position).getUser();
        if (user == null) {
            return;
        }
        // Builds the profile line, skipping each empty field together with its separator. For
        // example, age 25 with height "170cm" and no income or occupation gives "25岁 | 170cm".
        StringBuilder descBuilder = new StringBuilder();
        descBuilder.append(String.format("%s岁", user.getAge()));
        if (!TextUtils.isEmpty(user.getHeight_text())) {
            descBuilder.append(String.format(" | %s", user.getHeight_text()));
        }
        if (!TextUtils.isEmpty(user.getIncome())) {
            descBuilder.append(String.format(" | %s", user.getIncome()));
        }
        if (!TextUtils.isEmpty(user.getOccupation())) {
            descBuilder.append(String.format(" | %s", user.getOccupation()));
        }

        viewHolder.setText(R.id.tv_age, descBuilder);
        FrameAvatarView imageView = viewHolder.findView(R.id.iv_avatar);
        imageView.setFrameWithTag(user.getAvatar_url(), BaseUtil.getDefaultAvatar(user.getSex()), "");
        viewHolder.setText(R.id.tv_nickname, user.getNickname());
        viewHolder.setText(R.id.tv_watch, dynamic.getComment_num());
        viewHolder.setText(R.id.tv_time, dynamic.getShow_at_text());
        viewHolder.setText(R.id.tv_like, dynamic.getLike_num());
        // getUser2() must not be null here, as its id decides the new-user tag.
        viewHolder.setVisibility(R.id.iv_news_user, user.shouldShowNewUserTag(dataProvider.getUser2().getId()) ? View.VISIBLE : View.GONE);
        viewHolder.setSelected(R.id.iv_like, dynamic.isIs_like());
        viewHolder.setVisibility(R.id.iv_dynamic_more, View.VISIBLE);
        // The verified badge shows only when the status is exactly 1.
        viewHolder.setVisibility(R.id.iv_auth, user.getReal_person_status() == 1 ? View.VISIBLE : View.GONE);
        viewHolder.setTextOrHide(R.id.tv_location, dynamic.getCity_name());

        viewHolder.setSelected(R.id.iv_svga_container, dynamic.isIs_ringed());
        viewHolder.loadDrawable(R.id.iv_live_status, R.mipmap.icon_liveing_status);
        // The live badge appears only when live_status is 1.
        viewHolder.setVisibleOrInvisible(R.id.iv_live_status, user.getLive_status() == 1);

        // The divider between time and city shows only when both texts are non-empty.
        viewHolder.setVisibleOrInvisible(R.id.v_time_line_location, !TextUtils.isEmpty(dynamic.getCity_name()) && !TextUtils.isEmpty(dynamic.getShow_at_text()));
        if (TextUtils.isEmpty(user.getNoble_icon_url())) {
            viewHolder.setVisibility(R.id.iv_noble, View.GONE);
        } else {
            viewHolder.setVisibility(R.id.iv_noble, View.VISIBLE);
            viewHolder.loadImageDefault(R.id.iv_noble, user.getNoble_icon_url());
        }
        if (!TextUtils.isEmpty(dynamic.getContent())) {
            viewHolder.setTextOrHide(R.id.tv_content, dynamic.getContent());
        } else {
            viewHolder.setVisibility(R.id.tv_content, View.GONE);
        }
        // The topic tag needs a non-null talk with a non-empty name; otherwise it is removed from
        // the layout.
        if (dynamic.getTalk() != null && !TextUtils.isEmpty(dynamic.getTalk().getName())) {
            viewHolder.setVisibility(R.id.tv_topic_tag, View.VISIBLE);
            viewHolder.setText(R.id.tv_topic_tag, dynamic.getTalk().getName());
        } else {
            viewHolder.setVisibility(R.id.tv_topic_tag, View.GONE);
        }

        // ItemClickListener reads this stored position at click time, so it must be refreshed on
        // every bind. The tag lets the holder be recovered from its item view.
        viewHolder.position = position;
        viewHolder.itemView.setTag(viewHolder);
        // Video and audio/images exclude each other: bindVideo hides the audio and image areas for
        // videos, and bindAudioAndImages returns early for them.
        bindVideo(viewHolder, position, dynamic);

        bindAudioAndImages(viewHolder, position, dynamic);
    }

    public final void bindVideo(BaseViewHolder viewHolder, final int position, Dynamic dynamic) {
        if (dynamic.isVideo()) {
            viewHolder.setVisibility(R.id.tv_audio_container, View.GONE);
            viewHolder.setVisibility(R.id.rv_image, View.GONE);
            viewHolder.setVisibility(R.id.player_container, View.VISIBLE);
            viewHolder.setVisibility(R.id.view_video_cover, View.VISIBLE);
            // Sizes the player from the screen width against a 375-wide layout, with integer
            // division before the subtraction. On a 1080px-wide screen where 15dp is 45px, this
            // gives 1080*296/375-45 = 807 wide and 1080*221/375-45 = 591 high.
            int widthItem = DisplayHelper.getWidthPixels() * 296 / 375 - DisplayHelper.dp2px(15);
            int heightItem = DisplayHelper.getWidthPixels() * 221 / 375 - DisplayHelper.dp2px(15);
            // The container, player and cover all get the same size, so the tappable cover, which
            // opens the video, lines up with the player.
            RelativeLayout videoContainer = viewHolder.findView(R.id.player_container);
            ViewGroup.LayoutParams layoutParams = videoContainer.getLayoutParams();
            layoutParams.width = widthItem;
            layoutParams.height = heightItem;
            videoContainer.setLayoutParams(layoutParams);
            PrepareView videoView = viewHolder.findView(R.id.prepare_view);
            ViewGroup.LayoutParams videoLayoutParams = videoView.getLayoutParams();
            videoLayoutParams.width = widthItem;
            videoLayoutParams.height = heightItem;
            videoView.setLayoutParams(videoLayoutParams);
            View videoCover = viewHolder.findView(R.id.view_video_cover);
            ViewGroup.LayoutParams coverLayoutParams = videoCover.getLayoutParams();
            coverLayoutParams.width = widthItem;
            coverLayoutParams.height = heightItem;
            videoCover.setLayoutParams(coverLayoutParams);
            // Shows the preview thumbnail, with icon_home_default as the fallback image.
            videoLoader.displayImageWithDefault(dynamic.getVideoPreviewUrl(), videoView.getThumbView(), R.mipmap.icon_home_default);
        } else {
            // Non-video rows hide only the video parts here; bindAudioAndImages decides the audio
            // and image areas.
            viewHolder.setVisibility(R.id.player_container, View.GONE);
            viewHolder.setVisibility(R.id.view_video_cover, View.GONE);
        }
    }

    public final void bindAudioAndImages(BaseViewHolder viewHolder, int position, Dynamic dynamic) {
        if (dynamic.isVideo()) {
            return;
        }
        User user = dynamic.getUser();
        // The audio row shows only when both URL and duration are present. The duration string is
        // parsed as a whole number before TimeFormatter formats it.
        if (!TextUtils.isEmpty(dynamic.getAudio_url()) && !TextUtils.isEmpty(dynamic.getDuration())) {
            viewHolder.setVisibility(R.id.tv_audio_container, View.VISIBLE);
            viewHolder.setText(R.id.tv_audio, TimeFormatter.formatDuration(Integer.parseInt(dynamic.getDuration())));
        } else {
            viewHolder.setVisibility(R.id.tv_audio_container, View.GONE);
        }

        // A null array hides the grid. An empty array still shows it, with no cells.
        String[] preView = dynamic.getPreview_urls();
        if (preView == null) {
            viewHolder.setVisibility(R.id.rv_image, View.GONE);
        } else {
            viewHolder.setVisibility(R.id.rv_image, View.VISIBLE);
            RecyclerView rvImageList = viewHolder.findView(R.id.rv_image);
            List<Album> albums = new ArrayList<>();
            for (String url : preView) {
                Album album = new Album(url);
                albums.add(album);
            }
            int count = albums.size();
            // Six spans per row let a cell take 3 spans (two per row) or 2 spans (three per row).
            // For example, 4 images form a 2x2 grid, while 5 images fill one row of three and then
            // a row of two.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 6, LinearLayoutManager.VERTICAL, false);
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Two or four images: two per row, otherwise three per row
                    return (count == 4 || count == 2) ? 3 : 2;
                }
            });
            // Turns off nested scrolling so the grid scrolls with the feed instead of on its own.
            rvImageList.setNestedScrollingEnabled(false);
            rvImageList.setLayoutManager(gridLayoutManager);

            AlbumGridAdapter imageRvAdapter = new AlbumGridAdapter(albums);
            rvImageList.setAdapter(imageRvAdapter);
            imageRvAdapter.setListener(new AlbumGridAdapter.OnGridAlbumClickListener() {
                @Override
                public void onAlbumClick(int index) {
                    // The full preview opens the file URLs, not the thumbnail previews. A tapped
                    // index beyond file_urls is ignored: with three previews but two files,
                    // tapping the third does nothing.
                    String[] urls = dynamic.getFile_urls();
                    if (null == urls || index > urls.length - 1) {
                        return;
                    }
                    // The post is saved on the presenter before navigating. The form carries the
                    // like state, the feed position and the tapped index, so the preview can open
                    // at the right image.
                    dataProvider.saveDynamic(dynamic);
                    AlbumForm albumForm = new AlbumForm(user.getId(), dynamic.getId(), "from_dynamic", dynamic.isIs_like(), position, dynamic.getLike_num(), index, urls);
                    albumForm.setNickname(user.getNickname());
                    dataProvider.getRouter().openAlbumPreview(albumForm);
                }
            });
        }
    }


    @Override
    public void onViewHolderCreated(final BaseViewHolder holder) {
        super.onViewHolderCreated(holder);
        ItemClickListener itemClickListener = new ItemClickListener(holder);
        holder.setOnClickListener(R.id.rl_like, itemClickListener);
        holder.setOnClickListener(R.id.view_video_cover, itemClickListener);
        holder.setOnClickListener(R.id.rl_accost, itemClickListener);
        holder.setOnClickListener(R.id.iv_avatar, itemClickListener);
        holder.setOnClickListener(R.id.tv_audio_container, itemClickListener);
        holder.setOnClickListener(R.id.iv_dynamic_more, itemClickListener);
        holder.setOnClickListener(R.id.tv_watch, itemClickListener);
        holder.setOnClickListener(R.id.tv_content, itemClickListener);
        holder.setOnClickListener(R.id.tv_topic_tag, itemClickListener);
        // Taps anywhere else in the row reach the final branch and open the detail page.
        holder.itemView.setOnClickListener(itemClickListener);
    }

    public class ItemClickListener extends NormalClickListener {
        public BaseViewHolder holder;

        public ItemClickListener(BaseViewHolder holder) {
            this.holder = holder;
        }

        @Override
        public void onNormalClick(View v) {
            int id = v.getId();
            // Uses the position saved by bindItem. If no post exists there any more, the tap is
            // ignored.
            final int position = holder.position;
            Dynamic dynamic = dataProvider.getDynamic(position);
            if (dynamic == null) {
                return;
            }
            User user = dynamic.getUser();
            MLog.d("dev", "viewHolder.getAdapterPosition(): " + position);
            if (id == R.id.rl_like) {
                dataProvider.toggleLike(position);
            } else if (id == R.id.view_video_cover) {
                dataProvider.getRouter().openVideo(dynamic.getVideoForm());
            } else if (id == R.id.rl_accost) {
                dataProvider.ringFeed(position);
            } else if (id == R.id.iv_avatar) {
                // Avatar taps do nothing when the post has no click URL.
                if (TextUtils.isEmpty(dynamic.getClick_url())) {
                    return;
                }
                dataProvider.getRouter().openUrl(dynamic.getClick_url());
            } else if (id == R.id.iv_dynamic_more) {
                dataProvider.openMoreMenu(position);
            } else if (id == R.id.tv_audio_container) {
                // No audio starts while CallDialogManager reports busy.
                if (CallDialogManager.getInstance().isBusyNow()) {
                    return;
                }
                // Playback does not begin here; it starts only after the download callback posts
                // to this row's views.
                downloadAndPlayAudio(dynamic.getAudio_url(), audioPlayer, holder);
            } else if (id == R.id.tv_topic_tag) {
                if (dynamic.getTalk() != null && dynamic.getTalk().isCan_click()) {
                    dataProvider.getRouter().openTopicDetail(dynamic.getTalk());
                }
            } else if (id == R.id.tv_watch) {
                // Tapping the comment count opens the detail page with true; other row taps pass
                // false.
                dataProvider.openDetail(position, true);
            } else {
                dataProvider.openDetail(position, false);
            }
        }

    }

    @Override
    public int getItemCount() {
        // Counts the presenter's feed list, the same source bindItem reads by position.
        return dataProvider.getFeedList().size();
    }

    public final void downloadAndPlayAudio(String audioUrl, AudioPlayer audioPlayer, BaseViewHolder holder) {
        // Each tap builds a new callback tied to the tapped holder, so the result plays in that
        // row's views.
        DownloadUtil.load(audioUrl, new AudioDownloadCallback(this, holder, audioPlayer));
    }

    @Override
    public void onViewAttachedToWindow(BaseViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        if (holder.getAdapterPosition() == currentPosition) {
            if (this.audioPlayer != null && this.audioPlayer.isPlaying()) {
                this.audioPlayer.stop();
                this.audioPlayer.resume();
            }
        }
    }
}
