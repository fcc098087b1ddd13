/*
 * Lets an arbitrary View act as a SmartRefreshLayout header or footer: a subclass picks the role
 * by implementing RefreshHeader or RefreshFooter, and each callback is forwarded to
 * wrappedComponent whenever that is set and is not this object. With nothing to forward to, the
 * class falls back on the content view's layout params, using their background color in
 * onInitialized and their spinner style or height in getSpinnerStyle. When a header wraps a footer
 * or the reverse, the constructor flips a MatchLayout wrapped view vertically and onStateChanged
 * converts states to the wrapped side, so one implementation can serve either end of the layout.
 */
package refresh.layout;

import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshKernel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class RefreshComponent extends RelativeLayout implements com.scwang.smart.refresh.layout.api.RefreshComponent {

    /**
     * Cache filled by getSpinnerStyle; once non-null it is returned without consulting the
     * delegate or layout params again.
     */
    public SpinnerStyle spinnerStyle;

    /**
     * The view reported by getView; null only after the Context-based constructor, in which case
     * getView returns this.
     */
    public View contentView;
    /**
     * Can be null despite the annotation, via the one-argument constructor or the Context-based
     * one, which is why each forwarding method checks it before use.
     */
    public @NonNull com.scwang.smart.refresh.layout.api.RefreshComponent wrappedComponent;

    public RefreshComponent(@NonNull View wrapped) {
        // A view that already implements the library interface becomes its own delegate; any other
        // view gets a null delegate and relies on the fallbacks.
        this(wrapped, wrapped instanceof com.scwang.smart.refresh.layout.api.RefreshComponent ? (com.scwang.smart.refresh.layout.api.RefreshComponent)wrapped : null);
    }

    @SuppressLint("RestrictedApi")
    public boolean setNoMoreData(boolean noMoreData) {
        // false unless the delegate is a footer, in which case the footer's own answer is
        // returned.
        return wrappedComponent instanceof RefreshFooter && ((RefreshFooter) wrappedComponent).setNoMoreData(noMoreData);
    }

    public RefreshComponent(@NonNull View wrapped, @NonNull com.scwang.smart.refresh.layout.api.RefreshComponent wrapper) {
        // Uses the wrapped view's context with no attributes.
        super(wrapped.getContext(), null, 0);
        this.contentView = wrapped;
        this.wrappedComponent = wrapper;

        // scaleY -1 mirrors the wrapped view top to bottom, so a MatchLayout header used at the
        // footer position, or a footer at the header position, faces the opposite edge; other
        // spinner styles are not flipped.
        if (this instanceof RefreshFooter && wrapper instanceof RefreshHeader && wrapper.getSpinnerStyle() == SpinnerStyle.MatchLayout) {
            wrapper.getView().setScaleY(-1);
        } else if (this instanceof RefreshHeader && wrappedComponent instanceof RefreshFooter && wrappedComponent.getSpinnerStyle() == SpinnerStyle.MatchLayout) {
            wrapper.getView().setScaleY(-1);
        }
    }

    /**
     * Leaves contentView and wrappedComponent null, so every method takes its fallback branch and
     * getView returns this.
     */
    public RefreshComponent(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onInitialized(@NonNull RefreshKernel kernel, int height, int extraHeight) {
        if (wrappedComponent != null && wrappedComponent != this) {
            wrappedComponent.onInitialized(kernel, height, extraHeight);
        } else if (contentView != null) {
            // Fallback: asks the kernel to paint the background color from SmartRefreshLayout
            // layout params; with any other params nothing is requested.
            ViewGroup.LayoutParams lp = contentView.getLayoutParams();
            if (lp instanceof SmartRefreshLayout.LayoutParams) {
                kernel.requestDrawBackgroundFor(this, ((SmartRefreshLayout.LayoutParams)lp).backgroundColor);
            }
        }
    }

    @Override
    public boolean isSupportHorizontalDrag() {
        return wrappedComponent != null && wrappedComponent != this && wrappedComponent.isSupportHorizontalDrag();
    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
        if (wrappedComponent != null && wrappedComponent != this) {
            wrappedComponent.onMoving(isDragging, percent, offset, height, maxDragHeight);
        }
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        if (wrappedComponent != null && wrappedComponent != this) {
            // 头部与底部互相包装时，把状态转换成被包装组件对应的状态
            if (this instanceof RefreshFooter && wrappedComponent instanceof RefreshHeader) {
                // Only states from the other side are converted; a state already on the wrapped
                // component's side passes through unchanged.
                if (oldState.isFooter) oldState = oldState.toHeader();
                if (newState.isFooter) newState = newState.toHeader();
            } else if (this instanceof RefreshHeader && wrappedComponent instanceof RefreshFooter) {
                if (oldState.isHeader) oldState = oldState.toFooter();
                if (newState.isHeader) newState = newState.toFooter();
            }
            if (wrappedComponent != null) wrappedComponent.onStateChanged(refreshLayout, oldState, newState);
        }

    }

    @Override
    public boolean equals(Object obj) {
        // Two components count as equal when they expose the same view object, so a wrapper equals
        // the component whose view it wraps.
        return super.equals(obj) || (obj instanceof com.scwang.smart.refresh.layout.api.RefreshComponent) && getView() == ((com.scwang.smart.refresh.layout.api.RefreshComponent) obj).getView();
    }

    @Override
    public @NonNull SpinnerStyle getSpinnerStyle() {
        // Order: cached value, then the delegate's style (not cached, so it follows later changes
        // in the delegate), then the style in SmartRefreshLayout params, then a height test, then
        // Translate.
        if (spinnerStyle != null) {
            return spinnerStyle;
        }
        if (wrappedComponent != null && wrappedComponent != this) {
            return wrappedComponent.getSpinnerStyle();
        }

        if (contentView != null) {
            ViewGroup.LayoutParams lp = contentView.getLayoutParams();
            if (lp instanceof SmartRefreshLayout.LayoutParams) {
                spinnerStyle = ((SmartRefreshLayout.LayoutParams)lp).spinnerStyle;
                if (spinnerStyle != null) return spinnerStyle;
            }

            if (lp != null) {
                // A height of 0 or MATCH_PARENT selects the first style in SpinnerStyle.values
                // whose scale flag is set, and caches it; e.g. a MATCH_PARENT content view with no
                // style in its params gets that first scaling style.
                if (lp.height == 0 || lp.height == ViewGroup.LayoutParams.MATCH_PARENT) {
                    for (SpinnerStyle style : SpinnerStyle.values) {
                        if (style.scale) {
                            spinnerStyle = style;
                            return style;
                        }
                    }
                }
            }
        }

        // Any other case, such as a fixed height or no layout params, falls back to Translate and
        // caches it.
        spinnerStyle = SpinnerStyle.Translate;
        return spinnerStyle;
    }

    @Override
    public @NonNull View getView() {
        // With no content view the component itself is the view.
        return contentView == null ? this : contentView;
    }

    @Override
    public void onStartAnimator(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {
        if (wrappedComponent != null && wrappedComponent != this) {
            wrappedComponent.onStartAnimator(refreshLayout, height, maxDragHeight);
        }
    }

    @Override
    public int onFinish(@NonNull RefreshLayout refreshLayout, boolean success) {
        if (wrappedComponent != null && wrappedComponent != this) {
            return wrappedComponent.onFinish(refreshLayout, success);
        }
        // 0 is returned when there is no delegate.
        return 0;
    }

    @Override
    public void setPrimaryColors(@ColorInt int... colors) {
        if (wrappedComponent != null && wrappedComponent != this) {
            wrappedComponent.setPrimaryColors(colors);
        }
    }

    @Override
    public void onHorizontalDrag(float downPercent, int offset, int height) {
        if (wrappedComponent != null && wrappedComponent != this) {
            wrappedComponent.onHorizontalDrag(downPercent, offset, height);
        }
    }

    @Override
    public void onReleased(@NonNull RefreshLayout refreshLayout, int offset, int base) {
        if (wrappedComponent != null && wrappedComponent != this) {
            wrappedComponent.onReleased(refreshLayout, offset, base);
        }
    }
}
