/*
 * Account settings screen with a list of security menu items from the presenter, the cached image
 * size, a clear-cache row and a write-off row that opens a cancellation web page. Menu taps come
 * back through showMenu. It either starts phone binding, runs WeChat authorization and passes the
 * token data to presenter.bindWeixin, or opens the item's URL. onBindSuccess and every resume
 * after the first refresh the list. Clearing the cache asks for confirmation, deletes on the IO
 * executor, then updates the size text through ThreadManager's other executor. onCreateContent
 * uses the presenter field directly, so getPresenter must have created it first.
 */
package k.i.w.i.m.accountsetting;

import click.NormalClickListener;

import app.image.BasePresenter;

import com.alibaba.fastjson.JSONObject;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.threadpool.ThreadManager;

import callback.DownloadCallback;

import com.braletia.shape.AnsenTextView;
import com.app.activity.BaseWidget;
import com.app.dialog.DialogUtils;
import com.app.dialog.GeneralDialog;
import com.app.model.protocol.bean.Menu;
import com.app.util.BaseUtil;
import com.app.util.FileUtil;

import k.i.w.i.m.mysetting.R;

import mysetting.security.AccountSecurityAdapter;
import mysetting.security.AccountSecurityPresenter;
import mysetting.security.AccountSecurityView;

import wechat.WeChatApi;

public class AccountSettingWidgetKiwi extends BaseWidget implements AccountSecurityView {

    public AccountSecurityPresenter presenter;
    public RecyclerView recyclerView; // 列表
    public AnsenTextView writeOffView; // 显示注销按钮的
    public AccountSecurityAdapter menuAdapter; // 各个选项
    /**
     * Makes onResume skip the adapter refresh on its first call and refresh on every later call.
     */
    public boolean firstResume = true;

    /**
     * Created lazily on the first WeChat bind attempt and reused afterwards.
     */
    public WeChatApi wxLoginHelper;


    public AccountSettingWidgetKiwi(Context context) {
        super(context);
    }

    public AccountSettingWidgetKiwi(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AccountSettingWidgetKiwi(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void addViewAction() {
        setViewOnClick(R.id.rl_clear_cache, itemClickListener);
        setViewOnClick(R.id.tv_write_off, itemClickListener);
        setViewOnClick(R.id.rl_write_off, itemClickListener);
    }

    @Override
    public BasePresenter getPresenter() {
        if (presenter == null) {
            presenter = new AccountSecurityPresenter(this);
        }
        return presenter;
    }

    @Override
    public void showMenu(Menu info) {
        // Bind items are matched by exact URL, and an already-bound account only gets a toast. Any
        // other URL is passed to openUrl.
        if (TextUtils.equals(info.getUrl(), "app://users/bind_mobile")) {
            if (presenter.getUser2().isIs_bind_mobile()) {
                showToast(R.string.binded);
            } else {
                presenter.getRuntimeData().toBindPhone();
            }
        } else if (TextUtils.equals(info.getUrl(), "app://users/bind_weixin")) {
            if (presenter.getUser2().isIs_bind_weixin()) {
                showToast(R.string.binded);
            } else {
                if (wxLoginHelper == null) {
                    wxLoginHelper = WeChatApi.getInstance(getContext());
                }
                // Authorization runs with setForLogin(false). Its result goes to wxLoginCallback,
                // which forwards the token data to bindWeixin.
                wxLoginHelper.setForLogin(false);
                wxLoginHelper.login(wxLoginCallback);
            }
        } else {
            presenter.getRuntimeData().openUrl(info.getUrl());
        }
    }

    @Override
    public void onBindSuccess() {
        menuAdapter.notifyDataSetChanged();
    }

    // 默认监听器，处理点击
    public NormalClickListener itemClickListener = new NormalClickListener() {
        @Override
        public void onNormalClick(View v) {
            // Both the write-off text and its surrounding row open the same cancellation page.
            if (v.getId() == R.id.tv_write_off || v.getId() == R.id.rl_write_off) {
                presenter.getAppController().getSettingsApi().openWebPage("url://m/users/cancel", true);
            } else if (v.getId() == R.id.rl_clear_cache) {
                showClearCacheDialog();
            }
        }
    };

    public GeneralDialog.ButtonListener clearCacheCallback = new GeneralDialog.ButtonListener() {
        @Override
        public void onNegative(String tag) {
        }

        @Override
        public void onConfirm(String text, String tag) {
            // The progress indicator stays up until the inner runnable hides it after deletion
            // finishes.
            showProgress(R.string.clear_cache, false);

            ThreadManager.getInstance().getIoExecutor().execute(new Runnable() {
                @Override
                public void run() {
                    // Deletion runs on the IO executor. The view updates are then handed to
                    // getExecutor instead of running on this thread.
                    BaseUtil.clearCache();

                    ThreadManager.getInstance().getExecutor().execute(new Runnable() {
                        @Override
                        public void run() {
                            // Sets "0" directly instead of recomputing the cache size.
                            setText(R.id.tv_cache_size, "0");

                            hideProgress();
                            showToast(R.string.clear_cache_success);
                        }
                    });
                }
            });
        }

        @Override
        public void onDismiss(String tag) {
            DialogUtils.showSuccess(this, tag);
        }
    };

    @Override
    public void onAfterCreate() {
        super.onAfterCreate();

        // Measures only the image cache path, on the calling thread.
        String cacheSize = FileUtil.getCurrentAppCacheSize(FileUtil.getImageCachePath());
        setText(R.id.tv_cache_size, cacheSize);
    }

    @Override
    public void onCreateContent() {
        loadLayout(R.layout.widget_account_setting_kiwi);

        recyclerView = findViewById(R.id.recyclerview);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);

        // The adapter is given the presenter, so the presenter must already be non-null at this
        // point.
        menuAdapter = new AccountSecurityAdapter(presenter);
        recyclerView.setAdapter(menuAdapter);

        writeOffView = findViewById(R.id.tv_write_off);
        if (writeOffView != null) {
            // The write-off view is selected only when the user status equals 5. status_text
            // replaces the label only when it is non-empty.
            writeOffView.setSelected(presenter.getUser2().getStatus() == 5);
            if (!TextUtils.isEmpty(presenter.getUser2().getStatus_text())) {
                writeOffView.setText(presenter.getUser2().getStatus_text());
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!firstResume) {
            menuAdapter.notifyDataSetChanged();
        }

        firstResume = false;
    }

    public final void showClearCacheDialog() {
        String message = getString(R.string.confirm_clear_cache);
        // The "clear_cache" tag is passed to the dialog, and confirming runs
        // clearCacheCallback.onConfirm.
        GeneralDialog dialog = new GeneralDialog(getContext(), message, "clear_cache", clearCacheCallback);
        dialog.show();
    }

    public DownloadCallback wxLoginCallback = new DownloadCallback() {
        @Override
        public void onResult(String message, JSONObject result) {
            // Pulls access_token, openid and appid from the authorization result. bindWeixin takes
            // them in token, appid, openid order.
            String accessToken = result.getString("access_token");
            String openId = result.getString("openid");
            String appId = result.getString("appid");

            presenter.bindWeixin(accessToken, appId, openId);
        }
    };

}
