/*
 * Inflates layout_flow_view into itself and keeps a reference to the Flow helper with id flow, so
 * callers can arrange referenced children through it.
 */
package z.albert.wish_list_f.flow;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;

import z.albert.wish_list_f.R;

/**
 * View组合：
 * 一个普通FlowLayout 。
 */
public final class FlowView extends ConstraintLayout {
    public Flow flowHelper;

    /**
     * Default-argument constructor: when bit 2 of the mask is set, attrs was omitted and null is
     * passed instead.
     */
    public FlowView(Context context, AttributeSet attrs, int defaultMask, DefaultConstructorMarker marker) {
        this(context, (defaultMask & 2) != 0 ? null : attrs);
    }

    public FlowView(Context context) {
        this(context, null);
    }

    public FlowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
        // Attached directly to this layout, so findViewById below searches the inflated children.
        LayoutInflater.from(context).inflate(R.layout.layout_flow_view, this, true);
        View findViewById = findViewById(R.id.flow);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(R.id.flow)");
        flowHelper = (Flow) findViewById;
        // The returned ids are not stored.
        flowHelper.getReferencedIds();
    }
}
