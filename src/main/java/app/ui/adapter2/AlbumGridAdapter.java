/*
 * Lays out album pictures as a grid of rounded images whose cell size depends on how many albums
 * the list holds. bindItem tags each item view with its album and asks ImagePresenter for the
 * bitmap without cache. Only when a non-null bitmap arrives and the tag still points at that album
 * does the callback set the image and resize the cell. One click handler per holder reports the
 * holder's adapter position to the OnGridAlbumClickListener given through setListener.
 */
package app.ui.adapter2;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

import app.ui.adapter.BaseAdapter2;
import app.ui.adapter.BaseViewHolder;
import click.NormalClickListener;
import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.bean.Album;
import com.app.util.DisplayHelper;
import com.makeramen.roundedimageview.RoundedImageView;
import com.bravatro.kiwi.R;
import app.image.ImagePresenter;

import java.util.List;

public class AlbumGridAdapter extends BaseAdapter2<BaseViewHolder> {

    public List<Album> albums;
    public ImagePresenter imageLoader;
    public OnGridAlbumClickListener listener;

    public AlbumGridAdapter(List<Album> albums) {
        this.albums = albums;
        this.imageLoader = new ImagePresenter(-1);
    }

    @Override
    public void bindItem(BaseViewHolder holder, int position) {
        Album item = albums.get(position);
        // The tag records which album this recycled view now shows; the callback compares against
        // it by identity, so a bitmap arriving after the view was rebound to another album is
        // dropped.
        holder.itemView.setTag(R.id.iv_image, item);
        imageLoader.loadBitmapNoCache(item.getImage_url(), new RequestDataCallback<Bitmap>() {
            @Override
            public void dataCallback(Bitmap bitmap) {
                super.dataCallback(bitmap);
                if (bitmap != null && holder.itemView.getTag(R.id.iv_image) == item) {
                    RoundedImageView iv = (RoundedImageView) holder.findView(R.id.iv_image);
                    iv.setImageBitmap(bitmap);
                    ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
                    // 最大区域的尺寸
                    int widthAll = DisplayHelper.getWidthPixels() * 296 / 375 - DisplayHelper.dp2px(15);
                    int heightAll = DisplayHelper.getWidthPixels() * 221 / 375 - DisplayHelper.dp2px(15);
                    // Example: a 1080 px wide screen, with 15dp = 45 px and 5dp = 15 px, gives
                    // widthAll = 1080*296/375 - 45 = 807 and heightAll = 636 - 45 = 591. One album
                    // takes 807 by 591, two or four take (807 - 15)/2 = 396 square, and any other
                    // count takes 792/3 = 264 square.
                    if (albums.size() == 1) {
                        // 整块宽
                        lp.width = widthAll;
                        // 最大高
                        lp.height = heightAll;
                    } else if (albums.size() == 2 || albums.size() == 4) {
                        // 2张或4张的宽
                        int width = (widthAll - DisplayHelper.dp2px(5)) / 2;
                        lp.width = width;
                        // 等高度
                        lp.height = (widthAll - DisplayHelper.dp2px(5)) / 2;
                    } else {
                        // 其他数量的宽
                        int width = (widthAll - DisplayHelper.dp2px(5)) / 3;
                        lp.width = width;
                        // 等高度
                        lp.height = (widthAll - DisplayHelper.dp2px(5)) / 3;
                    }
                    // Size is written only inside the callback, so until a bitmap arrives the cell
                    // keeps the layout params it already had.
                    holder.itemView.setLayoutParams(lp);
                }
            }
        });
    }

    public void setListener(OnGridAlbumClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return albums.size();
    }

    @Override
    public void onViewHolderCreated(BaseViewHolder holder) {
        super.onViewHolderCreated(holder);
        holder.findView(R.id.iv_image).setOnClickListener(new AlbumClickHandler(holder));
    }

    @Override
    public int getDefaultLayoutId() {
        return R.layout.item_dynamic_album_bear;
    }

    public class AlbumClickHandler extends NormalClickListener {

        public BaseViewHolder holder;

        public AlbumClickHandler(BaseViewHolder holder) {
            this.holder = holder;
        }

        @Override
        public void onNormalClick(View view) {
            // The position is read at click time, and listener is not null-checked here.
            listener.onAlbumClick(holder.getAdapterPosition());
        }

    }

    public interface OnGridAlbumClickListener {
        void onAlbumClick(int position);
    }

}
