/*
 * Guard screen with two pages, one per guard type, shown in a ViewPager under a sliding tab bar.
 * onCreateContent finds the views and creates the pager adapter. addViewAction wires one click
 * listener to the back area, the question icon and the guard entry, and onAfterCreate fills the
 * pager. Fragment tags are saved in onSaveInstanceState so that a recreated activity reuses the
 * restored fragments. onResume shows or hides the guard entry based on the current user's setting.
 */
package k.i.w.i.m.assemble.activity;

import app.analytics.ApiFacade;
import app.analytics.ServiceFactory;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.app.activity.BaseActivity;
import com.app.model.BaseRuntimeData;
import com.app.model.protocol.bean.GuardInfo;
import app.statusbar2.StatusBarHelper;
import com.flyco.tablayout.SlidingTabLayout;

import app.ui.adapter.FragmentListAdapter;

import java.util.ArrayList;
import java.util.List;

import k.i.w.i.m.assemble.R;
import k.i.w.i.m.guard.guards.GuardFragmentKiwi;

public class KiwiGuardActivity extends BaseActivity {

    /**
     * The back area finishes the page. The question icon opens the guard rules route through the
     * user API router, and the guard entry opens the guard page through the app host. Clicks on
     * any other id do nothing.
     */
    public View.OnClickListener clickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.view_top_left) {
                finish();
            } else if (v.getId() == R.id.iv_question) {
                ServiceFactory.userApi().getRouter().openUrl("url://m/guards/rule");
            } else if (v.getId() == R.id.rl_guard) {
                ApiFacade.getAppHost().openGuardPage();
            }
        }
    };

    public FragmentListAdapter pagerAdapter;
    public ViewPager viewPager;
    public SlidingTabLayout tabLayout;
    public GuardFragmentKiwi myGuardFragment;
    public GuardFragmentKiwi guardMeFragment;
    public ImageView questionButton;

    @Override
    public void addViewAction() {
        findViewById(R.id.view_top_left).setOnClickListener(clickListener);
        findViewById(R.id.rl_guard).setOnClickListener(clickListener);
        // questionButton is assigned in onCreateContent, so this wiring depends on that hook
        // having run first.
        questionButton.setOnClickListener(clickListener);
    }

    @Override
    public void onAfterCreate(Bundle savedInstanceState) {
        super.onAfterCreate(savedInstanceState);
        List<String> tags = new ArrayList<>();
        // On recreation, the tags saved in onSaveInstanceState are used to fetch the fragments the
        // FragmentManager has already restored. The pager then gets those instances instead of
        // duplicates.
        if (savedInstanceState != null) {
            tags.add((String) savedInstanceState.getCharSequence("myGuardFragment"));
            tags.add((String) savedInstanceState.getCharSequence("guardMeFragment"));
            myGuardFragment = (GuardFragmentKiwi) getSupportFragmentManager().findFragmentByTag(tags.get(0));
            guardMeFragment = (GuardFragmentKiwi) getSupportFragmentManager().findFragmentByTag(tags.get(1));
        }

        // When there is no saved state, or no fragment under the saved tag, a fresh fragment is
        // built and given its guard type.
        if (myGuardFragment == null) {
            myGuardFragment = new GuardFragmentKiwi();
            myGuardFragment.setGuardType(GuardInfo.MY_GUARD);
        }

        if (guardMeFragment == null) {
            guardMeFragment = new GuardFragmentKiwi();
            guardMeFragment.setGuardType(GuardInfo.GUARD_ME);
        }

        pagerAdapter.addFragment(myGuardFragment, "我守护");
        pagerAdapter.addFragment(guardMeFragment, "守护我");
        viewPager.setAdapter(pagerAdapter);
        // With two pages, a limit of 3 covers every page, so neither fragment is dropped when the
        // user swipes between them.
        viewPager.setOffscreenPageLimit(3);
        tabLayout.setViewPager(viewPager);
        viewPager.setCurrentItem(0, true);
        tabLayout.onPageSelected(0);
    }

    @Override
    public void onCreateContent(Bundle savedInstanceState) {
        setContentView(R.layout.activity_kiwi_guard);
        super.onCreateContent(savedInstanceState);
        setShowAd(false);
        StatusBarHelper.setStatusBarColor(getActivity(), android.R.color.transparent);
        setNeedStatistical(false);
        ImageView iv_title_back = findViewById(R.id.iv_title_back);
        questionButton = findViewById(R.id.iv_question);
        tabLayout = findViewById(R.id.slidingTabLayout);
        viewPager = findViewById(R.id.viewpager);
        pagerAdapter = new FragmentListAdapter(getSupportFragmentManager());
    }


    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        savedInstanceState.putCharSequence("myGuardFragment", pagerAdapter.getFragmentTag("myGuardFragment"));
        savedInstanceState.putCharSequence("guardMeFragment", pagerAdapter.getFragmentTag("guardMeFragment"));
        super.onSaveInstanceState(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The setting is read on every resume, so a change to the hidden-guard setting made on
        // another screen takes effect when the user returns here.
        boolean isHide=BaseRuntimeData.getInstance().getUser().isHiddenMyGuard();
        if (!isHide){
            findViewById(R.id.rl_guard).setVisibility(View.VISIBLE);
        }else {
            findViewById(R.id.rl_guard).setVisibility(View.GONE);
        }
    }
}
