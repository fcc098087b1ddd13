/*
 * A full-width bottom list dialog that shows a List of Record rows in a RecyclerView and reports
 * taps to an optional ItemClickListener. Passing a User switches to a layout whose avatar and
 * nickname each dismiss the dialog and open that user's profile URL through the router. A non-zero
 * darkTheme repaints each row with fixed dark colours. The adapter reads the items field live, so
 * the list must not be null, and its size should stay fixed while the dialog is shown.
 */
package com.app.dialog;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.image.ImagePresenter;

import app.analytics.ServiceFactory;

import app.model.Record;

import click.NormalClickListener;

import com.app.base.R;
import com.app.model.protocol.bean.User;
import com.app.util.DividerItemDecoration;

import java.util.List;

public class CategorySelectDialog extends BaseDialog {
    /**
     * The short form uses the light theme and no user, so the plain layout without the avatar
     * header is shown.
     */
    public CategorySelectDialog(Context context, List<Record> items) {
        this(context, items, 0, null);
    }

    public ItemClickListener listener;
    public List<Record> items;
    public RecyclerView recyclerView;

    public int darkTheme = 0;
    public User user; // For show avatar/nickname on dialog

    /**
     * Colour resource for the divider decoration. It is read once in the constructor, so changing
     * it afterwards has no effect.
     */
    public int splitColor = R.color.dialog_select_category_item_split;

    public CategorySelectDialog(Context context, List<Record> items, int darkTheme, User user) {
        super(context, R.style.bottom_dialog);
        // Only the avatar layout contains iv_avatar and tv_nickname, so those lookups happen only
        // in this branch.
        if (user == null) {
            setContentView(R.layout.dialog_select_category);
        } else {
            setContentView(R.layout.dialog_select_category_avatar);

            ImageView iv = (ImageView) findViewById(R.id.iv_avatar);
            // imageLoader is usable here because field initializers run after super() returns and
            // before this body.
            imageLoader.displayImageWithPlaceholder(user.getAvatar_url(), iv, R.mipmap.icon_default_avatar);
            TextView tv = (TextView) findViewById(R.id.tv_nickname);
            tv.setText(user.getNickname());
            tv.setOnClickListener(profileClickListener);
            iv.setOnClickListener(profileClickListener);
        }

        // profileClickListener reads user on each tap; it is only attached when user is non-null,
        // so it never sees null.
        this.user = user;
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);

        setCancelable(true);
        setCanceledOnTouchOutside(true);

        this.items = items;
        this.darkTheme = darkTheme;

        recyclerView = (RecyclerView) findViewById(R.id.recyclerview);
        recyclerView.setItemAnimator(null);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(new CategoryAdapter(context));
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), 1, splitColor));
    }

    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }

    public interface ItemClickListener {
        void onItemClick(int position, Record item);
    }

    public NormalClickListener profileClickListener = new NormalClickListener() {
        @Override
        public void onNormalClick(View v) {
            dismiss();
            ServiceFactory.userApi().getRouter().openUrl("app://users/profile?user_id=" + user.getId());
        }
    };

    public ImagePresenter imageLoader = new ImagePresenter(-1);

    public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.CategoryViewHolder> {
        public Context context;

        public CategoryAdapter(Context context) {
            this.context = context;
        }

        @Override
        public CategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View root = LayoutInflater.from(context).inflate(R.layout.item_select_category, parent, false);
            return new CategoryViewHolder(root);
        }

        public class CategoryViewHolder extends RecyclerView.ViewHolder {
            public TextView nameView;
            public TextView tipView;
            public ImageView iconView;
            public View container;

            public CategoryViewHolder(View contentView) {
                super(contentView);

                nameView = (TextView) contentView.findViewById(R.id.tv_name);
                tipView = (TextView) contentView.findViewById(R.id.tv_tip);
                iconView = (ImageView) contentView.findViewById(R.id.iv_image);
                container = contentView.findViewById(R.id.category_main_container);
            }
        }

        @Override
        public void onBindViewHolder(CategoryViewHolder holder, final int position) {
            // position is captured as a final value and reused by the click handler below, so the
            // handler uses the index from bind time.
            final Record item = items.get(position);
            holder.nameView.setText(item.getTitle());

            if (TextUtils.isEmpty(item.getSubtitle())) {
                holder.tipView.setVisibility(View.GONE);
            } else {
                holder.tipView.setText(item.getSubtitle());
                holder.tipView.setVisibility(View.VISIBLE);
            }

            // Dark colours are set only when darkTheme is non-zero, and the sort-key colour below
            // can still override the title colour.
            if (darkTheme != 0) {
                holder.container.setBackgroundColor(Color.parseColor("#20222C"));
                holder.nameView.setTextColor(Color.parseColor("#ffc8cdde"));
            }

            // For the row whose title equals the localized cancel string, a sort key other than -1
            // is used as the text colour, and otherwise other_color is used. Other rows are
            // recoloured only when the sort key is not -1.
            if (item.getTitle().equals(context.getString(R.string.cancel))) {
                if (item.getSortKey() != -1) {
                    holder.nameView.setTextColor(item.getSortKey());
                } else {
                    holder.nameView.setTextColor(context.getResources().getColor(R.color.other_color));
                }
            } else {
                if (item.getSortKey() != -1) {
                    holder.nameView.setTextColor(item.getSortKey());
                }
            }

            // getPosition supplies a drawable resource id here; with -1 the icon keeps the
            // visibility set in its layout.
            if (item.getPosition() != -1) {
                holder.iconView.setVisibility(View.VISIBLE);
                holder.iconView.setImageResource(item.getPosition());
            }

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A disabled item keeps the dialog open, but the listener is still notified on
                    // every tap, whether the item is enabled or not.
                    if (items.get(position).isEnabled()) {
                        dismiss();
                    }
                    if (listener != null) listener.onItemClick(position, items.get(position));
                }
            });
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }
}
