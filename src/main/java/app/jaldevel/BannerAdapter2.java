/*
 * Binds the presenter's banner list into a RecyclerView of images and sends taps back to the
 * presenter. Item count and item data both come from the same presenter list. Each holder gets one
 * click listener when it is created, and that listener resolves its position only when tapped.
 */
package app.jaldevel;

import app.image.ImagePresenter;
import app.ui.adapter.BaseAdapter2;
import app.ui.adapter.BaseViewHolder;
import click.NormalClickListener;

import android.view.View;

import com.app.model.protocol.bean.Banner;

import k.i.w.i.m.jaldevel.R;

public class BannerAdapter2 extends BaseAdapter2<BaseViewHolder> {

    public JaldeVelPresenter presenter;
    public ImagePresenter imageLoader;


    public BannerAdapter2(JaldeVelPresenter presenter) {
        this.presenter = presenter;
        imageLoader = new ImagePresenter();
    }

    @Override
    public void bindItem(BaseViewHolder holder, int position) {
        Banner banner = presenter.getBanner(position);
        // Out-of-range positions get null from the presenter, which leaves the row unbound.
        if (banner == null) return;
        imageLoader.displayImageAsync(banner.getImage_url(), holder.getImageView(R.id.iv_banner));
        holder.itemView.setTag(holder);
    }

    @Override
    public int getItemCount() {
        return presenter.getBanners2().size();
    }

    @Override
    public int getDefaultLayoutId() {
        return R.layout.item_positive_energy;
    }


    @Override
    public void onViewHolderCreated(BaseViewHolder holder) {
        super.onViewHolderCreated(holder);
        BannerAdapter2.BannerClickListener listener = new BannerAdapter2.BannerClickListener(holder);
        holder.itemView.setOnClickListener(listener);
    }

    public class BannerClickListener extends NormalClickListener {
        public BaseViewHolder holder;

        public BannerClickListener(BaseViewHolder holder) {
            this.holder = holder;
        }

        @Override
        public void onNormalClick(View v) {
            // Position is read at click time, so a recycled or shifted row maps to its current
            // banner; an unbound position such as -1 gets null and the tap is ignored.
            int position = holder.getAdapterPosition();
            if (presenter.getBanner(position) == null)
                return;
            presenter.onBannerClick(position);

        }
    }
}
