/*
 * Settings screen widget that shows a menu list, a recommendation switch, a sign-out button and a
 * permission-manager row. SettingPresenter is created lazily in getPresenter; the list adapter is
 * built with it and routing goes through it. Menu taps arrive in onMenuClick. Cache clearing waits
 * for a confirmation dialog, deletes on a background executor, then resets the shown size and
 * redraws the list.
 */
package b.e.a.r.m.setting_auth;

import click.NormalClickListener;

import app.image.BasePresenter;

import app.menu.SettingAdapter;
import app.menu.SettingPresenter;
import app.menu.SettingView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.chat.dialog.FinishDialog;
import app.threadpool.ThreadManager;

import com.app.activity.BaseWidget;
import com.app.dialog.DialogUtils;
import com.app.dialog.GeneralDialog;
import com.app.model.protocol.bean.Menu;
import com.app.util.BaseUtil;
import com.app.util.FileUtil;
import com.app.util.SPManager;
import com.kyleduo.switchbutton.SwitchButton;

public class SettingWidgetAuthBear extends BaseWidget implements SettingView {


    /**
     * 是否关闭推荐
     */
    public SwitchButton closeRecommendSwitch;


    public SettingAdapter adapter;

    public SettingPresenter presenter;

    /**
     * Stays true until the first onResume has run, so only later resumes refresh the list.
     */
    public boolean firstResume = true;

    public RecyclerView recyclerView;


    public SettingWidgetAuthBear(Context context) {
        super(context);
    }

    public SettingWidgetAuthBear(Context context, AttributeSet set) {
        super(context, set);
    }

    public SettingWidgetAuthBear(Context context, AttributeSet set, int i) {
        super(context, set, i);
    }


    /**
     * 关闭推荐
     */
    public CompoundButton.OnCheckedChangeListener closeRecommendListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (buttonView.getId() == R.id.sb_close_recommend) {
                // The preference stores "closed", the inverse of the switch. Checking the switch
                // writes false and unchecking it writes true.
                SPManager.getInstance().putUserIdBoolean("IS_CLOSE_RECOMMEND", !isChecked);
            }
        }
    };


    @Override
    public void addViewAction() {
        super.addViewAction();
        setViewOnClick(R.id.tv_sign_out, clickListener);
        setViewOnClick(R.id.rl_permission_manager, clickListener);
        // The listener is attached here, while onAfterCreate restores the saved state with
        // setCheckedImmediatelyNoEvent. Restoring the value therefore does not write it back.
        closeRecommendSwitch.setOnCheckedChangeListener(closeRecommendListener);


    }

    @Override
    public BasePresenter getPresenter() {
        // Created on the first call and reused afterwards. onCreateContent hands this field to the
        // adapter, so the adapter only gets a presenter if this has already run.
        if (presenter == null)
            presenter = new SettingPresenter(this);
        return presenter;
    }

    @Override
    public void onAfterCreate() {
        super.onAfterCreate();
        // Measures the image cache directory and passes the size to the presenter for display.
        presenter.updateCacheSize(FileUtil.getCurrentAppCacheSize(FileUtil.getImageCachePath()));
        // Example: a stored true (recommendations closed) shows the switch unchecked; the default
        // false shows it checked.
        closeRecommendSwitch.setCheckedImmediatelyNoEvent(!SPManager.getInstance().getUserIdBoolean("IS_CLOSE_RECOMMEND", false));
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onCreateContent() {
        loadLayout(R.layout.widget_setting_bear_auth);
        closeRecommendSwitch =
                findViewById(R.id.sb_close_recommend);
        recyclerView = findViewById(R.id.recyclerview);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        adapter = new SettingAdapter(presenter);
        recyclerView.setAdapter(adapter);

    }




    @Override
    public void onResume() {
        super.onResume();
        if (!firstResume) {
            adapter.notifyDataSetChanged();
        }
        firstResume = false;
    }

    @Override
    public void onMenuClick(Menu menu) {
        if (menu == null) {
            return;
        }
        // Menu types not matched below are ignored. "menuSignOut" opens a web page through the
        // settings API; only the tv_sign_out button calls presenter.signOut, after its dialog.
        if (menu.getType().equals("menuSignOut")) {
            presenter.getAppController().getSettingsApi().openWebPage("url://m/users/cancel", true);
        } else if (menu.getType().equals("menuClearCookie")) {
            // 清楚缓存
            showClearCacheDialog();
        } else if (menu.getType().equals("menuAboutUs"))


        {
            // 关于我们
            presenter.getRouter().toAboutMe();
        }
    }

    /**
     * Button callbacks for the clear-cache dialog; onNegative does nothing.
     */
    public GeneralDialog.ButtonListener clearCacheListener = new GeneralDialog.ButtonListener() {
        @Override
        public void onNegative(String tag) {

        }

        @Override
        public void onConfirm(String content, String tag) {
            // The progress indicator stays up until the last of the chained tasks hides it.
            showProgress(R.string.clear_cache, false);
            //清除缓存
            ThreadManager
                    .getInstance().getBackgroundExecutor().
                    execute(new Runnable() {
                        @Override
                        public void run() {
                            // The deletion runs on the background executor. The UI updates that
                            // follow are handed to the executor from getExecutor rather than run
                            // on this thread.
                            BaseUtil.clearCache();
                            ThreadManager
                                    .getInstance().
                                    getExecutor()
                                    .execute(new Runnable() {
                                        @Override
                                        public void run() {
                                            //清除成功
                                            presenter.updateCacheSize("0");
                                            if (adapter != null)
                                                adapter.notifyDataSetChanged();
                                            hideProgress();
                                            showToast(R.string.clear_cache_success);
                                        }
                                    });
                        }
                    });
        }

        @Override
        public void onDismiss(String tag) {
            // Passes the listener itself and the dialog tag to DialogUtils.showSuccess.
            DialogUtils.showSuccess(this, tag);
        }
    };

    public final void showClearCacheDialog() {
        // The tag "clear_cache" identifies this dialog, and clearCacheListener receives its button
        // callbacks.
        GeneralDialog dialog = new GeneralDialog(getContext(), getString(R.string.confirm_clear_cache), "clear_cache",
                clearCacheListener);
        dialog.show();
    }


    public NormalClickListener clickListener = new NormalClickListener() {
        @Override
        public void onNormalClick(View v) {
            if (v.getId() == R.id.tv_sign_out) {
                // Sign-out asks first. onFinish signs out through the presenter, while onContinue
                // opens a chat at the position the dialog reports.
                new FinishDialog(getContext(), new FinishDialog.FinishCallback() {
                    @Override
                    public void onFinish() {
                        presenter.signOut();

                    }

                    @Override
                    public void onContinue(int position) {
                        presenter.getRouter().openChat(position);
                    }
                })
                        .show();
            } else if (v.getId() == R.id.rl_permission_manager) {
                // 权限管理
                presenter.getRouter().openPermissionManager();
            }
        }
    };

}
