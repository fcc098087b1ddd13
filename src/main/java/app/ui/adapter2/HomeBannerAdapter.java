/*
 * Passes Banner items to the banner library and loads each image URL into an ImageViewHolder. The
 * type string picks the page layout when holders are created: "person" uses the person layout, and
 * "normal" or any other value uses the regular banner layout. setBanners replaces the contents of
 * the held list and refreshes all pages.
 */
package app.ui.adapter2;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.app.model.protocol.bean.Banner;
import com.bravatro.kiwi.R;
import com.youth.banner.adapter.BannerAdapter;

import app.image.ImagePresenter;

import java.util.List;

public class HomeBannerAdapter extends BannerAdapter<Banner, ImageViewHolder> {
    private ImagePresenter imageLoader;
    /**
     * The two-argument constructor overwrites this value, even with null. TextUtils.equals matches
     * null against neither name, so null falls back to the regular layout.
     */
    private String type = "normal";

    public HomeBannerAdapter(List<Banner> datas,String type) {
        super(datas);
        this.type = type;
        imageLoader = new ImagePresenter(-1);
    }

    public HomeBannerAdapter(List<Banner> datas) {
        super(datas);
        imageLoader = new ImagePresenter(-1);
    }

    public void setBanners(List<Banner> banners) {
        // Entries are copied into the list the library already holds, so later changes to the
        // passed list do not reach the banner.
        mDatas.clear();
        mDatas.addAll(banners);
        notifyDataSetChanged();
    }

    @Override
    public void onBindView(ImageViewHolder holder, Banner data, int position, int size) {
        imageLoader.displayImageAsync(data.getImage_url(), holder.imageView);
    }

    @NonNull
    @Override
    public ImageViewHolder onCreateHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = null;
        if(TextUtils.equals(type,"normal"))
            inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_banner, parent, false);
        else if(TextUtils.equals(type,"person"))
            inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_person_banner, parent, false);
        else
            inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_banner, parent, false);
        return new ImageViewHolder(inflate);
    }
}
