/*
 * Positions a guide page so that the centre of one chosen child view lands on a point computed
 * from the target bounds. After attach, it waits for the first layout pass so that sizes and
 * screen positions are known. It then shifts every direct child of guideView by the difference,
 * requests layout, and sets the view visible on the layout pass after that.
 */
package app.guide.anchor;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.app.views.guideview.GuidePage;

import app.guideview.TargetBounds;

public class GuideCenterAligner extends GuidePage {

    public int viewId = 0;

    public GuideCenterAligner(int offset, int viewId) {
        super(offset);
        this.viewId = viewId;
    }

    @Override
    public void attach(TargetBounds target, ViewGroup parent) {
        super.attach(target, parent);
        guideView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removing the listener first makes it run only once, because global layout fires
                // on every pass, including the one requestLayout triggers below.
                guideView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // 平移所有子视图，使 viewId 对应视图的中心对准目标中心
                View centralView = guideView.findViewById(viewId);
                int[] location = new int[2];
                centralView.getLocationOnScreen(location);
                int startX = location[0];
                int startY = location[1];
                int anchorCenterX = startX + centralView.getWidth() /2;
                int anchorCenterY = startY + centralView.getHeight() / 2;
                int targetCenterX = target.right + target.bottom / 2;
                int targetCenterY = target.top + target.left / 2;
                // For example, an anchor centre at x 300 and a target point at x 200 give offsetX
                // 100, so each child moves 100 pixels left.
                int offsetX = anchorCenterX - targetCenterX;
                int offsetY = anchorCenterY - targetCenterY;
                // guideView must be a ViewGroup here, or the cast throws.
                int childrenCount = ((ViewGroup) guideView).getChildCount();
                for (int i = 0; i < childrenCount; i++) {
                    View view = ((ViewGroup) guideView).getChildAt(i);
                    view.setX(view.getX() - offsetX);
                    view.setY(view.getY() - offsetY);
                }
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
