/*
 * Shows the presenter's menu entries as rows with a title and subtitle, hiding the divider on the
 * last row. Tapping a row hands its menu to the presenter, which opens the menu's url when it has
 * one.
 */
package goddess.setting;

import android.view.View;

import app.ui.adapter.BaseAdapter2;
import app.ui.adapter.BaseViewHolder;

import com.app.model.protocol.bean.TabMenu;
import com.dordabex.goddess.setting.R;

public class GoddessSettingAdapter extends BaseAdapter2<BaseViewHolder> {
	public GoddessSettingPresenter presenter;

	public GoddessSettingAdapter(GoddessSettingPresenter presenter) {
		this.presenter = presenter;
	}

	@Override
	public void bindItem(BaseViewHolder holder, int position) {
		// getMenu gives null for a position past the list, and such a row is not bound.
		TabMenu menu = presenter.getMenu(position);
		if (menu == null) {
			return;
		}

		holder.setTextOrHide(R.id.tv_title, menu.getTitle());
		holder.setTextOrHide(R.id.tv_state, menu.getSub_head());

		if (position == getItemCount() - 1) {
			holder.setVisibility(R.id.view_line, View.GONE);
		} else {
			holder.setVisibility(R.id.view_line, View.VISIBLE);
		}

		// A new listener is set on each bind and captures this row's menu, so a recycled row opens
		// its current entry.
		holder.itemView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				presenter.onMenuClick(menu);
			}
		});
	}

	@Override
	public int getItemCount() {
		// A null menu list counts as zero rows.
		return presenter.getMenuList() != null ? presenter.getMenuList().size() : 0;
	}

	@Override
	public int getDefaultLayoutId() {
		return R.layout.item_goddess_setting_menu;
	}
}
