/*
 * Binds each user from the presenter's list into a row with avatar, nickname, age, follow button,
 * mutual-follow marker and an optional audio clip. Each row holder gets one ItemClickListener that
 * sends taps to one of three actions. A tap on the audio area downloads and plays the user's clip,
 * a tap on the follow button asks the presenter to toggle following, and any other tap on the row
 * opens the user's detail. The row's position is stored as a tag during bindItem and read back on
 * click. One AudioPlayer is created on first playback and shared by all rows until release drops
 * it.
 */
package fanslist;

import app.image.ImagePresenter;

import com.alibaba.fastjson.JSONObject;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.braletia.shape.AnsenTextView;
import com.app.model.protocol.bean.User;
import com.app.util.DownloadUtil;
import com.app.views.FrameAvatarView;

import app.audio.AudioPlayer;
import callback.DownloadCallback;
import click.NormalClickListener;
import app.chat.view.TimeFormatter;
import app.ui.adapter.BaseAdapter2;
import app.ui.adapter.BaseViewHolder;

import k.i.w.i.fans.R;

public class FansListAdapter extends BaseAdapter2<BaseViewHolder> {


    /**
     * Set by loadAudio on the first successful download. release() releases it and sets it to
     * null, so the next playback builds a new player.
     */
    public AudioPlayer imageLoader;
    public FansListPresenter presenter;

    public FansListAdapter(FansListPresenter presenter) {
        new ImagePresenter(R.mipmap.icon_default_avatar);
        this.presenter = presenter;
    }


    @Override
    public int getItemCount() {
        // The count is read from the presenter's own list, so the presenter must notify the view
        // after it changes that list.
        return presenter.getUsers().size();
    }

    @Override
    public void onViewHolderCreated(BaseViewHolder holder) {
        super.onViewHolderCreated(holder);
        // The listener is made once per holder, not on each bind. It reads the position from the
        // row tag at click time, so a recycled holder reports its current row.
        NormalClickListener onClickListener = new ItemClickListener(holder);
        holder.setOnClickListener(R.id.ll_audio, onClickListener);
        holder.setOnClickListener(R.id.tv_follow, onClickListener);
        holder.itemView.setOnClickListener(onClickListener);
    }

    @Override
    public void bindItem(BaseViewHolder holder, int position) {
        User item = presenter.getUser(position);
        if (item == null) {
            return;
        }
        // The click listener reads this tag back with an int cast, so the tag must be set before
        // any click is handled.
        holder.itemView.setTag(R.id.iv_avatar, position);
        ((FrameAvatarView) holder.findView(R.id.iv_avatar)).setFrameTag(item.getAvatar_url(), "");
        holder.setTextOrHide(R.id.tv_nickname, item.getShowName());
        ((AnsenTextView) (holder.findView(R.id.tv_age))).setSelected(item.getSex() == 1, true);
        holder.setTextOrHide(R.id.tv_age, item.getAge());
        ((AnsenTextView) (holder.findView(R.id.tv_follow))).setSelected(!item.isFollowing(), true);
        holder.setVisibleOrInvisible(R.id.tv_friend, item.isFriends());//  是否已互关

        // The audio area is shown only for a positive duration. Otherwise it is GONE and takes no
        // space in the row.
        if (item.getAudio_duration() > 0) {
            holder.setVisibility(R.id.ll_audio, View.VISIBLE);
            holder.setText(R.id.tv_audio_time, TimeFormatter.formatDuration(item.getAudio_duration()));
        } else {
            holder.setVisibility(R.id.ll_audio, View.GONE);
        }
    }

    @Override
    public int getDefaultLayoutId() {
        return R.layout.item_fans_kiwi;
    }

    public void release() {
        if (imageLoader != null) {
            imageLoader.release();
        }
        imageLoader = null;
    }

    public class ItemClickListener extends NormalClickListener {
        public BaseViewHolder holder;

        public ItemClickListener(BaseViewHolder holder) {
            this.holder = holder;
        }

        @Override
        public void onNormalClick(View view) {
            int position = (int) holder.itemView.getTag(R.id.iv_avatar);
            if (view.getId() == R.id.ll_audio) {
                loadAudio(position, holder.getImageView(R.id.iv_audio));
            } else if (view.getId() == R.id.tv_follow) {
                presenter.toggleFollow(position);
            } else if (presenter.getUser(position) != null) {
                presenter.getRuntimeData().openUserDetail(presenter.getUser(position).getId());
            }

        }
    }

    /**
     * Downloads the user's audio_url and plays the saved file. Nothing happens for a missing user
     * or an empty file path.
     */
    public final void loadAudio(int position, ImageView imageView) {
        User user = presenter.getUser(position);
        if (user == null) {
            return;
        }
        DownloadUtil.load(user.getAudio_url(), new DownloadCallback() {

            @Override
            public void onResult(String filePath, JSONObject result) {
                if (!TextUtils.isEmpty(filePath)) {
                    // View.post runs the block on the UI thread, so both creating imageLoader and
                    // starting playback happen there.
                    imageView.post(new Runnable() {
                        @Override
                        public void run() {
                            if (imageLoader == null) {
                                imageLoader = new AudioPlayer();
                            }
                            imageLoader.playWithOptions(context, "file://" + filePath,
                                    imageView, false, true);
                        }
                    });
                }
            }
        });

    }


}
