/*
 * Base activity that the app's screens extend. Creation runs in a fixed order: onBeforeCreate,
 * super.onCreate, onCreateContent, onAfterCreate, then the presenter's onCreate. Lifecycle, key,
 * new-intent and activity-result events are forwarded to every registered CoreWidget and, for
 * intents and keys, to the optional fragment. Spinners are shown either at once or after a
 * two-second delay through a lazily built Handler, whose message 1 also serves as the timer that
 * re-runs the no-network prompt. appStart uses network state, activation and the theme package to
 * either fetch server settings before calling startFinish or show retry prompts, with shared state
 * kept in RuntimeData.
 */
package com.app.activity;

import app.image.BasePresenter;

import app.update.NetCallback;

import app.view.contract.ActivityResultListener;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import app.api.AppController;

import app.api.ImageLoader;

import loading.NetUtil;

import listener.ConfirmDialogListener;
import ui.ToastHelper;

import com.app.core.R;
import com.app.dialog.BaseDialog;
import com.app.dialog.ConfirmDialog;
import com.app.fragment.CoreFragment;
import com.app.model.RuntimeData;
import com.app.model.form.Form;
import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.GeneralResultP;
import com.app.model.protocol.ProtocolUrlListP;
import com.app.util.FileUtil;
import com.app.util.LocalManageUtil;
import com.app.util.MLog;
import com.app.util.Util;
import com.app.util.WeexUtil;
import com.app.widget.CoreWidget;
import com.umeng.analytics.MobclickAgent;

import pub.devrel.easypermissions.EasyPermissions;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Activity的基类
 *
 */
public abstract class CoreActivity extends AppCompatActivity implements NetCallback {
    /**
     * Only returned by getClassName; nothing in this class assigns it, so it stays null unless
     * other code sets it.
     */
    public String className;
    /**
     * Read at the very start of onCreate, so a subclass must set it to false before super.onCreate
     * runs (for example in a field initializer) to skip RuntimeData.initLazy.
     */
    public boolean isLazyRuntimeData = true;
    /**
     * Starts as the simple class name and is replaced by the fully qualified name in onCreate.
     */
    public String TAG = getClass().getSimpleName();
    /**
     * Set in onCreate to the lower-cased full class name, e.g. com.app.activity.MainActivity gives
     * "com.app.activity.mainactivity".
     */
    public String XMLName = null; // 映射的xml名称
    //标识是否第一次启动app
    private boolean hasAppStart = false;
    /**
     * Created lazily by registerWidget and set back to null in onDestroy, after which every
     * forwarding loop skips widgets. As a HashSet it has no defined order, so the order in which
     * widgets see an event is not fixed.
     */
    private Set<CoreWidget> widgetSet;

    /**
     * Built on first use by initHandler; it runs the delayed spinner runnables, and any message it
     * receives calls netUnable.
     */
    private Handler handler = null;
    /**
     * Keeps netUnable to one prompt at a time; it is reset only by that prompt's confirm button or
     * by the "net_unable" network callback.
     */
    private boolean isShowNetUnable = false;
    /**
     * 提示网不可用时，点击弹窗外部能否取消弹窗
     */
    public boolean netUnableCanCancel = true;

    /**
     * Gates the MobclickAgent onResume and onPause calls; subclasses switch it off through
     * setNeedStatistical.
     */
    private boolean isNeedStatistical = true;
    /**
     * Chosen in onBeforeCreate, falls back to the main widget's presenter, gets onCreate at the
     * end of onCreate and is released in onDestroy.
     */
    private BasePresenter presenter = null;
    /**
     * The pending delayed spinner; null means none is pending, and ProgressRunnable.run checks
     * this field so a spinner cancelled by hideProgress never appears.
     */
    private ProgressRunnable progressRunnable;

    /**
     * Receives every activity result except the two network-settings codes; cleared in onDestroy.
     */
    private ActivityResultListener activityResult = null;

    /**
     * Request code used by the netUnable prompt; its result starts a ten-second wait in
     * showOpenNetProgress.
     */
    private final int OPEN_NETSETTING = 999;

    /**
     * Request code used by the showMessagenetUnable prompt; its result restarts appStart.
     */
    private final int OPEN_NETSETTING_CHECK = 998;

    /**
     * Dialogs registered through bindDialog, created on first bind and emptied by dismissDialogs
     * when the activity finishes.
     */
    private List<Dialog> dialogs = null;

    @Override
    public void attachBaseContext(Context context) {
        MLog.d("shizhe", " attachBaseContext CoreActivity");
        super.attachBaseContext(LocalManageUtil.attach(context));
        ImageLoader.getInstance().init(getApplicationContext(), FileUtil.getImageCachePath());
    }

    /**
     * Gets new intents and any key events the widgets did not handle.
     */
    private CoreFragment fragment;

    public String getClassName() {
        return className;
    }

    public CoreFragment getFragment() {
        return fragment;
    }

    public void setFragment(CoreFragment fragment) {
        this.fragment = fragment;
    }

    public ActivityResultListener getActivityResult() {
        return activityResult;
    }

    public void setActivityResult(ActivityResultListener activityResult) {
        this.activityResult = activityResult;
    }

    /**
     * The widget returned by onCreateWidget; it is also kept in widgetSet, and its presenter is
     * the fallback for this activity's presenter.
     */
    private CoreWidget iWidget = null;

    public void setNeedStatistical(boolean flag) {
        isNeedStatistical = flag;
    }

    /**
     * Hook run after super.onCreate and the orientation call, where subclasses build their
     * content.
     */
    public void onCreateContent(Bundle savedInstanceState) {
    }

    /**
     * Hook for the screen's main widget; returning null means the screen has none.
     */
    public CoreWidget onCreateWidget() {
        return null;
    }

    /**
     * registerWidget ignores null, so a screen without a widget still reaches addViewAction, which
     * always runs last.
     */
    public void onAfterCreate(Bundle savedInstanceState) {
        iWidget = onCreateWidget();
        registerWidget(iWidget);
        if (iWidget != null) {
            iWidget.onIntent(getIntent());
        }
        addViewAction();
    }

    /**
     * Runs before super.onCreate. On a normal creation iWidget is still null here, because it is
     * only set in onAfterCreate, so the presenter comes from getPresenter, which a subclass may
     * override.
     */
    public void onBeforeCreate(Bundle savedInstanceState) {
        presenter = getPresenter();
        if (iWidget != null) {
            presenter = iWidget.getPresenter();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (isLazyRuntimeData) {
            RuntimeData.getInstance().initLazy();
        }
        TAG = getClass().getName();
        // Has to happen before any content is set, and content is only set later in
        // onCreateContent.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        XMLName = getClass().getName().toLowerCase();
        onBeforeCreate(savedInstanceState);
        super.onCreate(savedInstanceState);
        // Records this screen in RuntimeData; onResume repeats it so the value follows the screen
        // that is in front.
        RuntimeData.getInstance().setCurrentClassName(getClass().getSimpleName());
        RuntimeData.getInstance().setCurrentActivity(this);
        setRequestedOrientation();
        onCreateContent(savedInstanceState);
        onAfterCreate(savedInstanceState);
        // A presenter that is still null after onBeforeCreate is taken from the widget, which now
        // exists.
        if (this.presenter == null && iWidget != null) {
            this.presenter = iWidget.getPresenter();
        }
        // The presenter's onCreate only runs after the content and widget are in place.
        if (presenter != null) {
            presenter.onCreate(this);
        }
    }

    /**
     * 显示进度圈并cancelable
     *
     * @param cancelable
     */
    public void showProgress(boolean cancelable) {
        showProgress("", cancelable, false);
    }

    /**
     * 显示进度圈
     */
    public void showProgress() {
        showProgress("", true, false);
    }

    /**
     * 显示进度圈
     *
     * @param resourceId
     */
    public void showProgress(int resourceId) {
        // Resolves through getResString, which subclasses can override, while the three-argument
        // int overload calls getString directly.
        showProgress(getResString(resourceId));
    }

    /**
     * 显示进度圈并cancelable
     *
     * @param resourceId
     * @param cancelable
     */
    public void showProgress(int resourceId, boolean cancelable) {
        showProgress(getResString(resourceId), cancelable, false);
    }

    /**
     * 显示进度圈并cancelable
     *
     * @param resourceId
     * @param cancelable
     */
    public void showProgress(final int resourceId, final boolean cancelable, boolean useDialog) {
        showProgress(getString(resourceId), cancelable, useDialog);
    }

    /**
     * 显示消息框
     *
     * @param msg
     */
    public void showProgress(final String msg, final boolean cancelable) {
        showProgress(msg, cancelable, false);
    }

    /**
     * 显示消息框
     *
     * @param msg
     * @param cancelable
     * @param useDialog  是否立即显示进度框
     */
    public void showProgress(final String msg, final boolean cancelable, boolean useDialog) {
        // With useDialog the spinner shows at once, but only while the activity is usable.
        // Otherwise a ProgressRunnable is posted for 2000 ms and re-enters here with useDialog
        // true. A request that ends after 1.5 s calls hideProgress, which removes the runnable, so
        // no spinner ever appears. A separate 3000 ms task calls NetUtil.autoHide.
        if (useDialog) {
            if (!Util.isActivityUseable(this)) {
                return;
            }
            NetUtil.showProgress(this, msg, cancelable);//显示
        } else {
            initHandler();
            progressRunnable = new ProgressRunnable(msg, cancelable);
            //还在联网，弹进度框
            handler.postDelayed(progressRunnable, 2 * 1000);
            //3秒后自动隐藏loading
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    NetUtil.autoHide(true);
                }
            }, 3 * 1000);
        }
    }


    public void showProgress(String msg) {
        showProgress(msg, true, false);
    }

    /**
     * Inner class, so run reads the activity's progressRunnable field; msg and cancel become the
     * message and cancelable flag of the spinner it shows.
     */
    public class ProgressRunnable implements Runnable {
        private String msg;
        public boolean cancel;

        public ProgressRunnable(String msg, boolean cancel) {
            this.msg = msg;
            this.cancel = cancel;
        }

        @Override
        public void run() {
            // hideProgress nulls the field, which turns a runnable that has already been dequeued
            // into a no-op.
            if (progressRunnable == null) {
                return;
            }
            showProgress(msg, cancel, true);
        }
    }

    /**
     * Removes a pending delayed spinner and then always closes a shown one. finish, onPause,
     * onStop, onDestroy, requestDataFinish and error all rely on this.
     */
    public void hideProgress() {
        MLog.d("coreActivity", "hideProgress");
        if (progressRunnable != null) {
            // handler is never null here, because progressRunnable is only set in showProgress
            // right after initHandler.
            handler.removeCallbacks(progressRunnable);
            if (progressRunnable != null) {
                progressRunnable.cancel = true;
            }
            progressRunnable = null;
        }
        ///关闭菊花
        NetUtil.hideProgress();
    }

    /**
     * All navigation methods delegate to AppController; these three pass the request code on
     * together with a Form, nothing, or a string.
     */
    public void goToForResult(Class<? extends Activity> cls, Form form,
                              int requestCode) {
        AppController.getInstance().openActivityWithForm(cls, form, requestCode);
    }

    public void goToForResult(Class<? extends Activity> cls, int requestCode) {
        AppController.getInstance().openActivityWithRequest(cls, requestCode);
    }

    public void goToForResult(Class<? extends Activity> cls, String form,
                              int requestCode) {
        AppController.getInstance().openActivityWithTitle(cls, form, requestCode);
    }

    public void goTo(Class<? extends Activity> cls) {
        // The chain goTo(cls) to goTo(cls, -1) to goTo(cls, null, -1) ends in
        // startActivityWithForm(this, cls, null, false, -1).
        goTo(cls, -1);
    }

    public void goTo(Class<? extends Activity> cls, String data) {
        AppController.getInstance().openActivityWithName(cls, data);
    }

    public void goTo(Class<? extends Activity> cls, Form form) {
        goTo(cls, form, -1);
    }

    public void goTo(Class<? extends Activity> cls, int requestCode) {
        goTo(cls, null, requestCode);
    }

    public void goTo(Class<? extends Activity> cls, Form form, int requestCode) {
        AppController.getInstance().startActivityWithForm(this, cls, form, false, requestCode);
    }

    /**
     * 取消所有弹出的toast
     */
    public void cancelToast() {
        ToastHelper.getInstance().cancelAll();
    }

    public void showToast(int resourceId) {
        showToast(getResString(resourceId));
    }

    public void showToast(String msg) {
        ToastHelper.getInstance().show(this, msg);
    }


    /**
     * 设置界面为竖屏
     */
    public void setRequestedOrientation() {
        // No-argument overload called from onCreate; subclasses override it to choose a different
        // orientation.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    /**
     * Locks on the activity and then on the list. Because the list allows duplicates, binding one
     * dialog twice stores it twice.
     */
    public synchronized void bindDialog(Dialog dialog) {
        if (dialogs == null) {
            dialogs = new ArrayList<>();
        }
        synchronized (dialogs) {
            dialogs.add(dialog);
        }
    }

    /**
     * Does nothing before the first bind; List.remove drops only the first matching entry.
     */
    public synchronized void unBindDialog(Dialog dialog) {
        if (dialogs == null) {
            return;
        }
        synchronized (dialogs) {
            dialogs.remove(dialog);
        }
    }

    /**
     * 弹出窗口消失
     *
     * @param dialog
     */
    public void dismissSelfDialog(Dialog dialog) {
        // This locks on dialogs, or on the activity itself if bindDialog has never been called.
        synchronized (dialogs != null ? dialogs : this) {
            // Only a showing dialog is dismissed, and it stays in the dialogs list.
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        }
    }

    /**
     * Called from finish. When the activity is no longer usable it returns early and leaves the
     * list untouched. BaseDialog instances are released through dismissAndRelease, and an
     * exception during the loop is caught so finish still continues.
     */
    private void dismissDialogs() {
        if (dialogs == null) {
            return;
        }
        if (!Util.isActivityUseable(this)) {
            return;
        }
        try {
            synchronized (dialogs) {
                for (Dialog dialog : dialogs) {
                    if (dialog.isShowing()) {
                        if (dialog instanceof BaseDialog) {
                            BaseDialog baseDialog = (BaseDialog) dialog;
                            baseDialog.dismissAndRelease();
                        } else {
                            dialog.dismiss();
                        }
                    }
                }
                dialogs.clear();
            }
        } catch (Exception e) {
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Every touch first calls CoreApplication.check(false). If the normal dispatch throws, the
        // trace is printed and the event counts as handled.
        CoreApplication.getApplication().check(false);
        try {
            return super.dispatchTouchEvent(event);
        } catch (Exception e) {
            e.printStackTrace();
            return true;
        }
    }

    @Override
    public void finish() {
        // Spinner and dialogs are closed while the activity is still usable, and both named
        // network callbacks are removed, so neither appStart nor the prompt callback fires for a
        // finished screen.
        hideProgress();
        dismissDialogs();
        RuntimeData.getInstance().unRegisterNetCallback("net_unable");
        RuntimeData.getInstance().unRegisterNetCallback("appStart");
        super.finish();
    }

    @SuppressWarnings("unchecked")
    public <T extends Object> T getParam() {
        Intent intent = getIntent();
        return AppController.getInstance().parseIntentExtra(intent);
    }

    public String getParamStr() {
        return AppController.getInstance().getIntentAction(getIntent());
    }

    /**
     * A presenter set explicitly wins over the widget's; null when neither exists.
     */
    public BasePresenter getPresenter() {
        if (presenter != null) {
            return presenter;
        }
        if (iWidget != null) {
            return iWidget.getPresenter();
        }
        return null;
    }

    public void setPresenter(BasePresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * The set is created even for a null widget. Registering the same widget twice keeps one
     * entry, so it receives each event once.
     */
    public void registerWidget(CoreWidget widget) {
        if (widgetSet == null) {
            widgetSet = new HashSet<>();
        }

        if (widget == null) {
            return;
        }

        if (!widgetSet.contains(widget)) {
            widgetSet.add(widget);
        }

    }

    /**
     * Hook run at the end of onAfterCreate, after the widget has received the intent.
     */
    public void addViewAction() {

    }

    public String getResString(int resId) {
        return getString(resId);
    }

    /**
     * 请求主页模版
     *
     * @param isAct
     */
    private void getTemplate(final boolean isAct) {
        if (AppController.getInstance().getUserApi().getCurrentUser() == null) {
            startFinish(isAct);
            return;
        }
        AppController.getInstance().fetchProtocolUrlList(new RequestDataCallback<ProtocolUrlListP>() {
            @Override
            public void dataCallback(ProtocolUrlListP result) {
                super.dataCallback(result);
                if (result != null && result.isErrorNone()) {
                    RuntimeData.getInstance().getWeexAdapter().setProtocolUrls(result.getProtocol_urls());
                }
            }
        });
        AppController.getInstance().getSettingsApi().setPushEnabled(true, new RequestDataCallback<Boolean>() {
            @Override
            public void dataCallback(Boolean result) {
                super.dataCallback(result);
                if (result != null && result) {
                    startFinish(isAct);
                } else {
                    // Failure or a null result offers only a retry label, and retrying calls
                    // getTemplate again with the same flag.
                    showAlertDialog("", "网络不给力,请重试",
                            "重试", "", new ConfirmDialogListener() {
                                @Override
                                public void confirm(Dialog dialog) {
                                    getTemplate(isAct);
                                }
                            });
                }
            }
        });

    }

    /**
     * Hook for finishing startup; isAct is the activation flag passed by appStart or getTemplate.
     */
    public void startFinish(boolean isAct) {

    }

    //启动
    public synchronized void appStart() {
        MLog.i("launcher", "appStart:hasAppStart=" + hasAppStart, true);
        if (hasAppStart) {
            return;
        }
        hasAppStart = true;
        // For dynamic tabs served from the zip, a missing dist/app.json under the Weex JS path
        // resets the theme version to "0".
        if (RuntimeData.getInstance().getAppConfig().isDynamicTab() &&
                RuntimeData.getInstance().getAppConfig().isUseZip()) {
            String pathJson = WeexUtil.getWeexJsPath() + "/dist/app.json";
            if (!FileUtil.isFileExists(pathJson)) {//不存在,还没下zip包
                RuntimeData.getInstance().setThemeVersion("0");//没有存在就设置成0
            } else {
                // app.json is parsed right here, so there is nothing to wait for: one that can't be
                // parsed counts as not downloaded, like a missing one, and startup continues.
                if (Util.getAnalysisZipJson() == null) {
                    RuntimeData.getInstance().setThemeVersion("0");
                }
            }
        }
        //如果网络开通了,就走正常流程
        if (RuntimeData.getInstance().isNetUsable) {
            MLog.i("launcher", "appStart 网络可用", true);
            //是否已激活
            if (RuntimeData.getInstance().isAct()) {
                getTemplate(true);
            } else {
                MLog.i("launcher", "appStart 网络可用 调用激活接口", true);
                //请求激活接口
                AppController.getInstance().getUserApi().activateDevice(new RequestDataCallback<GeneralResultP>(false, true) {

                    @Override
                    public void dataCallback(GeneralResultP result) {
                        MLog.i("launcher", "请求激活接口返回", true);
                        // A null activation result is treated as a network failure: the retry
                        // dialog is shown and hasAppStart is cleared. An error result instead
                        // offers retry, which clears hasAppStart and restarts startup, or
                        // exit, which kills the process.
                        if (result != null) {
                            if (result.isErrorNone()) {
                                getTemplate(true);
                            } else {
                                MLog.i("launcher", "appStart 网络可用 调用激活接口 失败", true);
                                hideProgress();
                                // The error text from the server is shown with retry and exit;
                                // exit finishes all activities through AppController and ends the
                                // process.
                                showAlertDialog("", result.getError_reason(), "重试", "退出", new ConfirmDialogListener() {
                                    @Override
                                    public void confirm(Dialog dialog) {
                                        hasAppStart = false;
                                        appStart();
                                    }

                                    @Override
                                    public void cancel(Dialog dialog) {
                                        AppController.getInstance().finishAll();
                                        System.exit(0);
                                    }
                                });
                            }
                        } else {
                            MLog.i("launcher", "appStart 网络不可用 显示网络弹框", true);
                            showMessagenetUnable();
                            hasAppStart = false;
                        }
                    }
                });
            }
        } else {
            //网络没有开通
            MLog.i("launcher", "appStart else 里面 网络不可用", true);
            // Offline without a user, the netUnable prompt is shown and this activity is
            // registered under "appStart", so netCallback restarts startup once the network
            // returns.
            if (AppController.getInstance().getUserApi().getCurrentUser() == null) {
                netUnable();
                MLog.i("launcher", "appStart  registerNetCallback 网络不可用", true);
                RuntimeData.getInstance().registerNetCallback("appStart", this);
                MLog.i("launcher", "appStart  registerNetCallback 网络不可用 end", true);
            } else {
                // Offline with a user, startup continues from local data, unless the zip theme
                // package is required and missing. In that case the guard is cleared and the retry
                // prompt is shown.
                if (RuntimeData.getInstance().getAppConfig().isDynamicTab() &&
                        RuntimeData.getInstance().getAppConfig().isUseZip()) {
                    String pathJson = WeexUtil.getWeexJsPath() + "/dist/app.json";
                    if (!FileUtil.isFileExists(pathJson)) {
                        hasAppStart = false;
                        showMessagenetUnable();
                        return;
                    }
                }
                startFinish(RuntimeData.getInstance().isAct());
            }
        }
    }

    private void showMessagenetUnable() {
        // Any spinner is closed before the prompt appears. Confirm retries appStart directly,
        // while the settings button goes through onActivityResult.
        hideProgress();
        MLog.i("launcher", "showMessagenetUnable", true);
        showAlertDialog("", "当前网络差，加载数据失败", "重试",
                "网络设置", new ConfirmDialogListener() {
                    @Override
                    public void cancel(Dialog dialog) {
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                        // Opens settings with OPEN_NETSETTING_CHECK so that onActivityResult shows
                        // a spinner and re-runs appStart. hasAppStart is cleared whenever this
                        // prompt is shown, so that rerun starts startup again.
                        Util.openSetting(OPEN_NETSETTING_CHECK);
                    }

                    @Override
                    public void confirm(Dialog dialog) {
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                        appStart();
                    }
                });
    }


    @Override
    public void onResume() {
        MLog.d("activity", "onResume");
        super.onResume();
        RuntimeData.getInstance().setCurrentActivity(this);

        if (isNeedStatistical) {
            MobclickAgent.onResume(this);
        }

        if (widgetSet != null) {
            for (CoreWidget w : widgetSet) {
                w.onResume();
            }
        }
    }

    @Override
    public void onPause() {
        MLog.d("activity", "onPause");
        super.onPause();

        // Toasts and spinners are dropped on pause, so a delayed spinner never appears over a
        // screen that has left the foreground.
        cancelToast();//取消所有toast

        //MobclickAgent类为友盟统计的关键
        if (isNeedStatistical) {
            MobclickAgent.onPause(this);
        }

        hideProgress();

        if (widgetSet != null) {
            for (CoreWidget w : widgetSet) {
                w.onPause();
            }
        }

    }

    @Override
    public void onDestroy() {
        // cancelTimer removes a pending message 1, so netUnable is not triggered for this
        // destroyed screen. The presenter, widgets and listeners are then released, and widgetSet
        // is nulled so later forwarding loops do nothing.
        super.onDestroy();

        cancelTimer();

        if (presenter != null) {
            presenter.onDestroy();
            presenter = null;
        }

        hideProgress();

        if (widgetSet != null) {
            for (CoreWidget w : widgetSet) {
                w.onDestroy();
            }
            widgetSet.clear();
            widgetSet = null;
        }

        activityResult = null;
        iWidget = null;

        MLog.i("activity", "destroy " + getClass().getSimpleName());
    }

    @Override
    public void onRestart() {
        super.onRestart();

        if (widgetSet != null) {
            for (CoreWidget w : widgetSet) {
                w.onRestart();
            }
        }

    }

    @Override
    public void onStart() {
        super.onStart();

        if (widgetSet != null) {
            for (CoreWidget w : widgetSet) {
                w.onStart();
            }
        }

    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent and getParam calls see the new intent. Widgets are told
        // before the fragment, and iWidget only received onIntent once, at creation.
        setIntent(intent);

        if (widgetSet != null) {
            for (CoreWidget w : widgetSet) {
                w.onNewIntent(intent);
            }
        }
        if (fragment != null) {
            fragment.onNewIntent(intent);
        }
    }

    /**
     * Both request hooks only close the spinner; subclasses override them for real handling.
     */
    public void requestDataFinish() {
        hideProgress();
    }

    public void error(String errorMessage) {
        hideProgress();
    }

    @Override
    public void onStop() {
        super.onStop();

        // Every showing BaseDialog gets legacyInit before the spinner is hidden and the widgets
        // are stopped.
        onStopedToDialogs();
        hideProgress();

        if (widgetSet != null) {
            for (CoreWidget w : widgetSet) {
                w.onStop();
            }
        }

    }

    @Override
    public boolean onKeyDown(final int keyCode, final KeyEvent event) {
        // Widgets are asked first, then the fragment. super.onKeyDown only runs when neither
        // handled the key.
        boolean handled = onKeyDownWidget(keyCode, event);

        if (!handled && fragment != null) {
            handled = fragment.onKeyDownWidget(keyCode, event);
        }

        return !handled ? super.onKeyDown(keyCode, event) : handled;
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        boolean handled = false;
        // While the NetUtil spinner is showing, any key-up (for example releasing back) closes it
        // and is consumed, so widgets, the fragment and the default back handling are skipped.
        if (NetUtil.isShowing()) {
            hideProgress();
            cancelProgress();
            handled = true;
        }
        if (!handled) {
            handled = onKeyUpWidget(keyCode, event);
        }
        if (!handled && fragment != null) {
            handled = fragment.onKeyUpWidget(keyCode, event);
        }
        return !handled ? super.onKeyUp(keyCode, event) : handled;
    }

    /**
     * Every widget receives the key even after one handles it. The result is true if any widget
     * returned true, because after the first true later return values are ignored.
     */
    public boolean onKeyUpWidget(int keyCode, KeyEvent event) {
        if (widgetSet == null) {
            return false;
        }
        boolean handled = false;
        for (CoreWidget w : widgetSet) {
            if (!handled) {
                handled = w.onKeyUp(keyCode, event);
            } else {
                w.onKeyUp(keyCode, event);
            }
        }
        return handled;
    }

    /**
     * Same rule as onKeyUpWidget: every widget is called, and the result is true if any widget
     * returned true.
     */
    public boolean onKeyDownWidget(int keyCode, KeyEvent event) {
        if (widgetSet == null) {
            return false;
        }
        boolean handled = false;
        for (CoreWidget w : widgetSet) {
            if (!handled) {
                handled = w.onKeyDown(keyCode, event);
            } else {
                w.onKeyDown(keyCode, event);
            }
        }

        return handled;
    }

    /**
     * 隐藏进度条
     */
    public void cancelProgress() {
        hideProgress();
        if (widgetSet != null) {
            for (CoreWidget w : widgetSet) {
                w.hideProgress();
            }
        }
    }

    /**
     * The string goes back under the "str" extra with RESULT_OK, and the activity finishes.
     * setResult() sends an empty string, and setResultNoFinish does the same without finishing.
     */
    public void setResult(String string) {
        Intent intent = new Intent();
        intent.putExtra("str", string);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    public void setResult() {
        setResult("");
    }

    public void setResultNoFinish() {
        Intent intent = new Intent();
        intent.putExtra("str", "");
        setResult(Activity.RESULT_OK, intent);
    }

    /**
     * 显示警告框
     *
     * @param titleResId          标题
     * @param messageResId        信息
     * @param confirmTextResId    确认
     * @param cancelTextResId     取消
     * @param confirmDialogLister
     */
    public Dialog showAlertDialog(int titleResId, int messageResId, int confirmTextResId, int cancelTextResId,
                                  ConfirmDialogListener confirmDialogLister) {
        MLog.i("showAlertDialog ", "显示弹框");
        return showAlertDialog(getString(titleResId), getString(messageResId),
                confirmTextResId > -1 ? getString(confirmTextResId) : "", cancelTextResId > -1 ? getString(cancelTextResId) : "",
                confirmDialogLister);
    }

    /**
     * 显示警告框
     *
     * @param title
     * @param message
     * @param cfmText  确认
     * @param cclText  取消
     * @param listener
     */
    public Dialog showAlertDialog(String title, String message, String cfmText, String cclText,
                                  ConfirmDialogListener listener) {
        // Returns null while the activity is not usable, so callers check the returned dialog
        // before dismissing it.
        if (!Util.isActivityUseable(this)) {
            MLog.i("launcher", "appStart isActivityUseable 不可用", true);
            return null;
        }
        ConfirmDialog confirmDialog = new ConfirmDialog(this, title, message);
        confirmDialog.setCancelText(cclText);
        confirmDialog.setConfirmText(cfmText);
        confirmDialog.setCallback(listener);
        // netUnableCanCancel applies to every dialog shown through this method, not only network
        // prompts.
        confirmDialog.setCanceledOnTouchOutside(netUnableCanCancel);
        confirmDialog.show();

        return confirmDialog;
    }

    /**
     * 通知正在显示的弹框页面已停止
     */
    private void onStopedToDialogs() {
        if (dialogs == null) {
            return;
        }
        synchronized (dialogs) {
            for (Dialog dialog : dialogs) {
                if (dialog.isShowing() && dialog instanceof BaseDialog) {
                    ((BaseDialog) dialog).legacyInit();
                }
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        MLog.d("ansen", "onActivityResult requestCode:" + requestCode + " resultCode:" + resultCode);
        super.onActivityResult(requestCode, resultCode, data);

        // The two network-settings request codes are handled here and are not forwarded to
        // activityResult, the presenter or the widgets; all other codes reach them all.
        if (requestCode == OPEN_NETSETTING) {
            // Back from settings opened by netUnable: it waits up to ten seconds with a spinner
            // for the network to come back.
            showOpenNetProgress(R.string.net_unable_opening_net, 10);
        } else if (requestCode == OPEN_NETSETTING_CHECK) {
            showProgress(R.string.loading, false, true);
            appStart();
        } else {
            if (this.activityResult != null) {
                this.activityResult.onActivityResult(requestCode, resultCode, data);
            }
            if (this.presenter != null) {
                this.presenter.onActivityResult(requestCode, resultCode, data);
            }
            // The page's widgets get the result too (a picked photo, an edited field).
            if (widgetSet != null) {
                // Iterating a copy means a widget that registers another widget during the
                // callback cannot break the loop with a ConcurrentModificationException.
                for (CoreWidget w : new java.util.ArrayList<>(widgetSet)) {
                    w.onActivityResult(requestCode, resultCode, data);
                }
            }
        }
    }

    public Activity getActivity() {
        return this;
    }

    /**
     * 回到系统界面后，由系统调用onActivityResult方法，返回打开网络设置界面的结果，要重新打开进度圈，等待网络连接
     *
     * @param resId
     * @param seconds
     */
    private void showOpenNetProgress(final int resId, final int seconds) {
        cancelTimer();
        if (RuntimeData.getInstance().isNetUsable) {//有网络
            hideProgress();
            return;
        }
        initHandler();//启动handle
        if (seconds > 0) {
            showProgress(resId, false, true);//开启动画
        }
        handler.sendEmptyMessageDelayed(1, seconds * 1000);//给自己发送一个消息
    }

    @Override
    public void netCallback() {
        hasAppStart = false;
        MLog.i("launcher", "网络监听回调", true);
        appStart();
    }

    public synchronized void netUnable() {
        // Only the main thread can show the prompt. The flag is set before the connectivity check,
        // and a second call returns while it is set.
        if (!Util.isMainThread()) {
            MLog.i("launcher", "netUnable 不在主线程", true);
            return;
        }
        MLog.i("launcher", "netUnable isShowNetUnable:" + isShowNetUnable, true);
        //保证一次弹框
        if (isShowNetUnable) {
            return;
        }

        isShowNetUnable = true;
        //net如果可用
        boolean isNetworkAvailable = Util.isNetworkAvailable();
        if (isNetworkAvailable) {
            MLog.i("launcher", "netUnable isNetworkAvailable:", true);
            return;
        }
        hideProgress();

        final Dialog dialog = showAlertDialog(R.string.dialog_title_err_net, R.string.net_unable_prompt,
                R.string.net_unable_open_netsetting, -1, new ConfirmDialogListener() {

                    @Override
                    public void confirm(Dialog dialog) {
                        isShowNetUnable = false;
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                        // Confirm clears the flag before opening settings, so the netUnable call
                        // after the ten-second wait can prompt again.
                        Util.openSetting(OPEN_NETSETTING);
                    }
                });
        // When the network returns this callback closes the prompt, stops the wait timer and
        // spinner, and allows a new prompt.
        RuntimeData.getInstance().registerNetCallback("net_unable", new NetCallback() {

            @Override
            public void netCallback() {
                if (dialog != null) {
                    dialog.dismiss();
                }
                cancelTimer();
                hideProgress();
                isShowNetUnable = false;
            }
        });
    }

    /**
     * A toast-only variant: no dialog, no settings screen and no network callback.
     */
    public void netUnablePrompt() {
        hideProgress();
        showToast(R.string.net_unable_prompt);
    }

    private synchronized void initHandler() {
        if (handler == null) {
            // The no-argument Handler uses the looper of the creating thread, which is the UI
            // thread on the paths that call this. Posted runnables run directly, so only sent
            // messages reach handleMessage, and message 1 is the only one this class sends.
            handler = new Handler() {

                @Override
                public void handleMessage(Message msg) {
                    netUnable();
                }
            };
        }
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        // After the system recreates this screen from saved state, it is attached to AppController
        // again.
        super.onRestoreInstanceState(savedInstanceState);
        MLog.i("ansen", "app重启 CoreActivity onRestoreInstanceState");
        AppController.getInstance().attachActivity(this);
    }

    /**
     * Removes only the wait message; delayed spinner runnables are left for hideProgress.
     */
    private void cancelTimer() {
        if (handler != null) {
            handler.removeMessages(1);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // EasyPermissions hands the request result to this screen and to the one that asked
        // (tu0_2.tu0, set when the request was made).
        Object asker = pub.devrel.easypermissions.tu0_2.tu0;
        // This activity is always the first receiver; the shared field is added as a second
        // receiver only when it is non-null.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, asker == null ? new Object[] {this} : new Object[] {this, asker});
    }
}
