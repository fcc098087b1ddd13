package com.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import app.image.AppBasePresenter;
import app.image.BasePresenter;
import app.view.contract.BaseView;

import com.app.core.R;
import com.app.model.RuntimeData;
import com.app.widget.CoreWidget;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import testsupport.SignedIn;

/** A screen (activity, widget, presenter) goes through its lifecycle and shows a toast and progress. */
@RunWith(RobolectricTestRunner.class)
public class ScreenFrameworkTest {
    static final List<String> steps = new ArrayList<>();

    static class Presenter extends AppBasePresenter {
        final BaseView view;

        Presenter(BaseView view) {
            this.view = view;
        }

        @Override
        public BaseView getIView() {
            return view;
        }

        @Override
        public void onCreate(Context context) {
            super.onCreate(context);
            steps.add("presenter created");
        }

        @Override
        public void onDestroy() {
            super.onDestroy();
            steps.add("presenter destroyed");
        }
    }

    static class Widget extends BaseWidget {
        Presenter presenter;

        Widget(Context context) {
            super(context);
        }

        @Override
        public BasePresenter getPresenter() {
            if (presenter == null) {
                presenter = new Presenter((BaseView) getActivity());
            }
            return presenter;
        }

        @Override
        public void onCreateContent() {
            steps.add("widget content");
        }

        @Override
        public void addViewAction() {
            steps.add("widget actions");
        }
    }

    public static class ScreenActivity extends BaseActivity {
        Widget widget;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            // Umeng's MobclickAgent (common 9.4.4) fails the JVM's bytecode verifier, so the
            // screen records no statistics here.
            setNeedStatistical(false);
            super.onCreate(savedInstanceState);
        }

        @Override
        public void onCreateContent(Bundle savedInstanceState) {
            widget = new Widget(this);
            setContentView(widget);
            super.onCreateContent(savedInstanceState);
        }

        @Override
        public CoreWidget onCreateWidget() {
            widget.start(this);
            return widget;
        }
    }

    @Test
    public void screenRunsItsLifecycleAndShowsToastAndProgress() throws Exception {
        SignedIn.server();
        steps.clear();

        ActivityController<ScreenActivity> controller = Robolectric.buildActivity(ScreenActivity.class).setup();
        ScreenActivity activity = controller.get();
        assertEquals(List.of("widget content", "widget actions", "presenter created"), steps);
        assertSame(activity.widget.presenter, activity.getPresenter());
        assertSame(activity, RuntimeData.getInstance().getCurrentActivity());

        activity.widget.showToast("已保存");
        TextView toastText = ShadowToast.getLatestToast().getView().findViewById(R.id.txt_toast_message);
        assertEquals("已保存", toastText.getText().toString());

        activity.widget.showProgress();
        ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);
        assertTrue(ShadowDialog.getLatestDialog() instanceof ProgressDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        activity.widget.hideProgress();
        assertTrue(!ShadowDialog.getLatestDialog().isShowing());

        controller.pause().stop().destroy();
        assertEquals("presenter destroyed", steps.get(steps.size() - 1));
    }
}
