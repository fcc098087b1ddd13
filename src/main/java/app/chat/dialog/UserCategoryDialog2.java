/*
 * Shows a bottom sheet with a user's profile header and a list of action entries, each one a
 * Record, and reports a tapped entry to the CategoryListener. The constructor picks a noble or
 * plain layout from the noble level. It fills in the avatar, noble frame and icon, real-name
 * badge, nickname and age, then wires the list. Tapping the nickname or avatar dismisses the sheet
 * and opens the user's profile through the router. Tapping an entry dismisses first and then calls
 * the listener with the entry's index. The adapter reads the categories list that was passed to
 * the constructor.
 */
package app.chat.dialog;

import android.content.Context;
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

import app.analytics.ServiceFactory;
import app.chat.view.ChatViewUtils;
import app.image.ImagePresenter;
import app.model.Record;
import click.NormalClickListener;

import com.braletia.shape.AnsenTextView;
import com.app.dialog.BaseDialog;
import com.app.model.protocol.bean.User;
import com.app.util.DividerItemDecoration;
import com.bravatro.kiwi.R;

import java.util.List;

public class UserCategoryDialog2 extends BaseDialog {

    /**
     * Held as passed in; the adapter reads it by index on every bind and every click.
     */
    private List<Record> categories;
    private RecyclerView recyclerView;
    private CategoryListener categoryListener;
    /**
     * Color resource for the dividers drawn between entries.
     */
    private int splitColor = R.color.dialog_select_category_item_split;
    private User user;
    private ImagePresenter imageLoader;

    public UserCategoryDialog2(Context context, List<Record> categories, User user) {
        super(context, R.style.bottom_dialog);
        // A noble level above zero picks the noble layout.
        setContentView(user.getNoble_level() > 0 ?R.layout.dialog_user_category_noble : R.layout.dialog_user_category);
        imageLoader = new ImagePresenter(-1);
        this.user = user;
        this.categories = categories;
        ImageView mImgAvatar = (ImageView) findViewById(R.id.iv_avatar);
        // Uses the default avatar as the placeholder for this load.
        imageLoader.displayImageWithPlaceholder(user.getAvatar_url(), mImgAvatar, R.mipmap.icon_default_avatar);
        ImageView mImgNoble = (ImageView) findViewById(R.id.iv_noble);
        // The noble background and frame views are looked up only for a level above zero, so the
        // plain layout need not contain them.
        if (user.getNoble_level() > 0) {
            ImageView mImgNobleBg= (ImageView) findViewById(R.id.iv_noble_bg);
            ChatViewUtils.setUserCategoryIcon(user.getNoble_level(), mImgNobleBg);
            ImageView mImgAvatarBg= (ImageView) findViewById(R.id.iv_avatar_bg);
            imageLoader.displayImageAsync(user.getNoble_frame_url(), mImgAvatarBg);
        }
        // The noble icon follows isNoble, which is checked separately from the level test above.
        if (!user.isNoble()) {
            mImgNoble.setVisibility(View.GONE);
        } else {
            mImgNoble.setVisibility(View.VISIBLE);
            imageLoader.displayImageWithDefault(user.getNoble_icon_url(), mImgNoble, R.mipmap.icon_noble_level);
        }
        ImageView mImgAuth = (ImageView) findViewById(R.id.iv_auth);
        if (user.isRealAuthPerson()) {
            mImgAuth.setVisibility(View.VISIBLE);
        } else {
            mImgAuth.setVisibility(View.GONE);
        }
        TextView mTextNick = (TextView) findViewById(R.id.tv_nickname);
        mTextNick.setText(user.getNickname());
        AnsenTextView mTextAge = (AnsenTextView) findViewById(R.id.tv_age);
        mTextAge.setText(user.getAge());
        // The selected state follows isMan, so the age tag's styling depends on the user's gender.
        mTextAge.setSelected(user.isMan(), true);

        mTextNick.setOnClickListener(itemClickListener);
        mImgAvatar.setOnClickListener(itemClickListener);

        Window window = this.getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);

        // The back key and an outside touch both close this sheet.
        setCancelable(true);
        setCanceledOnTouchOutside(true);

        recyclerView = (RecyclerView) findViewById(R.id.recyclerview);
        // No item animator and a fixed size; nothing in this class ever notifies the adapter of a
        // change.
        recyclerView.setItemAnimator(null);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(new CategoryAdapter(context));
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), LinearLayoutManager.VERTICAL, splitColor));
    }

    /**
     * Shared by the nickname and the avatar. It dismisses first, then opens the profile route with
     * the user id appended.
     */
    private NormalClickListener itemClickListener = new NormalClickListener() {
        @Override
        public void onNormalClick(View v) {
            dismiss();
            ServiceFactory.userApi().getRouter().openUrl("app://users/profile?user_id=" + user.getId());
        }
    };

    /**
     * Optional; entry taps check it for null.
     */
    public void setCategoryListener(CategoryListener categoryListener) {
        this.categoryListener = categoryListener;
    }

    public interface CategoryListener {
        void onCategorySelected(int index, Record category);
    }

    public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.CategoryViewHolder> {

        private Context context;

        public CategoryAdapter(Context context) {
            this.context = context;
        }

        @Override
        public void onBindViewHolder(final CategoryViewHolder holder, final int position) {
            final Record category = categories.get(position);
            holder.nameView.setText(category.getTitle());
            // The subtitle line is hidden when it is empty and shown with its text otherwise.
            if (TextUtils.isEmpty(category.getSubtitle())) {
                holder.tipView.setVisibility(View.GONE);
            } else {
                holder.tipView.setText(category.getSubtitle());
                holder.tipView.setVisibility(View.VISIBLE);
            }
            // An entry whose title exactly equals the cancel string is drawn in other_color.
            if (category.getTitle().equals(context.getString(R.string.cancel))) {//取消
                holder.nameView.setTextColor(context.getResources().getColor(R.color.other_color));
            }
            // getPosition is used as a drawable resource id here, with -1 meaning no icon.
            if (category.getPosition() != -1) {//显示图标
                holder.iconView.setVisibility(View.VISIBLE);
                holder.iconView.setImageResource(category.getPosition());
            }
            // getSortKey is applied as a color value, not a resource id, with -1 meaning keep the
            // current color. Because -1 is 0xFFFFFFFF, opaque white cannot be requested this way.
            // This runs after the cancel check, so it overrides that color.
            if (category.getSortKey() != -1) {
                holder.nameView.setTextColor(category.getSortKey());
            }
            // The bound position is captured, so dismiss runs before the listener receives that
            // index and its Record.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                    if (categoryListener != null) {
                        categoryListener.onCategorySelected(position, categories.get(position));
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return categories.size();
        }

        @Override
        public CategoryViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            // Inflated against the parent to get layout params but not attached, because
            // RecyclerView adds the view itself.
            View categoryView = LayoutInflater.from(context).inflate(R.layout.item_select_category, viewGroup, false);
            CategoryViewHolder viewHolder = new CategoryViewHolder(categoryView);
            return viewHolder;
        }

        public class CategoryViewHolder extends RecyclerView.ViewHolder {

            public View containerView;
            private TextView nameView;
            private TextView tipView;
            private ImageView iconView;

            public CategoryViewHolder(View view) {
                super(view);
                nameView = (TextView) view.findViewById(R.id.tv_name);
                tipView = (TextView) view.findViewById(R.id.tv_tip);
                iconView = (ImageView) view.findViewById(R.id.iv_image);
                // The adapter itself only uses the name, tip and icon views; this container is
                // only exposed as a public field.
                containerView = view.findViewById(R.id.category_main_container);
            }
        }
    }
}
