/*
 * Binds feed entries held by DynamicFeedPresenter to list rows. Each row shows the author, counts,
 * topic and location, then either a sized video cover or an optional voice clip with a six-column
 * image grid. Clicks in a row go through one ItemClickListener per holder, which reads the
 * holder's stored position and forwards to the presenter or its runtime data. Voice playback uses
 * one AudioPlayer: a tap downloads the clip through AudioDownloadCallback, and AudioPlayRunnable
 * then resets the old row and records currentHolder and playingPosition here.
 */
package app.dynamic;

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

import app.videocall.CallDialogManager;

import app.ui.adapter.BaseAdapter2;
import app.ui.adapter.BaseViewHolder;

import app.ui.adapter2.AlbumGridAdapter;

import app.user.form.AlbumForm;

import app.chat.view.TimeFormatter;

import click.NormalClickListener;

import f.i.w.i.m.auth.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Dynamic适配器
 */
public class DynamicAdapter extends BaseAdapter2<BaseViewHolder> {

    /**
     * Supplies the entries and the item count and receives every click action; both bindItem and
     * the listener index it by position.
     */
    public DynamicFeedPresenter presenter;
    public ImagePresenter imageLoader;
    public Context context3;
    /**
     * One player for the adapter, passed by the click listener to each download.
     */
    public AudioPlayer audioPlayer;
    /**
     * Position of the row whose clip was last started. It stays -1 until AudioPlayRunnable sets
     * it, and onViewAttachedToWindow compares against it.
     */
    public int playingPosition = -1;
    /**
     * Row that resetAudioView returns to idle; null until the first clip starts.
     */
    public BaseViewHolder currentHolder;

    /**
     * Keeps the context for dialogs and grid layouts; the thumbnail loader and the player are
     * created here, one of each per adapter.
     */
    public DynamicAdapter(Context context, DynamicFeedPresenter presenter) {
        // Span link listener; the instance is created but never attached
        new SpanTextView.LinkClickListener() {
            @Override
            public void onClick(View view, String url) {
                if (view.getTag() instanceof Dynamic) {
                    Dynamic dynamic = (Dynamic) view.getTag();
                    if (TextUtils.equals("app://topic/list", url)) {
                        if (dynamic.getTalk() != null && dynamic.getTalk().isCan_click()) {
                            DynamicAdapter.this.presenter.getRuntimeData().openTopicDetail(dynamic.getTalk());
                        }
                    } else if (TextUtils.equals("app://feeds/detail", url)) {
                        DynamicAdapter.this.presenter.getRuntimeData().openDynamicDetail(dynamic.getId());
                    }
                }
            }
        };
        this.context3 = context;
        this.presenter = presenter;
        this.imageLoader = new ImagePresenter(-1);
        this.audioPlayer = new AudioPlayer();
    }

    @Override
    public int getDefaultLayoutId() {
        return R.layout.item_dynamic_all_bear_auth;
    }

    /**
     * Listeners are attached once per holder, not on every bind. The listener resolves the entry
     * at click time, so a recycled holder acts on whatever it currently shows. Clicks on the row
     * itself that match no child id open the detail page.
     */
    @Override
    public void onViewHolderCreated(BaseViewHolder viewHolder) {
        super.onViewHolderCreated(viewHolder);
        ItemClickListener itemClickListener = new ItemClickListener(viewHolder);
        viewHolder.setOnClickListener(R.id.rl_like, itemClickListener);
        viewHolder.setOnClickListener(R.id.view_video_cover, itemClickListener);
        viewHolder.setOnClickListener(R.id.tv_delete, itemClickListener);
        viewHolder.setOnClickListener(R.id.iv_avatar, itemClickListener);
        viewHolder.setOnClickListener(R.id.tv_audio_container, itemClickListener);
        viewHolder.setOnClickListener(R.id.iv_dynamic_more, itemClickListener);

        viewHolder.setOnClickListener(R.id.tv_watch, itemClickListener);

        viewHolder.setOnClickListener(R.id.tv_topic_tag, itemClickListener);

        viewHolder.itemView.setOnClickListener(itemClickListener);
    }

    /**
     * A null entry or a null author ends binding early, and the recycled row then keeps its
     * earlier content.
     */
    @Override
    public void bindItem(BaseViewHolder viewHolder, int position) {
        final Dynamic dynamic = presenter.getDynamic(position);
        if (dynamic == null) {
            return;
        }
        final User user = presenter.getDynamic(position).getUser();
        if (user == null) {
            return;
        }
        viewHolder.setSelected(R.id.tv_age, user.isMan());
        viewHolder.setText(R.id.tv_age, String.format("%s", user.getAge()));
        FrameAvatarView rivAvatar = viewHolder.findView(R.id.iv_avatar);
        rivAvatar.setFrameInfo(user.getAvatar_url(), BaseUtil.getDefaultAvatar(user.getSex()), user.getAvatar_frame_info());
        viewHolder.setText(R.id.tv_nickname, user.getNickname());

        viewHolder.setText(R.id.tv_watch, dynamic.getComment_num());
        viewHolder.setText(R.id.tv_time, dynamic.getShow_at_text());

        viewHolder.setText(R.id.tv_like, dynamic.getLike_num());
        // The new-user tag depends on the id of presenter.getUser2().
        viewHolder.setVisibility(R.id.iv_news_user, user.shouldShowNewUserTag(presenter.getUser2().getId()) ? View.VISIBLE : View.GONE);
        viewHolder.setSelected(R.id.iv_like, dynamic.isIs_like());
        viewHolder.setVisibility(R.id.iv_dynamic_more, View.VISIBLE);
        viewHolder.setVisibility(R.id.rl_accost, View.GONE);

        //是否是真人
        viewHolder.setVisibility(R.id.iv_auth, user.getReal_person_status() == 1 ? View.VISIBLE : View.GONE);
        viewHolder.setTextOrHide(R.id.tv_location, dynamic.getCity_name());
        viewHolder.setSelected(R.id.iv_svga_container, dynamic.isIs_ringed());

        if (dynamic.getTalk() != null
                && !TextUtils.isEmpty(dynamic.getTalk().getName())) {
            viewHolder.setVisibility(R.id.tv_topic_tag, View.VISIBLE);
            viewHolder.setText(R.id.tv_topic_tag, dynamic.getTalk().getName());
        } else {
            viewHolder.setVisibility(R.id.tv_topic_tag, View.GONE);
        }

        //是否显示删除
        viewHolder.setVisibleOrInvisible(R.id.tv_delete, presenter.hasRing());
        //是否显示竖线
        viewHolder.setVisibleOrInvisible(R.id.v_time_line_location,
                TextUtils.isEmpty(dynamic.getCity_name()) || TextUtils.isEmpty(dynamic.getShow_at_text()) ? false : true);

        // Blank content hides the text view; non-blank content goes through setTextOrHide.
        if (!TextUtils.isEmpty(dynamic.getContent())) {
            viewHolder.setTextOrHide(R.id.tv_content, dynamic.getContent());
        } else {
            viewHolder.setVisibility(R.id.tv_content, View.GONE);
        }

        // The click listener reads this field rather than getAdapterPosition, so it must be set on
        // every bind. The holder is also stored as the row's tag.
        viewHolder.position = position;
        viewHolder.itemView.setTag(viewHolder);
        // Video and audio/images exclude each other: bindVideo hides the audio and the grid for
        // videos, and bindAudioAndImages returns at once for them.
        bindVideo(viewHolder, position, dynamic);
        bindAudioAndImages(viewHolder, position, dynamic);
    }

    public final void bindVideo(BaseViewHolder viewHolder, int position, Dynamic dynamic) {
        if (!dynamic.isVideo()) {
            viewHolder.setVisibility(R.id.player_container, View.GONE);
            viewHolder.setVisibility(R.id.view_video_cover, View.GONE);
            return;
        }

        viewHolder.setVisibility(R.id.tv_audio_container, View.GONE);
        viewHolder.setVisibility(R.id.rv_image, View.GONE);
        viewHolder.setVisibility(R.id.player_container, View.VISIBLE);
        viewHolder.setVisibility(R.id.view_video_cover, View.VISIBLE);
        // The box scales from a 375-wide design, and integer division happens before the 15dp
        // margin is subtracted. At 1080px wide with 15dp equal to 45px, the width is 1080*296/375
        // = 852 minus 45, giving 807. The height is 1080*221/375 = 636 minus 45, giving 591.
        int width = DisplayHelper.getWidthPixels() * 296 / 375 - DisplayHelper.dp2px(15);
        int height = DisplayHelper.getWidthPixels() * 221 / 375 - DisplayHelper.dp2px(15);
        RelativeLayout prepare_container = viewHolder.findView(R.id.player_container);

        // The same size goes to the container, the prepare view and the tap cover, so the
        // thumbnail and the click area line up.
        ViewGroup.LayoutParams prepareLayoutParams = prepare_container.getLayoutParams();
        prepareLayoutParams.width = width;
        prepareLayoutParams.height = height;
        prepare_container.setLayoutParams(prepareLayoutParams);

        PrepareView prepareView = viewHolder.findView(R.id.prepare_view);
        ViewGroup.LayoutParams params = prepareView.getLayoutParams();
        params.width = width;
        params.height = height;
        prepareView.setLayoutParams(params);

        View view_video_cover = viewHolder.findView(R.id.view_video_cover);
        ViewGroup.LayoutParams videoCoverParams = view_video_cover.getLayoutParams();
        videoCoverParams.width = width;
        videoCoverParams.height = height;
        view_video_cover.setLayoutParams(videoCoverParams);

        imageLoader.displayImageWithDefault(dynamic.getVideoPreviewUrl(), prepareView.getThumbView(), R.mipmap.icon_home_default);
    }

    /**
     * Acts only when the reattached row is the one recorded in playingPosition and the player
     * reports that it is playing.
     */
    @Override
    public void onViewAttachedToWindow(BaseViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        boolean currentPlayer = holder.getAdapterPosition() == playingPosition;
        if (currentPlayer && audioPlayer != null && audioPlayer.isPlaying()) {
            audioPlayer.stop();
            audioPlayer.resume();
        }
    }

    /**
     * Stops the player if one exists; currentHolder and playingPosition are left unchanged.
     */
    public void stopAudio() {
        if (audioPlayer != null) {
            audioPlayer.stop();
        }
    }

    public final void bindAudioAndImages(BaseViewHolder viewHolder, final int position, Dynamic dynamic) {
        if (dynamic.isVideo()) {
            return;
        }
        final User user = dynamic.getUser();
        // Both the URL and the duration must be non-empty to show the clip. The duration must hold
        // a decimal integer, or Integer.parseInt throws NumberFormatException.
        if (!TextUtils.isEmpty(dynamic.getAudio_url()) && !TextUtils.isEmpty(dynamic.getDuration())) {
            viewHolder.setVisibility(R.id.tv_audio_container, View.VISIBLE);
            viewHolder.setText(R.id.tv_audio, TimeFormatter.formatDuration(Integer.parseInt(dynamic.getDuration())));
        } else {
            viewHolder.setVisibility(R.id.tv_audio_container, View.GONE);
        }

        final String[] images = dynamic.getPreview_urls();
        // A null array hides the grid; an empty array leaves the grid visible with no cells.
        if (images == null) {
            viewHolder.setVisibility(R.id.rv_image, View.GONE);
            return;
        } else {
            viewHolder.setVisibility(R.id.rv_image, View.VISIBLE);
            final RecyclerView rv_image = viewHolder.findView(R.id.rv_image);
            List<Album> list = new ArrayList<>();
            for (String url : images) {
                Album album = new Album(url);
                list.add(album);
            }

            final int size = list.size();

            // Six spans let a row hold either two or three images.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(context3, 6, RecyclerView.VERTICAL, false);

            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // The span size depends on the total count, not on the cell position. With 2
                    // or 4 images each cell takes 3 of the 6 spans, two per row, so 4 images form
                    // a 2x2 block. Any other count takes 2 spans, three per row, so 5 images
                    // become 3 then 2.
                    return size == 4 || size == 2 ? 3 : 2;
                }
            });

            rv_image.setNestedScrollingEnabled(false);
            rv_image.setLayoutManager(gridLayoutManager);

            AlbumGridAdapter albumGridAdapter = new AlbumGridAdapter(list);
            rv_image.setAdapter(albumGridAdapter);

            // The grid reports the tapped index; the entry and author captured here are passed
            // along with it.
            albumGridAdapter.setListener(index -> openImagePreview(position, dynamic, user, index));
        }

    }


    /**
     * Stops the player if one exists; the player object itself is kept.
     */
    public void releaseAudio() {
        if (audioPlayer != null) {
            audioPlayer.stop();
        }
    }

    @Override
    public int getItemCount() {
        return presenter.getDynamicItems().size();
    }

    public boolean isAudioPlaying() {
        return audioPlayer != null && audioPlayer.isPlaying();
    }

    /**
     * The preview uses the file URLs re-read from the presenter, not the preview URLs shown in the
     * grid. An index past the end, such as 3 with three files, returns without opening anything.
     * The entry is saved in the presenter before the album form is built.
     */
    private void openImagePreview(int position, Dynamic dynamic, User user, int index) {
        String[] images = presenter.getDynamic(position).getFile_urls();
        if (images == null || index > images.length - 1) {
            return;
        }
        presenter.saveDynamic(dynamic);
        AlbumForm form = new AlbumForm(user.getId(), dynamic.getId(), "from_dynamic", dynamic.isIs_like(),
                position, dynamic.getLike_num(), index, images);
        form.setNickname(user.getNickname());
        presenter.getRuntimeData().openAlbumPreview(form);
    }


    /**
     * One instance per holder, created in onViewHolderCreated, which dispatches by view id.
     */
    public class ItemClickListener extends NormalClickListener {
        public BaseViewHolder holder;

        public ItemClickListener(BaseViewHolder holder) {
            this.holder = holder;
        }

        @Override
        public void onNormalClick(View v) {
            int varId = v.getId();
            // The position is the value bindItem stored. The entry is re-read so that a null after
            // list changes ends the click.
            final int position = holder.position;
            final Dynamic dynamic = presenter.getDynamic(position);
            if (dynamic == null) {
                return;
            }
            final User user = dynamic.getUser();

            MLog.d("zyc", "viewHolder.getAdapterPosition(): " + position);

            if (varId == R.id.rl_like) {
                presenter.likeDynamicAt(position);
            } else if (varId == R.id.view_video_cover) {
                presenter.getRuntimeData().openVideo(dynamic.getVideoForm());
            } else if (varId == R.id.iv_avatar) {
                presenter.getRuntimeData().openUserDetail(user.getId());
            } else if (varId == R.id.iv_dynamic_more) {
                presenter.openMoreMenu(position);
            } else if (varId == R.id.tv_audio_container) {
                // Voice clips are not started while the call dialog manager reports busy.
                if (CallDialogManager.getInstance().isBusyNow()) {
                    return;
                }
                downloadAudio(dynamic.getAudio_url(), audioPlayer, holder);
            } else if (varId == R.id.tv_topic_tag) {
                presenter.getRuntimeData().openTopicDetail(dynamic.getTalk());
            } else if (varId == R.id.tv_watch) {
                // The comment count opens the detail page with true, while the row body opens it
                // with false.
                presenter.openDetail(position, true);
            } else if (varId == R.id.tv_delete) {
                // Checked again at click time, matching the visibility rule that bindItem applies
                // to the delete view.
                if (presenter.hasRing()) {
                    showDeleteDialog(position);
                }
            } else {
                presenter.openDetail(position, false);
            }
        }

    }


    /**
     * The result arrives in an AudioDownloadCallback bound to this holder, and playback starts
     * only once a non-empty path comes back.
     */
    public final void downloadAudio(String url, AudioPlayer audioPlayer, BaseViewHolder viewHolder) {
        DownloadUtil.load(url, new AudioDownloadCallback(this, viewHolder, audioPlayer));
    }

    /**
     * The entry is looked up again on confirm because the list can change while the dialog is
     * open; a null entry at that point cancels the delete.
     */
    public final void showDeleteDialog(final int position) {
        new GeneralDialog(context3, "确定删除此条动态吗？", "delete_dynamic", new GeneralDialog.ButtonListener() {
            @Override
            public void onConfirm(String tag, String param) {
                Dynamic dynamic = presenter.getDynamic(position);
                if (dynamic == null) {
                    return;
                }
                presenter.deleteDynamic(dynamic.getId(), position);
            }

            @Override
            public void onNegative(String tag) {

            }
        }).show();
    }

    /**
     * Returns the last playing row to idle by stopping its animation, showing the placeholder and
     * unselecting the icon. Views that are not found are skipped.
     */
    public void resetAudioView() {
        if (currentHolder == null) {
            return;
        }
        SVGAImageView svgaImageView = currentHolder.findView(R.id.svga_audio_play);
        AnsenImageView ansenImageView = currentHolder.findView(R.id.iv_audio);
        if (svgaImageView != null) {
            svgaImageView.stopAnimation(true);
            svgaImageView.setImageResource(R.mipmap.audio_play_placeholder);
        }
        if (ansenImageView != null) {
            ansenImageView.setSelected(false);
        }
    }

}
