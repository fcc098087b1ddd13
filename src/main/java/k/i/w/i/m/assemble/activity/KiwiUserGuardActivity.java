/*
 * Guard list screen with a sliding tab bar over a ViewPager. onCreateContent finds the views and
 * builds the adapter, and addViewAction then uses questionView, so it depends on that step having
 * run. onAfterCreate restores or creates the fragments, reads the target user id from the activity
 * parameter and adds one page. onSaveInstanceState stores fragment tags so a recreated activity
 * can look up the existing fragments.
 */
package k.i.w.i.m.assemble.activity;

import app.analytics.ServiceFactory;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.app.activity.BaseActivity;
import com.app.model.protocol.bean.GuardInfo;
import app.statusbar2.StatusBarHelper;
import com.flyco.tablayout.SlidingTabLayout;

import app.ui.adapter.FragmentListAdapter;

import java.util.ArrayList;
import java.util.List;

import k.i.w.i.m.assemble.R;
import k.i.w.i.m.guard.guards.GuardFragmentKiwi;
import k.i.w.i.m.guard.userguard.UserGuardFragmentKiwi;

public class KiwiUserGuardActivity extends BaseActivity {


    public SlidingTabLayout tabLayout;
    public ViewPager viewPager;

    public FragmentListAdapter pagerAdapter;
    public UserGuardFragmentKiwi myGuardFragment;
    public GuardFragmentKiwi guardMeFragment;

    public ImageView questionView;

    @Override
    public void onCreateContent(Bundle savedInstanceState) {
        setContentView(R.layout.activity_kiwi_user_guard);
        super.onCreateContent(savedInstanceState);

        // Uses getActivity() to apply a transparent status bar to this screen.
        StatusBarHelper.setStatusBarColor(getActivity(), android.R.color.transparent);
        ImageView backView = findViewById(R.id.iv_title_back);
        questionView = findViewById(R.id.iv_question);
        tabLayout = findViewById(R.id.slidingTabLayout);
        viewPager = findViewById(R.id.viewpager);
        // The adapter is built here but attached to the pager only in onAfterCreate, once the
        // fragments are ready.
        pagerAdapter = new FragmentListAdapter(getSupportFragmentManager());
        setNeedStatistical(false);
    }

    @Override
    public void addViewAction() {
        findViewById(R.id.view_top_left).setOnClickListener(clickListener);
        questionView.setOnClickListener(clickListener);
    }

    @Override
    public void onAfterCreate(Bundle savedInstanceState) {
        super.onAfterCreate(savedInstanceState);
        List<String> fragmentTags = new ArrayList<>();
        // After recreation the fragment manager still holds the old fragments, so the saved tags
        // are used to find them.
        if (savedInstanceState != null) {
            fragmentTags.add((String) savedInstanceState.getCharSequence("myGuardFragment"));
            fragmentTags.add((String) savedInstanceState.getCharSequence("guardMeFragment"));
            myGuardFragment = (UserGuardFragmentKiwi)
                    getSupportFragmentManager().findFragmentByTag(fragmentTags.get(0));
            guardMeFragment = (GuardFragmentKiwi)
                    getSupportFragmentManager().findFragmentByTag(fragmentTags.get(1));
        }
        // Reached on first launch, or when a tag lookup returned nothing.
        if (myGuardFragment == null) {
            myGuardFragment = new UserGuardFragmentKiwi();
            myGuardFragment.setSource(GuardInfo.MY_GUARD);
        }

        if (guardMeFragment == null) {
            guardMeFragment = new GuardFragmentKiwi();
            guardMeFragment.setGuardType(GuardInfo.GUARD_ME);
        }
        String userId = getParamStr();
        // A missing user id closes the screen before any page is added. A non-numeric id such as
        // abc still passes this check and makes Integer.parseInt throw NumberFormatException.
        if (TextUtils.isEmpty(userId)) {
            finish();
            return;
        }
        myGuardFragment.setTargetUserId(Integer.parseInt(userId));


        // Adds a single page titled with the literal 守护, then connects adapter, pager and tab bar
        // in that order.
        pagerAdapter.addFragment(myGuardFragment, "守护");
        viewPager.setAdapter(pagerAdapter);
        // With one page, a limit of 3 keeps every page alive.
        viewPager.setOffscreenPageLimit(3);
        tabLayout.setViewPager(viewPager);

    }

    public View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (view.getId() == R.id.view_top_left) {
                finish();
            } else if (view.getId() == R.id.iv_question) {
                // The rules page is opened through the user API's router by its url string.
                ServiceFactory.userApi().getRouter().openUrl("url://m/guards/rule");
            }
        }
    };

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Tags are read from the adapter under the same keys that onAfterCreate uses to restore
        // the fragments, and the bundle is filled before super saves the rest.
        outState.putCharSequence("myGuardFragment", pagerAdapter.getFragmentTag("myGuardFragment"));
        outState.putCharSequence("guardMeFragment", pagerAdapter.getFragmentTag("guardMeFragment"));
        super.onSaveInstanceState(outState);
    }

}
