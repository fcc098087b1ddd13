/*
 * Shows one page of family members, either the member list or the visitor list depending on the
 * type passed to loadMembers, and lets managers act on them. FamilyMemberPresenter owns the list,
 * paging and server calls; the fragment reloads on first load, pull-to-refresh, load-more and when
 * it becomes visible with expired data, and redraws through refreshMembers. showMemberDialog,
 * called through FamilyView, records selectedPosition and then opens a profile, asks to confirm a
 * leadership transfer, or shows an option sheet. optionListener and dialogListener then apply the
 * chosen action to the member at selectedPosition.
 */
package com.draviria.family.members.list;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import app.model.Record;

import app.family.FamilyMemberAdapter;
import app.family.FamilyView;
import app.family.FamilyMemberPresenter;

import app.image.BasePresenter;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.activity.BaseFragment;
import com.app.dialog.CategorySelectDialog;
import com.app.dialog.DialogUtils;
import com.app.dialog.GeneralDialog;
import com.app.model.protocol.bean.Family;
import com.app.model.protocol.bean.User;
import com.app.util.SpaceItemDecoration;
import com.app.util.Util;
import com.draviria.family.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 家族成员列表
 */
public class FamilyMemberListFragment extends BaseFragment implements FamilyView {
    /**
     * Position of the member whose dialog was last opened; it is -1 until showMemberDialog runs,
     * and the option and confirm callbacks act on it.
     */
    public int selectedPosition = -1;

    public RecyclerView recyclerView;
    public FamilyMemberAdapter adapter;
    public GeneralDialog confirmDialog;

    public FamilyMemberPresenter presenter;


    /**
     * The widget calls this right after construction, before any view exists, so the presenter is
     * created here before it gets the list type and family.
     */
    public void loadMembers(int type, Family family) {
        getPresenter();
        presenter.initFamily(type, family);
    }

    @Override
    public void addViewAction() {
        super.addViewAction();
    }

    @Override
    public BasePresenter getPresenter() {
        if (null == presenter) {
            presenter = new FamilyMemberPresenter(this);
        }
        return presenter;
    }

    @Override
    public void refreshMembers(int index, boolean isEmpty) {
        // Tells the refresh layout that loading finished and whether more pages remain, based on
        // the presenter's paging state.
        requestDataFinish(presenter.getPagedFamily().isLastPaged());
        if (null != adapter) {
            // An index of -1 means the whole list changed; any other index redraws only that row.
            if (index != -1) {
                adapter.notifyItemChanged(index);
            } else {
                adapter.notifyDataSetChanged();
            }
        }
        setVisibility(R.id.tv_empty, isEmpty);
    }

    @Override
    public void onCreateContent(Bundle savedInstanceState) {
        setContentView(R.layout.fragment_family_member_list);
        super.onCreateContent(savedInstanceState);
        setShowAd(false);
        smartRefreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);
        recyclerView = findViewById(R.id.recyclerview);
        // Item animations are off so single-row updates redraw without a change animation; the
        // one-column grid lays members out as a plain list.
        recyclerView.setItemAnimator(null);
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 1));
        recyclerView.addItemDecoration(new SpaceItemDecoration(Util.dip2px(1), 0, 0));
        // The adapter receives the presenter, so it must already exist here, created by
        // loadMembers or getPresenter.
        recyclerView.setAdapter(adapter = new FamilyMemberAdapter(presenter));
    }

    @Override
    public void onFirstLoad() {
        super.onFirstLoad();
        // The first load shows progress and then fetches the list from the start.
        showProgress();
        presenter.refresh();
    }

    @Override
    public void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        // When the page becomes visible and the presenter reports its data as expired, the list
        // jumps back to the top (only if it has rows) and reloads.
        if (presenter != null
                && presenter.isExpired() && isVisible) {
            if (null != recyclerView
                    && null != adapter
                    && presenter.getMemberList().size() > 0) {
                recyclerView.scrollToPosition(0);
            }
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
    public void showMemberDialog(int position) {
        // Stored before the checks so the callbacks know which member to act on; a null member or
        // family ends here with nothing shown.
        selectedPosition = position;
        User user = presenter.getMember(position);
        if (null == user) {
            return;
        }
        Family family = presenter.getFamily();
        if (null == family) {
            return;
        }
        // Tapping your own entry always opens your profile, even for managers.
        if (presenter.getUser2().getId() == user.getId()) {
            presenter.getRuntimeData().openUserDetail(presenter.getMember(position).getId());
            return;
        }
        // Viewers without manager rights can only open profiles.
        if (!family.isManager()) {
            presenter.getRuntimeData().openUserDetail(user.getId());
            return;
        }
        // A patriarch in transfer mode gets a confirmation tagged "transfer", which dialogListener
        // turns into transferLeader.
        if (family.isPatriarch() && !TextUtils.isEmpty(family.getAction())
                && TextUtils.equals("transfer", family.getAction())) {
            showConfirmDialog("\u786e\u5b9a\u8f6c\u8ba9\u65cf\u957f\uff1f", "\u786e\u8ba4\u5c06\u65b0\u65cf\u957f\u8eab\u4efd\u8ba9\u7ed9\"" + user.getNickname() + "\"\uff1f\u786e\u5b9a\u540e\u4f60\u5c06\u5931\u53bb\u65cf\u957f\u8eab\u4efd", "transfer");
            return;
        }
        // The sheet always starts with the find_data entry and ends with cancel; for example, a
        // patriarch tapping an elder who is not forbidden gets find_data, permit_manger,
        // forbidden, family_kickout and cancel, while an elder tapping the patriarch gets only
        // find_data and cancel.
        List<Record> list = new ArrayList<>();
        list.add(new Record(getString(R.string.find_data)));
        if (family.isPatriarch()) {
            if (!user.isElder()) {
                list.add(new Record(getString(R.string.add_manger)));
            } else {
                list.add(new Record(getString(R.string.permit_manger)));
            }
        }
        // The forbid and kick-out entries are offered to the patriarch for anyone, and to elders
        // for anyone but the patriarch.
        if (family.isPatriarch() || (family.isElder() && !user.isPatriarch())) {
            if (user.isForbidden()) {
                list.add(new Record(getString(R.string.cancel_forbidden)));
            } else {
                list.add(new Record(getString(R.string.forbidden)));
            }
            list.add(new Record(getString(R.string.family_kickout)));
        }
        list.add(new Record(getString(R.string.cancel)));
        CategorySelectDialog media = new CategorySelectDialog(activity, list);
        media.setListener(optionListener);
        media.show();
    }

    @Override
    public void onLeaderTransferred() {
        // After a transfer the local family gets role 3, the screen closes (a failure to finish is
        // ignored) and event 49 is posted on the default EventBus.
        presenter.getFamily().setRole(3);
        try {
            getCurrentActivity().finish();
        } catch (Exception e) {
        }
        EventBus.getDefault().post(49);
    }

    public final void showConfirmDialog(String title, String content, String from) {
        // An empty title picks the constructor without a title, as the kick-out confirmation uses.
        if (TextUtils.isEmpty(title)) {
            confirmDialog = new GeneralDialog(activity, content, from, dialogListener);
        } else {
            confirmDialog = new GeneralDialog(activity, title, content, from, dialogListener);
        }
        // Content is rendered as HTML so the font tag around the nickname in the kick-out message
        // shows in color.
        confirmDialog.setContentHtml(content);
        confirmDialog.setCancelText("\u518d\u60f3\u60f3");
        confirmDialog.show();
    }

    public CategorySelectDialog.ItemClickListener optionListener = new CategorySelectDialog.ItemClickListener() {
        @Override
        public void onItemClick(int index, Record data) {
            // Options are matched by their displayed text against the same string resources used
            // to build the sheet, so the cancel entry matches nothing and just closes; nothing
            // happens if no member is selected or the position no longer holds a member.
            if (selectedPosition != -1 && null != presenter.getMember(selectedPosition)) {
                if (TextUtils.equals(data.getTitle(), getString(R.string.forbidden))) {
                    presenter.forbidMember(selectedPosition);
                } else if (TextUtils.equals(data.getTitle(), getString(R.string.cancel_forbidden))) {
                    presenter.unforbidMember(selectedPosition);
                } else if (TextUtils.equals(data.getTitle(), getString(R.string.family_kickout))) {
                    // Kick-out is not immediate: it opens a confirmation tagged "0", which
                    // dialogListener turns into removeMember.
                    showConfirmDialog("", "\u60a8\u786e\u5b9a\u5c06<font color='#A722FF'>"
                            + presenter.getMember(selectedPosition).getNickname() + "</font>\u8e22\u51fa\u5bb6\u65cf\u5417\uff1f", "0");
                } else if (TextUtils.equals(data.getTitle(), getString(R.string.permit_manger))) {
                    // permit_manger sets role 0 and add_manger role 1 for the selected member.
                    presenter.setMemberRole(selectedPosition, 0);
                } else if (TextUtils.equals(data.getTitle(), getString(R.string.add_manger))) {
                    presenter.setMemberRole(selectedPosition, 1);
                } else if (TextUtils.equals(data.getTitle(), getString(R.string.find_data))) {
                    presenter.getRuntimeData().openUserDetail(presenter.getMember(selectedPosition).getId());
                }
            }
        }
    };

    public GeneralDialog.ButtonListener dialogListener = new GeneralDialog.ButtonListener() {
        @Override
        public void onNegative(String from) {
            // The negative and dismiss callbacks only pass their tag on to DialogUtils and change
            // no members.
            DialogUtils.showFailure(this, from);
        }

        @Override
        public void onConfirm(String who, String from) {
            // Dispatches on the tag given to showConfirmDialog: "0" removes the selected member,
            // "transfer" hands over leadership and "1" forbids the member.
            if (TextUtils.equals(who, "1")) {
                presenter.forbidMember(selectedPosition);
            } else if (TextUtils.equals(who, "0")) {
                presenter.removeMember(selectedPosition);
            } else if (TextUtils.equals(who, "transfer")) {
                presenter.transferLeader(selectedPosition);
            }
        }

        @Override
        public void onDismiss(String from) {
            DialogUtils.showSuccess(this, from);
        }
    };
}
