/*
 * Shows a list of Album images in a RecyclerView. Each bind loads its bitmap without the cache and
 * then resizes the item view according to how many albums the whole list holds. A tap on the image
 * goes through one AlbumClickListener per holder to the OnAlbumClickListener given to setListener,
 * which receives the holder's current adapter position.
 */
package app.dynamic.adapter2;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.bean.Album;
import com.app.util.DisplayHelper;
import com.app.util.MLog;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

import app.image.ImagePresenter;
import app.ui.adapter.BaseAdapter2;
import app.ui.adapter.BaseViewHolder;
import click.NormalClickListener;
import app.userdetail.R;

public class AlbumAdapter extends BaseAdapter2<BaseViewHolder> {
    /**
     * Kept by reference as passed to the constructor, so getItemCount and the sizing in bindItem
     * both read its current size.
     */
    public List<Album> albums;
    public ImagePresenter imageLoader;
    /**
     * Must be set before the first image tap, because AlbumClickListener calls it without a null
     * check.
     */
    public OnAlbumClickListener listener;

    public interface OnAlbumClickListener {
        void onItemClick(int i);
    }

    @Override
    public int getDefaultLayoutId() {
        return R.layout.item_user_detail_dynamic_album_kiwi;
    }

    public AlbumAdapter(List<Album> albums) {
        this.albums = albums;
        this.imageLoader = new ImagePresenter(-1);
    }

    @Override
    public void bindItem(BaseViewHolder viewHolder, int position) {
        Album album = this.albums.get(position);
        // The load is asynchronous, and a null result leaves both the image and the item's size as
        // they were.
        imageLoader.loadBitmapNoCache(album.getImage_url(), new RequestDataCallback<Bitmap>() {
            @Override
            public void dataCallback(Bitmap result) {
                super.dataCallback(result);
                if (result != null) {
                    ((RoundedImageView) viewHolder.findView(R.id.iv_image)).setImageBitmap(result);
                    ViewGroup.LayoutParams layoutParams = viewHolder.itemView.getLayoutParams();
                    // Worked example: on a 1080 px wide screen where dp2px(15) gives 45, the
                    // length is 1080*296/375 = 852 (integer division) minus 45 = 807, and the
                    // height is 636 - 45 = 591.
                    int containerLength = ((DisplayHelper.getWidthPixels() * 296) / 375) - DisplayHelper.dp2px(15);
                    int containerHeight = ((DisplayHelper.getWidthPixels() * 221) / 375) - DisplayHelper.dp2px(15);
                    // One album fills length by height. Two or four albums get squares of half the
                    // length less a 5 dp gap, e.g. (807 - 15) / 2 = 396 when dp2px(5) is 15. Any
                    // other count gets squares of a third, e.g. 264.
                    if (AlbumAdapter.getAlbums(AlbumAdapter.this).size() == 1) {
                        layoutParams.width = containerLength;
                        layoutParams.height = containerHeight;
                    } else if (AlbumAdapter.getAlbums(AlbumAdapter.this).size() == 2 || AlbumAdapter.getAlbums(AlbumAdapter.this).size() == 4) {
                        layoutParams.width = (containerLength - DisplayHelper.dp2px(5)) / 2;
                        layoutParams.height = (containerLength - DisplayHelper.dp2px(5)) / 2;
                    } else {
                        layoutParams.width = (containerLength - DisplayHelper.dp2px(5)) / 3;
                        layoutParams.height = (containerLength - DisplayHelper.dp2px(5)) / 3;
                    }
                    viewHolder.itemView.setLayoutParams(layoutParams);
                }
            }
        });
    }

    @Override
    public void onViewHolderCreated(BaseViewHolder viewHolder) {
        super.onViewHolderCreated(viewHolder);
        viewHolder.findView(R.id.iv_image).setOnClickListener(new AlbumClickListener(viewHolder));
    }

    public void setListener(OnAlbumClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return this.albums.size();
    }

    public class AlbumClickListener extends NormalClickListener {
        public BaseViewHolder holder;

        public AlbumClickListener(BaseViewHolder holder) {
            this.holder = holder;
        }

        @Override
        public void onNormalClick(View v) {
            MLog.i("zyc", this.holder.getAdapterPosition() + ":" + this.holder.getLayoutPosition());
            // getAdapterPosition returns RecyclerView.NO_POSITION (-1) when the holder is not
            // bound to an item, and that value is passed on unchanged.
            AlbumAdapter.this.listener.onItemClick(this.holder.getAdapterPosition());
        }
    }

    public static OnAlbumClickListener getListener(AlbumAdapter adapter) {
        return adapter.listener;
    }

    public static List getAlbums(AlbumAdapter adapter) {
        return adapter.albums;
    }
}
