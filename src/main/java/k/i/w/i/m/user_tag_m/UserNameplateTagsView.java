/*
 * Shows a horizontal strip of string tags inside a `RelativeLayout`, and hides the whole view when
 * there are no tags. Each public constructor leads to the three-argument one, which inflates the
 * layout, finds the `RecyclerView` and attaches a `TagAdapter`. `setTags` is the only way data
 * comes in: it toggles visibility and gives non-empty lists to the adapter.
 */
package k.i.w.i.m.user_tag_m;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

import nameplate.TagAdapter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import ui.util.ViewUtils;

public final class UserNameplateTagsView extends RelativeLayout {
    public final RecyclerView tagsRecyclerView;
    public final TagAdapter tagAdapter;

    public final View rootView;

    // Applies default values for the arguments flagged in mask
    public UserNameplateTagsView(Context context, AttributeSet attributeSet, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        // Bit 2 of `mask` replaces `attributeSet` with null and bit 4 replaces `defStyleAttr` with
        // 0; for example, mask 6 (2|4) from the one-argument constructor defaults both, and mask 4
        // from the two-argument constructor keeps the given attributes.
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    public UserNameplateTagsView(Context context) {
        this(context, null, 0,6, null);
    }

    public UserNameplateTagsView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet,0,4, null);
    }

    /**
     * A null or empty list only hides the view and leaves the adapter's previous tags in place; a
     * list with tags shows the view and hands the list to the adapter.
     */
    public final void setTags(List<String> list) {
        boolean isEmpty = true;
        if (list != null) {
            if (!list.isEmpty()) {
                isEmpty = false;
            }
        }
        if (isEmpty) {
            ViewUtils.hide(this);
        } else {
            ViewUtils.show(this);
            tagAdapter.setTags(list);
        }
    }

    public UserNameplateTagsView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");
        // Because the layout is inflated with this view as root and attached, `inflate` returns
        // this view itself, and `rootView` refers to it.
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.layout_user_nameplate_tags_view, this, true);
        Intrinsics.checkNotNullExpressionValue(inflate, "LayoutInflater.from(getC…te_tags_view, this, true)");
        this.rootView = inflate;
        this.tagAdapter = new TagAdapter();

        View findViewById = rootView.findViewById(R.id.rv_tags);
        Intrinsics.checkNotNullExpressionValue(findViewById, "view.findViewById(R.id.rv_tags)");
        this.tagsRecyclerView = (RecyclerView) findViewById;
        // Orientation 0 is `LinearLayoutManager.HORIZONTAL`, not reversed, so tags run left to
        // right in one row.
        this.tagsRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), 0, false));
        this.tagsRecyclerView.setAdapter(this.tagAdapter);
    }
}
