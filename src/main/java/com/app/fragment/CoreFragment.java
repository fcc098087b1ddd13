/*
 * Base fragment that ties a presenter and a set of widgets to the fragment lifecycle, routes
 * navigation, progress and toasts through app-wide helpers, and records page views with Umeng
 * analytics. onCreate takes the presenter from getPresenter(), runs onCreateContent, where
 * setContentView should build rootView for onCreateView, and then checks visibility.
 * onActivityCreated creates and registers the widget and may swap in the widget's presenter. Later
 * lifecycle, key and intent events fan out to every registered widget. Page tracking shares one
 * static tag, so only one fragment is counted at a time, while onFirstLoad and
 * onFragmentVisibleChange report visibility.
 */
package com.app.fragment;

import ui.ToastHelper;

import app.api.AppController;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.app.activity.CoreActivity;
import com.app.model.RuntimeData;
import com.app.model.form.Form;
import com.app.util.MLog;
import com.app.util.Util;
import com.app.widget.CoreWidget;
import com.umeng.analytics.MobclickAgent;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.image.BasePresenter;

public abstract class CoreFragment extends Fragment {

    private BasePresenter presenter = null;

    public View rootView;

    public Activity activity = null;
    private CoreWidget iWidget = null;
    private Set<CoreWidget> widgetSet = null;

    public boolean isPageStart = false;
    private static String currentTag;
    private boolean isNeedStatistical = true;
    private String lastTag = null;
    private boolean hasDestroy = false;

    private boolean isCreated = false;
    private boolean isFirst = true;

    public abstract BasePresenter getPresenter();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // rootView stays null unless setContentView ran earlier, for example from onCreateContent
        // during onCreate.
        return rootView;
    }

    @Override
    public void onAttach(Activity context) {
        super.onAttach(context);
        // activity is assigned only here, so getParam() and the toast and string helpers depend on
        // the fragment having been attached.
        activity = context;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        onAfterCreate(savedInstanceState);
        MLog.i("fragment", getFragmentTAG() + " onActivityCreated  ");
    }

    public void onAfterCreate(Bundle savedInstanceState) {
        iWidget = onCreateWidget();
        registerWidget(iWidget);
        // When onCreateWidget returns a widget, its presenter replaces the one from getPresenter()
        // and gets its own onCreate call. The widget then receives the host activity's intent.
        if (null != iWidget) {
            presenter = iWidget.getPresenter();
            presenter.onCreate(getActivity());
        }
        if (null != iWidget) {
            iWidget.onIntent(getActivity().getIntent());
        }
        addViewAction();
    }

    public void onBeforeCreate(Bundle savedInstanceState) {
        presenter = getPresenter();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Order matters here: the presenter is chosen before its onCreate, content is built next,
        // and isCreated is set only afterwards so that fragmentIsReady can act.
        onBeforeCreate(savedInstanceState);
        MLog.i("fragment", getFragmentTAG() + " oncreate  ");

        if (null != presenter) {
            presenter.onCreate(getActivity());
        }
        onCreateContent(savedInstanceState);
        isCreated = true;
        // Visibility hints that arrived before onCreate were ignored by fragmentIsReady, so the
        // current hint is replayed here.
        fragmentIsReady(getUserVisibleHint());
    }

    public CoreWidget onCreateWidget() {
        return null;
    }

    public void onCreateContent(Bundle savedInstanceState) {
    }

    public void addViewAction() {
    }

    public void showProgress() {
        // The no-argument form shows an empty message with is_task_progress true, unlike the
        // message form, which passes false.
        showProgress("", true, false);
    }

    public void showProgress(String msg) {
        showProgress(msg, false, false);
    }

    public void showProgress(int resId) {
        showProgress(getResString(resId));
    }

    public void showProgress(int resId, boolean is_task_progress, boolean is_cancelable) {
        showProgress(getResString(resId), is_task_progress, is_cancelable);
    }

    public void showProgress(int resId, boolean is_task_progress) {
        showProgress(getResString(resId), is_task_progress, false);
    }

    public void showProgress(String msg, boolean is_task_progress, boolean is_cancelable) {
        // Progress goes to whichever CoreActivity RuntimeData reports as current, which need not
        // be this fragment's host. Any other activity type means nothing is shown.
        CoreActivity activity = getCurrentActivity();
        if (null != activity) {
            activity.showProgress(msg, is_task_progress, is_cancelable);
        }
    }

    public void hideProgress() {
        CoreActivity activity = getCurrentActivity();
        if (null != activity) {
            activity.hideProgress();
        }
    }

    public void cancelProgress() {
        // Widgets hide their own progress before the activity-level indicator is hidden.
        if (null != widgetSet && !widgetSet.isEmpty()) {
            for (CoreWidget cWidget : widgetSet) {
                cWidget.hideProgress();
            }
        }
        hideProgress();
    }

    public void showToast(String text) {
        ToastHelper.getInstance().show(activity, text);
    }

    public void showToast(int resId) {
        showToast(getResString(resId));
    }

    public void goTo(Class<? extends Activity> targetActivity) {
        goTo(targetActivity, -1);
    }

    public void goToForResult(Class<? extends Activity> targetActivity, int requestCode) {
        goToForResult(targetActivity, null, requestCode);
    }

    public void goTo(Class<? extends Activity> targetActivity, Form form) {
        goTo(targetActivity, form, -1);
    }

    public void goTo(Class<? extends Activity> targetActivity, Form form, int requestCode) {
        AppController.getInstance().openActivityForResult(targetActivity, form, false, requestCode);
    }


    public void goToForResult(Class<? extends Activity> targetActivity, Form form, int requestCode) {
        // The form, target class and request code are all passed on to the router.
        AppController.getInstance().openActivityWithForm(targetActivity, form, requestCode);
    }

    public void goTo(Class<? extends Activity> targetActivity, int requestCode) {
        goTo(targetActivity, null, requestCode);
    }

    public void goTo(Class<? extends Activity> targetActivity, String action) {
        AppController.getInstance().openActivityWithName(targetActivity, action);
    }

    public <T> T getParam(Intent it) {
        return AppController.getInstance().parseIntentExtra(it);
    }

    public void registerWidget(CoreWidget iWidget) {
        if (null == widgetSet) {
            widgetSet = new HashSet<CoreWidget>();
        }
        if (null != iWidget && !widgetSet.contains(iWidget)) {
            widgetSet.add(iWidget);
        }
    }

    public CoreActivity getCurrentActivity() {
        AppCompatActivity activity = RuntimeData.getInstance().getCurrentActivity();
        if (activity instanceof CoreActivity) {
            return (CoreActivity) activity;
        }
        return null;
    }

    public <T> T getParam() {
        return getParam(activity.getIntent());
    }

    public String getResString(int id) {
        // Returns an empty string when the activity is not usable, unlike the formatting overload
        // below, which falls back to the application context.
        if (Util.isActivityUseable(activity)) {
            return activity.getString(id);
        }
        return "";
    }

    public String getResString(int id, Object... objs) {
        if (Util.isActivityUseable(activity)) {
            return activity.getString(id, objs);
        } else {
            Context context = RuntimeData.getInstance().getContext();
            if (context != null) {
                return context.getString(id, objs);
            }
        }
        return "";
    }

    public void setContentView(int resId) {
        rootView = LayoutInflater.from(getContext()).inflate(resId, null);
    }

    public boolean hasDestroy() {
        return hasDestroy;
    }

    @Override
    public void onDestroy() {
        // isCreated is cleared first so that any later visibility callback stops at
        // fragmentIsReady. The presenter is destroyed and dropped before progress is cancelled and
        // each widget is destroyed.
        hasDestroy = true;
        isCreated = false;
        super.onDestroy();
        if (null != presenter) {
            presenter.onDestroy();
            presenter = null;
        }
        cancelProgress();
        if (null != widgetSet && !widgetSet.isEmpty()) {
            for (CoreWidget cWidget : widgetSet) {
                cWidget.onDestroy();
            }
        }
    }

    public boolean onKeyUpWidget(int keyCode, KeyEvent event) {
        if (null == widgetSet) {
            return false;
        }
        boolean result = false;
        // Every widget receives the key event even after one has handled it, and the result is
        // true if any widget returned true. A HashSet gives no fixed order, so no widget can count
        // on seeing the event first.
        for (CoreWidget iWidget : widgetSet) {
            if (result) {
                iWidget.onKeyUp(keyCode, event);
            } else {
                result = iWidget.onKeyUp(keyCode, event);
            }
        }
        return result;
    }

    public boolean onKeyDownWidget(int keyCode, KeyEvent event) {
        if (null == widgetSet) {
            return false;
        }
        boolean result = false;
        // The same rule as onKeyUpWidget applies: all widgets see the event, and any true return
        // makes the result true.
        for (CoreWidget iWidget : widgetSet) {
            if (result) {
                iWidget.onKeyDown(keyCode, event);
            } else {
                result = iWidget.onKeyDown(keyCode, event);
            }
        }
        return result;
    }

    /**
     * This is not a Fragment callback, so the host must call it to pass a new intent on to the
     * widgets.
     */
    public void onNewIntent(Intent intent) {
        if (null == widgetSet) {
            return;
        }
        for (CoreWidget iWidget : widgetSet) {
            iWidget.onNewIntent(intent);
        }
    }

    public void cancelToast() {
        ToastHelper.getInstance().cancelAll();
    }

    public void onPause() {
        super.onPause();
        cancelToast();
        if (null != presenter) {
            presenter.onPause();
        }
        // The tag being tracked at pause time is remembered so onResume can decide whether this
        // fragment restarts tracking. The visible pager child's page is ended as well.
        lastTag = currentTag;
        onPageEnd();
        notifyFragmentInViewPager(true);

        if (null == widgetSet) {
            return;
        }
        for (CoreWidget iWidget : widgetSet) {
            iWidget.onPause();
        }
    }

    public void onResume() {
        super.onResume();
        if (null != presenter) {
            presenter.onResume();
        }
        // Tracking restarts only if nothing was tracked at pause or the tracked tag equals this
        // class's tag. For example, a fragment paused while another class held the tag will not
        // start on resume.
        if (TextUtils.isEmpty(lastTag) || lastTag.equals(getFragmentTAG())) {
            onPageStart();
            notifyFragmentInViewPager(false);
        }
        if (null == widgetSet) {
            return;
        }
        for (CoreWidget iWidget : widgetSet) {
            iWidget.onResume();
        }
    }

    public void onStart() {
        super.onStart();
        if (null == widgetSet) {
            return;
        }
        for (CoreWidget iWidget : widgetSet) {
            iWidget.onStart();
        }
    }

    public void onStop() {
        super.onStop();
        if (null == widgetSet) {
            return;
        }
        for (CoreWidget iWidget : widgetSet) {
            iWidget.onStop();
        }
    }

    public void notifyFragmentInViewPager(boolean isVisible) {
        if (!isAdded()) {
            return;
        }
        List<Fragment> fragments = getChildFragmentManager().getFragments();
        if (fragments != null && fragments.size() > 0) {
            // The default index of -1 makes this do nothing. Subclasses return the visible child's
            // position, and then true ends that child's page while false starts it.
            int position = getCurrentFragmentIndex();
            if (position > -1 && position < fragments.size()) {
                Fragment subFragment = fragments.get(position);
                if (subFragment instanceof CoreFragment) {
                    if (isVisible) {
                        ((CoreFragment) subFragment).onPageEnd();
                    } else {
                        ((CoreFragment) subFragment).onPageStart();
                    }
                }
            }
        }
    }

    /**
     * 当前显示的子fragment下标，默认-1表示没有
     */
    public int getCurrentFragmentIndex() {
        return -1;
    }

    /**
     * The tag is the class name, so all instances of one class share it for page tracking and for
     * the resume check.
     */
    public String getFragmentTAG() {
        return getClass().getName();
    }

    /**
     * fragment创建后首次可见时执行onFirstLoad，之后可见状态改变时执行onFragmentVisibleChange
     */
    private void fragmentIsReady(boolean isResume) {
        // Once created, the first visible call fires onFirstLoad, hidden calls before that do
        // nothing, and every later call goes to onFragmentVisibleChange. For example, hints of
        // false, true, false give nothing, then onFirstLoad, then onFragmentVisibleChange(false).
        if (!isCreated) {
            return;
        }

        if (isFirst && isResume) {
            onFirstLoad();
            isFirst = false;
        } else if (!isFirst) {
            onFragmentVisibleChange(isResume);
        }
    }

    /**
     * fragment初始化完毕，只初始化一次
     */
    public void onFirstLoad() {

    }

    /**
     * fragment可视状态发生改变时会执行该方法
     * 
     * @param isVisible
     *            true该fragment可见，false不可见状态
     */
    public void onFragmentVisibleChange(boolean isVisible) {

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        MLog.i("fragment", getFragmentTAG() + " setUserVisibleHint  " + isVisibleToUser);
        // This may run before onCreate; page tracking still switches then, but fragmentIsReady
        // returns early.
        if (isVisibleToUser) {
            onPageStart();
        } else {
            onPageEnd();
        }

        fragmentIsReady(getUserVisibleHint());
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        MLog.i("fragment", getFragmentTAG() + " onHiddenChanged  " + hidden);
        // Children are told first, so when hiding, the visible child's page ends before this
        // fragment's does.
        notifyFragmentInViewPager(hidden);
        if (hidden) {
            onPageEnd();
        } else {
            onPageStart();
        }
        fragmentIsReady(!hidden);
    }

    /** 统计当前fragment页面，同一时间只统计一个 */
    public synchronized void onPageStart() {
        if (!isNeedStatistical) {
            return;
        }

        // isPageStart belongs to each instance while currentTag is static. A fragment starts
        // tracking only when no other page holds the tag; otherwise it stays unstarted and a later
        // onPageEnd does nothing.
        if (isPageStart) {
            return;
        }

        String newPageTag = getFragmentTAG();
        if (TextUtils.isEmpty(currentTag)) {
            isPageStart = true;
            currentTag = newPageTag;
            MLog.i("fragment", "开始 " + currentTag);
            MobclickAgent.onPageStart(currentTag);
        }

    }

    public synchronized void onPageEnd() {
        if (!isNeedStatistical) {
            return;
        }

        // Only the instance that started tracking can end it, which also frees the shared tag for
        // the next fragment.
        if (isPageStart) {
            isPageStart = false;
            MLog.i("fragment", "结束 " + currentTag);
            MobclickAgent.onPageEnd(currentTag);
            currentTag = null;
        }

    }

    public void setNeedStatistical(boolean isNeedStatistical) {
        // false turns both onPageStart and onPageEnd into no-ops, including the end of a page that
        // has already started.
        this.isNeedStatistical = isNeedStatistical;
    }

    public void requestDataFinish() {
        // Hides the current activity's progress but, unlike cancelProgress, leaves widget progress
        // alone.
        hideProgress();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
