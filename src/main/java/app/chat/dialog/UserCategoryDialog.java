/*
 * Bottom sheet card for one user. It shows the avatar with any noble background and frame, the
 * real-person badge, nickname, age, medals, nameplate tags, big tags, UID tag and, when requested,
 * a designation, above a single row of action Records. The manage button opens a popup list of
 * further Records. Tapping a Record in either list closes the dialog and reports position, record
 * and user to the CategoryActionListener. A tap on the medal header builds a UserForm from the
 * user and passes it through onFormSubmit. popupShowing is state shared with CategoryAdapter that
 * selects the popup styling, and dismiss closes the popup window before the dialog.
 */
package app.chat.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Html;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.braletia.shape.AnsenTextView;
import com.app.dialog.BaseDialog;
import com.app.model.BaseRuntimeData;
import com.app.model.form.UserForm;
import com.app.model.protocol.bean.Medals;
import com.app.model.protocol.bean.User;
import com.app.util.DisplayHelper;
import com.app.util.DividerItemDecoration;
import com.app.views.LevelView;
import com.bravatro.kiwi.R;
import com.bravatro.kiwi.view.UidTagView;

import java.util.List;

import app.ui.adapter2.TagInfoAdapter;
import app.chat.view.ChatViewUtils;
import click.NormalClickListener;
import app.image.ImagePresenter;
import k.i.w.i.m.user_tag_m.UserNameplateTagsView;
import app.model.Record;
import app.analytics.ServiceFactory;

/**
 * 用户分类对象
 */
public class UserCategoryDialog extends BaseDialog {

    private TextView nicknameView;
    private AnsenTextView ageView;
    private TextView manageView;
    private TextView detailsView;
    private RecyclerView categoryRecycler;
    private TextView medalTitleView;
    private RecyclerView medalRecycler;
    private RecyclerView bigTagsRecycler;
    private LevelView levelView;
    //子View Adapter
    private CategoryAdapter popupAdapter;
    private Context context;
    /**
     * Records shown in the main single-row grid.
     */
    private List<Record> tagList;
    /**
     * Records shown in the manage popup. When this list is null or empty, the popup never opens.
     */
    private List<Record> popupTags;
    private CategoryActionListener listener;
    /**
     * Color resource for the dividers in the main grid, while popupSplitColor is used for the
     * dividers in the popup list.
     */
    private int itemSplitColor = R.color.dialog_select_category_item_split_d8d8d8;
    private int popupSplitColor = R.color.dialog_select_category_item_split_pop;
    private ImagePresenter imageLoader;
    private User user;
    private PopupWindow popupWindow;
    /**
     * CategoryAdapter reads this flag while binding to choose between popup and main-grid text
     * styling. showPopupMenu sets it before it builds or refreshes the popup list.
     */
    private boolean popupShowing = false;
    private NormalClickListener clickListener = new NormalClickListener() {
        @Override
        public void onNormalClick(View v) {
            if (v.getId() == R.id.tv_look_details) {
                // Opens the profile route with this user's id as the user_id query parameter.
                ServiceFactory.userApi().getRouter().openUrl("app://users/profile?user_id=" + user.getId());
            } else if (v.getId() == R.id.tv_manage) {
                showPopupMenu(v);
            } else if (v.getId() == R.id.view_medal_top_click) {
                // The click area over the medal header submits a form describing this user instead
                // of opening anything itself.
                submitForm();
            }
        }
    };
    private RecyclerView popupRecycler;

    public UserCategoryDialog(Context context, List<Record> tagList, List<Record> popupList, User user) {
        this(context, tagList, popupList, user, "");
    }

    public UserCategoryDialog(Context context, List<Record> tagList, List<Record> popupList, User user, String fromFamily) {
        super(context, R.style.bottom_dialog);
        // Users with a noble level above 0 get the noble layout and everyone else gets the plain
        // layout. Every view lookup below runs against whichever layout was inflated.
        if (user.getNoble_level() > 0) {
            setContentView(R.layout.dialog_voice_room_user_category_noble);
        } else {
            setContentView(R.layout.dialog_voice_room_user_category);
        }
        imageLoader = new ImagePresenter(-1);
        this.context = context;
        this.user = user;
        this.tagList = tagList;
        this.popupTags = popupList;
        ImageView avatarView = findViewById(R.id.iv_avatar);
        imageLoader.displayImageWithPlaceholder(user.getAvatar_url(), avatarView, R.mipmap.icon_default_avatar);
        ImageView iv_noble_bg = findViewById(R.id.iv_noble_bg);
        ChatViewUtils.setUserCategoryIcon(user.getNoble_level(), iv_noble_bg);
        ImageView iv_avatar_bg = findViewById(R.id.iv_avatar_bg);
        // The frame is loaded and shown only when the inflated layout has the frame view and the
        // user has a frame URL.
        if (iv_avatar_bg != null && !TextUtils.isEmpty(user.getNoble_frame_url())) {
            imageLoader.displayImageAsync(user.getNoble_frame_url(), iv_avatar_bg);
            iv_avatar_bg.setVisibility(View.VISIBLE);
        }
        ImageView authView = findViewById(R.id.iv_auth);
        if (user.isRealAuthPerson()) {
            authView.setVisibility(View.VISIBLE);
        } else {
            authView.setVisibility(View.GONE);
        }
        nicknameView = (TextView) findViewById(R.id.tv_nickname);
        nicknameView.setText(Html.fromHtml(user.getNickname()));
        ageView = (AnsenTextView) findViewById(R.id.tv_age);
        detailsView = (TextView) findViewById(R.id.tv_look_details);
        manageView = (TextView) findViewById(R.id.tv_manage);

        ageView.setText(user.getAge());
        ageView.setSelected(user.isMan(), true);
        manageView.setOnClickListener(clickListener);
        detailsView.setOnClickListener(clickListener);
        // The manage button is made visible only when popup entries exist; otherwise it keeps its
        // layout visibility.
        if (popupList != null && !popupList.isEmpty()) {
            manageView.setVisibility(View.VISIBLE);
        }
        //处理自己的情况
        if (TextUtils.equals(BaseRuntimeData.getInstance().getUserId(), String.valueOf(user.getId()))) {
            manageView.setVisibility(View.GONE);
            detailsView.setVisibility(View.GONE);
        }
        Window win = this.getWindow();
        win.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams params = win.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        win.setAttributes(params);
        this.setCancelable(true);
        this.setCanceledOnTouchOutside(true);
        bigTagsRecycler = (RecyclerView) findViewById(R.id.rv_big_tags);
        medalRecycler = (RecyclerView) findViewById(R.id.rv_medal);
        medalTitleView = (TextView) findViewById(R.id.tv_medal_title);
        levelView = (LevelView) findViewById(R.id.level_designation);
        categoryRecycler = (RecyclerView) findViewById(R.id.recyclerview);
        // Turning off the item animator and marking the size fixed suits a row whose contents are
        // set once here.
        categoryRecycler.setItemAnimator(null);
        categoryRecycler.setHasFixedSize(true);
        // One grid column per tag puts all tags in a single row; an empty tagList still gets a
        // span count of 1, since GridLayoutManager rejects 0.
        categoryRecycler.setLayoutManager(new GridLayoutManager(context, Math.max(1, tagList.size())));
        categoryRecycler.setAdapter(new CategoryAdapter(context, tagList));
        // The main grid is separated by dividers in itemSplitColor.
        categoryRecycler.addItemDecoration(new DividerItemDecoration(getContext(), 0, itemSplitColor));
        List<Medals> medals = user.getMedals();
        // The medal section appears only when the user has at least one medal. Its title joins a
        // heading and the collected count from getMedal_num in two colors and sizes, for example
        // 14 sp and 11 sp.
        if (medals != null && medals.size() > 0) {
            CharSequence stringMedalTitle = ChatViewUtils.buildStyledText("荣耀殿堂", "\n已收集" + user.getMedal_num() + "枚", "#E68B20", "#C09C69", 14, 11, true, false);
            medalTitleView.setText(stringMedalTitle);
            setViewVisibilityById(R.id.arl_medal, View.VISIBLE);
            MedalAdapter medalAdapter = new MedalAdapter(getContext(), medals);
            // With reverseLayout set, medal 0 sits at the right end of the row in a left-to-right
            // layout and later medals extend leftwards.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, true);
            linearLayoutManager.setStackFromEnd(true); //反向布局并从末端堆叠
            medalRecycler.setLayoutManager(linearLayoutManager);
            medalRecycler.setAdapter(medalAdapter);
        }
        // Wired whatever the medal count, so the form can be submitted even when the medal section
        // stays hidden.
        findViewById(R.id.view_medal_top_click).setOnClickListener(clickListener);
        UserNameplateTagsView userNameplateTagsView = (UserNameplateTagsView) findViewById(R.id.untv);
        userNameplateTagsView.setTags(user.getNameplate_urls());
        // The big-tags row is shown as a horizontal list only when the user has at least one big
        // tag, and hidden otherwise.
        if (user.getNoble_big_tags() != null && user.getNoble_big_tags().size() > 0) {
            setViewVisibilityById(R.id.rv_big_tags, View.VISIBLE);
            TagInfoAdapter tagInfoAdapter = new TagInfoAdapter(user.getNoble_big_tags(), null);
            bigTagsRecycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
            bigTagsRecycler.setAdapter(tagInfoAdapter);
        } else {
            setViewVisibilityById(R.id.rv_big_tags, View.GONE);
        }

        // 初始化 UidTagView
        UidTagView uidTagView = (UidTagView) findViewById(R.id.uid_tag_view);
        uidTagView.setCopyVisible(false);
        uidTagView.setSingleMode(true);
        uidTagView.bindUser(user);

        // The designation appears only when the caller passes "from_family" and the user has a
        // designation. The four-argument constructor passes an empty string, so it is always
        // hidden there.
        if (TextUtils.equals("from_family", fromFamily)&&user.getDesignation() != null) {
            setViewVisibilityById(R.id.level_designation, View.VISIBLE);
            levelView.showDesignation(user.getDesignation(), true);
        } else {
            setViewVisibilityById(R.id.level_designation, View.GONE);
        }
    }

    /**
     * Does nothing without popup entries. The first call builds the popup window once: an 80 dp
     * wide, focusable window around a vertical list of popupTags. Later calls reuse the window and
     * point its adapter at the current popupTags. Showing the popup 40 dp to the left of the
     * anchor, half its 80 dp width, lines its horizontal center up with the anchor's left edge.
     */
    public void showPopupMenu(View view) {
        if (popupTags == null || popupTags.isEmpty()) {
            return;
        }
        popupShowing = true;
        if (popupWindow == null) {
            View popUpView = LayoutInflater.from(context).inflate(R.layout.popup_dynamic_item, null);
            popupRecycler = (RecyclerView) popUpView.findViewById(R.id.recyclerview);
            popupRecycler.setItemAnimator(null);
            popupRecycler.setHasFixedSize(true);
            popupRecycler.setLayoutManager(new LinearLayoutManager(context));
            popupAdapter = new CategoryAdapter(context, popupTags);
            popupRecycler.setAdapter(popupAdapter);
            popupRecycler.addItemDecoration(new DividerItemDecoration(getContext(),
                    1, popupSplitColor, 0.5f));
            popupWindow = new PopupWindow(popUpView, DisplayHelper.dp2px(80),
                    ViewGroup.LayoutParams.WRAP_CONTENT, true);
            // A background drawable is set so that touches outside the popup can close it, and
            // transparency keeps the popup layout's own look.
            popupWindow.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            popupWindow.setOutsideTouchable(true);
        } else {
            popupAdapter.setItems(popupTags);
            popupAdapter.notifyDataSetChanged();
        }
        int[] icons = new int[2];
        view.getLocationOnScreen(icons);
        int xoff = -DisplayHelper.dp2px(40);
        popupWindow.showAsDropDown(view, xoff, 0, Gravity.NO_GRAVITY);
    }

    @Override
    synchronized public void dismiss() {
        // The popup is dismissed and dropped so it does not outlive the dialog; a later
        // showPopupMenu call would build it again.
        if (popupWindow != null) {
            popupWindow.dismiss();
            popupWindow = null;
        }
        super.dismiss();
    }

    /**
     * Copies id, sex, nickname and avatar URL from the shown user. Without a listener the form is
     * built and discarded.
     */
    private void submitForm() {
        UserForm userForm = new UserForm();
        userForm.setUserid(user.getId());
        userForm.setSex(user.getSex());
        userForm.setNickName(user.getNickname());
        userForm.setAvatar_url(user.getAvatar_url());
        if (listener != null) {
            listener.onFormSubmit(userForm);
        }
    }

    public void setListener(CategoryActionListener listener) {
        this.listener = listener;
    }

    /**
     * Serves both the main grid (tagList) and the popup list (popupTags). It shares the enclosing
     * dialog's listener, user, popupShowing flag and dismiss.
     */
    class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.CategoryViewHolder> {


        public class CategoryViewHolder extends RecyclerView.ViewHolder {
            public TextView nameView;
            public TextView tipView;
            public ImageView iconView;
            public View containerView;

            public CategoryViewHolder(View view) {
                super(view);
                nameView = view.findViewById(R.id.tv_name);
                tipView = view.findViewById(R.id.tv_tip);
                iconView = view.findViewById(R.id.iv_image);
                containerView = view.findViewById(R.id.category_main_container);
            }
        }

        private Context context;

        private List<Record> items;

        public CategoryAdapter(Context context, List<Record> items) {
            this.context = context;
            this.items = items;
        }

        @Override
        public CategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_select_category, parent, false);
            return new CategoryViewHolder(view);
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        /**
         * Only the list reference is replaced, so the caller has to call notifyDataSetChanged
         * afterwards, as showPopupMenu does.
         */
        public void setItems(List<Record> items) {
            this.items = items;
        }

        @Override
        public void onBindViewHolder(CategoryViewHolder holder, final int position) {
            Record record = items.get(position);
            holder.nameView.setText(record.getTitle());
            if (TextUtils.isEmpty(record.getSubtitle())) {
                holder.tipView.setVisibility(View.GONE);
            } else {
                holder.tipView.setText(record.getSubtitle());
                holder.tipView.setVisibility(View.VISIBLE);
            }
            // Popup styling gives a white 12 sp name and a gray 9 sp tip. Main-grid styling gives
            // an other_color 13 sp name and a 12 sp tip, and leaves the tip color as it was.
            if (popupShowing) {
                holder.nameView.setTextColor(context.getResources().getColor(R.color.white_normal));
                holder.tipView.setTextColor(Color.parseColor("#ADAFBB"));
                holder.nameView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                holder.tipView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 9);
            } else {
                holder.nameView.setTextColor(context.getResources().getColor(R.color.other_color));
                holder.nameView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                holder.tipView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            }
            // A title equal to the send_gift string is drawn in red. A sortKey color below still
            // overrides it, because that is applied last.
            if (record.getTitle().equals(context.getString(R.string.send_gift))) {
                holder.nameView.setTextColor(Color.parseColor("#FF333B"));
            }
            // getPosition is used as a drawable resource id and getSortKey as a color resource id,
            // and -1 in either leaves that view unchanged.
            if (record.getPosition() != -1) {
                holder.iconView.setVisibility(View.VISIBLE);
                holder.iconView.setImageResource(record.getPosition());
            }
            if (record.getSortKey() != -1) {
                holder.nameView.setTextColor(context.getResources().getColor(record.getSortKey()));
            }
            // The tap closes the dialog first, and with it any open popup, then reports the
            // position captured at bind time together with that item and the user.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                    if (listener != null) {
                        listener.onCategorySelected(position, items.get(position), user);
                    }
                }
            });
        }
    }

    /**
     * Implemented by the host. onFormSubmit receives the form built from the medal-header tap, and
     * onCategorySelected receives a tapped Record from either list.
     */
    public interface CategoryActionListener {
        void onFormSubmit(UserForm userForm);

        void onCategorySelected(int position, Record record, User user);
    }
}
