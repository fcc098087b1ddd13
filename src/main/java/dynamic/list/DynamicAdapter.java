/*
 * Binds a scrolling feed of user posts. Each row shows the author's profile line, text, topic and
 * likes, plus either a sized video preview or an image grid with an optional voice clip. Row data
 * comes from DynamicPresenter by position, and clicks go back to it or to its router. Voice clips
 * play through one AudioPlayer shared by all rows: a click downloads the file, AudioPlayRunnable
 * then resets the previous row via stopAudio, and currentHolder and nowPlayPosition record which
 * row is playing.
 */
package dynamic.list;

import app.image.ImagePresenter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.audio.AudioPlayer;
import app.chat.view.TimeFormatter;
import app.ui.adapter.BaseAdapter2;
import app.ui.adapter.BaseViewHolder;
import app.ui.adapter2.AlbumGridAdapter;
import click.NormalClickListener;
import app.user.form.AlbumForm;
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

import java.util.ArrayList;
import java.util.List;

import k.i.w.i.m.dynamiclist.R;

public class DynamicAdapter extends BaseAdapter2<BaseViewHolder> {

    public DynamicPresenter presenter;
    public Context context;
    public ImagePresenter thumbLoader;
    public AudioPlayer player;
    /**
     * Row whose audio views were last given to the player, which stopAudio resets before another
     * row starts. It is null until the first clip plays.
     */
    public BaseViewHolder currentHolder;
    /**
     * Adapter position of the playing row, set by AudioPlayRunnable; -1 before any clip has
     * played.
     */
    public int nowPlayPosition = -1;

    public DynamicAdapter(Context context, DynamicPresenter presenter) {
        this.context = context;
        this.presenter = presenter;
        thumbLoader = new ImagePresenter(-1);
        player = new AudioPlayer();
    }

    @Override
    public int getDefaultLayoutId() {
        return R.layout.item_dynamic_all_kiwi;
    }

    @Override
    public void bindItem(BaseViewHolder holder, int position) {
        // Rows with no dynamic or no author return before any view is touched.
        Dynamic bean = presenter.getDynamic(position);
        if (bean == null) {
            return;
        }
        User user = bean.getUser();
        if (user == null) {
            return;
        }
        ((FrameAvatarView) holder.findView(R.id.iv_avatar))
                .setFrameWithTag(user.getAvatar_url(), BaseUtil.getDefaultAvatar(user.getSex()), "");
        holder.setText(R.id.tv_nickname, user.getNickname());
        holder.setTextOrHide(R.id.tv_content, bean.getContent());
        holder.setText(R.id.tv_watch, bean.getComment_num());
        holder.setText(R.id.tv_time, bean.getShow_at_text());
        holder.setText(R.id.tv_like, bean.getLike_num());
        // Builds the profile line from the age plus whichever of height, income and occupation are
        // non-empty, in that order; for example age 25, height "170cm", empty income and
        // occupation "teacher" give "25岁 | 170cm | teacher".
        StringBuilder ageStrBuilder = new StringBuilder();
        ageStrBuilder.append(String.format("%s岁", user.getAge()));
        if (!TextUtils.isEmpty(user.getHeight_text())) {
            ageStrBuilder.append(String.format(" | %s", user.getHeight_text()));
        }
        if (!TextUtils.isEmpty(user.getIncome())) {
            ageStrBuilder.append(String.format(" | %s", user.getIncome()));
        }
        if (!TextUtils.isEmpty(user.getOccupation())) {
            ageStrBuilder.append(String.format(" | %s", user.getOccupation()));
        }
        holder.setText(R.id.tv_age, ageStrBuilder);
        // getUser2() is called without a null check, so the presenter must have a current
        // user whenever rows bind.
        holder.setVisibility(R.id.iv_news_user, user.shouldShowNewUserTag(presenter.getUser2().getId()) ? View.VISIBLE : View.GONE);
        // The accost and more buttons are always hidden and delete is always shown, so every row
        // offers deletion.
        holder.setVisibility(R.id.rl_accost, View.GONE);
        holder.setVisibility(R.id.iv_dynamic_more, View.GONE);
        holder.setVisibility(R.id.tv_delete, View.VISIBLE);

        if (TextUtils.isEmpty(user.getNoble_icon_url())) {
            holder.setVisibility(R.id.iv_noble, View.GONE);
        } else {
            holder.setVisibility(R.id.iv_noble, View.VISIBLE);
            holder.loadImageDefault(R.id.iv_noble, user.getNoble_icon_url());
        }
        if (bean.getTalk() == null || TextUtils.isEmpty(bean.getTalk().getName())) {
            holder.setVisibility(R.id.tv_topic_tag, View.GONE);
        } else {
            holder.setVisibility(R.id.tv_topic_tag, View.VISIBLE);
            holder.setText(R.id.tv_topic_tag, bean.getTalk().getName());
        }

        holder.setSelected(R.id.iv_like, bean.isIs_like());
        holder.setVisibility(R.id.iv_auth, user.getReal_person_status() == 1 ? View.VISIBLE : View.GONE);
        holder.setTextOrHide(R.id.tv_location, bean.getCity_name());
        // The separator shows only when both city and time are present; otherwise it becomes
        // invisible rather than gone, so it keeps its space in the layout.
        holder.setVisibleOrInvisible(R.id.v_time_line_location, !TextUtils.isEmpty(bean.getCity_name()) && !TextUtils.isEmpty(bean.getShow_at_text()));

        // bindVideo runs first and hides the audio and image views for video posts, and bindImages
        // returns early for them, so each row shows either the video block or the image and audio
        // block.
        bindVideo(holder, position, bean);
        bindImages(holder, position, bean);

        // Stores the bind position on the holder, and the holder as the row view's tag, for code
        // that starts from the item view.
        holder.position = position;
        holder.itemView.setTag(holder);
    }

    /**
     * 绑定视频
     */
    public final void bindVideo(BaseViewHolder holder, final int position, Dynamic bean) {
        if (!bean.isVideo()) {
            holder.setVisibility(R.id.player_container, View.GONE);
            holder.setVisibility(R.id.view_video_cover, View.GONE);
        } else {
            holder.setVisibility(R.id.tv_audio_container, View.GONE);
            holder.setVisibility(R.id.rv_image, View.GONE);
            holder.setVisibility(R.id.player_container, View.VISIBLE);
            holder.setVisibility(R.id.view_video_cover, View.VISIBLE);
            // Scales a 296×221 design size to the screen width against a 375-wide design, then
            // subtracts 15dp. On a 1080px screen where 15dp is 45px, width is 296*1080/375 = 852
            // minus 45 = 807, and height is 636 minus 45 = 591. Integer division truncates before
            // the subtraction.
            int playerWidth = (296 * DisplayHelper.getWidthPixels()) / 375 - DisplayHelper.dp2px(15);
            int playerHeight = (221 * DisplayHelper.getWidthPixels()) / 375 - DisplayHelper.dp2px(15);

            // The container, prepare view and click cover all get the same size, so the cover
            // exactly overlays the preview.
            RelativeLayout playerContainer = (RelativeLayout) holder.findView(R.id.player_container);
            ViewGroup.LayoutParams lp = playerContainer.getLayoutParams();
            lp.width = playerWidth;
            lp.height = playerHeight;
            playerContainer.setLayoutParams(lp);

            PrepareView prepareView = (PrepareView) holder.findView(R.id.prepare_view);
            ViewGroup.LayoutParams lp1 = prepareView.getLayoutParams();
            lp1.width = playerWidth;
            lp1.height = playerHeight;
            prepareView.setLayoutParams(lp1);

            View coverView = holder.findView(R.id.view_video_cover);
            ViewGroup.LayoutParams lp2 = coverView.getLayoutParams();
            lp2.width = playerWidth;
            lp2.height = playerHeight;
            coverView.setLayoutParams(lp2);

            // The thumbnail goes into the prepare view, with icon_home_default as the fallback
            // image.
            thumbLoader.displayImageWithDefault(bean.getVideoPreviewUrl(), prepareView.getThumbView(), R.mipmap.icon_home_default);
        }
    }

    /**
     * 绑定图片
     */
    public final void bindImages(final BaseViewHolder holder, final int position, final Dynamic bean) {
        if (bean.isVideo()) {
            return;
        }
        final User user = bean.getUser();
        // The audio chip needs both a URL and a duration. The duration string must parse as an
        // int, or parseInt throws NumberFormatException during binding.
        if (!TextUtils.isEmpty(bean.getAudio_url()) && !TextUtils.isEmpty(bean.getDuration())) {
            holder.setVisibility(R.id.tv_audio_container, View.VISIBLE);
            holder.setText(R.id.tv_audio, TimeFormatter.formatDuration(Integer.parseInt(bean.getDuration())));
        } else {
            holder.setVisibility(R.id.tv_audio_container, View.GONE);
        }

        String[] imgs = bean.getPreview_urls();
        // A null preview array hides the grid, while an empty array still shows it with no cells.
        if (imgs == null) {
            holder.setVisibility(R.id.rv_image, View.GONE);
        } else {
            holder.setVisibility(R.id.rv_image, View.VISIBLE);
            final RecyclerView rvImages = (RecyclerView) holder.findView(R.id.rv_image);
            List<Album> albums = new ArrayList<>();
            for (String img : imgs) {
                albums.add(new Album(img));
            }
            final int count = albums.size();
            // Six spans let one grid give two or three columns. With two or four images each takes
            // three spans, so two fit per row and four form a 2×2 block. Any other count takes two
            // spans each, so three fit per row and five images fill rows of 3 and 2.
            GridLayoutManager layoutManager = new GridLayoutManager(context, 6, GridLayoutManager.VERTICAL, false);
            layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    if (count == 4 || count == 2) {
                        return 3;
                    } else {
                        return 2;
                    }
                }
            });
            rvImages.setNestedScrollingEnabled(false);
            rvImages.setLayoutManager(layoutManager);

            // A new grid adapter and layout manager are created on every bind, so no cells from a
            // recycled row's earlier images carry over.
            AlbumGridAdapter adapter = new AlbumGridAdapter(albums);
            rvImages.setAdapter(adapter);
            adapter.setListener(new AlbumGridAdapter.OnGridAlbumClickListener() {
                @Override
                public void onAlbumClick(int index) {
                    // The full-size list comes from the dynamic bound to this row.
                    // Clicks whose index is past the end of file_urls are ignored.
                    String[] fileUrl = bean.getFile_urls();
                    if (fileUrl == null || index > fileUrl.length - 1) {
                        return;
                    }
                    // The dynamic is saved on the presenter before the preview opens. The position
                    // and like state passed along are those captured when this row was bound.
                    presenter.saveDynamic(bean);
                    AlbumForm albumForm = new AlbumForm(user.getId(),
                            bean.getId(), "from_dynamic", bean.isIs_like(), position, bean.getLike_num(), index, fileUrl);
                    albumForm.setNickname(user.getNickname());
                    presenter.getRouter().openAlbumPreview(albumForm);
                }
            });
        }
    }

    /**
     * 停止播放音频组件同步状态
     */
    public void stopAudio() {
        // Only restores the last playing row's views: it stops the animation, puts back the
        // placeholder frame and unselects the icon. The player itself is not called here.
        if (currentHolder != null) {
            SVGAImageView svgaAudioPlay = (SVGAImageView) currentHolder.findView(R.id.svga_audio_play);
            ImageView ivAudioBg = (ImageView) currentHolder.findView(R.id.iv_audio);
            if (svgaAudioPlay != null) {
                svgaAudioPlay.stopAnimation(true);
                svgaAudioPlay.setImageResource(R.mipmap.audio_play_placeholder);
            }
            if (ivAudioBg != null) {
                ivAudioBg.setSelected(false);
            }
        }
    }

    /**
     * 暂停播放
     */
    public void pausePlayback() {
        if (player != null) {
            player.release();
        }
    }

    /**
     * 释放播放
     */
    public void releasePlayback() {
        if (player != null) {
            player.stop();
        }
    }

    @Override
    public void onViewHolderCreated(final BaseViewHolder holder) {
        super.onViewHolderCreated(holder);
        // One listener per created holder serves every clickable child and the whole row. It reads
        // the holder's position at click time, so recycled holders keep the same listener.
        ItemClickListener listener = new ItemClickListener(holder);
        holder.setOnClickListener(R.id.rl_like, listener);
        holder.setOnClickListener(R.id.view_video_cover, listener);
        holder.setOnClickListener(R.id.svga_accost, listener);
        holder.setOnClickListener(R.id.iv_avatar, listener);
        holder.setOnClickListener(R.id.tv_audio_container, listener);
        holder.setOnClickListener(R.id.tv_delete, listener);
        holder.setOnClickListener(R.id.tv_watch, listener);
        holder.setOnClickListener(R.id.tv_topic_tag, listener);

        holder.itemView.setOnClickListener(listener);
    }

    @Override
    public void onViewAttachedToWindow(BaseViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        int adapterPosition = holder.getAdapterPosition();
        // Only the row recorded as playing is affected, and only while the player reports it is
        // playing; other rows attaching leave playback alone.
        if (adapterPosition == nowPlayPosition) {
            if (player != null && player.isPlaying()) {
                player.stop();
                player.resume();
            }
        }
        MLog.d("dev", "onViewAttachedToWindow:adapterPosition-->" + holder.getAdapterPosition());
    }

    public class ItemClickListener extends NormalClickListener {

        public BaseViewHolder holder;

        public ItemClickListener(BaseViewHolder holder) {
            this.holder = holder;
        }

        @Override
        public void onNormalClick(View v) {
            int id = v.getId();
            // The position is read at click time rather than captured at bind, so clicks after
            // inserts or removals address the item now at that row.
            int position = holder.getAdapterPosition();
            Dynamic bean = presenter.getDynamic(position);
            if (bean == null) {
                return;
            }
            // user may be null here; only the avatar branch checks it.
            User user = bean.getUser();

            if (id == R.id.rl_like) {
                presenter.likeDynamicAt(position);
            } else if (id == R.id.view_video_cover) {
                presenter.getRouter().openVideo(bean.getVideoForm());
            } else if (id == R.id.svga_accost) {
                presenter.ringFeed(position);
            } else if (id == R.id.iv_avatar) {
                if (user == null) {
                    return;
                }
                presenter.getRouter().openUserDetail(user.getId());
            } else if (id == R.id.tv_audio_container) {
                // This only starts the download. Playback begins later through
                // AudioDownloadCallback, and when that callback gets an empty path nothing plays.
                loadAudio(bean.getAudio_url(), player, holder);
            } else if (id == R.id.tv_delete) {
                showDeleteDialog(position);
            } else if (id == R.id.tv_topic_tag) {
                // Topics with no talk object, or flagged as not clickable, do nothing.
                if (bean.getTalk() == null || !bean.getTalk().isCan_click()) {
                    return;
                }
                presenter.getRouter().openTopicDetail(bean.getTalk());
            } else if (id == R.id.tv_watch) {
                // Tapping the comment count opens the detail with true; any other click on the row
                // opens it with false.
                presenter.openDetail(position, true);
            } else {
                presenter.openDetail(position, false);
            }
        }
    }

    /**
     * 下载语音并开始播放svga
     */
    public final void loadAudio(String url, final AudioPlayer player, final BaseViewHolder holder) {
        // The callback keeps this adapter, holder and player so the runnable can switch the
        // playing row once the file arrives.
        DownloadUtil.load(url, new AudioDownloadCallback(this, holder, player));
    }

    /**
     * 弹出删除对话框
     */
    public final void showDeleteDialog(final int position) {
        GeneralDialog dialog = new GeneralDialog(context, "确定删除此条动态吗？", "delete_dynamic", new GeneralDialog.ButtonListener() {
            @Override
            public void onConfirm(String tag, String params) {
                // The dynamic is looked up again at confirm time using the position from when the
                // dialog opened. If that position no longer holds an item, it returns quietly.
                Dynamic dynamic = presenter.getDynamic(position);
                if (dynamic == null) {
                    return;
                }
                presenter.deleteDynamic(dynamic.getId(), position);
            }

            @Override
            public void onNegative(String tag) {

            }
        });
        dialog.show();
    }

    /**
     * 音频是否正在播放中
     */
    public boolean isAudioPlaying() {
        // Returns false both when there is no player and when the player is idle.
        return player != null && player.isPlaying();
    }

    @Override
    public int getItemCount() {
        // The count comes straight from the presenter's list, so that list must be non-null
        // whenever the RecyclerView asks.
        return presenter.getDynamicList().size();
    }
}
