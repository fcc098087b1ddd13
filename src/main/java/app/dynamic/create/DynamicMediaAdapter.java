/*
 * Grid adapter for the post-creation screen: it shows the presenter's selected media as square
 * thumbnails followed by an add cell. On every count and bind it reads the media list and image
 * limit from DynamicCreatePresenter, and it forwards taps and deletes back to it.
 */
package app.dynamic.create;

import app.image.ImagePresenter;
import app.ui.adapter.BaseAdapter2;
import app.ui.adapter.BaseViewHolder;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.app.util.DisplayHelper;
import com.luck.picture.lib.entity.LocalMedia;

import k.i.w.i.m.dynamiclist.R;
import media.mime.MediaTypes;

public class DynamicMediaAdapter extends BaseAdapter2<BaseViewHolder> {

    public DynamicCreatePresenter presenter;
    public ImagePresenter imageLoader;

    public DynamicMediaAdapter(DynamicCreatePresenter presenter) {
        this.presenter = presenter;
        this.imageLoader = new ImagePresenter();
    }

    @Override
    public int getDefaultLayoutId() {
        return R.layout.item_create_dynamic_kiwi;
    }

    @Override
    public int getItemCount() {
        // Below the limit, one extra cell serves as the add cell: a limit of 6 with 3 items gives
        // 4 cells, the last being the add cell. At or above the limit exactly limit cells are
        // shown and the add cell disappears.
        if (presenter.getMediaList().size() >= presenter.getImageLimit()) {
            return presenter.getImageLimit();
        } else {
            return presenter.getMediaList().size() + 1;
        }
    }

    @Override
    public void bindItem(BaseViewHolder holder, final int position) {
        ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
        // Cells are square, a third of the shorter screen side minus 30dp; a 1080-pixel portrait
        // width with 30dp = 90px gives (1080 - 90) / 3 = 330px.
        if (DisplayHelper.getWidthPixels() > DisplayHelper.getHeightPixels()) { //横屏
            params.width = (DisplayHelper.getHeightPixels() - DisplayHelper.dp2px(30)) / 3;
            params.height =(DisplayHelper.getHeightPixels() - DisplayHelper.dp2px(30)) / 3;
        } else {//竖屏
            params.width = (DisplayHelper.getWidthPixels() - DisplayHelper.dp2px(30)) / 3;
            params.height = (DisplayHelper.getWidthPixels() - DisplayHelper.dp2px(30)) / 3;
        }
        holder.itemView.setLayoutParams(params);
        // The add cell clears any image left over from a recycled media cell and hides the delete
        // and play icons.
        if (position == presenter.getMediaList().size()) {
            holder.setVisibility(R.id.tv_add, View.VISIBLE);
            holder.getImageView(R.id.iv_image).setImageDrawable(null);
            holder.setVisibility(R.id.iv_delete, View.GONE);
            holder.setVisibility(R.id.iv_play, View.GONE);
        } else {
            holder.setVisibility(R.id.iv_delete, View.VISIBLE);
            holder.setVisibility(R.id.tv_add, View.GONE);
            LocalMedia media = presenter.getMedia(position);
            if (media == null) {
                return;
            }
            if (!TextUtils.isEmpty(media.getPath())) {
                imageLoader.displayImageOnly(media.getPath(), (ImageView) holder.findView(R.id.iv_image));
            }
            //视频判断
            if(MediaTypes.isVideo(media.getMimeType())){
                holder.setVisibility(R.id.iv_play, View.VISIBLE);
            }else {
                holder.setVisibility(R.id.iv_play, View.GONE);
            }
        }
        // Both listeners capture the position at bind time, and a tap on the add cell reaches
        // onMediaClick with a position equal to the media count.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.onMediaClick(position);
            }
        });

        holder.setOnClickListener(R.id.iv_delete, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.removeMedia(position);
            }
        });
    }

}
