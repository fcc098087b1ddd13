/*
 * Places the guide view by margins once its height is known. After the first layout pass it sets
 * the left and top margins from the target bounds, requests layout, and sets the view visible on
 * the pass that follows.
 */
package app.guide.anchor;

import android.view.View;
import android.view.ViewTreeObserver;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.app.views.guideview.GuidePage;

import app.guideview.TargetBounds;

public class GuideMarginAdjuster extends GuidePage {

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
                params.leftMargin = target.right;
                // This puts the view's bottom edge offset pixels above target.top: top 500, height
                // 120 and offset 20 give topMargin 360, with the bottom at 480.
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
