/*
 * Binds a user's feed items into square thumbnails, each side one sixth of the screen width less
 * 75dp, and marks video items with a play icon. Items and the item count come from the
 * UserDetailPresenter's feed list. Each bind stores the row position as a view tag. A click
 * handler, created once per view holder, reads that tag and reports the position to the listener
 * given to setListener.
 */
package f.i.w.i.m.userdetail_auth;

import android.view.View;
import android.view.ViewGroup;

import app.ui.adapter.BaseAdapter2;
import app.ui.adapter.BaseViewHolder;
import click.NormalClickListener;
import app.userdetail2.UserDetailPresenter;

import com.app.model.protocol.bean.Dynamic;
import com.app.util.DisplayHelper;

public class AlbumAuthAdapter extends BaseAdapter2 {
    private UserDetailPresenter dataProvider;
    private OnPhotoClickListener listener;

    public AlbumAuthAdapter(UserDetailPresenter dataProvider) {
        this.dataProvider = dataProvider;
    }

    @Override
    public int getDefaultLayoutId() {
        return R.layout.item_userdetail_album_auth;
    }

    @Override
    public void bindItem(BaseViewHolder holder, int position) {
        // The position is kept as a tag because the click handler is built once per holder and
        // must read the current position when clicked.
        holder.itemView.setTag(R.id.iv_image, position);
        View v = holder.findView(R.id.iv_image);
        ViewGroup.LayoutParams params = v.getLayoutParams();
        // On a 1080px-wide screen where 75dp is 225px, each side is 855/6 = 142px after integer
        // division.
        params.width = (DisplayHelper.getWidthPixels() - DisplayHelper.dp2px(75)) / 6;
        params.height = (DisplayHelper.getWidthPixels() - DisplayHelper.dp2px(75)) / 6;
        v.setLayoutParams(params);
        Dynamic item = dataProvider.getFeed(position);
        String[] photos = item.getPreview_urls();
        // Only the first preview URL is loaded, and items without previews skip image loading.
        if (photos != null && photos.length > 0) {
            holder.loadImageDefault(R.id.iv_image, photos[0]);
        }
        holder.setVisibleOrInvisible(R.id.iv_play, item.isVideo());
    }

    @Override
    public int getItemCount() {
        return dataProvider.getFeeds().size();
    }

    @Override
    public void onViewHolderCreated(BaseViewHolder viewHolder) {
        super.onViewHolderCreated(viewHolder);
        viewHolder.findView(R.id.iv_image).setOnClickListener(new PhotoClickHandler(viewHolder));
    }

    private class PhotoClickHandler extends NormalClickListener {
        BaseViewHolder holder;

        public PhotoClickHandler(BaseViewHolder holder) {
            this.holder = holder;
        }

        @Override
        public void onNormalClick(View v) {
            // The instanceof check ignores clicks on a holder that has no position tag yet. The
            // listener is used without a null check, so setListener must be called before items
            // can be clicked.
            if (holder.itemView.getTag(R.id.iv_image) instanceof Integer) {
                int position = (int) holder.itemView.getTag(R.id.iv_image);
                listener.onItemClick(position);
            }
        }
    }

    public void setListener(OnPhotoClickListener listener) {
        this.listener = listener;
    }

    public interface OnPhotoClickListener {
        void onItemClick(int position);
    }
}
