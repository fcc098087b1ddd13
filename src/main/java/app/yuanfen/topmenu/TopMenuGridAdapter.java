/*
 * Binds one page of the top menu grid. Each item takes its TabMenu from the shared presenter at a
 * page-relative index and sizes itself to half the screen width. It shows the title and subtitle,
 * and a loading title when the item's kind matches the current tab type. It loads an SVGA or plain
 * icon plus a background. Clicks read the TabMenu stored as the item view's tag and hand it to the
 * presenter, and updateTabType or clearTabType rebind every item so the loading state follows the
 * active type.
 */
package app.yuanfen.topmenu;

import android.graphics.Color;
import android.text.TextUtils;
import android.util.Size;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.braletia.shape.AnsenImageView;
import com.app.model.protocol.bean.TabMenu;
import com.app.svga.SVGAImageView;
import com.app.util.BaseUtil;
import com.app.util.DisplayHelper;
import com.app.util.MLog;
import com.bravatro.kiwi.view.LoadingTextView;

import app.image.ImagePresenter;
import app.ui.adapter.BaseAdapter2;
import app.ui.adapter.BaseViewHolder;

import k.i.w.i.m.yuanfen.R;

public class TopMenuGridAdapter extends BaseAdapter2<BaseViewHolder> {

    public TopMenuPresenter presenter;
    public ImagePresenter imageLoader;
    /**
     * page is one-based: getTabMenu subtracts one before offsetting by pageSize, so page 1 starts
     * at index 0.
     */
    public int page = 0;
    public int pageSize = 0;
    /**
     * Current match type, which bindItem compares with audio, video or throw_ball to decide which
     * item shows the loading title. Null or empty matches no item.
     */
    public String tabType;

    public TopMenuGridAdapter(TopMenuPresenter presenter, int page, int pageSize) {
        this.presenter = presenter;
        imageLoader = new ImagePresenter(-1);
        this.page = page;
        this.pageSize = pageSize;
    }

    /**
     * The tag is set in bindItem, so an item whose menu was null carries a null tag and its click
     * does nothing.
     */
    public View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getTag() instanceof TabMenu) {
                presenter.openTabMenu((TabMenu) v.getTag());
            }
        }
    };

    @Override
    public void bindItem(BaseViewHolder holder, int position) {
        TabMenu tabMenu = getTabMenu(position);
        // The tag is set before the null check so a recycled view drops its previous TabMenu. The
        // click listener and onViewAttachedToWindow both read this tag.
        holder.itemView.setTag(tabMenu);
        if (tabMenu == null) {
            return;
        }
        ViewGroup mConstraintLayout = (ConstraintLayout) holder.findView(R.id.cl_top_menu);
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams)mConstraintLayout.getLayoutParams();
        // Two items fit side by side after 27dp of margins. On a 1080 px screen at density 3, 27dp
        // is 81 px, giving (1080 - 81) / 2 = 499 px.
        layoutParams.width = (DisplayHelper.getWidthPixels()-DisplayHelper.dp2px(27))/2;
        mConstraintLayout.setLayoutParams(layoutParams);
        holder.setText(R.id.tv_title, tabMenu.getTitle());
        LoadingTextView tvTitle = (LoadingTextView) holder.findView(R.id.tv_title);
        if (tvTitle != null) {
            // Stops any earlier loading animation and restores the title first, since a recycled
            // view may still be loading from another item.
            tvTitle.stopLoading();
            holder.setText(R.id.tv_title, tabMenu.getTitle());
            // Only the first matching branch applies. A throw_ball tab type matches either a
            // TelriNex item or an item whose URL is the throw-ball dialog route.
            if (tabMenu.isFastAudio() && TextUtils.equals(tabType, "audio")) {
                tvTitle.setText("匹配中");
                tvTitle.startLoading();
            } else if (tabMenu.isFastVideo() && TextUtils.equals(tabType, "video")) {
                tvTitle.setText("匹配中");
                tvTitle.startLoading();
            } else if (tabMenu.isTelriNex() && TextUtils.equals(tabType, "throw_ball")) {
                tvTitle.setText("匹配中");
                tvTitle.startLoading();
            } else if (TextUtils.equals("app://dialogs/throw_ball", tabMenu.getUrl()) && TextUtils.equals(tabType, "throw_ball")) {
                tvTitle.setText("匹配中");
                tvTitle.startLoading();
            }
        }
        // An empty color leaves the text color unchanged. A non-empty value must be a form
        // Color.parseColor accepts, such as #RRGGBB.
        if (!TextUtils.isEmpty(tabMenu.getTitle_color())) {
            holder.setTextColor(R.id.tv_title, Color.parseColor(tabMenu.getTitle_color()));
        }

        if (!TextUtils.isEmpty(tabMenu.getSub_head())) {
            holder.setText(R.id.tv_sub_title, tabMenu.getSub_head());
        }
        bindIcons(tabMenu, (AnsenImageView) holder.getImageView(R.id.iv_bg), (SVGAImageView) holder.getImageView(R.id.svga));
        holder.setItemClickListener(itemClickListener, position);
    }

    public final void bindIcons(TabMenu tabMenu, ImageView ansenImageView, SVGAImageView svga) {
        // The icon size is read from the URL, and its width and height are treated as dp. When no
        // size is found, the icon box falls back to 70dp square.
        Size size = BaseUtil.getImageSizeByUrl(tabMenu.getIcon_url());
        int width;
        int height;
        if (size != null) {
            width = DisplayHelper.dp2px(size.getWidth());
            height = DisplayHelper.dp2px(size.getHeight());
            MLog.d("rowan", "宽：" + size.getWidth() + "高：" + size.getHeight());
        } else {
            width = DisplayHelper.dp2px(70);
            height = DisplayHelper.dp2px(70);
        }
        ViewGroup.LayoutParams layoutParams = svga.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = height;
        svga.setLayoutParams(layoutParams);
        // URLs containing .svga play as animations in the SVGA view. Anything else, including an
        // empty URL, goes to the image loader targeting the same view.
        if (!TextUtils.isEmpty(tabMenu.getIcon_url()) && tabMenu.getIcon_url().contains(".svga")) {
            svga.loadUrl(tabMenu.getIcon_url());
        } else {
            imageLoader.displayImageAsync(tabMenu.getIcon_url(), svga);
            MLog.d("morgan", tabMenu.toString());
        }
        // Without a background URL, only the bundled top-menu background is shown. With one, that
        // bundled image is passed as the default.
        if (!TextUtils.isEmpty(tabMenu.getBg_url())) {
            imageLoader.displayImageWithDefault(tabMenu.getBg_url(), ansenImageView, R.mipmap.bg_yuanfen_top_menu);
        } else {
            imageLoader.displayResourceOnly(R.mipmap.bg_yuanfen_top_menu, ansenImageView);
        }
    }

    public void setTabType(String tabType) {
        this.tabType = tabType;
    }

    @Override
    public int getDefaultLayoutId() {
        return R.layout.layout_yuanfen_top_new_menu_bear;
    }


    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public void onViewAttachedToWindow(BaseViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // Skips views whose tag is not a TabMenu, which includes items bound with a null menu.
        if (!(holder.itemView.getTag() instanceof TabMenu)) {
            return;
        }
        TabMenu tabMenu = (TabMenu) holder.itemView.getTag();
        SVGAImageView mImicon = (SVGAImageView) holder.findView(R.id.svga);
        AnsenImageView iv_bg = (AnsenImageView) holder.findView(R.id.iv_bg);
        if (mImicon == null || iv_bg == null) {
            return;
        }
        // Rebinds on attach, since detaching calls stopAnimation on the svga view.
        bindIcons(tabMenu, iv_bg, mImicon);
    }

    @Override
    public void onViewDetachedFromWindow(BaseViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        com.opensource.svgaplayer.SVGAImageView mImicon = (SVGAImageView) holder.findView(R.id.svga);
        if (mImicon != null) {
            mImicon.stopAnimation();
        }
    }

    // Number of menu items shown on this page
    @Override
    public int getItemCount() {
        // With 10 menus and pageSize 4, getPageCount gives 3, so pages 1 and 2 return 4 and page 3
        // returns 10 % 4 = 2. A count that divides evenly gives pageSize on every page, and a null
        // list gives 0.
        int tabNavCount = presenter.getTabMenus() != null ? presenter.getTabMenus().size() : 0;
        int pageCount;
        if (tabNavCount <= pageSize) {
            pageCount = tabNavCount;
        } else {
            if (tabNavCount % pageSize == 0) {
                pageCount = pageSize;
            } else {
                if (presenter.getPageCount(pageSize) > page) {
                    pageCount = pageSize;
                } else {
                    pageCount = tabNavCount % pageSize;
                }
            }
        }
        return pageCount;
    }

    /**
     * Page 2 with pageSize 4 maps position 1 to index 5. The presenter returns null for an index
     * past the end.
     */
    public final TabMenu getTabMenu(int position) {
        final int index = (page - 1) * pageSize + position;
        return presenter.getTabMenu(index);
    }

    /**
     * Rebinds every item so the loading title moves to the item matching the new type.
     * clearTabType does the same with an empty type, so no item matches.
     */
    public void updateTabType(String tabType) {
        this.tabType = tabType;
        notifyDataSetChanged();
    }

    public void clearTabType() {
        this.tabType = "";
        notifyDataSetChanged();
    }
}
