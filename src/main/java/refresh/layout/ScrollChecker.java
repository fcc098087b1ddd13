/*
 * Answers whether the content may be pulled to refresh or load more: a non-null delegate decides
 * alone, otherwise SmartUtil checks the content against the last touchPoint. touchEnabled is only
 * passed on the load-more check.
 */
package refresh.layout;

import android.graphics.PointF;
import android.view.View;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.listener.ScrollBoundaryDecider;
import com.scwang.smart.refresh.layout.util.SmartUtil;

public class ScrollChecker implements ScrollBoundaryDecider {

    public PointF touchPoint;
    public boolean touchEnabled = true;
    public ScrollBoundaryDecider delegate;

    @Override
    public boolean canLoadMore(@NonNull View content) {
        if (null != delegate)
            return delegate.canLoadMore(content);
        return SmartUtil.canLoadMore(content, touchPoint, touchEnabled);
    }

    @Override
    public boolean canRefresh(@NonNull View content) {
        if (null != delegate)
            return delegate.canRefresh(content);
        return SmartUtil.canRefresh(content, touchPoint);
    }

}
