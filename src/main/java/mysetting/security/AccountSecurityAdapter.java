/*
 * Renders the current user's account-security menu as list rows, each with a title, an optional
 * subtitle, a state label and a divider, and routes row taps to the presenter. Every value is read
 * from presenter.getUser2() at bind time. The state label is filled only for the mobile and Weixin
 * binding entries, picked by matching the menu's URL.
 */
package mysetting.security;

import android.text.TextUtils;
import android.view.View;

import app.ui.adapter.BaseAdapter2;
import app.ui.adapter.BaseViewHolder;

import com.app.model.protocol.bean.Menu;
import com.app.model.protocol.bean.User;

import k.i.w.i.m.mysetting.R;

public class AccountSecurityAdapter extends BaseAdapter2<BaseViewHolder>{

	public AccountSecurityPresenter presenter;

	public AccountSecurityAdapter(AccountSecurityPresenter presenter) {
		this.presenter = presenter;
	}

	@Override
	public void bindItem(BaseViewHolder holder, int position) {
		final Menu menu = presenter.getUser2().getAccount_security_menus().get(position);
		holder.setText(R.id.tv_title, menu.getTitle());
		// Visibility is set in both branches because rows are reused and may still carry the
		// previous item's state.
		if (!TextUtils.isEmpty(menu.getSub_head())) {
			holder.setText(R.id.tv_sub_title, menu.getSub_head());
			holder.setVisibility(R.id.tv_sub_title, View.VISIBLE);
		}else {
			holder.setVisibility(R.id.tv_sub_title, View.GONE);
		}
		holder.setVisibility(R.id.tv_state, View.VISIBLE);
		User user = presenter.getUser2();
		// Bound entries show the phone number or Weixin nickname in one colour, and unbound
		// entries show the unbind text in another.
		if (TextUtils.equals(menu.getUrl(), "app://users/bind_mobile")) {
			if (user.isIs_bind_mobile()) {
				holder.setTextColor(R.id.tv_state, 0xff999999);
				holder.setText(R.id.tv_state, user.getMobile());
			}else {
				holder.setText(R.id.tv_state, getTextView(R.string.unbind));
				holder.setTextColor(R.id.tv_state, 0xffea21a4);
			}
		}else if (TextUtils.equals(menu.getUrl(), "app://users/bind_weixin")) {
			if (user.isIs_bind_weixin()) {
				holder.setTextColor(R.id.tv_state, 0xff999999);
				holder.setText(R.id.tv_state, user.getWeixin_nickname());
			}else {
				holder.setText(R.id.tv_state, getTextView(R.string.unbind));
				holder.setTextColor(R.id.tv_state, 0xffea21a4);
			}
		}else {
			// INVISIBLE, not GONE, so rows without a state still keep the label's space.
			holder.setVisibility(R.id.tv_state, View.INVISIBLE);
		}

		// The last row hides its divider.
		if (position == presenter.getUser2().getAccount_security_menus().size() - 1) {
			holder.setVisibility(R.id.view_line, View.GONE);
		}else {
			holder.setVisibility(R.id.view_line, View.VISIBLE);
		}
		holder.itemView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				presenter.onMenuClicked(menu);
			}
		});
	}

	@Override
	public int getItemCount() {
		if (presenter.getUser2().getAccount_security_menus() != null) {
			return presenter.getUser2().getAccount_security_menus().size();
		}
		return 0;
	}

	@Override
	public int getDefaultLayoutId() {
		return R.layout.item_setting_menu_kiwi;
	}
}
