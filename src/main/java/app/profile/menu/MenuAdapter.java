package app.profile.menu;

import android.view.View;

import app.ui.adapter.BaseAdapter2;
import app.ui.adapter.BaseViewHolder;
import click.NormalClickListener;

import com.app.model.protocol.bean.AppMenu;

import k.i.w.i.m.person.R;

/**
 * A menu of the "me" page (the top grid or the list below): icon, title and badge; a tap opens the
 * menu's url.
 */
public class MenuAdapter extends BaseAdapter2<BaseViewHolder> {

    public ProfilePresenter presenter;
    public boolean top;

    public MenuAdapter(ProfilePresenter presenter, boolean top) {
        this.presenter = presenter;
        this.top = top;
    }

    @Override
    public int getItemCount() {
        return presenter.getMenus(top).size();
    }

    @Override
    public int getDefaultLayoutId() {
        return top ? R.layout.item_person_top_menu : R.layout.item_person_menu;
    }

    @Override
    public void bindItem(BaseViewHolder holder, int position) {
        final AppMenu menu = presenter.getMenus(top).get(position);
        holder.setText(R.id.tv_title, menu.getTitle());
        holder.loadImageDefault(R.id.iv_icon, menu.getIcon_url());
        holder.setVisibility(R.id.tv_tip, menu.getTip_num() > 0 ? View.VISIBLE : View.GONE);
        holder.setText(R.id.tv_tip, String.valueOf(menu.getTip_num()));
        holder.itemView.setOnClickListener(new NormalClickListener() {
            @Override
            public void onNormalClick(View v) {
                presenter.onMenuClick(menu);
            }
        });
    }
}
