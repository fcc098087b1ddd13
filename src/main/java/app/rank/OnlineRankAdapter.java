/*
 * Binds online-ranking users from OnlineRankPresenter into vertical list rows. Each row shows
 * nickname, fortune level, noble icon, avatar, auth badge, a sized nameplate and age. The row
 * count and each user come from the presenter by position. A row click sends that position back to
 * the presenter, which asks the view to open the user's detail.
 */
package app.rank;

import app.image.ImagePresenter;
import click.NormalClickListener;
import app.ui.adapter.BaseAdapter2;
import app.ui.adapter.BaseViewHolder;
import app.chat.view.ChatViewUtils;

import android.text.TextUtils;
import android.util.Size;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.model.protocol.bean.User;
import com.app.svga.SVGAImageView;
import com.app.util.BaseUtil;
import com.app.util.DisplayHelper;
import com.module.lantaren.R;

public class OnlineRankAdapter extends BaseAdapter2<BaseViewHolder> {

    private OnlineRankPresenter presenter;

    public OnlineRankAdapter(OnlineRankPresenter presenter) {
        this.presenter = presenter;
        new ImagePresenter();
    }

    @Override
    public int getDefaultLayoutId() {
        return R.layout.item_header_rangking_adapter_online;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // The adapter sets a vertical, non-reversed LinearLayoutManager on any RecyclerView it is
        // attached to.
        recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
    }

    @Override
    public void bindItem(BaseViewHolder holder, int position) {
        User user = presenter.getUser(position);
        // When the position is out of range, the presenter returns null and the row keeps whatever
        // it showed before.
        if (user == null) {
            return;
        }
        holder.setText(R.id.tv_nickname, user.getNickname());
        holder.getLevelView(R.id.lv_fortune).setLevel(user.getFortune_level_info());
        if (!TextUtils.isEmpty(user.getNoble_icon_url())) {
            holder.setVisibility(R.id.iv_noble, View.VISIBLE);
            holder.loadImageDefault(R.id.iv_noble, user.getNoble_icon_url());
        } else {
            holder.setVisibility(R.id.iv_noble, View.GONE);
        }
        if (!TextUtils.isEmpty(user.getAvatar_url()))
            holder.loadImageDefault(R.id.iv_avatar, user.getAvatar_url());
        if (user.isRealAuthPerson()) {
            holder.setVisibility(R.id.iv_auth, View.VISIBLE);
        } else {
            holder.setVisibility(R.id.iv_auth, View.GONE);
        }
        SVGAImageView tagView = (SVGAImageView) holder.findView(R.id.svga_tag);
        // The nameplate box is sized from dimensions read from the URL, and falls back to 32×17 dp
        // when none are found. For example, a size of 40×20 becomes dp2px(40) by dp2px(20) pixels.
        Size size = BaseUtil.getImageSizeByUrl(user.getNameplate_url());
        int width = DisplayHelper.dp2px(32), height = DisplayHelper.dp2px(17);
        if (size != null) {
            width = DisplayHelper.dp2px(size.getWidth());
            height = DisplayHelper.dp2px(size.getHeight());
        }
        // The cast requires svga_tag to sit directly inside a ConstraintLayout.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) tagView.getLayoutParams();
        layoutParams.height = height;
        layoutParams.width = width;
        tagView.setLayoutParams(layoutParams);
        ChatViewUtils.setSvgaOrImage(tagView, user.getNameplate_url());

        holder.setText(R.id.tv_age, user.getAge());
        // The age label is drawn in its selected state only when sex equals 1.
        holder.setSelected(R.id.tv_age, user.getSex() == 1);
        holder.setItemClickListener(clickListener, position);
    }

    /**
     * 处理点击事件
     */
    private NormalClickListener clickListener = new NormalClickListener() {

        @Override
        public void onNormalClick(View view) {
            // The position is read from the tag stored under the clicked view's own id, so it must
            // match what setItemClickListener attached in bindItem.
            int viewId = (int) view.getTag(view.getId());
            User user = presenter.getUser(viewId);
            if (user == null) {
                return;
            }
            presenter.openUserDetail(user);
        }
    };

    @Override
    public int getItemCount() {
        return presenter.getItemCount();
    }
}
