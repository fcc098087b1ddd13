/*
 * Shows a full-screen bottom dialog with a four-column grid of live-room actions picked by role,
 * and turns taps into actions: "banded" and "manger" open a MABDialogKiwi that is created on first
 * use and reloaded each time, and the other known types call MenuActionListener; each known type
 * then dismisses the menu. A one-time guide layer can point at a grid icon: binding the
 * pk_entrance row triggers it, and tapping the visible layer moves it on to the wish row. Whether
 * a guide has been shown is a per-user preference flag that stays true until it is marked.
 * populateMenus must run after construction to fill the grid.
 */
package k.i.w.i.m.live.dialog;

import click.NormalClickListener;

import app.ui.adapter.BaseViewHolder;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import appconfig.FeatureConfig;

import com.app.dialog.BaseDialog;
import com.app.model.RuntimeData;
import com.app.model.protocol.bean.Menu;
import com.app.util.SPManager;
import com.app.util.Util;

import java.util.ArrayList;
import java.util.List;

import k.i.w.i.m.live.R;
import k.i.w.i.m.live.managerandbannder.MABDialogKiwi;

public class MoreMenuDialogKiwi extends BaseDialog {

    /**
     * Also maps the wish row's adapter position to its on-screen child when the guide moves on.
     */
    public GridLayoutManager layoutManager;
    public int role;
    public MenuAdapter menuAdapter;
    public RecyclerView recyclerView;
    /**
     * The same instance is handed to the adapter, so populateMenus clearing and refilling it
     * changes the adapter's data directly.
     */
    public List<Menu> menus = new ArrayList<>();
    public ViewGroup guideContainer;
    /**
     * Created lazily on first use and kept, so reopening reuses the instance and refreshes it
     * through reload.
     */
    public MABDialogKiwi mangerDialog;
    public MABDialogKiwi bandedDialog;
    public ViewGroup rootView;
    /**
     * sourceTag and role are forwarded to the MABDialogKiwi reload calls; pkStatus is kept for the
     * PK toggle.
     */
    public String sourceTag;
    public int pkStatus;

    public void setActionListener(MenuActionListener actionListener) {
        this.actionListener = actionListener;
    }


    public MenuAdapter.OnMenuActionListener menuListener = new MenuAdapter.OnMenuActionListener() {
        @Override
        public void onPkEntranceBound(ImageView imageView) {
            showGuideFor(MoreMenuDialogKiwi.this, imageView, "LIVE_CLOSE_PK_01", R.mipmap.icon_live_close_guide_message, R.mipmap.icon_live_close_guide);
        }

        @Override
        public void onMenuClicked(int position, String type) {
            // The sub-dialogs are built on the current activity, so nothing happens while it is
            // not usable.
            AppCompatActivity currentActivity = RuntimeData.getInstance().getCurrentActivity();
            if (!Util.isActivityUseable(currentActivity)) {
                return;
            }
            if (menus == null) {
                return;
            }

            if (TextUtils.equals("banded", type)) {
                if (bandedDialog == null) {
                    bandedDialog = new MABDialogKiwi(currentActivity);
                }
                // The "banded" menu type is passed to reload as "banned", while "manger" is passed
                // unchanged.
                bandedDialog.reload(sourceTag, "banned", role);
                bandedDialog.show();
                // The menu closes once the sub-dialog is shown, so only one of them is up at a
                // time.
                dismiss();
                return;
            }

            if (TextUtils.equals("manger", type)) {
                if (mangerDialog == null) {
                    mangerDialog = new MABDialogKiwi(currentActivity);
                }
                mangerDialog.reload(sourceTag, "manger", role);
                mangerDialog.show();
                dismiss();
                return;
            }

            if (TextUtils.equals("report", type)) {
                if (actionListener != null) {
                    actionListener.onReportClicked();
                }
                dismiss();
                return;
            }
            if (TextUtils.equals("beauty", type)) {
                if (actionListener != null) {
                    actionListener.onBeautyClicked();
                }
                dismiss();
                return;
            }
            if (TextUtils.equals("pk_record", type)) {
                if (actionListener != null) {
                    actionListener.onPkRecordClicked();
                }
                dismiss();
                return;
            }
            if (TextUtils.equals("pk_entrance", type)) {
                if (actionListener != null) {
                    // Passes the current state rather than the target: pkStatus 1, whose row was
                    // titled and iconed as the close action, gives true.
                    actionListener.onPkEntranceToggled(pkStatus == 1);
                }
                dismiss();
                return;
            }
            if (TextUtils.equals("special_manager", type)) {
                if (actionListener != null) {
                    actionListener.onSpecialManagerClicked();
                }
                dismiss();
                return;
            }
            // A type that matches none of these branches leaves the dialog open and does nothing.
            if (TextUtils.equals("wish", type)) {
                if (actionListener != null) {
                    actionListener.onWishClicked();
                }
                dismiss();
            }
        }
    };

    public MenuActionListener actionListener;

    public interface MenuActionListener {
        void onReportClicked();

        void onBeautyClicked();

        void onPkEntranceToggled(boolean isPkOn);

        void onPkRecordClicked();

        void onSpecialManagerClicked();

        void onWishClicked();
    }


    /**
     * Taps on the guide layer and on the full-screen root both come here.
     */
    public NormalClickListener clickListener = new NormalClickListener() {
        @Override
        public void onNormalClick(View v) {
            int id = v.getId();
            if (!Util.isActivityUseable(RuntimeData.getInstance().getCurrentActivity())) {
                return;
            }

            if (id == R.id.cl_guide_container) {
                // A hidden guide layer acts like empty space, so tapping it closes the dialog.
                if (guideContainer == null || guideContainer.getVisibility() == View.GONE || guideContainer.getVisibility() == View.INVISIBLE) {
                    dismiss();
                    return;
                }
                // While a guide is showing, a tap moves the guide on to the wish entry
                int targetPosition = -1;
                // If no wish row exists, targetPosition stays -1.
                for (int i = 0; i < menus.size(); i++) {
                    Menu item = menus.get(i);
                    if (TextUtils.equals(item.getType(), "wish")) {
                        targetPosition = i;
                        break;
                    }
                }
                // Example: wish at index 6 with the first visible row 0 gives 6 and continues; a
                // missing wish gives -1 - 0 = -1, so the tap does nothing and the guide stays up.
                int firstPosition = targetPosition - layoutManager.findFirstVisibleItemPosition();
                if (firstPosition >= 0) {
                    // Returns null when that row is not laid out, in which case the tap is
                    // ignored.
                    View childAt = layoutManager.findViewByPosition(targetPosition);
                    if (childAt == null) {
                        return;
                    }
                    BaseViewHolder holder = (BaseViewHolder) recyclerView.getChildViewHolder(childAt);
                    if (holder == null) {
                        return;
                    }
                    ImageView menuIcon = holder.getImageView(R.id.menu_icon);
                    // If the wish guide was already shown, showGuideHighlight hides the layer
                    // instead, and the next tap dismisses the dialog.
                    showGuideFor(MoreMenuDialogKiwi.this, menuIcon, "LIVE_WISH", R.mipmap.icon_live_wish_guide_message, R.mipmap.icon_live_wish_guide);
                }
                return;
            }
            if (id == R.id.root_view) {
                dismiss();

                return;
            }
        }
    };

    public static void showGuideFor(MoreMenuDialogKiwi dialog, ImageView imageView, String guideKey, int resId, int icon_point_res_id) {
        dialog.showGuideHighlight(imageView, guideKey, resId, icon_point_res_id);
    }

    /**
     * Width and height of -1 (MATCH_PARENT) with zero dim make the dialog cover the screen without
     * darkening it, so taps outside the grid land on root_view and dismiss.
     */
    public MoreMenuDialogKiwi(Context context) {
        super(context, R.style.bottom_dialog);
        setContentView(R.layout.dialog_more_menu_kiwi);
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = -1;
        lp.gravity = Gravity.BOTTOM;
        lp.height = -1;
        lp.dimAmount = 0f;
        window.setAttributes(lp);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        recyclerView = findViewById(R.id.rv_menu);
        guideContainer = findViewById(R.id.cl_guide_container);
        rootView = findViewById(R.id.root_view);
        bindClick(guideContainer, clickListener);
        bindClick(rootView, clickListener);
        layoutManager = new GridLayoutManager(context, 4);
        recyclerView.setLayoutManager(layoutManager);
        menuAdapter = new MenuAdapter(context, menuListener);
        recyclerView.setAdapter(menuAdapter);

    }

    /**
     * false records "already shown"; the flag is stored per user under the guide key.
     */
    public void markGuideShown(String key) {
        SPManager.getInstance().putUserIdBoolean(key, false);
    }

    /**
     * Defaults to true, so a key that was never stored shows its guide.
     */
    public boolean shouldShowGuide(String key) {
        return SPManager.getInstance().getUserIdBoolean(key, true);
    }

    // Shows a one-time guide pointing at the given icon, otherwise hides the guide layer
    public final void showGuideHighlight(final ImageView imageView, String guideKey, int resId, int icon_point_res_id) {
        if (shouldShowGuide(guideKey)) {
            // Returns without marking the key or hiding the layer, so this guide can still appear
            // on a later attempt.
            if (imageView == null || imageView.getVisibility() == View.GONE) {
                return;
            }
            // Marked before anything is drawn, so the guide is shown at most once even if
            // positioning fails later.
            markGuideShown(guideKey);
            final ImageView iv_tip = findViewById(R.id.iv_tip);
            final ImageView iv_finger = findViewById(R.id.iv_finger);

            iv_tip.setImageResource(resId);
            setViewVisibility(guideContainer, View.VISIBLE);

            final ImageView iv_point = findViewById(R.id.iv_point);
            // Translations are reset first because getLocationInWindow includes them; a leftover
            // shift from an earlier guide would skew the offset computed below.
            iv_point.setTranslationX(0);
            iv_point.setTranslationY(0);
            iv_tip.setTranslationX(0);
            iv_tip.setTranslationY(0);
            iv_finger.setTranslationX(0);
            iv_finger.setTranslationY(0);
            iv_point.setImageResource(icon_point_res_id);
            // Deferred until after the pending layout pass so both window positions are current.
            imageView.post(new Runnable() {
                @Override
                public void run() {
                    int[] imageViewPos = new int[2];
                    imageView.getLocationInWindow(imageViewPos);
                    int[] guidePos = new int[2];
                    iv_point.getLocationInWindow(guidePos);
                    // Example: icon at (300, 1500) and point at (100, 1200) give a shift of (200,
                    // 300); moving all three images by the same amount keeps tip and finger in
                    // their layout places relative to the point.
                    float offsetX = imageViewPos[0] - guidePos[0];
                    float offsetY = imageViewPos[1] - guidePos[1];
                    iv_tip.setTranslationX(offsetX);
                    iv_tip.setTranslationY(offsetY);
                    iv_finger.setTranslationX(offsetX);
                    iv_finger.setTranslationY(offsetY);
                    iv_point.setTranslationX(offsetX);
                    iv_point.setTranslationY(offsetY);
                }
            });
            return;
        }
        // Reached when the key was already marked, so any visible guide layer is hidden.
        setViewVisibility(guideContainer, View.GONE);
    }

    // Rebuilds the menu entries for the given role; role 0 gets the full set
    public void populateMenus(String sourceTag, int role, int pkStatus) {
        this.sourceTag = sourceTag;
        this.role = role;
        this.pkStatus = pkStatus;
        // Recreated if null so the clear-and-fill below always has a list to work on.
        if (this.menus == null) {
            this.menus = new ArrayList<>();
        }
        if (!this.menus.isEmpty()) {
            this.menus.clear();
        }
        // Role 0 gets the full set; "beauty" is added only when the face feature is enabled, which
        // moves wish from index 6 to 5.
        if (role == 0) {
            if (FeatureConfig.getInstance().isFaceunityEnabled())
                this.menus.add(new Menu("beauty", "美颜", R.mipmap.icon_beauty));
            // pkStatus 1 shows the close title and icon; any other value shows the open ones.
            this.menus.add(new Menu("pk_entrance", pkStatus == 1 ? "关闭PK" : "开启PK", pkStatus == 1 ? R.mipmap.icon_room_close_pk : R.mipmap.icon_room_open_pk));
            this.menus.add(new Menu("pk_record", "PK战绩", R.mipmap.icon_room_pk_record));
            this.menus.add(new Menu("manger", "场控列表", R.mipmap.icon_manger));
            this.menus.add(new Menu("banded", "禁言列表", R.mipmap.icon_banded));
            this.menus.add(new Menu("special_manager", "特效管理", R.mipmap.icon_effects));
            this.menus.add(new Menu("wish", "去许愿", R.mipmap.icon_wish_entrance));
        } else {
            // Role 1 gets banned list, effects and report; any other non-zero role gets effects
            // and report only.
            if (role == 1) {
                this.menus.add(new Menu("banded", "禁言列表", R.mipmap.icon_banded));
                this.menus.add(new Menu("special_manager", "特效管理", R.mipmap.icon_effects));
                this.menus.add(new Menu("report", "举报", R.mipmap.icon_report));
            } else {
                this.menus.add(new Menu("special_manager", "特效管理", R.mipmap.icon_effects));
                this.menus.add(new Menu("report", "举报", R.mipmap.icon_report));
            }
        }
        // Hands over the same list and triggers a full refresh of the grid.
        this.menuAdapter.setMenus(menus);
    }

    public void populateDefaultMenus(String sourceTag, int role) {
        // Uses pkStatus 1, so the PK row starts in its "on" form, offering the close action.
        this.populateMenus(sourceTag, role, 1);
    }

    @Override
    public synchronized void show() {
        super.show();
    }

    @Override
    public synchronized void dismiss() {
        // Any attached guide view is closed with the dialog, and the reference is cleared so a
        // later dismiss does not close it again.
        if (guideView != null) {
            guideView.dismiss();
            this.guideView = null;
        }
        super.dismiss();
    }

    public com.app.views.guideview.GuideView guideView;
}
