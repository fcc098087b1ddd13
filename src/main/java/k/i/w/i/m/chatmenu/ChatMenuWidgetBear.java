/*
 * Chat settings page for one other user, passed in as the widget parameter. onCreateContent hands
 * that user to the lazily created presenter and closes the page if it is missing or of the wrong
 * type. initViews then sets up the follow button and the menu list. onAfterCreate shows the follow
 * state and either loads feed status first or builds the menus directly. Menu taps are dispatched
 * by key in onSelectedChanged, and the presenter reports back through notifyItemChanged and
 * onFollowChanged.
 */
package k.i.w.i.m.chatmenu;

import app.chat.profile.ChatProfileAdapter;
import app.chat.profile.ChatProfilePresenter;
import app.chat.profile.ChatProfileView;

import click.NormalClickListener;

import app.chat.dialog.RemarkEditDialog;

import app.image.BasePresenter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.braletia.shape.AnsenTextView;
import com.app.activity.BaseWidget;
import com.app.model.protocol.bean.ChatProfileMenu;
import com.app.model.protocol.bean.User;

/**
 * ChatMenu模块，私信配置页。
 */
public class ChatMenuWidgetBear extends BaseWidget implements ChatProfileView {

    public ChatProfilePresenter presenter;

    public ChatProfileAdapter adapter;
    public AnsenTextView followButton;
    public RemarkEditDialog remarkDialog;

    @Override
    public void addViewAction() {
        super.addViewAction();
        setViewOnClick(followButton, followClickListener);
    }

    @Override
    public BasePresenter getPresenter() {
        if (null == presenter) {
            presenter = new ChatProfilePresenter(this);
        }
        return presenter;
    }

    /**
     * A position of -1 redraws the whole menu list, and any other value redraws only that row;
     * every call also dismisses and clears an open remark dialog.
     */
    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void notifyItemChanged(int position) {
        if (adapter != null) {
            if (position == -1) {
                adapter.notifyDataSetChanged();
            } else {
                adapter.notifyItemChanged(position);
            }
        }
        if (remarkDialog != null) {
            remarkDialog.dismiss();
            remarkDialog = null;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        // Only request code 34 with an IS_BLACK extra of true marks the user as blacklisted; other
        // codes, a false extra and cancelled results change nothing.
        if (requestCode == 34) {
            Bundle bundle = data.getExtras();
            boolean isBlack = bundle.getBoolean("IS_BLACK");
            if (isBlack) {
                presenter.updateBlacklist(true);
            }
        }
    }

    public final void initViews() {
        followButton = findViewById(R.id.tv_follow);
        RecyclerView recyclerView = findViewById(R.id.recyclerview);
        recyclerView.setItemAnimator(null);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter is given the presenter field as it stands, so the presenter must already
        // exist when this runs.
        adapter = new ChatProfileAdapter(presenter);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onAfterCreate() {
        super.onAfterCreate();
        followButton.setSelected(presenter.getUser().isFollowing());

        // Users with a noble level above 7 load feed status before the menus are built; for
        // example, level 8 loads it, while level 7 builds the menus at once with -1.
        if (presenter.getUser2().getNoble_level() > 7) {
            presenter.loadFeedStatus();
        } else {
            presenter.buildMenus(-1);
        }
    }

    /**
     * 点击关注按钮
     */
    public final NormalClickListener followClickListener = new NormalClickListener() {
        @Override
        public void onNormalClick(View v) {
            // Checks the id so the listener acts only for the follow button view.
            if (v.getId() == R.id.tv_follow) {
                presenter.toggleFollow();
            }
        }
    };

    public ChatMenuWidgetBear(Context context) {
        super(context);
    }

    @Override
    public void onCreateContent() {
        loadLayout(R.layout.widget_chat_menu_bear);
        try {
            // A non-User parameter throws on the cast and closes the page; a null one passes the
            // cast and is left to the getUser check below.
            User user = (User) getParam();
            presenter.setUser(user);
        } catch (Exception e) {
            finish();
            return;
        }
        if (null == presenter.getUser()) {
            finish();
            return;
        }
        initViews();
    }

    @Override
    public void onSelectedChanged(int position) {
        ChatProfileMenu menu = presenter.getMenu(position);
        if (menu == null) {
            return;
        }
        if (menu.getKey().equals("look_person_info")) {//查看资料
            if (null == presenter.getUser()) {
                return;
            }
            presenter.getRouter().openUserDetail(presenter.getUser().getId());
        } else if (menu.getKey().equals("add_remark")) {//修改备注
            if (null == presenter.getUser()) {
                return;
            }
            remarkDialog = new RemarkEditDialog(getActivity(), presenter.getUser());
            remarkDialog.setListener(remarkDialogListener);
            remarkDialog.show();
        } else if (menu.getKey().equals("setting_top")) {//置顶聊天
            presenter.toggleTop();
        } else if (menu.getKey().equals("feed_forbidden")) {//屏蔽动态
            int flag = menu.getStatus();
            // Flips the feed setting: a menu whose status equals forbiddenStatus is sent
            // unforbiddenStatus, any other status is sent forbiddenStatus, and the row position
            // goes with it for the update.
            if (flag == presenter.forbiddenStatus) {
                presenter.toggleFeedForbidden(presenter.unforbiddenStatus, position);
            } else {
                presenter.toggleFeedForbidden(presenter.forbiddenStatus, position);
            }
        } else if (menu.getKey().equals("change_black")) {//拉黑
            presenter.toggleBlacklist();
        } else if (menu.getKey().equals("report")) {//举报
            presenter.getRouter().openReport(presenter.getUser().getId());
        }
    }

    @Override
    public void onFollowChanged(User user) {
        followButton.setSelected(user.isFollowing());
    }

    public ChatMenuWidgetBear(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ChatMenuWidgetBear(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    /**
     * 添加备注监听
     */
    public final RemarkEditDialog.RemarkListener remarkDialogListener = new RemarkEditDialog
            .RemarkListener() {
        @Override
        public void onRemarkConfirmed(String remark) {
            // Sends the new remark to the presenter; the dialog is not closed here, because
            // notifyItemChanged is where it gets dismissed, and cancel does nothing.
            presenter.updateRemark(remark);
        }

        @Override
        public void cancel() {

        }
    };
}
