/*
 * Shows the presenter's recent chat contacts as rows and turns taps into selection changes. The
 * adapter keeps no list of its own: the item count and every bound row are read from the
 * presenter's contact list by position. In select mode a tap flips the contact's check state and
 * redraws only its check icon. Otherwise a tap selects the contact, has the presenter share
 * straight away, and then deselects it again.
 */
package app.chat.select;

import click.NormalClickListener;
import app.image.ImagePresenter;
import app.ui.adapter.BaseAdapter2;
import app.ui.adapter.BaseViewHolder;

import android.view.View;

import com.braletia.shape.AnsenImageView;
import com.braletia.shape.AnsenTextView;
import com.app.model.dao.bean.ChatListDM;
import com.app.views.FrameAvatarView;

import k.i.w.i.share.select.R;

public class SelectRecentContactAdapter extends BaseAdapter2<BaseViewHolder> {
    public SelectRecentContactPresenter presenter;
    /**
     * Decides whether check icons are shown and whether a tap toggles the contact or shares at
     * once.
     */
    public boolean selectMode = false;

    /**
     * Each view holder gets its own listener. The position is read at click time, so a recycled
     * row always maps to the contact it now shows.
     */
    public class ContactClickListener extends NormalClickListener {
        public BaseViewHolder holder;

        public ContactClickListener(BaseViewHolder holder) {
            this.holder = holder;
        }

        @Override
        public void onNormalClick(View v) {
            int position = holder.getAdapterPosition();
            ChatListDM contact = presenter.getContact(position);
            // The position can fall outside the list, for example -1 when the holder is not bound.
            // getContact then returns null and the tap is ignored.
            if (contact == null) return;
            contact.setSelect(!contact.isSelect());
            // This must come after setSelect, because toggleSelection reads the new flag to decide
            // whether to add or remove the user id.
            presenter.toggleSelection(contact);
            if (selectMode) {
                AnsenImageView ivCheck = (AnsenImageView) holder.findView(R.id.iv_check);
                ivCheck.setSelected(contact.isSelect());
            } else {
                // A tap on an unselected contact has just added it to the selected map.
                // confirmShare builds its id list before this method goes on, and the contact is
                // then unselected and removed.
                presenter.confirmShare();
                contact.setSelect(false);
                presenter.toggleSelection(contact);
            }
        }
    }

    public SelectRecentContactAdapter(SelectRecentContactPresenter presenter) {
        new ImagePresenter(R.mipmap.icon_default_avatar);
        this.presenter = presenter;
    }

    @Override
    public int getDefaultLayoutId() {
        return R.layout.item_select_recent_contact;
    }

    @Override
    public void onViewHolderCreated(BaseViewHolder holder) {
        super.onViewHolderCreated(holder);
        ContactClickListener clickListener = new ContactClickListener(holder);
        holder.itemView.setOnClickListener(clickListener);
    }

    @Override
    public void bindItem(BaseViewHolder holder, int position) {
        ChatListDM contact = presenter.getContact(position);
        if (contact == null) return;

        // The avatar id is used as a tag key that holds the row position; the plain tag, set at
        // the end, holds the holder itself.
        holder.itemView.setTag(R.id.iv_avatar, position);
        FrameAvatarView ivAvatar = (FrameAvatarView) holder.findView(R.id.iv_avatar);
        ivAvatar.setFrameTag(contact.getAvatar_url(), "");
        AnsenImageView tvCheck = (AnsenImageView) holder.findView(R.id.iv_check);
        tvCheck.setSelected(contact.isSelect());
        // The selected state is set even when the icon is hidden, so it is already correct when
        // select mode shows it.
        tvCheck.setVisibility(selectMode ? View.VISIBLE : View.GONE);
        holder.setTextOrHide(R.id.tv_nickname, contact.getShowName());

        AnsenTextView tvAge = (AnsenTextView) holder.findView(R.id.tv_age);
        // The age badge is marked selected only when the sex field equals 1.
        tvAge.setSelected(contact.getSex() == 1, true);
        holder.setTextOrHide(R.id.tv_age, contact.getAge());
        holder.itemView.setTag(holder);
    }

    @Override
    public int getItemCount() {
        // The row count follows the presenter's live list, so rows appear as pages are appended to
        // it.
        return presenter.getContacts().size();
    }
}
