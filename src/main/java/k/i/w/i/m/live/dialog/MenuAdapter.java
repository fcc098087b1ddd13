/*
 * Binds a list of Menu entries into grid cells, each showing a title and an icon, and reports taps
 * back through OnMenuActionListener with the tapped position and the entry's type string. The
 * "pk_entrance" entry also hands its icon view to the listener each time it is bound, so the owner
 * can anchor a guide overlay to it. Rows appear only after setMenus supplies a list; while the
 * list is null or empty the count is zero.
 */
package k.i.w.i.m.live.dialog;

import click.NormalClickListener;

import app.ui.adapter.BaseAdapter2;
import app.ui.adapter.BaseViewHolder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.braletia.shape.AnsenTextView;
import com.app.model.protocol.bean.Menu;

import java.util.List;

import k.i.w.i.m.live.R;

public class MenuAdapter extends BaseAdapter2<BaseViewHolder> {


    /**
     * Holds the caller's list by reference, so the owner can refill that same list and call
     * setMenus again to refresh.
     */
    public List<Menu> menus;


    public MenuAdapter(Context context, OnMenuActionListener listener) {
        this.listener = listener;
    }


    public interface OnMenuActionListener {

        void onMenuClicked(int position, String type);

        /**
         * Fires on every bind of the pk_entrance row, so it can run many times as the grid
         * rebinds.
         */
        void onPkEntranceBound(ImageView imageView);
    }

    public OnMenuActionListener listener;


    @Override
    public void bindItem(BaseViewHolder viewHolder, int position) {
        // Reached only when getItemCount is positive, which needs a non-null list.
        Menu menu = menus.get(position);
        ImageView menu_icon = viewHolder.getImageView(R.id.menu_icon);
        AnsenTextView menu_title = (AnsenTextView) viewHolder.findView(R.id.menu_title);
        menu_title.setText(menu.getTitle());
        menu_icon.setImageResource(menu.getRes_id());
        viewHolder.position = position;
        // getType() must not be null here, since equals is called on it.
        if (menu.getType().equals("pk_entrance")) {
            if (listener != null) {
                listener.onPkEntranceBound(menu_icon);
            }
        }
    }


    public void setMenus(List<Menu> menus) {
        this.menus = menus;
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        if (menus == null || menus.isEmpty()) {
            return 0;
        }
        return menus.size();
    }

    @Override
    public void onViewHolderCreated(BaseViewHolder holder) {
        super.onViewHolderCreated(holder);
        // One listener per holder, attached once at creation; it reads the position at click time,
        // so recycled holders still report the row they currently show.
        holder.itemView.setOnClickListener(new MenuItemClickListener(holder));
    }

    public class MenuItemClickListener extends NormalClickListener {

        public BaseViewHolder holder;

        public MenuItemClickListener(BaseViewHolder holder) {
            this.holder = holder;
        }

        @Override
        public void onNormalClick(View v) {
            // The same click-time position indexes the list and is passed to the listener, so both
            // refer to one entry.
            Menu menu = menus.get(holder.getAdapterPosition());
            if (listener != null) {
                listener.onMenuClicked(holder.getAdapterPosition(), menu.getType());
            }
        }
    }

    @Override
    public int getDefaultLayoutId() {
        return R.layout.item_more_menu_kiwi;
    }


}
