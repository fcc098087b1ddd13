/*
 * Renders the post feed supplied by a DynamicDetailPresenter. Each row shows the poster's avatar,
 * badges and profile line, the text, topic and location, and then either a sized video cover or an
 * audio chip plus an image grid. Taps are routed by view id to the presenter or its router. Audio
 * playback runs as a chain: a tap downloads the clip with DownloadUtil, DynamicAudioLoadCallback
 * receives the local path, and AudioPlayRunnable, posted to the row's SVGA view, resets the
 * previous row and starts the shared AudioPlayer. currentHolder and playingPosition carry the
 * playing row between these steps and onViewAttachedToWindow.
 */
package app.dynamic.list;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.adapter.BaseAdapter2;
import app.ui.adapter.BaseViewHolder;
import app.audio.AudioPlayer;
import click.NormalClickListener;
import callback.DownloadCallback;
import app.user.form.AlbumForm;
import app.ui.adapter2.AlbumGridAdapter;
import app.image.ImagePresenter;
import app.chat.view.TimeFormatter;
import com.alibaba.fastjson.JSONObject;
import app.videocall.CallDialogManager;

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

import java.util.ArrayList;
import java.util.List;

import k.i.w.i.m.dynamiclist.R;

public class DynamicListAdapter extends BaseAdapter2<BaseViewHolder> {
    public DynamicDetailPresenter dataSource;
    /**
     * Used for the image grid's layout manager and as the context for audio playback.
     */
    public Context context4;
    public ImagePresenter imageLoader;
    /**
     * Holder whose audio views were last handed to the player; stopAudio resets these views before
     * another clip starts.
     */
    public BaseViewHolder currentHolder;
    public AudioPlayer audioPlayer;
    /**
     * Adapter position of the row whose audio last started, or NO_POSITION before any playback;
     * onViewAttachedToWindow compares rows against it.
     */
    public int playingPosition = RecyclerView.NO_POSITION;

    public DynamicListAdapter(Context context, DynamicDetailPresenter dataSource) {
        this.context4 = context;
        this.dataSource = dataSource;
        imageLoader = new ImagePresenter(-1);
        audioPlayer = new AudioPlayer();
    }


    /**
     * Shared by the content text of every row. It shows the menu for the presenter's getDynamic()
     * content instead of looking up the pressed row, and it consumes the event.
     */
    public View.OnLongClickListener longClickListener = new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View v) {
            dataSource.showContentMenu(dataSource.getDynamic().getContent());
            return true;
        }
    };

    /**
     * Static, so it holds only the adapter, holder and player passed in; AudioPlayRunnable reaches
     * all three through this callback.
     */
    static class DynamicAudioLoadCallback implements DownloadCallback {
        private final DynamicListAdapter adapter;
        private final BaseViewHolder holder;
        private final AudioPlayer audioPlayer;

        DynamicAudioLoadCallback(DynamicListAdapter adapter, BaseViewHolder holder,
                                 AudioPlayer player) {
            this.adapter = adapter;
            this.holder = holder;
            this.audioPlayer = player;
        }

        @Override
        public void onResult(String path, JSONObject result) {
            // An empty or null path ends here without touching any view or the player.
            if (TextUtils.isEmpty(path)) return;
            SVGAImageView svgaImageView = holder.findView(R.id.svga_audio_play);
            AnsenImageView animationView = holder.findView(R.id.iv_audio);
            // post queues the runnable on the view's UI thread, so the view reset and the playback
            // start run on the main thread, whichever thread delivered the download result.
            svgaImageView.post(new AudioPlayRunnable(this, path, svgaImageView, animationView));
        }
    }

    static class AudioPlayRunnable implements Runnable {
        private final DynamicAudioLoadCallback callback;
        private final String path;
        private final SVGAImageView svgaImageView;
        private final AnsenImageView animationView;

        AudioPlayRunnable(DynamicAudioLoadCallback callback, String path,
                          SVGAImageView svgaImageView, AnsenImageView animationView) {
            this.callback = callback;
            this.path = path;
            this.svgaImageView = svgaImageView;
            this.animationView = animationView;
        }

        @Override
        public void run() {
            // Order matters here. stopAudio resets the views of the old currentHolder, so it must
            // run before currentHolder is replaced. If the order were reversed, the new row's
            // views would be reset and the old animation would keep running.
            callback.adapter.stopAudio();
            callback.adapter.currentHolder = callback.holder;
            callback.adapter.playingPosition = callback.holder.getAdapterPosition();
            callback.audioPlayer.playWithViews(callback.adapter.context4,
                    "file://" + path,
                    svgaImageView, animationView, "dynamic_audio_play.svga");
        }
    }

    /**
     * Resets only the animation views of currentHolder: the SVGA animation is stopped and replaced
     * by the placeholder image, and the icon is deselected. It does nothing before the first
     * playback and skips either view when findView returns null.
     */
    public void stopAudio() {
        if (currentHolder == null) return;
        SVGAImageView svgaImageView = currentHolder.findView(R.id.svga_audio_play);
        AnsenImageView animationView = currentHolder.findView(R.id.iv_audio);
        if (svgaImageView != null) {
            svgaImageView.stopAnimation(true);
            svgaImageView.setImageResource(R.mipmap.audio_play_placeholder);
        }
        if (animationView != null) {
            animationView.setSelected(false);
        }
    }

    /**
     * Opens the full album at image i of the row. fileUrls come from the row at position, while
     * the grid itself was built from preview URLs. A null array or an index past the end, such as
     * i = 3 with three URLs, returns without opening anything. Otherwise the post is saved on the
     * presenter before the preview is routed.
     */
    private void openPreview(int position, Dynamic dynamic, User user, int i) {
        String[] fileUrls = dataSource.getDynamicAt(position).getFile_urls();
        if (fileUrls == null || i > fileUrls.length - 1) return;
        dataSource.saveDynamic(dynamic);

        AlbumForm albumForm = new AlbumForm(user.getId(), dynamic.getId(), "from_dynamic",
                dynamic.isIs_like(), position,
                dynamic.getLike_num(), i, fileUrls);
        String nickname = user.getNickname();
        albumForm.setNickname(nickname);

        dataSource.getRouter().openAlbumPreview(albumForm);
    }

    public final void bindAudioAndImages(BaseViewHolder holder, final int position, Dynamic dynamic) {
        // Video posts stop here; bindVideo has already hidden the audio chip and the grid for
        // them.
        if (dynamic.isVideo()) return;
        //语音
        User user = dynamic.getUser();
        // The chip appears only when both the URL and the duration are non-empty; the duration
        // string is parsed as an integer before it is formatted.
        if (TextUtils.isEmpty(dynamic.getAudio_url()) || TextUtils.isEmpty(dynamic.getDuration())) {
            holder.setVisibility(R.id.tv_audio_container, View.GONE);
        } else {
            holder.setVisibility(R.id.tv_audio_container, View.VISIBLE);
            holder.setText(R.id.tv_audio, TimeFormatter.formatDuration(Integer.parseInt(dynamic.getDuration())));
        }
        //图片集
        String[] previewUrls = dynamic.getPreview_urls();
        if (previewUrls == null) {
            holder.setVisibility(R.id.rv_image, View.GONE);
        } else {
            // A non-null but empty array still shows the grid, with no items in it.
            holder.setVisibility(R.id.rv_image, View.VISIBLE);
            RecyclerView rvImage = holder.findView(R.id.rv_image);
            List<Album> list = new ArrayList<>();
            for (String s : previewUrls) {
                list.add(new Album(s));
            }
            final int count = list.size();
            GridLayoutManager gridLayoutManager = new GridLayoutManager(context4, 6, GridLayoutManager.VERTICAL, false);
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Every item gets the same span, decided by the total count and not by the
                    // item's position. With 2 or 4 images each takes 3 of the 6 spans, giving two
                    // per row, so 4 images form a 2 by 2 block. Any other count takes 2 spans,
                    // giving three per row, so 5 images fill one row of three and then a row of
                    // two.
                    return count == 4 || count == 2 ? 3 : 2;  //两张或四张时每项占一半
                }
            });
            rvImage.setNestedScrollingEnabled(false);
            rvImage.setLayoutManager(gridLayoutManager);
            AlbumGridAdapter adapter = new AlbumGridAdapter(list);
            rvImage.setAdapter(adapter);
            // Captures this bind's position and post; i is the index of the tapped image within
            // the grid.
            adapter.setListener(i -> openPreview(position, dynamic, user, i));
        }
    }

    public final void bindVideo(BaseViewHolder holder, final int position, Dynamic dynamic) {
        // A non-video row hides the player and cover, and a video row hides the audio chip and
        // grid. Between bindVideo and bindAudioAndImages, each recycled row therefore ends up with
        // only its own media views.
        if (!dynamic.isVideo()) {
            holder.setVisibility(R.id.player_container, View.GONE);
            holder.setVisibility(R.id.view_video_cover, View.GONE);
        } else {
            holder.setVisibility(R.id.tv_audio_container, View.GONE);
            holder.setVisibility(R.id.rv_image, View.GONE);
            holder.setVisibility(R.id.player_container, View.VISIBLE);
            holder.setVisibility(R.id.view_video_cover, View.VISIBLE);

            //设定尺寸
            int parentWidth = DisplayHelper.getWidthPixels() * 296 / 375 - DisplayHelper.dp2px(15);
            int parentHeight = DisplayHelper.getWidthPixels() * 221 / 375 - DisplayHelper.dp2px(15);

            // Both sides scale with screen width and subtract 15 dp. On a 1080 px screen where
            // dp2px(15) is 45, width is 1080 * 296 / 375 = 852 (integer division) minus 45 = 807,
            // and height is 1080 * 221 / 375 = 636 minus 45 = 591. The container, prepare view and
            // cover all get this same size.
            RelativeLayout playerContainer = holder.findView(R.id.player_container);
            ViewGroup.LayoutParams containerLayoutParams = playerContainer.getLayoutParams();
            containerLayoutParams.width = parentWidth;
            containerLayoutParams.height = parentHeight;
            playerContainer.setLayoutParams(containerLayoutParams);

            PrepareView prepareView = holder.findView(R.id.prepare_view);
            ViewGroup.LayoutParams prepareViewLayoutParams = prepareView.getLayoutParams();
            prepareViewLayoutParams.width = parentWidth;
            prepareViewLayoutParams.height = parentHeight;
            prepareView.setLayoutParams(prepareViewLayoutParams);

            View coverView = holder.findView(R.id.view_video_cover);
            ViewGroup.LayoutParams coverViewLayoutParams = coverView.getLayoutParams();
            coverViewLayoutParams.width = parentWidth;
            coverViewLayoutParams.height = parentHeight;
            coverView.setLayoutParams(coverViewLayoutParams);

            imageLoader.displayImageWithDefault(dynamic.getVideoPreviewUrl(), prepareView.getThumbView(), R.mipmap.icon_home_default);

        }
    }

    @Override
    public void bindItem(BaseViewHolder holder, int position) {
        Dynamic dynamic = dataSource.getDynamicAt(position);
        // A null post, or a post without a user, returns before anything is bound, which leaves
        // the recycled row's previous content on screen.
        if (dynamic == null) return;
        User user = dataSource.getDynamicAt(position).getUser();
        if (user == null) return;
        // The accost and delete buttons exclude each other. Comparing the poster's id with
        // getUser2()'s id shows delete on one's own posts and accost on everyone else's.
        holder.setVisibility(R.id.rl_accost, dynamic.getUser().getId() != dataSource.getUser2().getId() ? View.VISIBLE : View.GONE);
        holder.setVisibility(R.id.tv_delete, dynamic.getUser().getId() == dataSource.getUser2().getId() ? View.VISIBLE : View.GONE);
        FrameAvatarView frameAvatarView = holder.findView(R.id.iv_avatar);

        frameAvatarView.setFrameWithTag(dynamic.getUser().getAvatar_url(), BaseUtil.getDefaultAvatar(dynamic.getUser().getSex()), "");

        holder.setVisibility(R.id.iv_news_user, user.shouldShowNewUserTag(dataSource.getUser2().getId()) ? View.VISIBLE : View.GONE);
        holder.setText(R.id.tv_nickname, dynamic.getUser().getNickname());
        //头像旁的信息
        StringBuilder sb = new StringBuilder();
        // The profile line starts with the age and appends " | "-separated height, income and
        // occupation only when they are non-empty. For example, age 25, height "170cm", no income
        // and occupation "教师" gives "25岁 | 170cm | 教师".
        sb.append(String.format("%s岁", user.getAge()));
        if (!TextUtils.isEmpty(user.getHeight_text())) {
            sb.append(String.format(" | %s", user.getHeight_text()));
        }
        if (!TextUtils.isEmpty(user.getIncome())) {
            sb.append(String.format(" | %s", user.getIncome()));
        }
        if (!TextUtils.isEmpty(user.getOccupation())) {
            sb.append(String.format(" | %s", user.getOccupation()));
        }
        holder.setText(R.id.tv_age, sb);
        holder.setText(R.id.tv_watch, "" + dynamic.getComment_num());
        holder.setText(R.id.tv_time, dynamic.getShow_at_text());
        holder.setText(R.id.tv_like, dynamic.getLike_num());
        holder.setSelected(R.id.iv_like, dynamic.isIs_like());
        holder.setVisibility(R.id.iv_auth,
                dynamic.getUser().getReal_person_status() == 1 ? View.VISIBLE : View.GONE);
        holder.setTextOrHide(R.id.tv_location, dynamic.getCity_name());
        holder.setSelected(R.id.iv_svga_container,
                dynamic.isIs_ringed());
        // The divider between time and city is shown only when both texts are present.
        holder.setVisibleOrInvisible(R.id.v_time_line_location,
                !TextUtils.isEmpty(dynamic.getCity_name())
                        && !TextUtils.isEmpty(dynamic.getShow_at_text()));
        holder.setTextOrHide(R.id.tv_content, dynamic.getContent());
        // 贵族标签
        if (TextUtils.isEmpty(user.getNoble_icon_url())) {
            holder.setVisibility(R.id.iv_noble, View.GONE);
        } else {
            holder.setVisibility(R.id.iv_noble, View.VISIBLE);
            holder.loadImageDefault(R.id.iv_noble, user.getNoble_icon_url());
        }
        // 话题
        if (dynamic.getTalk() == null || TextUtils.isEmpty(dynamic.getTalk().getName())) {
            holder.setVisibility(R.id.tv_topic_tag, View.GONE);
        } else {
            holder.setVisibility(R.id.tv_topic_tag, View.VISIBLE);
            holder.setText(R.id.tv_topic_tag, dynamic.getTalk().getName());
        }

        // 视频
        bindVideo(holder, position, dynamic);
        // 语音图片集
        bindAudioAndImages(holder, position, dynamic);
        holder.position = position;
        holder.itemView.setTag(holder);
    }

    @Override
    public void onViewAttachedToWindow(BaseViewHolder holder) {
        super.onViewAttachedToWindow(holder);

        // Only the row recorded in playingPosition reacts here. While the shared player is
        // playing, stop and then resume are called on it as the row comes back on screen.
        if (holder.getAdapterPosition() == playingPosition) {

            //恢复动画的显示
            AudioPlayer player = audioPlayer;
            if (player != null && player.isPlaying()) {
                player.stop();
                player.resume();
            }
        }
    }

    @Override
    public int getItemCount() {
        return dataSource.getDynamicList().size();
    }

    public final void loadAudio(String url, AudioPlayer player, BaseViewHolder holder) {
        // Each tap starts a fresh download. The callback is bound to the tapped holder, and
        // playback starts only once the download reports a non-empty path.
        DownloadUtil.load(url, new DynamicAudioLoadCallback(this, holder, player));
    }

    @Override
    public void onViewHolderCreated(BaseViewHolder holder) {
        super.onViewHolderCreated(holder);
        // One listener per holder serves all nine tappable views and tells them apart by view id;
        // the content text gets the shared long-press listener instead.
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

        holder.setOnLongClickListener(R.id.tv_content, longClickListener);
    }

    public class DynamicClickListener extends NormalClickListener {
        public BaseViewHolder holder;

        public DynamicClickListener(BaseViewHolder holder) {
            this.holder = holder;
        }

        @Override
        public void onNormalClick(View v) {
            final int viewId = v.getId();
            // The position is read at click time, so a recycled holder acts on the row it now
            // shows; if getDynamicAt returns null, the click does nothing.
            final int position = holder.getAdapterPosition();
            final Dynamic dynamic = dataSource.getDynamicAt(position);
            if (dynamic == null) return;
            final User user = dynamic.getUser();
            if (viewId == R.id.rl_like) {
                dataSource.likeDynamic(position);
            } else if (viewId == R.id.view_video_cover) {
                dataSource.getRouter().openVideo(dynamic.getVideoForm());
            } else if (viewId == R.id.rl_accost) {
                dataSource.ringDynamic(position);
            } else if (viewId == R.id.iv_avatar) {
                dataSource.getRouter().openUserDetail(user.getId());
            } else if (viewId == R.id.tv_watch) {
                // -1 is passed instead of a comment position when the comment count is tapped.
                dataSource.onCommentClick(-1);
            } else if (viewId == R.id.tv_delete) {
                // Deletion waits for confirmation in a dialog: only onConfirm calls deleteDynamic,
                // and the negative button does nothing.
                new GeneralDialog(context, "确定删除此条动态吗？", "delete_dynamic",
                        new GeneralDialog.ButtonListener() {
                            @Override
                            public void onDismiss(String content) {
                                DialogUtils.showSuccess(this, content);
                            }

                            @Override
                            public void onConfirm(String content, String type) {
                                dataSource.deleteDynamic(dynamic.getId());
                            }

                            @Override
                            public void onNegative(String content) {
                            }
                        }).show();
            } else if (viewId == R.id.tv_topic_tag) {
                // The topic opens only when the post has a topic marked clickable.
                if (dynamic.getTalk() != null
                        && dynamic.getTalk().isCan_click()) {
                    dataSource.getRouter()
                            .openTopicDetail(dynamic.getTalk());
                }
            }
        }

        @Override
        public void onClick(View v) {
            super.onClick(v);
            int viewId = v.getId();
            final int position = holder.getAdapterPosition();
            final Dynamic dynamic = dataSource.getDynamicAt(position);
            if (dynamic == null) return;
            // Audio taps are handled here, after the base onClick runs, and not in onNormalClick.
            // While CallDialogManager reports busy, the tap is ignored and no download starts.
            if (viewId == R.id.tv_audio_container) {
                if (CallDialogManager.getInstance().isBusyNow()) {
                    return;
                }
                loadAudio(dynamic.getAudio_url(), audioPlayer, holder);
            }
        }
    }

    @Override
    public int getDefaultLayoutId() {
        return R.layout.item_dynamic_all_kiwi;
    }
}
