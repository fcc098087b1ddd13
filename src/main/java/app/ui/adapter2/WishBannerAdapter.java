/*
 * Passes wish entries to the banner library, reusing the plain banner layout and ImageViewHolder.
 * Each page loads the gift image and shows the progress text parsed as HTML.
 */
package app.ui.adapter2;

import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.app.model.protocol.bean.WishBanner;
import com.app.util.MLog;
import com.bravatro.kiwi.R;
import com.youth.banner.adapter.BannerAdapter;

import app.image.ImagePresenter;

import java.util.List;

public class WishBannerAdapter extends BannerAdapter<WishBanner, ImageViewHolder> {
    private ImagePresenter imageLoader;

    public WishBannerAdapter(List<WishBanner> datas) {
        super(datas);
        imageLoader = new ImagePresenter(-1);
    }

    @Override
    public void onBindView(ImageViewHolder holder, WishBanner data, int position, int size) {
        imageLoader.displayImageAsync(data.getGift_image_url(), holder.imageView);
        // Logs the raw progress text on every bind.
        MLog.d("jdoe", "getWishBannerSuccess data.getProgress_text() = " + data.getProgress_text());
        if (!TextUtils.isEmpty(data.getProgress_text())) {
            ((TextView) holder.itemView.findViewById(R.id.tv_wish_contribution_num)).setText(Html.fromHtml(data.getProgress_text()));
            holder.itemView.findViewById(R.id.tv_wish_contribution_num).setVisibility(View.VISIBLE);
        } else {
            // GONE, rather than INVISIBLE, means a page without progress text reserves no space
            // for it. It also resets any visibility left over from a recycled page.
            holder.itemView.findViewById(R.id.tv_wish_contribution_num).setVisibility(View.GONE);
        }

    }

    @NonNull
    @Override
    public ImageViewHolder onCreateHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_banner, parent, false);
        ImageViewHolder imageViewHolder = new ImageViewHolder(inflate);
        return imageViewHolder;
    }
}
