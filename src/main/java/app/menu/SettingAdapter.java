/*
 * Shows the settings presenter's menu list as rows, reading the count and items from the presenter
 * each time and sending row taps back to it.
 */
package app.menu;

import app.image.ImagePresenter;
import click.NormalClickListener;
import app.ui.adapter.BaseAdapter2;
import app.ui.adapter.BaseViewHolder;

import android.text.TextUtils;
import android.view.View;

import b.e.a.r.m.setting_auth.R;

import com.app.model.protocol.bean.Menu;

public class SettingAdapter extends BaseAdapter2<BaseViewHolder> {

    public SettingPresenter presenter;

    public SettingAdapter(SettingPresenter presenter) {
        super();
        this.presenter = presenter;
        new ImagePresenter();
    }

    @Override
    public int getItemCount() {
        // Follows the presenter's list, so rebinding after the list changes shows the new rows.
        return presenter.getMenuCount();
    }

    @Override
    public int getDefaultLayoutId() {
        return R.layout.item_setting_menu_bear_auth;
    }

    @Override
    public void bindItem(final BaseViewHolder holder, int position) {

        final Menu menu = presenter.getMenu(position);
        if (menu == null) {
            return;
        }
        // Both trailing views are hidden first because holders are reused. A subtitle then shows
        // as end text, and a row without one shows the enter icon.
        holder.setVisibility(R.id.tv_end_title, View.GONE);
        holder.setVisibility(R.id.iv_enter, View.GONE);
        holder.setText(R.id.tv_title, menu.getTitle());
        if (!TextUtils.isEmpty(menu.getSub_title())) {
            holder.setVisibility(R.id.tv_end_title, View.VISIBLE);
            holder.setText(R.id.tv_end_title, menu.getSub_title());
        } else {
            holder.setVisibility(R.id.iv_enter,View.VISIBLE);
        }

        // The last row hides its divider line.
        if (position == presenter.getMenuCount() - 1) {
            holder.setVisibility(R.id.view_line, View.GONE);
        } else {
            holder.setVisibility(R.id.view_line, View.VISIBLE);
        }
        // Captures this row's menu, so a tap reports the item bound here.
        holder.itemView.setOnClickListener(new NormalClickListener() {
            @Override
            public void onNormalClick(View v) {
                presenter.onMenuSelected(menu);
            }
        });
    }
}
