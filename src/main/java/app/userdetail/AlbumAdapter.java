/*
 * Shows a user's feeds as square thumbnails, reading the count and each item live from the
 * presenter passed in. Each view holder gets one click handler when it is created. bindItem stores
 * the bound position as a tag on the item view, and the handler reads that tag back and passes it
 * to the listener set through setListener. That listener must be set before a thumbnail is tapped.
 */
package app.userdetail;

import android.view.View;
import android.view.ViewGroup;

import com.app.model.protocol.bean.Dynamic;
import com.app.util.DisplayHelper;

import app.feed.UserProfilePresenter;
import app.ui.adapter.BaseAdapter2;
import app.ui.adapter.BaseViewHolder;

import click.NormalClickListener;

public class AlbumAdapter extends BaseAdapter2 {

    public UserProfilePresenter albumData;
    public AlbumClickListener listener;

    public AlbumAdapter(UserProfilePresenter albumData) {
        this.albumData = albumData;
    }

    @Override
    public int getDefaultLayoutId() {
        return R.layout.item_userdetail_album;
    }

    @Override
    public void onViewHolderCreated(BaseViewHolder holder) {
        super.onViewHolderCreated(holder);
        holder.findView(R.id.iv_image).setOnClickListener(new AlbumClickHandler(holder));
    }

    @Override
    public int getItemCount() {
        return albumData.listFeeds().size();
    }

    @Override
    public void bindItem(BaseViewHolder holder, int position) {
        // The position is kept as a tag on the item view for the click handler.
        holder.itemView.setTag(R.id.iv_image, position);
        View container = holder.findView(R.id.iv_image);
        ViewGroup.LayoutParams layoutParams = container.getLayoutParams();
        // Side length is the screen width less 75dp, split six ways with integer division; for a
        // 1080px screen where dp2px(75) gives 225, that is (1080 - 225) / 6 = 142px, used for both
        // width and height.
        layoutParams.width = (DisplayHelper.getWidthPixels() - DisplayHelper.dp2px(75)) /  6;
        layoutParams.height = (DisplayHelper.getWidthPixels() - DisplayHelper.dp2px(75)) / 6;
        container.setLayoutParams(layoutParams);
        Dynamic feed = albumData.getFeed(position);
        String[] urls = feed.getPreview_urls();
        // Only the first preview URL is shown; with a null or empty array no image is loaded for
        // this binding.
        if (urls != null && urls.length > 0) {
            holder.loadImageDefault(R.id.iv_image, urls[0]);
        }
        holder.setVisibleOrInvisible(R.id.iv_play, feed.isVideo());
    }

    public interface AlbumClickListener {
        void onItemClick(int position);
    }

    public void setListener(AlbumClickListener listener) {
        this.listener = listener;
    }

    public class AlbumClickHandler extends NormalClickListener {

        public BaseViewHolder viewHolder;

        public AlbumClickHandler(BaseViewHolder viewHolder) {
            this.viewHolder = viewHolder;
        }

        @Override
        public void onNormalClick(View view) {
            int position;
            if (this.viewHolder.itemView.getTag(R.id.iv_image) instanceof Integer){
                position = (int) this.viewHolder.itemView.getTag(R.id.iv_image);
                listener.onItemClick(position);
            }
        }
    }

}
