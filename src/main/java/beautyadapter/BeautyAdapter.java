package beautyadapter;

import android.content.Context;
import android.view.View;

import com.app.calldialog.R;

import app.beauty.presenter.BeautyPresenter;
import app.ui.adapter.BaseAdapter2;
import app.ui.adapter.BaseViewHolder;

/**
 * The beauty settings as tabs (smoothing, whitening, rosiness); tapping one makes the slider edit
 * it.
 */
public class BeautyAdapter extends BaseAdapter2<BaseViewHolder> {
    public BeautyPresenter presenter;

    public BeautyAdapter(Context context, BeautyPresenter presenter) {
        this.context = context;
        this.presenter = presenter;
    }

    @Override
    public void bindItem(BaseViewHolder holder, int position) {
        String key = presenter.getKeyAt(position);
        int name = R.string.beauty_smoothness;
        if ("lightening".equals(key)) {
            name = R.string.beauty_lightening;
        } else if ("redness".equals(key)) {
            name = R.string.beauty_redness;
        }
        holder.setText(R.id.tv_name, context.getString(name));
        holder.setSelected(R.id.tv_name, position == presenter.getSelectedIndex());
        holder.setItemClickListener(clickListener, position);
    }

    public View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            presenter.selectSetting((Integer) v.getTag(v.getId()));
            notifyDataSetChanged();
        }
    };

    @Override
    public int getItemCount() {
        return presenter.getSettingKeys().size();
    }

    @Override
    public int getDefaultLayoutId() {
        return R.layout.item_beauty_tab;
    }
}
