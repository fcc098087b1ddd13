/*
 * Binds the menu entries held by a ChatListPresenter to RecyclerView rows. The adapter keeps no
 * copy of the data, so each count and each bind reads dataProvider.getMenus() directly, and that
 * list must not change without the adapter being notified. Every row uses one layout, and
 * MenuViewHolder looks up its child views once when the row is created. Binding shows the title
 * and subtitle as HTML, picks a visitor, group or family look for the icon, and caps the unread
 * badge. A tap hands the row's position back to the presenter through onChatPosition.
 */
package app.chat.adapter;

import android.annotation.SuppressLint;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.chat.list.ChatListPresenter;
import app.image.ImagePresenter;

import com.app.model.protocol.bean.Menu;

import f.i.w.i.m.auth.chat.R;

import click.NormalClickListener;

public class MenuAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public ChatListPresenter dataProvider;
    public ImagePresenter imageLoader;
    /**
     * Returned for every position; onCreateViewHolder ignores the type and always inflates the
     * same layout.
     */
    public int viewType = 1;

    public MenuAdapter(ChatListPresenter dataProvider) {
        this.dataProvider = dataProvider;
        // One loader is built per adapter and shared by all rows.
        this.imageLoader = new ImagePresenter(-1);
    }

    @Override
    public int getItemCount() {
        // A null menu list counts as zero rows.
        return dataProvider.getMenus() == null ? 0 : dataProvider.getMenus().size();
    }

    @Override
    public int getItemViewType(int position) {
        return viewType;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        MenuViewHolder hd = (MenuViewHolder) holder;
        // position must lie inside the presenter's list. A null entry returns early and leaves the
        // recycled row showing whatever it held before.
        Menu menu = dataProvider.getMenus().get(position);
        if (menu == null) return;
        // An empty or null title hides the view instead of showing a blank line; the subtitle
        // follows the same rule.
        if (!TextUtils.isEmpty(menu.getTitle())) {
            MenuViewHolder.getTitleView(hd).setText(Html.fromHtml(menu.getTitle()));
            MenuViewHolder.getTitleView(hd).setVisibility(View.VISIBLE);
        } else {
            MenuViewHolder.getTitleView(hd).setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(menu.getSub_title())) {
            MenuViewHolder.getContentView(hd).setText(Html.fromHtml(menu.getSub_title()));
            MenuViewHolder.getContentView(hd).setVisibility(View.VISIBLE);
        } else {
            MenuViewHolder.getContentView(hd).setVisibility(View.GONE);
        }
        // Only one branch runs, and visitor is checked first, so a menu flagged both visitor and
        // group gets the visitor look. A menu that is none of the three leaves the avatar, icon,
        // shape and warning views as the recycled row last set them.
        if (menu.isVisitor()) {
            MenuViewHolder.getAvatarFrame(hd).setVisibility(View.VISIBLE);
            MenuViewHolder.getIconView(hd).setVisibility(View.INVISIBLE);
            MenuViewHolder.getWhoLookShape(hd).setVisibility(View.VISIBLE);
            // The warning tip can appear only on visitor rows; the group and family branches force
            // it GONE.
            MenuViewHolder.getWarningView(hd).setVisibility(menu.isWarning_status() ? View.VISIBLE : View.GONE);
            // Visitor rows load into the avatar inside its frame, while group and family rows load
            // into the icon view. Each branch uses its own fallback image.
            imageLoader.displayImageWithDefault(menu.getIcon(), MenuViewHolder.getAvatarView(hd), R.mipmap.icon_default_avatar_woman);
        } else if (menu.isGroup()) {
            MenuViewHolder.getIconView(hd).setVisibility(View.VISIBLE);
            MenuViewHolder.getAvatarFrame(hd).setVisibility(View.INVISIBLE);
            MenuViewHolder.getWhoLookShape(hd).setVisibility(View.INVISIBLE);
            MenuViewHolder.getWarningView(hd).setVisibility(View.GONE);
            imageLoader.displayImageWithDefault(menu.getIcon(), MenuViewHolder.getIconView(hd), R.mipmap.icon_grpup_chat_auth);
        } else if (menu.isFamily()) {
            MenuViewHolder.getIconView(hd).setVisibility(View.VISIBLE);
            MenuViewHolder.getAvatarFrame(hd).setVisibility(View.INVISIBLE);
            MenuViewHolder.getWhoLookShape(hd).setVisibility(View.INVISIBLE);
            MenuViewHolder.getWarningView(hd).setVisibility(View.GONE);
            imageLoader.displayImageWithDefault(menu.getIcon(), MenuViewHolder.getIconView(hd), R.mipmap.icon_family_chat_default_auth);
        }
        // A count above 99 shows "99+", so 150 becomes "99+" and 7 shows "7"; zero or a negative
        // count hides the badge.
        if (menu.getTip_num() > 0) {
            if (menu.getTip_num() > 99) {
                MenuViewHolder.getUnreadView(hd).setText("99+");
            } else {
                MenuViewHolder.getUnreadView(hd).setText(String.valueOf(menu.getTip_num()));
            }
            MenuViewHolder.getUnreadView(hd).setVisibility(View.VISIBLE);
        } else {
            MenuViewHolder.getUnreadView(hd).setVisibility(View.GONE);
        }
        // The listener is replaced on every bind and captures the position passed to that bind.
        hd.itemView.setOnClickListener(new NormalClickListener() {
            @Override
            public void onNormalClick(View v) {
                dataProvider.onChatPosition(position);
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row to the parent itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chat_list_one_auth, parent, false);
        return new MenuViewHolder(v);
    }


    public class MenuViewHolder extends RecyclerView.ViewHolder {

        public TextView titleView, contentView, unreadView, warningView;
        public ImageView avatarView, iconView;
        public View avatarFrame, whoLookShape;

        public MenuViewHolder(View root) {
            super(root);
            // findViewById returns null for any id the layout lacks, and binding would then fail
            // on that field.
            titleView = root.findViewById(R.id.tv_title);
            avatarView = root.findViewById(R.id.iv_avatar);
            contentView = root.findViewById(R.id.tv_content);
            unreadView = root.findViewById(R.id.tv_unread_count);
            avatarFrame = root.findViewById(R.id.fl_avatar);
            whoLookShape = root.findViewById(R.id.iv_who_look_shape);
            iconView = root.findViewById(R.id.iv_icon);
            warningView = root.findViewById(R.id.tv_waring_tip);

        }

        /**
         * These static accessors return the cached fields unchanged; onBindViewHolder reaches
         * every child view through them.
         */
        public static TextView getContentView(MenuViewHolder hd) {
            return hd.contentView;
        }

        public static TextView getWarningView(MenuViewHolder hd) {
            return hd.warningView;
        }

        public static ImageView getIconView(MenuViewHolder hd) {
            return hd.iconView;
        }

        public static TextView getUnreadView(MenuViewHolder hd) {
            return hd.unreadView;
        }

        public static View getWhoLookShape(MenuViewHolder hd) {
            return hd.whoLookShape;
        }

        public static ImageView getAvatarView(MenuViewHolder hd) {
            return hd.avatarView;
        }

        public static View getAvatarFrame(MenuViewHolder hd) {
            return hd.avatarFrame;
        }

        public static TextView getTitleView(MenuViewHolder hd) {
            return hd.titleView;
        }
    }
}
