package refresh.layout;

import android.graphics.PointF;
import android.view.View;

import androidx.annotation.NonNull;

import app.refresh.api.RefreshListener;
import app.refresh.util.ScrollHelper;

/**
 * Decides whether the content can refresh or load more. A set delegate replaces both default
 * scroll checks.
 */
public class ScrollChecker implements RefreshListener {

    public PointF touchPoint;
    public boolean touchEnabled = true;
    public RefreshListener delegate;

    @Override
    public boolean canLoadMore(@NonNull View content) {
        if (null != delegate)
            return delegate.canLoadMore(content);
        // touchEnabled is passed only to the load-more check.
        return ScrollHelper.canScrollDown(content, touchPoint, touchEnabled);
    }

    @Override
    public boolean canRefresh(@NonNull View content) {
        if (null != delegate)
            return delegate.canRefresh(content);
        return ScrollHelper.canScrollUp(content, touchPoint);
    }

}
