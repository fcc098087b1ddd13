package com.daimajia.slider.library;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.daimajia.slider.library.Indicators.PagerIndicator;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for AndroidImageSlider's SliderLayout (the served 1.1.5 is built against
 * android.support and lacks the app's API): a ViewPager of slides that turns to the next slide
 * every few seconds while cycling. The member names are the ones the code calls: addSlider adds a
 * slide, removeAllSliders removes all, stopAutoCycle stops cycling, startAutoCycle starts it again, oU4 stops and lets the slides go.
 */
public class SliderLayout extends FrameLayout {
    private static final long CYCLE_MS = 4000;
    private final List<BaseSliderView> slides = new ArrayList<>();
    private final ViewPager pager;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private PagerIndicator indicator;
    private PagerIndicator.IndicatorVisibility indicatorVisibility = PagerIndicator.IndicatorVisibility.Visible;
    private boolean cycling = true;
    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            if (cycling && slides.size() > 1) {
                pager.setCurrentItem((pager.getCurrentItem() + 1) % slides.size(), true);
                handler.postDelayed(this, CYCLE_MS);
            }
        }
    };

    private final PagerAdapter adapter = new PagerAdapter() {
        @Override
        public int getCount() {
            return slides.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            View v = slides.get(position).getView();
            container.addView(v);
            return v;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            return POSITION_NONE;
        }
    };

    public SliderLayout(Context context) {
        this(context, null);
    }

    public SliderLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        pager.setId(View.generateViewId());
        pager.setAdapter(adapter);
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateIndicator();
            }
        });
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void addSlider(BaseSliderView slide) {
        slides.add(slide);
        adapter.notifyDataSetChanged();
        updateIndicator();
        if (cycling) {
            handler.removeCallbacks(next);
            handler.postDelayed(next, CYCLE_MS);
        }
    }

    public void removeAllSliders() {
        slides.clear();
        adapter.notifyDataSetChanged();
        updateIndicator();
    }

    public void stopAutoCycle() {
        cycling = false;
        handler.removeCallbacks(next);
    }

    public void startAutoCycle() {
        cycling = true;
        handler.removeCallbacks(next);
        handler.postDelayed(next, CYCLE_MS);
    }

    public void oU4() {
        stopAutoCycle();
        removeAllSliders();
    }

    public void setCustomIndicator(PagerIndicator indicator) {
        this.indicator = indicator;
        updateIndicator();
    }

    public void setIndicatorVisibility(PagerIndicator.IndicatorVisibility visibility) {
        indicatorVisibility = visibility;
        updateIndicator();
    }

    private void updateIndicator() {
        if (indicator != null) {
            indicator.setIndicatorVisibility(indicatorVisibility);
            indicator.showPages(slides.size(), pager.getCurrentItem());
        }
    }
}
