/*
 * Renders the chat profile menu rows held by ChatProfilePresenter in a list, picking one of three
 * layouts from each row's item type. The adapter owns no data: the row count, the rows and the
 * selection all go through the presenter. Taps and switch changes only report a row position back
 * through setSelectedPosition, which forwards it to the view. getItemViewType and bindItem use the
 * same type mapping (0 avatar, 1 switch, anything else plain), so a row's layout and its binder
 * always agree.
 */
package app.chat.profile;

import app.image.ImagePresenter;

import android.view.View;
import android.widget.CompoundButton;

import com.braletia.shape.AnsenImageView;
import com.app.model.protocol.bean.ChatProfileMenu;
import com.kyleduo.switchbutton.SwitchButton;

import app.ui.adapter.BaseAdapter2;
import app.ui.adapter.BaseViewHolder;

import click.NormalClickListener;

import k.i.w.i.m.chatmenu.R;

public class ChatProfileAdapter extends BaseAdapter2<BaseViewHolder> {

    /**
     * Created here for each adapter and used only to load avatar images into the avatar row.
     */
    public ImagePresenter          imageLoader;
    public ChatProfilePresenter    presenter;

    public ChatProfileAdapter(ChatProfilePresenter presenter) {
        this.presenter = presenter;
        imageLoader    = new ImagePresenter();
    }

    @Override
    public void bindItem(BaseViewHolder holder, int position) {
        ChatProfileMenu menu = presenter.getMenu(position);
        // The position is stored as a tag so ItemClickListener can read it at click time; switch
        // rows clear it again in bindSwitchItem.
        holder.itemView.setTag(position);
        // Not every layout has the top divider, so the lookup is guarded; the divider is shown for
        // the first row only.
        if (holder.findView(R.id.view_line_top) != null) {
            holder.setVisibleOrInvisible(R.id.view_line_top, position == 0);
        }
        if (menu.getItemType() == 0) {
            bindAvatarItem(holder, position);
        } else if (menu.getItemType() == 1) {
            bindSwitchItem(holder, position);
        } else {
            bindDefaultItem(holder, position);
        }
    }

    public final void bindDefaultItem(BaseViewHolder holder, int position) {
        ChatProfileMenu menu = presenter.getMenu(position);
        if (menu == null) return;
        holder.setText(R.id.tv_title_name, menu.getTitle());
        holder.itemView.setOnClickListener(new ItemClickListener(holder));
    }

    public final void bindSwitchItem(BaseViewHolder holder, int position) {
        ChatProfileMenu menu = presenter.getMenu(position);
        if (menu == null) return;
        holder.setText(R.id.tv_title_name, menu.getTitle());
        // Switch rows respond only through the switch, so the whole-row click and its position tag
        // are removed; otherwise a recycled holder could keep a listener from an earlier plain
        // row.
        holder.itemView.setOnClickListener(null);
        holder.itemView.setTag(null);
        SwitchButton sb = (SwitchButton) holder.findView(R.id.sb_barrage_switch);
        if (sb == null) return;
        // Checked when status is 0. buildMenus gives the pin row status 0 only when the chat is
        // already pinned, so the switch shows the current pin state. Setting it without an event,
        // before the new listener is attached, keeps a listener from an earlier binding from
        // firing.
        sb.setCheckedImmediatelyNoEvent(menu.getStatus() == 0);
        sb.setOnCheckedChangeListener((compoundButton, status) ->
                onBarrageSwitchChanged(position, compoundButton, status));
    }

    public final void bindAvatarItem(BaseViewHolder holder, int position) {
        ChatProfileMenu menu = presenter.getMenu(position);
        if (menu == null) return;
        AnsenImageView imageView = (AnsenImageView) holder.findView(R.id.iv_avatar);
        // The avatar URL comes from the menu row, which buildMenus copies from the user.
        imageLoader.displayImageAsync(menu.getIv_avatar(), imageView);
        holder.setText(R.id.tv_nick_name, menu.getTitle());
        holder.itemView.setOnClickListener(new ItemClickListener(holder));
    }

    @Override
    public int getItemCount() {
        return presenter.getMenuCount();
    }

    @Override
    public int getDefaultLayoutId() {
        return 0;
    }

    @Override
    public int getItemLayoutId(int position) {
        return position;
    }

    /**
     * The value returned is a layout resource id rather than a small index, so each item type gets
     * its own view type and a recycled holder carries the matching layout.
     */
    @Override
    public int getItemViewType(int position) {
        ChatProfileMenu menu = presenter.getMenu(position);
        if (menu.getItemType() == 0) {
            return R.layout.item_chat_menu_avatar;
        } else if (menu.getItemType() == 1) {
            return R.layout.item_chat_menu_sc_bt;
        } else {
            return R.layout.item_chat_menu_normal;
        }
    }

    /**
     * Reads the position from the tag at click time instead of capturing it, so a holder rebound
     * to another row reports its current position; a missing or cleared tag makes the click do
     * nothing.
     */
    public class ItemClickListener extends NormalClickListener {

        public final BaseViewHolder holder;

        public ItemClickListener(BaseViewHolder holder) {
            this.holder = holder;
        }

        @Override
        public void onNormalClick(View view) {
            Object tag = holder.itemView.getTag();
            if (tag instanceof Integer) {
                int position = (int) tag;
                presenter.setSelectedPosition(position);
            }
        }
    }

    /**
     * The new checked state is ignored. Only the row position is reported, and the presenter's
     * toggle methods then act on selectedPosition.
     */
    private void onBarrageSwitchChanged(int position, CompoundButton buttonView, boolean isChecked) {
        presenter.setSelectedPosition(position);
    }
}
