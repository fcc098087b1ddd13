package snap;

import android.view.View;

import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Pages a RecyclerView one item per fling, its velocity scaled by the fling speed, and settles the
 * item in the middle once scrolling stops; onSnapped then gets the settled item's view.
 */
public abstract class SnapFlingListener extends RecyclerView.OnFlingListener {
    private final RecyclerView recyclerView;
    private final PagerSnapHelper snapHelper = new PagerSnapHelper();
    private float flingSpeed = 1f;

    public SnapFlingListener(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView rv, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    settle();
                }
            }
        });
    }

    public abstract void onSnapped(View itemView);

    public void setFlingSpeed(float speed) {
        this.flingSpeed = speed;
    }

    @Override
    public boolean onFling(int velocityX, int velocityY) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager == null || recyclerView.getAdapter() == null) {
            return false;
        }
        int target = snapHelper.findTargetSnapPosition(layoutManager,
                (int) (velocityX * flingSpeed), (int) (velocityY * flingSpeed));
        if (target == RecyclerView.NO_POSITION) {
            return false;
        }
        recyclerView.smoothScrollToPosition(target);
        return true;
    }

    private void settle() {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager == null) {
            return;
        }
        View snapView = snapHelper.findSnapView(layoutManager);
        if (snapView == null) {
            return;
        }
        int[] distance = snapHelper.calculateDistanceToFinalSnap(layoutManager, snapView);
        if (distance != null && (distance[0] != 0 || distance[1] != 0)) {
            recyclerView.smoothScrollBy(distance[0], distance[1]);
        } else {
            onSnapped(snapView);
        }
    }
}
