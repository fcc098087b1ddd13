package z.y.c.family.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

import app.image.BasePresenter;
import app.ui.adapter.FragmentListAdapter;

import com.app.activity.BaseWidget;
import com.app.util.TimeEnum;
import com.flyco.tablayout.SlidingTabLayout;

import z.y.c.family.R;
import z.y.c.family.fragment.RankForFamilyFragment;

/**
 * 家族榜: 日榜、周榜两个分页, 每页由RankForFamilyFragment加载
 */
public class RankForFamilyWidget extends BaseWidget {

    public SlidingTabLayout tabLayout;
    public ViewPager viewPager;
    public FragmentListAdapter pagerAdapter;

    public RankForFamilyWidget(Context context) {
        super(context);
    }

    public RankForFamilyWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RankForFamilyWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    @Override
    public void onCreateContent() {
        loadLayout(R.layout.widget_rank_for_family);
        tabLayout = findViewById(R.id.slidingTabLayout);
        viewPager = findViewById(R.id.viewpager);
        pagerAdapter = new FragmentListAdapter(getActivity().getSupportFragmentManager());
    }

    @Override
    public void onAfterCreate() {
        super.onAfterCreate();
        pagerAdapter.addFragment(RankForFamilyFragment.Factory.newInstance(TimeEnum.DAY), "日榜");
        pagerAdapter.addFragment(RankForFamilyFragment.Factory.newInstance(TimeEnum.WEEK), "周榜");
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setViewPager(viewPager);
    }

    @Override
    public void addViewAction() {
    }
}
