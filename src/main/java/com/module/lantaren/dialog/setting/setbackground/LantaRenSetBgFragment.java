/*
 * Shows one page of the background picker: RoomMode entries for a tab in a two-column grid with
 * pull-to-refresh and load-more, with all loading done by VoiceRoomSetBgPresenter. newInstance
 * stores the tab url, type and room id as arguments, and onCreateContent hands them to the
 * presenter before onAfterCreate builds the list. Adapter callbacks can preview a mode in the host
 * dialog, open a purchase dialog, or pick a mode that the confirm button then submits.
 * finishDelayed closes the host shortly after the presenter reports success.
 */
package com.module.lantaren.dialog.setting.setbackground;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import click.NormalClickListener;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import lantaren.buy.BuyDialog;

import com.app.activity.BaseActivity;
import com.app.activity.BaseFragment;
import com.app.model.protocol.bean.CustomBus;
import com.app.model.protocol.bean.RoomMode;
import com.app.util.SpaceItemDecoration;
import com.app.util.Util;
import com.module.lantaren.R;
import com.module.lantaren.adapter.LantaRenModeAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.List;

import roommode.VoiceRoomSetBgPresenter;
import roommode.VoiceRoomSetBgView;

public class LantaRenSetBgFragment extends BaseFragment implements VoiceRoomSetBgView {

    public VoiceRoomSetBgPresenter presenter;
    public LantaRenModeAdapter adapter;
    public RecyclerView recyclerView;
    public String tabType;
    public TextView confirmButton;

    /**
     * The keys written here are the ones onCreateContent reads back; a missing room id reads back
     * as 0.
     */
    public static LantaRenSetBgFragment newInstance(String fragmentUrl, String tabType, int lantarenId) {
        LantaRenSetBgFragment fragment = new LantaRenSetBgFragment();
        Bundle bundle = new Bundle();
        bundle.putString("url_key", fragmentUrl);
        bundle.putString("tab_type", tabType);
        bundle.putInt("lantaren_id", lantarenId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void refreshModeList() {
        // Scans every mode and keeps the last one marked selected, so it becomes the confirm
        // target; if none is marked, the earlier choice is kept.
        List<RoomMode> list = presenter.getModes();
        for (RoomMode mode : list) {
            if (mode.isIs_selected()) {
                selectedMode = mode;
            }
        }
        if (adapter != null) {
            adapter.setModes(presenter.getModes(), tabType);
        }
    }

    @Override
    public VoiceRoomSetBgPresenter getPresenter() {
        if (presenter == null) {
            presenter = new VoiceRoomSetBgPresenter(this);
        }
        return presenter;
    }

    @Override
    public void addViewAction() {
        super.addViewAction();
        if (smartRefreshLayout != null) {
            smartRefreshLayout.setOnRefreshLoadMoreListener(this);
            smartRefreshLayout.setEnableLoadMore(true);
            smartRefreshLayout.setEnableRefresh(true);
        }
        confirmButton.setOnClickListener(confirmListener);
    }

    /**
     * The mode the confirm button submits; null until a mode is marked selected by the server list
     * or tapped.
     */
    public RoomMode selectedMode;
    public LantaRenModeAdapter.ModeListener modeListener = new LantaRenModeAdapter.ModeListener() {
        @Override
        public void onPreview(RoomMode mode) {
            // Code 60 with the mode as the message is what the host's customBus turns into a
            // preview; it is called directly on the activity, which must be a BaseActivity.
            CustomBus bus = new CustomBus(60, "", mode);
            ((BaseActivity) getActivity()).customBus(bus);
        }

        @Override
        public void onBuy(RoomMode mode) {
            // Purchase is left to BuyDialog, given the presenter's room id and this mode's id.
            new BuyDialog(getContext(), presenter.getLantaRenId(), mode.getId()).show();
        }

        @Override
        public void onSelect(RoomMode mode) {
            selectedMode = mode;
            adapter.notifyDataSetChanged();
        }
    };

    public NormalClickListener confirmListener = new NormalClickListener() {
        @Override
        public void onNormalClick(View v) {
            if (v.getId() == R.id.tv_confirm) {
                // With no selected mode, the tap does nothing.
                if (selectedMode != null) {
                    presenter.confirmSelect(selectedMode.getId());
                }
            }
        }
    };

    @Override
    public void finishDelayed() {
        // Waits 300 ms on the button's message queue before finishing the host activity, and skips
        // the finish if activity is null by then.
        confirmButton.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (activity != null) {
                    activity.finish();
                }
            }
        }, 300L);
    }

    @Override
    public void onAfterCreate(Bundle savedInstanceState) {
        super.onAfterCreate(savedInstanceState);
        // Two-column grid with 5 dp spacing; the listener is set right after the adapter is
        // attached.
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        recyclerView.addItemDecoration(new SpaceItemDecoration(Util.dip2px(5.0F), 0, 1));
        adapter = new LantaRenModeAdapter(activity);
        recyclerView.setAdapter(adapter);
        adapter.setModeListener(modeListener);
    }

    @Override
    public void onCreateContent(Bundle savedInstanceState) {
        setContentView(R.layout.fragment_voice_room_set_bg);
        if (getArguments() == null) {
            return;
        }
        presenter.setUrl(getArguments().getString("url_key"));
        tabType = getArguments().getString("tab_type");
        presenter.setLantaRenId(getArguments().getInt("lantaren_id", 0));
        confirmButton = findViewById(R.id.tv_confirm);
        recyclerView = findViewById(R.id.recyclerview);
        smartRefreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);
        // The confirm button is made visible only for the available tab; other tabs keep the
        // visibility the layout gives it.
        if (TextUtils.equals("available", tabType)) {
            confirmButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onFirstLoad() {
        super.onFirstLoad();
        presenter.refresh();
    }

    @Override
    public void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        // Reloads every time the page becomes visible, in addition to the load in onFirstLoad.
        if(isVisible) {
            presenter.refresh();
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        presenter.loadMore();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        presenter.refresh();
    }

    @Override
    public void requestDataFinish() {
        super.requestDataFinish();
        // Once the presenter reports the last page, load-more closes with no more data; otherwise
        // only the spinner stops, so another page can be requested.
        if (presenter.getPageInfo().isLastPaged()) {
            smartRefreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            smartRefreshLayout.finishLoadMore();
        }
    }
}
