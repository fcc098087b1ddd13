/*
 * Shows a paged, refreshable list of users from RenleNexPresenter, and lets a row open that user's
 * detail only when the list's can-click flag is on, offering a recharge dialog otherwise. The
 * presenter is created lazily in getPresenter, holds the user list and calls back into
 * showUserList, openUserDetail and showGreetSent. The first non-null showUserList builds the
 * RecyclerView adapter; later results only notify it through refreshList. Greetings go through one
 * reused SayVoiceHelloDialog: showGreetSent stores the row position, and the dialog callback later
 * uses that stored position to clear the row's greet flag and redraw it.
 */
package k.i.w.i.m.renlenex;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import click.NormalClickListener;

import app.image.BasePresenter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.app.activity.BaseFragment;
import com.app.activity.SimpleCoreActivity;
import com.app.model.protocol.UserListP;
import com.app.model.protocol.bean.Recharge;
import com.app.model.protocol.bean.User;
import com.app.util.MLog;
import com.app.views.WLinearLayoutManager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.bravatro.kiwi.dialog.SayVoiceHelloDialog;

import app.analytics.ApiFacade;
import app.renlenex.RenleNexAdapter;
import app.renlenex.RenleNexPresenter;
import app.renlenex.RenleNexView;

/**
 * 谁看过我
 */
public class RenleNexFragmentKiwi extends BaseFragment implements RenleNexView {

    public RecyclerView recyclerView;
    public RenleNexAdapter adapter;
    public RenleNexPresenter presenter;

    public SayVoiceHelloDialog helloDialog;

    /**
     * Row of the user last passed to showGreetSent; dialogListener reads it, so it has to be set
     * before the dialog reports a selection.
     */
    public int userPosition;
    /**
     * Recharge offer kept from the last list whose rows could not be clicked; the tv_vip button
     * passes it to the recharge dialog, and it stays null until such a list arrives.
     */
    public Recharge recharge;

    @Override
    public BasePresenter getPresenter() {
        if (presenter == null) {
            presenter = new RenleNexPresenter(this);
        }
        return presenter;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        // request 28 hands back the picked text under "str" for the greeting dialog
        if (requestCode == 28) {
            String str = data.getStringExtra("str");
            if (!TextUtils.isEmpty(str)) {
                if (helloDialog != null) {
                    helloDialog.setContent(str);
                }
            }
        }
    }

    @Override
    public void showUserList(UserListP userListP) {
        if (userListP == null) {
            return;
        }
        // Which view is shown depends on the presenter's user list, not on the contents of
        // userListP itself.
        if (presenter.getUsers().isEmpty()) {
            setVisibility(smartRefreshLayout, View.GONE);
            setVisibility(R.id.tv_empty, View.VISIBLE);
        } else {
            setVisibility(smartRefreshLayout, View.VISIBLE);
            setVisibility(R.id.tv_empty, View.GONE);
        }
        // When rows cannot be opened, the noble bar is shown and its recharge offer is stored for
        // the tv_vip click.
        if (!userListP.isCan_click()) {
            recharge = userListP.getRecharge();
            setVisibility(R.id.ll_open_noble, View.VISIBLE);
        } else {
            setVisibility(R.id.ll_open_noble, View.GONE);
        }
        // The adapter is built only once; after that, -1 asks refreshList to redraw every row.
        if (this.recyclerView.getAdapter() != null) {
            refreshList(presenter.getUsers().isEmpty(), -1);
            return;
        }
        initRecycler();
    }

    @Override
    public void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        if (isVisible) {
            refreshData();
        }
    }

    @Override
    public void onFirstLoad() {
        super.onFirstLoad();
        refreshData();
    }

    @Override
    public void onRegisterActivityResult(SimpleCoreActivity activity) {
        activity.registerActivityResult(this);
    }

    @Override
    public void onCreateContent(Bundle savedInstanceState) {
        setContentView(R.layout.fragment_who_look_me_kiwi);
        super.onCreateContent(savedInstanceState);
        recyclerView = findViewById(R.id.recyclerview);
        smartRefreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);
    }

    @Override
    public void addViewAction() {
        super.addViewAction();
        smartRefreshLayout.setOnRefreshLoadMoreListener(this);
        setViewClickListener(R.id.tv_vip, vipClickListener);
    }

    /**
     * Creating the presenter here lets a refresh start even if getPresenter has not been called
     * yet.
     */
    public final void refreshData() {
        if (presenter == null) {
            getPresenter();
        }
        presenter.refresh();
    }


    public NormalClickListener vipClickListener = new NormalClickListener() {
        @Override
        public void onNormalClick(View view) {
            if (view.getId() == R.id.tv_vip) {
                ApiFacade.getAppHost().showRechargeDialog(recharge);
            }
        }
    };

    public final void initRecycler() {
        // With no item animator, notifyItemChanged redraws a row in place without an animation.
        recyclerView.setItemAnimator(null);
        recyclerView.setLayoutManager(new WLinearLayoutManager(getContext()));
        adapter = new RenleNexAdapter(presenter);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void openUserDetail(int userPostition) {
        // Any exception from looking up the user or routing is logged with its message under the
        // "renlenex" tag and otherwise ignored, so a bad position leaves the screen unchanged.
        try {
            User user = presenter.getUser(userPostition);
            // Uses the presenter's current list, and its recharge_dialog rather than the stored
            // recharge field, to choose between detail and recharge.
            if (presenter.getUserList().isCan_click()) {
                presenter.getRouter().openUserDetail(user.getId());
            } else {
                ApiFacade.getAppHost().showRechargeDialog(presenter.getUserList().getRecharge_dialog());
            }
        } catch (Exception e) {
            MLog.i("renlenex", e.getMessage());
        }
    }

    public SayVoiceHelloDialog.VoiceCallback dialogListener = new SayVoiceHelloDialog.VoiceCallback() {
        @Override
        public void onUserVoiceSelected(User user, int position) {
            // Clears the greet flag at the row stored by showGreetSent, not at the callback's
            // position argument, then redraws only that row.
            presenter.getUser(userPosition).setIs_greet(false);
            refreshList(presenter.getUsers().isEmpty(), userPosition);
        }

        @Override
        public void onCommonWordsClicked() {
            presenter.getRouter().openCommonWords();
        }
    };


    @Override
    public void showGreetSent(int userPosition, String text) {
        if (!isAdded()) {
            return;
        }
        this.userPosition = userPosition;
        // The dialog is created once and reused; its callback and bound user are set again on
        // every call.
        if (helloDialog == null) {
            helloDialog = new SayVoiceHelloDialog(getContext());
        }
        helloDialog.setCallback(dialogListener);
        helloDialog.show();
        helloDialog.bindUser(presenter.getUser(userPosition));
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        presenter.loadMore();
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        presenter.refresh();
    }

    /**
     * Position -1 redraws every row, and any other value redraws just that row, e.g. 3 updates the
     * fourth row. The last-page flag is passed to requestDataFinish even when no adapter exists
     * yet.
     */
    public void refreshList(boolean isEmpty, int userPosition) {
        setVisibility(R.id.tv_empty, isEmpty);
        requestDataFinish(presenter.getUserList().isLastPaged());
        if (adapter == null) {
            return;
        }
        if (userPosition == -1) {
            adapter.notifyDataSetChanged();
        } else {
            adapter.notifyItemChanged(userPosition);
        }
    }
}
