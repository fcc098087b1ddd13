/*
 * Displays a medal screen for one user: a title bar, a header with avatar, nickname and medal
 * count, and a sliding tab strip whose pages are medal fragments. onCreateContent binds the layout
 * and views, and onAfterCreate reads the user form passed as the parameter, builds the pager
 * adapter and asks the presenter to load medals. The presenter answers through showMedals, which
 * fills the tabs first and then the header. Without a user form the method returns early, so no
 * adapter is built and nothing is loaded.
 */
package k.i.w.i.m.medal.tab;

import helper.TabFragmentHelper;

import medals.MedalsPresenter;
import medals.MedalsView;

import click.NormalClickListener;

import app.image.BasePresenter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.app.activity.BaseWidget;
import com.app.model.form.UserForm;
import com.app.model.protocol.MedalsListP;
import com.app.model.protocol.bean.TabMenu;
import app.statusbar2.StatusBarHelper;
import com.flyco.tablayout.SlidingTabLayout;
import com.module.medal.R;

import app.ui.adapter.TabFragmentAdapter;

import java.util.List;

import k.i.w.i.m.medal.fragment.MedalFragment;

public class MedalTabWidget extends BaseWidget implements MedalsView {
    /**
     * Created lazily by getPresenter; onAfterCreate and showMedals use it without a null check.
     */
    public MedalsPresenter presenter;

    public SlidingTabLayout tabLayout;
    public ViewPager viewPager;
    public TabFragmentAdapter pagerAdapter;
    public List<TabMenu> tabMenus;
    /**
     * Only the top-left title-bar view reacts, and it closes the screen.
     */
    public NormalClickListener clickListener = new NormalClickListener() {
        @Override
        public void onNormalClick(View v) {
            if (v.getId() == R.id.view_top_left) {
                finish();
            }
        }
    };

    public MedalTabWidget(Context context) {
        super(context);
    }

    public MedalTabWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MedalTabWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    public void showMedals(MedalsListP blindDateEntranceP) {
        tabMenus = blindDateEntranceP.getTabs();
        // Returning here also skips showUserInfo, so an empty or missing tab list, or a response
        // that arrives before onAfterCreate built the adapter, leaves the header untouched.
        if (tabMenus == null || pagerAdapter == null || tabMenus.size() == 0) {
            return;
        }
        for (TabMenu m : tabMenus) {
            // Reuses a fragment the adapter already holds for this menu, so a repeated load keeps
            // existing pages; only unmatched menus get a new MedalFragment built from the menu URL
            // and the stored user id.
            Fragment f = pagerAdapter.findFragment(m);
            if (f == null) {
                f = MedalFragment.newInstance(m.getUrl(), presenter.getUserId());
            }
            m.setFragment(f);
        }
        pagerAdapter.setMenus(tabMenus);

        showUserInfo(blindDateEntranceP);

    }

    @Override
    public void addViewAction() {
        super.addViewAction();
        setViewOnClick(R.id.view_top_left, clickListener);

    }

    @Override
    public BasePresenter getPresenter() {
        if (null == presenter) {
            presenter = new MedalsPresenter(this);
        }
        return presenter;
    }

    @Override
    public void onAfterCreate() {
        super.onAfterCreate();
        UserForm userForm = null;
        // A missing or wrongly typed parameter is caught and logged, then treated like null below.
        try {
            userForm = (UserForm) getParam();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (userForm == null) {
            return;
        }

        // Set before loading, because showMedals passes this id to every new fragment.
        presenter.setUserId(userForm.userid);

        pagerAdapter = new TabFragmentAdapter(mActivity.getSupportFragmentManager());

        pagerAdapter.setupWith(viewPager, tabLayout);

        setText(R.id.txt_top_center, "荣耀殿堂");
        setTextColor(R.id.txt_top_center, getResources().getColor(R.color.white_normal));
        setImageResource(R.id.iv_top_left, R.mipmap.icon_chat_white_back);
        presenter.loadMedals();
    }

    @Override
    public void onCreateContent() {
        loadLayout(R.layout.widget_medal_tab);
        StatusBarHelper.setStatusBarColor(getActivity(), android.R.color.transparent, true);
        StatusBarHelper.setStatusBarDarkMode(getActivity());
        View view = findViewById(R.id.layout_title);
        view.setBackgroundColor(getResources().getColor(R.color.picture_color_transparent));
        TabFragmentHelper.getInstance().attach(getActivity(), view);
        tabLayout = findViewById(R.id.slidingTabLayout);
        viewPager = findViewById(R.id.viewpager);
    }

    @Override
    public void onDestroy() {
        if (pagerAdapter != null) {
            pagerAdapter.clearMenus();
        }
        super.onDestroy();
    }

    public void showUserInfo(MedalsListP medalsListP) {
        if (medalsListP.getUser_info() != null) {
            displayImageWithCacheable(R.id.iv_avatar, medalsListP.getUser_info().getAvatar_url(), -1);
            setText(R.id.tv_name, medalsListP.getUser_info().getNickname());
            SpannableStringBuilder style = new SpannableStringBuilder(String.format("已获得%d枚勋章", medalsListP.getUser_info().getMedal_num()));
            // The span range comes from searching the formatted text for the count's digits; the
            // prefix has no digits, so the first match is the count itself. With 12 medals the
            // prefix is three characters, so both spans run from 3 to 5: opaque yellow, then 12
            // density-independent pixels.
            style.setSpan(new ForegroundColorSpan(0xfffff864), style.toString().indexOf(String.valueOf(medalsListP.getUser_info().getMedal_num())), style.toString().indexOf(String.valueOf(medalsListP.getUser_info().getMedal_num())) + String.valueOf(medalsListP.getUser_info().getMedal_num()).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            style.setSpan(new AbsoluteSizeSpan(12, true), style.toString().indexOf(String.valueOf(medalsListP.getUser_info().getMedal_num())), style.toString().indexOf(String.valueOf(medalsListP.getUser_info().getMedal_num())) + String.valueOf(medalsListP.getUser_info().getMedal_num()).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            setText(R.id.tv_desc, style);
        }
    }

}
