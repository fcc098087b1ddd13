/*
 * Binds fan rows from the user list held by UserListPresenter, showing avatar, name, age and an
 * optional voice clip length. Each holder gets one ItemClickListener, created in
 * onViewHolderCreated, that serves both the audio area and the whole row; it finds its row through
 * a position tag written during binding. Tapping audio downloads the clip and plays it with an
 * AudioPlayer that is created on first use and kept in imageLoader until releaseImageLoader drops
 * it.
 */
package fans;

import app.audio.AudioPlayer;
import app.chat.view.TimeFormatter;
import com.alibaba.fastjson.JSONObject;
import callback.DownloadCallback;
import app.image.ImagePresenter;
import app.ui.adapter.BaseAdapter2;
import app.ui.adapter.BaseViewHolder;
import click.NormalClickListener;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.braletia.shape.AnsenTextView;
import com.app.model.protocol.bean.User;
import com.app.util.DownloadUtil;
import com.app.views.FrameAvatarView;

import k.i.w.i.fans.R;

/**
 * 粉丝列表适配器
 */
public class FansAdapter extends BaseAdapter2<BaseViewHolder> {

    /**
     * Created lazily by loadAudio and reused for later clips; null until then and after release.
     */
    public AudioPlayer imageLoader;
    public UserListPresenter presenter;

    public FansAdapter(UserListPresenter presenter) {
        new ImagePresenter(R.mipmap.icon_default_avatar);
        this.presenter = presenter;
    }

    @Override
    public int getItemCount() {

        return presenter.getUsers().size();
    }

    @Override
    public int getDefaultLayoutId() {
        return R.layout.item_fans_kiwi;
    }


    @Override
    public void bindItem(BaseViewHolder holder, int position) {

        User user = presenter.getUser(position);
        // getUser returns null for positions outside the list, and binding stops there.
        if (user == null)
            return;

        // The listener is created once per holder, so the bound position is stored on the item
        // view and read back at click time.
        holder.itemView.setTag(R.id.iv_avatar, position);
        ((FrameAvatarView) holder.findView(R.id.iv_avatar)).setFrameTag(user.getAvatar_url(), "");

        holder.setTextOrHide(R.id.tv_nickname, user.getShowName());
        ((AnsenTextView) holder.findView(R.id.tv_age)).setSelected(user.isMan(), true);
        holder.setTextOrHide(R.id.tv_age, user.getAge());

        // The follow button is hidden on every row.
        holder.setVisibility(R.id.tv_follow, View.GONE);

        // A duration of zero or less hides the audio area entirely.
        if (user.getAudio_duration() > 0) {
            holder.setVisibility(R.id.ll_audio, View.VISIBLE);
            holder.setText(R.id.tv_audio_time, TimeFormatter.formatDuration(user.getAudio_duration()));
        } else {
            holder.setVisibility(R.id.ll_audio, View.GONE);
        }
    }


    @Override
    public void onViewHolderCreated(BaseViewHolder holder) {
        super.onViewHolderCreated(holder);
        ItemClickListener listener = new ItemClickListener(holder);
        holder.setOnClickListener(R.id.ll_audio, listener);
        holder.itemView.setOnClickListener(listener);
    }


    public class ItemClickListener extends NormalClickListener {

        public BaseViewHolder holder;

        public ItemClickListener(BaseViewHolder holder) {
            this.holder = holder;
        }

        @Override
        public void onNormalClick(View v) {
            int position = (int) holder.itemView.getTag(R.id.iv_avatar);
            // One listener serves two views, so the view id decides between playing audio and
            // opening the user's detail page.
            if (v.getId() == R.id.ll_audio)
                FansAdapter.this.loadAudio(position, holder.getImageView(R.id.iv_audio));
            else {
                if (presenter.getUser(position) != null)
                    presenter.getRuntimeData().openUserDetail(presenter.getUser(position).getId());
            }
        }
    }


    /**
     * Nulling the field after release makes the next loadAudio create a fresh player.
     */
    public void releaseImageLoader() {
        if (imageLoader != null) {
            imageLoader.release();
        }
        imageLoader = null;
    }

    /**
     * Downloads the user's clip and, if the result path is non-empty, plays it from the local
     * file; an empty path plays nothing.
     */
    public final void loadAudio(int position, final ImageView view) {

        User user = presenter.getUser(position);
        if (user == null)
            return;

        DownloadUtil.load(user.getAudio_url(), new DownloadCallback() {
            @Override
            public void onResult(final String path, JSONObject downloadResult) {
                if (!TextUtils.isEmpty(path)) {
                    // Posting to the view runs playback on the thread that owns the view, whatever
                    // thread delivers the download result.
                    view.post(new Runnable() {
                        @Override
                        public void run() {
                            if (imageLoader == null) {
                                imageLoader = new AudioPlayer();
                            }
                            imageLoader.playWithOptions(context, "file://" + path, view, false, true);
                        }
                    });
                }
            }
        });
    }
}
