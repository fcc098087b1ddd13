/*
 * Shows a centered, non-cancelable daily sign-in dialog that lists rewards in a four-column grid
 * and lets the user sign in. The SignInPresenter, created lazily in getPresenter, loads the list
 * and performs the sign-in. It reports back through showSignInList, which refreshes the grid,
 * streak text and button, and through showSignIn after a successful sign-in. On success this
 * dialog closes, a success dialog opens on the current activity, and the list is requested again.
 * Closing also calls presenter.onDestroy and sends a daily_bonus request through the user API.
 */
package com.bravatro.kiwi.dialog;

import click.NormalClickListener;

import app.image.BasePresenter;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.chat.dialog.SignInSucceedDialog;

import com.app.dialog.BaseDialog;
import com.app.model.BaseRuntimeData;
import com.app.model.protocol.SignInListP;
import com.app.model.protocol.bean.SignIn;
import com.app.util.DisplayHelper;
import com.app.views.HtmlSpanView;
import com.bravatro.kiwi.R;

import app.ui.adapter2.SignInAdapter;

import app.presenter.SignInPresenter;

import app.presenter.view.SignInView;

import html.HtmlTextBuilder;

public class SignInDialog extends BaseDialog implements SignInView {

    public RecyclerView recyclerView;
    public TextView signButton;
    public HtmlSpanView tipView;
    public SignInAdapter signInAdapter;
    public SignInPresenter presenter;

    public SignInDialog(Context context) {
        super(context, R.style.base_dialog);
        setContentView(R.layout.dialog_sign_in_layout);
        Window dialogWindow = this.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        // The adapter is given the presenter rather than a list; showSignInList passes it no data
        // and only asks it to redraw.
        signInAdapter = new SignInAdapter(presenter);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerview);
        signButton = (TextView) findViewById(R.id.iv_sign);
        tipView = (HtmlSpanView) findViewById(R.id.tv_top_tip);

        recyclerView.setAdapter(signInAdapter);
        // The grid has four spans per row. Positions 0–5 take one span each, so 0–3 fill the first
        // row and 4–5 take half the second. Position 6 spans two and completes that row, and each
        // later pair fills one row of its own.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 4);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // the first six items take one column each, the rest span two
                if (position <= 5) {
                    return 1;
                }
                return 2;
            }
        });
        recyclerView.setLayoutManager(gridLayoutManager);
        findViewById(R.id.iv_close).setOnClickListener(clickListener);
        signButton.setOnClickListener(clickListener);
        presenter.loadSignInList();
    }

    public NormalClickListener clickListener = new NormalClickListener() {
        @Override
        public void onNormalClick(View v) {
            // A sign tap only starts the request; its result arrives later through showSignIn.
            int id = v.getId();
            if (id == R.id.iv_close) {
                dismiss();
            } else if (id == R.id.iv_sign) {
                presenter.signIn();
            }
        }
    };

    @Override
    public void showSignInList(SignInListP signInListP) {
        if (signInListP == null) {
            return;
        }
        if (signInAdapter != null) {
            signInAdapter.notifyDataSetChanged();
        }
        // Builds the streak line with the day count in a larger size (21dp) than the surrounding
        // white text (16dp).
        tipView.setHtmlText(new HtmlTextBuilder()
                .append("已连续签到" + "   ", "#ffffff", DisplayHelper.dp2px(16))
                .append(signInListP.getNum() + "", "#ffffff", DisplayHelper.dp2px(21))
                .append("   天", "#ffffff", DisplayHelper.dp2px(16)).toString());
        // The presenter's isComplete flag drives four button properties together. After signing
        // in, the button is selected, disabled, labelled as signed and shown in white text, so it
        // cannot be pressed again.
        signButton.setSelected(presenter.isComplete());
        signButton.setEnabled(!presenter.isComplete());
        signButton.setText(presenter.isComplete() ? "已签到" : "签到");
        signButton.setTextColor(presenter.isComplete() ? Color.parseColor("#ffffff") : Color.parseColor("#802F00"));
    }

    @Override
    public synchronized void dismiss() {
        // Closes the window first, then tears down the presenter, then sends the daily_bonus
        // request.
        super.dismiss();
        presenter.onDestroy();
        app.analytics.ServiceFactory.userApi().fetchGeneralOld("daily_bonus", 0, null);
    }

    @Override
    public BasePresenter getPresenter() {
        // The presenter is created on first request, and the same instance is returned afterwards.
        if (presenter == null) {
            presenter = new SignInPresenter(this);
        }
        return presenter;
    }

    @Override
    public void showSignIn(SignIn signIn) {
        // Closing here also runs presenter.onDestroy through the overridden dismiss, before the
        // success dialog is opened with this dialog passed to it.
        dismiss();
        AppCompatActivity activity = BaseRuntimeData.getInstance().getCurrentActivity();
        if (activity != null) {
            new SignInSucceedDialog(activity, signIn, this).show();
        }
        presenter.loadSignInList();
    }
}
