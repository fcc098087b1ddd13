/*
 * Shows a user's medal wall as a refreshable three-column grid, where tapping a medal opens a
 * detail dialog. The UserForm passed as the widget parameter supplies the title and the user id
 * given to MedalPresenter. The presenter then loads pages that MedalAdapter renders. The refresh
 * layout's pull and load-more gestures map to getFirstPage and getNextPage. setupRecycler hands
 * the adapter the presenter field, so getPresenter must have created it before onCreateContent
 * runs.
 */
package k.i.w.i.m.medal;

import helper.TabFragmentHelper;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import click.NormalClickListener;

import app.image.BasePresenter;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.chat.dialog.MedalDetailDialog;

import com.app.activity.BaseWidget;
import com.app.model.form.UserForm;
import com.app.model.protocol.MedalsListP;
import com.app.model.protocol.bean.Medals;
import com.app.util.SpaceItemDecoration;
import app.statusbar2.StatusBarHelper;
import com.app.util.Util;
import com.module.medal.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import adapter.MedalAdapter;

import app.medal.MedalPresenter;
import app.medal.MedalView;

public class MedalWidgetKiwi extends BaseWidget implements MedalView {

    public RecyclerView recyclerView;

    public MedalPresenter presenter;

    public MedalDetailDialog medalDialog;

    public MedalWidgetKiwi(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public MedalWidgetKiwi(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MedalWidgetKiwi(Context context) {
        super(context);
    }

    @Override
    public void onCreateContent() {
        loadLayout(R.layout.widget_medal_kiwi);
        // The status bar is made transparent and switched to dark mode, and the title bar gets a
        // transparent background.
        StatusBarHelper.setStatusBarColor(getActivity(), android.R.color.transparent, true);
        StatusBarHelper.setStatusBarDarkMode(getActivity());
        smartRefreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);
        recyclerView = findViewById(R.id.recyclerview);
        View titleView = findViewById(R.id.layout_title);
        titleView.setBackgroundColor(getResources().getColor(R.color.picture_color_transparent));
        TabFragmentHelper.getInstance().attach(getActivity(), titleView);
        setupRecycler();

    }

    public void setupRecycler() {
        // Three medals per row; the item decoration's spacing is 5 dp converted to pixels for the
        // screen density.
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        recyclerView.addItemDecoration(new SpaceItemDecoration(Util.dip2px(5f), 0, 1));
        recyclerView.setAdapter(new MedalAdapter(presenter));
    }

    @Override
    public void onAfterCreate() {
        super.onAfterCreate();
        UserForm userForm=null;
        try {
            // A missing parameter leaves userForm null, and a parameter of another type throws a
            // cast error that is caught. In both cases the method returns without setting a title
            // or loading any page.
            userForm = (UserForm) getParam();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if(userForm==null){
            return;
        }
        // With a nickname, the title is that name followed by a medal suffix; otherwise a generic
        // medal-wall title is shown.
        if(!TextUtils.isEmpty(userForm.getNickName())){
            setText(R.id.txt_top_center, userForm.getNickName() + "的勋章");
        }else{
            setText(R.id.txt_top_center,  "勋章墙");
        }
        // The numeric id is passed as text, e.g. 1024 becomes "1024".
        presenter.setUserId(String.valueOf(userForm.userid));
        setTextColor(R.id.txt_top_center,getResources().getColor(R.color.white_normal));
        setImageResource(R.id.iv_top_left, R.mipmap.icon_chat_white_back);
        presenter.getFirstPage();
    }

    @Override
    public BasePresenter getPresenter() {
        if (presenter == null) {
            presenter = new MedalPresenter(this);
        }
        return presenter;
    }
    @Override
    public void onMedalListLoaded(MedalsListP responseP) {

    }

    @Override
    public void addViewAction() {
        smartRefreshLayout.setOnRefreshLoadMoreListener(this);
        setViewOnClick(R.id.view_top_left, backClickListener);
    }


    @Override
    public void showMedalDialog(Medals medals) {
        // One dialog is built on first use and then rebound to each tapped medal, so the medal
        // given to the constructor only matters until bindMedal runs.
        if (medalDialog == null) {
            medalDialog = new MedalDetailDialog(getActivity(), medals, medalClickListener);
        }
        medalDialog.bindMedal(medals);
        medalDialog.show();
    }

    public MedalDetailDialog.OnDiamondExchangeListener medalClickListener = new MedalDetailDialog.OnDiamondExchangeListener() {
        @Override
        public void onSelected(int id) {
            // When the dialog reports a selection, autoRefresh plays the pull animation and fires
            // onRefresh, which reloads the first page so the grid shows the change.
            if (smartRefreshLayout != null) {
                smartRefreshLayout.autoRefresh();
            }
        }
    };

    public NormalClickListener backClickListener = new NormalClickListener() {
        @Override
        public void onNormalClick(View v) {
            if(v.getId()==R.id.view_top_left){
                finish();
            }
        }
    };

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Load-more asks the presenter for the following page, while pull-to-refresh starts again
        // from the first page.
        presenter.getNextPage();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        presenter.getFirstPage();
    }
}
