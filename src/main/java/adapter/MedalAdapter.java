package adapter;

import android.text.TextUtils;
import android.view.View;

import com.app.model.protocol.bean.Medals;
import com.app.svga.SVGAImageView;
import com.module.medal.R;

import app.medal.MedalPresenter;
import app.ui.adapter.BaseAdapter2;
import app.ui.adapter.BaseViewHolder;
import click.NormalClickListener;

/**
 * 勋章墙的格子: 勋章图标(有动画时播放动画)、名称和状态, 点击后加载勋章详情
 */
public class MedalAdapter extends BaseAdapter2<BaseViewHolder> {

    public MedalPresenter presenter;

    public MedalAdapter(MedalPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public int getDefaultLayoutId() {
        return R.layout.item_medal_wall;
    }

    @Override
    public int getItemCount() {
        return presenter.getMedalList().size();
    }

    @Override
    public void bindItem(BaseViewHolder holder, int position) {
        Medals medal = presenter.getMedal(position);
        if (medal == null) {
            return;
        }
        SVGAImageView medalView = holder.findView(R.id.iv_medal);
        if (TextUtils.isEmpty(medal.getSvga_url())) {
            holder.loadImage(R.id.iv_medal, medal.getIcon_url(), R.mipmap.icon_default_medal);
        } else {
            medalView.loadUrl(medal.getSvga_url());
        }
        // 未拥有的勋章置灰
        medalView.setAlpha(medal.isIs_possess() ? 1f : 0.4f);
        holder.setText(R.id.tv_name, medal.getName());
        holder.setTextOrHide(R.id.tv_status, medal.getStatus_text());
        holder.setItemClickListener(itemClickListener, position);
    }

    public NormalClickListener itemClickListener = new NormalClickListener() {
        @Override
        public void onNormalClick(View v) {
            Medals medal = presenter.getMedal((int) v.getTag(v.getId()));
            if (medal != null) {
                presenter.loadMedal(medal.getId());
            }
        }
    };
}
