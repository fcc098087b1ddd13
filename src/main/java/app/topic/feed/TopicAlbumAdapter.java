/*
 * Shows album images in a list and sizes each item by how many albums there are. bindItem loads
 * each image without caching and, once a non-null bitmap arrives, sets it on the rounded image
 * view and resizes the whole item. Clicks on the image go through AlbumClickListener, which
 * reports the holder's current adapter position to the listener set with setOnAlbumClickListener.
 */
package app.topic.feed;

import app.image.ImagePresenter;
import app.ui.adapter.BaseAdapter2;
import app.ui.adapter.BaseViewHolder;
import click.NormalClickListener;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.bean.Album;
import com.app.util.DisplayHelper;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

import k.i.w.i.m.topic_square.R;

public class TopicAlbumAdapter extends BaseAdapter2<BaseViewHolder> {
    public List<Album> albums;
    public ImagePresenter imageLoader;
    public OnAlbumClickListener listener;

    public TopicAlbumAdapter(List<Album> albums) {
        this.albums = albums;
        imageLoader = new ImagePresenter(-1);
    }

    public interface OnAlbumClickListener {
        void onAlbumClick(int position);
    }

    @Override
    public void bindItem(final BaseViewHolder holder, int position) {
        final Album album = albums.get(position);
        // Resizing happens inside the callback, so the item keeps its previous size until a bitmap
        // arrives, and a null bitmap leaves both image and size unchanged.
        imageLoader.loadBitmapNoCache(album.getImage_url(), new RequestDataCallback<Bitmap>() {
            @Override
            public void dataCallback(Bitmap object) {
                super.dataCallback(object);
                if (object != null) {
                    ((RoundedImageView) holder.findView(R.id.iv_image)).setImageBitmap(object);
                    ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
                    // Multiplying before dividing keeps integer precision: on a 1080-pixel-wide
                    // screen 1080*296/375 gives 852 and 1080*221/375 gives 636, before the 15dp
                    // margin is subtracted.
                    int dp296 = DisplayHelper.getWidthPixels() * 296 / 375 - DisplayHelper.dp2px(15);
                    int dp221 = DisplayHelper.getWidthPixels() * 221 / 375 - DisplayHelper.dp2px(15);
                    // The album count is read when the image arrives, not when binding starts. One
                    // album gets a wide 296:221 tile, two or four get square halves, and three or
                    // five and more get square thirds; the 5dp gap is subtracted once before
                    // dividing.
                    if (albums.size() == 1) {
                        params.width = dp296;
                        params.height = dp221;
                    } else if (albums.size() == 2 || albums.size() == 4) {
                        params.width = (dp296 - DisplayHelper.dp2px(5)) / 2;
                        params.height = (dp296 - DisplayHelper.dp2px(5)) / 2;
                    } else {
                        params.width = (dp296 - DisplayHelper.dp2px(5)) / 3;
                        params.height = (dp296 - DisplayHelper.dp2px(5)) / 3;
                    }
                    holder.itemView.setLayoutParams(params);
                }
            }
        });
    }

    public void setOnAlbumClickListener(OnAlbumClickListener listener) {
        this.listener = listener;
    }

    public class AlbumClickListener extends NormalClickListener {
        public BaseViewHolder holder;

        public AlbumClickListener(BaseViewHolder holder) {
            this.holder = holder;
        }

        @Override
        public void onNormalClick(View v) {
            // The position is read at click time, so it follows moves made after the holder was
            // created.
            listener.onAlbumClick(holder.getAdapterPosition());
        }
    }

    @Override
    public int getItemCount() {
        return albums.size();
    }

    @Override
    public void onViewHolderCreated(BaseViewHolder holder) {
        super.onViewHolderCreated(holder);
        AlbumClickListener clickListener = new AlbumClickListener(holder);
        // Only the image view is clickable, not the whole item.
        holder.findView(R.id.iv_image).setOnClickListener(clickListener);
    }

    @Override
    public int getDefaultLayoutId() {
        return R.layout.item_topic_album_kiwi;
    }
}
