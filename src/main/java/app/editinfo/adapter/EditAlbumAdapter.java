/*
 * Shows the album photos of the presenter's current user as grid cells on the edit-profile page.
 * Both the item count and the binding read EditInfoPresenter.getAlbums2, so the adapter shows
 * nothing while that returns null. Each cell loads its preview image, marks photos still in
 * review, and opens the album page through the presenter's router when tapped.
 */
package app.editinfo.adapter;

import app.image.ImagePresenter;
import app.ui.adapter.BaseAdapter2;
import app.ui.adapter.BaseViewHolder;

import android.view.View;
import android.widget.ImageView;

import bear.editinfo.auth.R;

import com.app.model.protocol.bean.Album;

/**
 * @描述:编辑资料相册adapter
 */
public class EditAlbumAdapter extends BaseAdapter2 {
    private EditInfoPresenter presenter;
    private ImagePresenter imageLoader;

    public EditAlbumAdapter(EditInfoPresenter presenter) {
        super();
        this.presenter = presenter;
        this.imageLoader = new ImagePresenter(R.mipmap.icon_home_default);
    }

    @Override
    public void bindItem(BaseViewHolder viewHolder, int position) {
        if (presenter.getAlbums2() == null) {
            return;
        }
        Album data = presenter.getAlbums2().get(position);
        ImageView iv_image = (ImageView) viewHolder.findView(R.id.iv_image);

        // The loading call is chosen by the scheme of the file URL, but the preview URL is what
        // gets loaded in both branches.
        if (data.getFile_url().startsWith("http://") || data.getFile_url().startsWith("https://")) {
            imageLoader.displayImageAsync(data.getPreview_url(), iv_image);
        } else {
            imageLoader.displayImageOnly(data.getPreview_url(), iv_image);
        }
        viewHolder.setVisibility(R.id.iv_image, View.VISIBLE);

        // Status 0 shows the in-review marker and 1 or 2 hide it; any other status leaves the
        // marker's visibility unchanged.
        if (data.getStatus() == 0) {
            viewHolder.setVisibility(R.id.iv_image_in_review, View.VISIBLE);
        } else if (data.getStatus() == 1) {
            viewHolder.setVisibility(R.id.iv_image_in_review, View.GONE);
        } else if (data.getStatus() == 2) {
            viewHolder.setVisibility(R.id.iv_image_in_review, View.GONE);
        }
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.getRouter().openAlbumPage();
            }
        });

    }

    @Override
    public int getDefaultLayoutId() {
        return R.layout.item_edit_album_auth;
    }


    @Override
    public int getItemCount() {
        if (presenter.getAlbums2() == null) {
            return 0;
        }
        return presenter.getAlbums2().size();
    }
}
