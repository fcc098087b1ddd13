package app.guide.anchor;

import android.view.View;
import android.view.ViewTreeObserver;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.app.views.guideview.GuideComponent;

import highlight.TargetBounds;

public class GuideMarginAdjuster extends GuideComponent {

    public GuideMarginAdjuster(int marginLeft, int marginTop) {
        super(marginLeft, marginTop);
    }

    @Override
    public void attach(TargetBounds target, ViewGroup parent) {
        super.attach(target, parent);
        guideView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                guideView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // 将引导视图放在目标上方，与目标左边对齐
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) guideView.getLayoutParams();
                params.leftMargin = target.left;
                params.topMargin = target.top - guideView.getHeight() - offset;
                guideView.requestLayout();

                guideView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        guideView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        guideView.setVisibility(View.VISIBLE);
                    }
                });
            }
        });
    }
}
