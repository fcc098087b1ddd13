/*
 * Grid adapter for the media attached to a report, which reads its items and limit straight from
 * ReportPresenter. It shows one cell per media item plus a trailing add cell, until the list
 * reaches the presenter's max count. One shared listener handles taps: the delete icon asks the
 * presenter to remove that position, and any other tap asks it to preview that position.
 */
package app.report.ui;

import app.image.ImagePresenter;
import click.NormalClickListener;
import app.ui.adapter.BaseAdapter2;
import app.ui.adapter.BaseViewHolder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.app.util.DisplayHelper;
import com.luck.picture.lib.entity.LocalMedia;

import k.i.w.i.m.report.R;

public class MediaAdapter extends BaseAdapter2<BaseViewHolder> {

    /**
     * Source of the media list and the max count; the adapter keeps no list of its own.
     */
    public app.report.ui.ReportPresenter presenter;
    public ImagePresenter imageLoader;

    public MediaAdapter(Context context, app.report.ui.ReportPresenter presenter) {
        this.presenter = presenter;
        imageLoader = new ImagePresenter(R.mipmap.icon_home_default);
    }

    @Override
    public void bindItem( BaseViewHolder vh, int position) {
        ViewGroup.LayoutParams params = vh.itemView.getLayoutParams();
        // Four square cells per row, each a quarter of screen width less 29dp of spacing. For
        // example, 1080px wide at 3x density gives (1080 - 87) / 4 = 248px.
        params.width = (DisplayHelper.getWidthPixels() - DisplayHelper.dp2px(29)) / 4;
        params.height = (DisplayHelper.getWidthPixels() - DisplayHelper.dp2px(29)) / 4;
        vh.itemView.setLayoutParams(params);

        ImageView iv = vh.getImageView(R.id.iv_image);
        // 最后一格是添加按钮，不显示图片和删除按钮
        if (position == (presenter.getMediaList().size())) {
            iv.setVisibility(View.GONE);
            vh.setVisibility(R.id.iv_delete, View.GONE);
        } else {
            vh.setVisibility(R.id.iv_delete, View.VISIBLE);
            iv.setVisibility(View.VISIBLE);
            LocalMedia item = presenter.getMedia(position);
            if (!TextUtils.isEmpty(item.getPath()))
                imageLoader.displayImageOnly(item.getPath(), iv);
        }
        // onNormalClick reads the position back with view.getTag(view.getId()), so both
        // registrations must carry it under that key.
        vh.setItemClickListener(clickListener, position);
        vh.setTaggedClickListener(R.id.iv_delete, clickListener, position);
    }

    @Override
    public int getItemCount() {
        // At the limit the add cell is dropped. With a max of 4, four items give 4 cells and two
        // items give 3.
        if ((presenter.getMediaList().size())>= presenter.getMaxCount()){
            return presenter.getMaxCount();
        }
        return presenter.getMediaList().size() + 1;
    }

    public NormalClickListener clickListener = new NormalClickListener() {
        @Override
        public void onNormalClick(View view) {
            int pos = (int) view.getTag(view.getId());
            if (view.getId() == R.id.iv_delete) {
                presenter.removeMedia(pos);
            } else {
                presenter.previewMedia(pos);
            }
        }
    };

    @Override
    public int getDefaultLayoutId() {
        return R.layout.item_report_kiwi;
    }

}
