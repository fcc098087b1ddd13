/*
 * Feeds the album photos from EditInfoPresenter into a list adapter. Both the row count and row
 * binding read presenter.getAlbumList(), so a null list gives no rows. Each row loads its preview
 * image, shows or hides a review marker by status, and on tap passes the adapter's fixed
 * albumIndex to the presenter.
 */
package app.editinfo;

import app.image.ImagePresenter;

import android.view.View;
import android.widget.ImageView;

import app.ui.adapter.BaseAdapter2;
import app.ui.adapter.BaseViewHolder;

import com.app.model.protocol.bean.Album;

import k.i.w.i.m.editinfo.R;

public class AlbumAdapter extends BaseAdapter2 {
    public EditInfoPresenter presenter;
    public int albumIndex;
    public ImagePresenter imageLoader;

    public AlbumAdapter(EditInfoPresenter presenter, int albumIndex) {
        this.presenter = presenter;
        this.albumIndex = albumIndex;
        // One loader is built per adapter, with a default image resource shared by every row it
        // binds.
        imageLoader = new ImagePresenter(R.mipmap.icon_home_default);
    }

    @Override
    public int getDefaultLayoutId() {
        return R.layout.item_edit_album_kiwi;
    }

    @Override
    public int getItemCount() {
        if (presenter.getAlbumList() == null) {
            return 0;
        }
        return presenter.getAlbumList().size();
    }

    @Override
    public void bindItem(BaseViewHolder holder, int position) {
        if (presenter.getAlbumList() == null) {
            return;
        }
        Album album = presenter.getAlbumList().get(position);
        ImageView imageView = (ImageView) holder.findView(R.id.iv_image);
        if (album.getFile_url().startsWith("http://") || album.getFile_url().startsWith("https://")) {
            imageLoader.displayImageAsync(album.getPreview_url(), imageView);
        } else {
            imageLoader.displayImageOnly(album.getPreview_url(), imageView);
        }
        holder.setVisibility(R.id.iv_image, View.VISIBLE);

        // Status 0 shows the review marker and 1 or 2 hides it; any other status leaves the marker
        // as the recycled view last had it.
        if(album.getStatus() == 0){
            holder.setVisibility(R.id.iv_image_in_review, View.VISIBLE);
        }else if(album.getStatus() == 1){
            holder.setVisibility(R.id.iv_image_in_review, View.GONE);
        }else if(album.getStatus() == 2){
            holder.setVisibility(R.id.iv_image_in_review, View.GONE);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every row reports the same albumIndex given at construction, not its own
                // position.
                presenter.selectPosition(albumIndex);
            }
        });
    }
}
