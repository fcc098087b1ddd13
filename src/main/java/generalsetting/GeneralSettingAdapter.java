package generalsetting;

import android.widget.CompoundButton;

import app.ui.adapter.BaseAdapter2;
import app.ui.adapter.BaseViewHolder;

import com.app.model.protocol.bean.GeneralMenu;
import com.kyleduo.switchbutton.SwitchButton;

import k.i.w.i.m.mysetting.R;

/**
 * The general settings rows: a title and a switch showing the row's status.
 */
public class GeneralSettingAdapter extends BaseAdapter2<BaseViewHolder> {

    public GeneralSettingPresenter presenter;

    public GeneralSettingAdapter(GeneralSettingPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public int getItemCount() {
        return presenter.getMenuCount();
    }

    @Override
    public int getDefaultLayoutId() {
        return R.layout.item_general_setting;
    }

    @Override
    public void bindItem(final BaseViewHolder holder, int position) {
        GeneralMenu menu = presenter.getMenu(position);
        holder.setText(R.id.tv_title, menu.getTitle());
        SwitchButton switchButton = holder.findView(R.id.sb_switch);
        switchButton.setCheckedImmediatelyNoEvent(menu.getStatus() == 1);
        switchButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                presenter.switchMenu(holder.getAdapterPosition(), isChecked);
            }
        });
    }
}
