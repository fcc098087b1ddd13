/*
 * Shows one image per URL in a list with the item_permission_setting layout. Tapping an image
 * opens PictureSelectUtil's preview over the whole URL array, starting at the tapped position.
 */
package app.permission;

import android.view.View;

import com.app.util.PictureSelectUtil;
import com.draviria.permissionset.R;

import app.ui.adapter.BaseAdapter2;
import app.ui.adapter.BaseViewHolder;

/**
 * 类描述：权限设置说明图片列表
 */
public class PermissionSettingAdapter extends BaseAdapter2<BaseViewHolder> {

    public String[] urls;

    public PermissionSettingAdapter(String[] urls) {
        this.urls = urls;
        // A null array is replaced with an empty one, so getItemCount returns 0 instead of
        // throwing.
        if (null == urls){
            this.urls = new String[0];
        }
    }

    @Override
    public int getItemCount() {
        return urls.length;
    }

    @Override
    public int getDefaultLayoutId() {
        return R.layout.item_permission_setting;
    }

    @Override
    public void bindItem(BaseViewHolder holder, int position) {
        String url = urls[position];
        holder.loadImageDefault(R.id.iv_image, url);
        holder.setOnClickListener(R.id.iv_image, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the full array and the tapped index, so the preview can page through
                // every guide image from that point.
                PictureSelectUtil.previewUrls(position,urls);
            }
        });
    }
}
