package myalbum;

import android.view.View;

import app.ui.adapter.BaseAdapter2;
import app.ui.adapter.BaseViewHolder;
import click.NormalClickListener;
import itemdrag.DragLongPressCallback;

import com.app.model.protocol.bean.Album;

import k.i.w.i.m.album.R;

/**
 * The album grid: each photo (those under review marked), then a cell that adds photos while there
 * is room.
 */
public class AlbumAdapter extends BaseAdapter2<BaseViewHolder> implements DragLongPressCallback.OnItemMoveListener {

    public AlbumPresenter presenter;

    public AlbumAdapter(AlbumPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public int getItemCount() {
        int size = presenter.getAlbumList().size();
        return size >= presenter.getMaxCount() ? size : size + 1;
    }

    @Override
    public int getDefaultLayoutId() {
        return R.layout.item_my_album_kiwi;
    }

    @Override
    public void bindItem(final BaseViewHolder holder, int position) {
        if (position == presenter.getAlbumList().size()) {
            holder.setImageResource(R.id.iv_image, R.mipmap.icon_add_album);
            holder.setVisibility(R.id.iv_image_in_review, View.GONE);
        } else {
            Album album = presenter.getAlbum(position);
            holder.loadImageDefault(R.id.iv_image, album.isSelected() ? album.getFile_url() : album.getPreview_url());
            holder.setVisibility(R.id.iv_image_in_review, album.getStatus() == 0 && !album.isSelected() ? View.VISIBLE : View.GONE);
        }
        holder.itemView.setOnClickListener(new NormalClickListener() {
            @Override
            public void onNormalClick(View v) {
                presenter.view.onImageClick(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        if (!presenter.moveAlbum(fromPosition, toPosition)) {
            return false;
        }
        notifyItemMoved(fromPosition, toPosition);
        return true;
    }
}
