/*
 * Renders a feed of dynamics held by PritaDexFeedPresenter into rows showing the author, text and
 * topic tag, plus either a resized video cover or an audio bar and image grid. Rows are read from
 * the presenter by position. The presenter also carries out likes, rings, deletion and all
 * navigation. Each holder gets one ItemClickListener that dispatches by view id, using the
 * position that bindItem stored on the holder. Audio is downloaded first and then played on the UI
 * thread, and currentHolder and playingPosition record which row owns the shared player.
 */
package app.topic.feed;

import app.audio.AudioPlayer;
import app.chat.view.TimeFormatter;
import callback.DownloadCallback;
import app.image.ImagePresenter;
import com.alibaba.fastjson.JSONObject;
import app.ui.adapter.BaseAdapter2;
import app.ui.adapter.BaseViewHolder;
import click.NormalClickListener;
import app.user.form.AlbumForm;
import app.videocall.CallDialogManager;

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
import com.app.util.MLog;
import com.app.views.FrameAvatarView;
import com.dorderix.view.SpanTextView;

import java.util.ArrayList;
import java.util.List;

import k.i.w.i.m.topic_square.R;

public class PritaDexAdapter extends BaseAdapter2<BaseViewHolder> {

    /**
     * Set only when playback starts; stopAudioAnimation uses it to reset the previously playing
     * row before a new one takes over.
     */
    public BaseViewHolder currentHolder; // 当前操作的ViewHolder
    /**
     * Stays -1 until the first audio starts; afterwards it holds the adapter position captured in
     * AudioPlayRunnable.run, compared in onViewAttachedToWindow.
     */
    public int playingPosition = -1; // 当前播放的位置

    public Context context;
    public PritaDexFeedPresenter presenter;
    public ImagePresenter imageLoader;
    public AudioPlayer audioPlayer;

    public PritaDexAdapter(Context c, PritaDexFeedPresenter pritaDexFeedPresenter) {
        new SpanTextView.LinkClickListener() {
            @Override
            public void onClick(View v, String url) {
                if (!(v.getTag() instanceof Dynamic)) {
                    return;
                }
                Dynamic dynamic = (Dynamic) v.getTag();
                if (TextUtils.equals("app://topic/list", url)) {
                    presenter.refresh();
                } else if (TextUtils.equals("app://feeds/detail", url)) {
                    presenter.getRouter().openDynamicDetail(dynamic.getId());
                }
            }
        };
        this.context = c;
        this.presenter = pritaDexFeedPresenter;
        // One image loader and one audio player per adapter, shared by every row, so only one clip
        // plays at a time.
        imageLoader = new ImagePresenter();
        audioPlayer = new AudioPlayer();
    }

    @Override
    public void bindItem(BaseViewHolder holder, int position) {
        Dynamic dynamic = presenter.getDynamic(position);
        if (dynamic == null) return;

        // A row whose dynamic or user is null returns before any view is touched.
        User user = presenter.getDynamic(position).getUser();
        if (user == null) return;
        StringBuilder desc = new StringBuilder();
        // Builds the summary line from age plus each non-empty extra, e.g. age 25, height "170cm",
        // empty income, occupation "teacher" gives "25岁 | 170cm | teacher".
        desc.append(String.format("%s岁", user.getAge()));
        if (!TextUtils.isEmpty(user.getHeight_text())) {
            desc.append(String.format(" | %s", user.getHeight_text()));
        }
        if (!TextUtils.isEmpty(user.getIncome())) {
            desc.append(String.format(" | %s", user.getIncome()));
        }
        if (!TextUtils.isEmpty(user.getOccupation())) {
            desc.append(String.format(" | %s", user.getOccupation()));
        }
        holder.setText(R.id.tv_age, desc);
        FrameAvatarView ivAvatar = holder.findView(R.id.iv_avatar);
        ivAvatar.setFrameInfo(user.getAvatar_url(), BaseUtil.getDefaultAvatar(user.getSex()), user.getAvatar_frame_info());
        holder.setText(R.id.tv_nickname, dynamic.getUser().getNickname());
        holder.setText(R.id.tv_watch, dynamic.getComment_num());
        holder.setText(R.id.tv_time, dynamic.getShow_at_text());
        holder.setText(R.id.tv_like, dynamic.getLike_num());
        // The new-user tag depends on the viewing user's id from presenter.getUser2(), not only on
        // the author.
        holder.setVisibility(R.id.iv_news_user, user.shouldShowNewUserTag(presenter.getUser2().getId()) ? View.VISIBLE : View.GONE);
        holder.setSelected(R.id.iv_like, dynamic.isIs_like());
        holder.setVisibility(R.id.iv_dynamic_more, View.VISIBLE);
        holder.setVisibility(R.id.rl_accost, View.VISIBLE);
        // Only real_person_status 1 shows the verified badge; any other value hides it.
        holder.setVisibility(R.id.iv_auth, dynamic.getUser().getReal_person_status() == 1 ? View.VISIBLE : View.GONE);
        holder.setTextOrHide(R.id.tv_location, dynamic.getCity_name());
        holder.setSelected(R.id.iv_svga_container, dynamic.isIs_ringed());
        // The divider between time and city appears only when both texts are non-empty; INVISIBLE
        // keeps its space so the layout does not shift.
        holder.setVisibleOrInvisible(R.id.v_time_line_location, !TextUtils.isEmpty(dynamic.getCity_name()) && !TextUtils.isEmpty(dynamic.getShow_at_text()));

        if (TextUtils.isEmpty(user.getNoble_icon_url())) {
            holder.setVisibility(R.id.iv_noble, View.GONE);
        } else {
            holder.setVisibility(R.id.iv_noble, View.VISIBLE);
            holder.loadImageDefault(R.id.iv_noble, user.getNoble_icon_url());
        }

        if (dynamic.getTalk() != null && !TextUtils.isEmpty(dynamic.getTalk().getName())) {
            holder.setVisibility(R.id.tv_topic_tag, View.VISIBLE);
            holder.setText(R.id.tv_topic_tag, dynamic.getTalk().getName());
        } else {
            holder.setVisibility(R.id.tv_topic_tag, View.GONE);
        }

        if (!TextUtils.isEmpty(dynamic.getContent())) {
            holder.setTextOrHide(R.id.tv_content, dynamic.getContent());
        } else {
            holder.setVisibility(R.id.tv_content, View.GONE);
        }

        // ItemClickListener reads holder.position, so clicks act on the dynamic bound last, not on
        // the one present when the holder was created.
        holder.position = position;
        holder.itemView.setTag(holder);

        // The order matters: bindVideo hides the audio bar and grid for videos, and
        // bindAudioAndImages returns early for videos, so a row shows either video or audio and
        // images.
        bindVideo(holder, position, dynamic); // 视频信息
        bindAudioAndImages(holder, position, dynamic); // 语音和图片信息
    }

    public final void bindVideo(BaseViewHolder holder, int position, Dynamic dynamic) {
        // Non-video rows only hide the player here; the audio bar and grid are set by
        // bindAudioAndImages.
        if (!dynamic.isVideo()) {
            holder.setVisibility(R.id.player_container, View.GONE);
            holder.setVisibility(R.id.view_video_cover, View.GONE);
            return;
        }

        holder.setVisibility(R.id.tv_audio_container, View.GONE);
        holder.setVisibility(R.id.rv_image, View.GONE);
        holder.setVisibility(R.id.player_container, View.VISIBLE);
        holder.setVisibility(R.id.view_video_cover, View.VISIBLE);

        int margin = DisplayHelper.dp2px(15);
        // Sizes come from screen width in a 296:221 ratio against a 375-wide design, multiplied
        // before dividing to limit truncation; e.g. 1080 px wide with a 45 px margin gives
        // 1080*296/375-45 = 807 by 1080*221/375-45 = 591.
        int containerWidth = DisplayHelper.getWidthPixels() * 296 / 375 - margin;
        int containerHeight = DisplayHelper.getWidthPixels() * 221 / 375 - margin;
        // 调整播放器大小
        RelativeLayout playerLayout = holder.findView(R.id.player_container);
        // The container, prepare view and cover get the same size so the clickable cover lies
        // exactly over the player.
        ViewGroup.LayoutParams layoutParams = playerLayout.getLayoutParams();
        layoutParams.width = containerWidth;
        layoutParams.height = containerHeight;
        playerLayout.setLayoutParams(layoutParams);

        PrepareView prepareView = holder.findView(R.id.prepare_view);
        ViewGroup.LayoutParams prepareViewParams = prepareView.getLayoutParams();
        prepareViewParams.width = containerWidth;
        prepareViewParams.height = containerHeight;
        prepareView.setLayoutParams(prepareViewParams);

        View videoCover = holder.findView(R.id.view_video_cover);
        ViewGroup.LayoutParams coverParams = videoCover.getLayoutParams();
        coverParams.width = containerWidth;
        coverParams.height = containerHeight;
        videoCover.setLayoutParams(coverParams);

        imageLoader.displayImageWithDefault(dynamic.getVideoPreviewUrl(), prepareView.getThumbView(), R.mipmap.icon_home_default);
    }

    public final void bindAudioAndImages(BaseViewHolder holder, int position, Dynamic dynamic) {
        if (dynamic.isVideo()) {
            return;
        }

        User user = dynamic.getUser();
        // The audio bar needs both a url and a duration; the duration string is parsed as an
        // integer and passed to TimeFormatter.formatDuration for display.
        if (TextUtils.isEmpty(dynamic.getAudio_url()) || TextUtils.isEmpty(dynamic.getDuration())) {
            holder.setVisibility(R.id.tv_audio_container, View.GONE);
        } else {
            holder.setVisibility(R.id.tv_audio_container, View.VISIBLE);
            holder.setText(R.id.tv_audio, TimeFormatter.formatDuration(Integer.parseInt(dynamic.getDuration())));
        }

        String[] imageUrls = dynamic.getPreview_urls();
        // Null previews hide the grid; an empty array still shows it, with zero cells.
        if (imageUrls == null) {
            holder.setVisibility(R.id.rv_image, View.GONE);
            return;
        }
        holder.setVisibility(R.id.rv_image, View.VISIBLE);

        RecyclerView rvImage = holder.findView(R.id.rv_image);
        List<Album> photos = new ArrayList<>();

        for (String url : imageUrls) {
            photos.add(new Album(url));
        }
        // Captured as final so the span lookup below can read it.
        final int albumCount = photos.size();
        // 重新定义列数
        GridLayoutManager layoutManager = new GridLayoutManager(context, 6, GridLayoutManager.VERTICAL, false);
        // The grid has 6 spans: 2 or 4 images take 3 spans each, giving 2 per row, and any other
        // count takes 2 spans each, giving 3 per row.
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (albumCount == 4 || albumCount == 2) { // 2/4张
                    return 3;
                }
                return 2; // 默认 3/6/9
            }
        });
        // Disabled so the grid does not take scroll gestures from the enclosing feed list.
        rvImage.setNestedScrollingEnabled(false);
        rvImage.setLayoutManager(layoutManager);
        // A new layout manager and album adapter are created on every bind, replacing whatever the
        // recycled grid held.
        TopicAlbumAdapter topicAlbumAdapter = new TopicAlbumAdapter(photos);
        rvImage.setAdapter(topicAlbumAdapter);

        // 跳转到图片展示页
        topicAlbumAdapter.setOnAlbumClickListener(new TopicAlbumAdapter.OnAlbumClickListener() {
            @Override
            public void onAlbumClick(int index) {
                // The click reads the file urls of the dynamic bound to this row, not the preview
                // array. The index is checked against this array, which can differ in length from
                // the previews.
                String[] fileUrls = dynamic.getFile_urls();
                // 判断索引
                if (fileUrls == null || index > fileUrls.length - 1) {
                    return;
                }
                // The dynamic is saved in the presenter before routing; the form carries author
                // and dynamic ids, source "from_dynamic", like state and count, row position,
                // tapped index and all file urls.
                presenter.saveDynamic(dynamic);
                AlbumForm form = new AlbumForm(
                        user.getId(), dynamic.getId(), "from_dynamic",
                        dynamic.isIs_like(), position, dynamic.getLike_num(), index, fileUrls
                );
                form.setNickname(user.getNickname());
                presenter.getRouter().openAlbumPreview(form);
            }
        });
    }

    @Override
    public int getDefaultLayoutId() {
        return R.layout.item_topic_square_details;
    }

    @Override
    public void onViewAttachedToWindow(BaseViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // 正在播放的条目重新显示时恢复播放
        if (holder.getAdapterPosition() == playingPosition && audioPlayer != null && audioPlayer.isPlaying()) {
            // Playback resumes only when the reattached row is the recorded playing row and the
            // player reports it is playing.
            audioPlayer.stop();
            audioPlayer.resume();
        }
    }

    @Override
    public int getItemCount() {
        // The presenter's list is the single source of rows; bindItem and the click handlers look
        // up the same list by position.
        return presenter.getDynamicList().size();
    }

    @Override
    public void onViewHolderCreated(BaseViewHolder holder) {
        super.onViewHolderCreated(holder);

        // A single listener per holder, attached once at creation and reused across rebinds.
        ItemClickListener listener = new ItemClickListener(holder);
        holder.setOnClickListener(R.id.rl_like, listener);
        holder.setOnClickListener(R.id.view_video_cover, listener);
        holder.setOnClickListener(R.id.rl_accost, listener);
        holder.setOnClickListener(R.id.iv_avatar, listener);
        holder.setOnClickListener(R.id.tv_audio_container, listener);
        holder.setOnClickListener(R.id.iv_dynamic_more, listener);
        holder.setOnClickListener(R.id.tv_delete, listener);
        holder.setOnClickListener(R.id.tv_watch, listener);
        holder.setOnClickListener(R.id.tv_topic_tag, listener);
        holder.itemView.setOnClickListener(listener);
    }

    public final void deleteDynamic(int position) {
        // The dynamic is captured when the delete is tapped so the confirm handler can find it
        // again by identity.
        final Dynamic chosen = presenter.getDynamic(position);
        new GeneralDialog(context, "确定删除此条动态吗？", "delete_dynamic", new GeneralDialog.ButtonListener() {
            @Override
            public void onNegative(String tag) {
            }

            @Override
            public void onConfirm(String tag, String type) {
                // The chosen item's index is looked up again when confirmed, because the list may
                // have changed while the dialog was open. A missing item ends silently.
                int index = chosen == null ? -1 : presenter.getDynamicList().indexOf(chosen);
                if (index < 0) {
                    return;
                }
                presenter.deleteDynamic(chosen.getId(), index);
            }

            @Override
            public void onDismiss(String tag) {
                DialogUtils.showSuccess(this, tag);
            }
        }).show();
    }

    public final void playAudio(String url, AudioPlayer audioPlayer, BaseViewHolder holder) {
        // Playback waits for DownloadUtil to report a local path through
        // AudioDownloadListener.onResult.
        DownloadUtil.load(url, new AudioDownloadListener(holder, audioPlayer));
    }

    private class AudioDownloadListener implements DownloadCallback {

        private BaseViewHolder holder;
        private AudioPlayer audioPlayer;

        public AudioDownloadListener(BaseViewHolder holder, AudioPlayer audioPlayer) {
            this.holder = holder;
            this.audioPlayer = audioPlayer;
        }

        @Override
        public void onResult(String s, JSONObject downloadResult) {
            // An empty path ends silently: nothing plays and the current animation is left as it
            // is.
            if (TextUtils.isEmpty(s)) {
                return;
            }

            SVGAImageView audioPlayImg = holder.findView(R.id.svga_audio_play);
            AnsenImageView ivAudio = holder.findView(R.id.iv_audio);
            // Posting to the view runs playback on the UI thread, because the download result may
            // arrive on another thread.
            audioPlayImg.post(new AudioPlayRunnable(s, audioPlayImg, ivAudio));
        }

        private class AudioPlayRunnable implements Runnable {

            private String path;
            private SVGAImageView svgaView;
            private AnsenImageView audioIcon;

            public AudioPlayRunnable(String path, SVGAImageView audioPlayImg, AnsenImageView ivAudio) {
                this.path = path;
                this.svgaView = audioPlayImg;
                this.audioIcon = ivAudio;
            }

            @Override
            public void run() {
                // The previous row is reset before currentHolder is overwritten; otherwise its
                // animation would keep running with nothing left to stop it.
                stopAudioAnimation();
                currentHolder = holder;
                // Recorded before playback starts so onViewAttachedToWindow can match the row if
                // it scrolls away and returns.
                playingPosition = holder.getAdapterPosition();
                //播放动画资源
                audioPlayer.playWithViews(context, "file://" + path, svgaView, audioIcon, "dynamic_audio_play.svga");
            }
        }
    }

    public class ItemClickListener extends NormalClickListener {

        public BaseViewHolder holder;

        public ItemClickListener(BaseViewHolder holder) {
            this.holder = holder;
        }

        @Override
        public void onNormalClick(View v) {
            int id = v.getId();
            int position = holder.position;
            // A missing dynamic at the stored position ignores the click for every view id.
            Dynamic dynamic = presenter.getDynamic(position);

            if (dynamic == null) {
                return;
            }

            User user = dynamic.getUser();

            MLog.d("PritaDex", "viewHolder.getAdapterPosition(): " + position);

            if (id == R.id.rl_like) {
                presenter.likeAt(position);
            } else if (id == R.id.view_video_cover) {
                presenter.getRouter().openVideo(dynamic.getVideoForm());
            } else if (id == R.id.rl_accost) {
                presenter.ringFeed(position);
            } else if (id == R.id.iv_avatar) {
                presenter.getRouter().openUserDetail(user.getId());
            } else if (id == R.id.iv_dynamic_more) {
                presenter.openMoreMenu(position);
            } else if (id == R.id.tv_audio_container) {
                // Audio taps are ignored while CallDialogManager reports a call in progress.
                if (CallDialogManager.getInstance().isBusyNow()) {
                    return;
                }
                playAudio(dynamic.getAudio_url(), audioPlayer, holder);
            } else if (id == R.id.tv_delete) {
                deleteDynamic(position);
            } else if (id == R.id.tv_watch) {
                presenter.openDetail(position, true);
            } else if (id == R.id.tv_topic_tag) {
                // Tapping the topic tag refreshes through the presenter; it does not open a topic
                // page.
                presenter.refresh();
            } else {
                // The row itself and any id not matched above open the detail page with false,
                // while the comment count uses true.
                presenter.openDetail(position, false);
            }
        }
    }

    /**
     * Only resets the visual state of the last playing row; the audio player itself is not stopped
     * here, and currentHolder is kept.
     */
    public void stopAudioAnimation() {
        if (currentHolder == null) {
            return;
        }
        SVGAImageView audioPlayImg = currentHolder.findView(R.id.svga_audio_play);
        AnsenImageView ivAudio = currentHolder.findView(R.id.iv_audio);

        // Each view is reset only if the row's layout has it: the animation is stopped and cleared
        // to the placeholder, and the icon is deselected.
        if (audioPlayImg != null) {
            audioPlayImg.stopAnimation(true);
            audioPlayImg.setImageResource(R.mipmap.audio_play_placeholder);
        }

        if (ivAudio != null) {
            ivAudio.setSelected(false);
        }
    }
}
