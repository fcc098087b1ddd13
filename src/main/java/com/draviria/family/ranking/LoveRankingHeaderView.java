/*
 * Custom ConstraintLayout header that shows up to three ranked pairs, each with two avatars, two
 * shortened names, a value text and a fixed place number. setData stores the list, hides the three
 * slot containers, then fills them in list order through setFirst, setSecond and setThird,
 * stopping after the third item. Every avatar shares one click listener, which maps the clicked
 * view id to a list index and a side and asks the presenter's router to open that user's detail.
 * setPresenter must be called before any avatar click, since getPresenter throws while the
 * presenter is unset.
 */
package com.draviria.family.ranking;

import app.image.ImagePresenter;

import kotlin.jvm.internal.Intrinsics;

import family.ranking.RankingPresenter;

import kotlin.jvm.internal.DefaultConstructorMarker;

import click.NormalClickListener;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.app.model.protocol.bean.Love;
import com.draviria.family.R;

import java.util.HashMap;
import java.util.List;

public final class LoveRankingHeaderView extends ConstraintLayout {

    /**
     * Result of inflating with attachToRoot true, which LayoutInflater returns as the root passed
     * in, so this is the header itself and view.findViewById searches the same tree as
     * _$_findCachedViewById.
     */
    public final View view;
    public final ImagePresenter imagePresenter;
    /**
     * Fixed at 5 in the constructor and passed to truncateNickname for every name.
     */
    public final int maxLen;
    /**
     * One instance is attached to all six avatar ImageViews; it tells them apart only by view id.
     */
    public final NormalClickListener onClickListener;

    /**
     * Last list given to setData, possibly null; the click listener reads it at click time, so
     * replacing the data changes which user a click opens.
     */
    public List<Love> rankings;
    public RankingPresenter presenter;

    public final RankingPresenter getPresenter() {
        RankingPresenter rankingPresenter = this.presenter;
        // The presenter has no value until setPresenter runs, so this path throws an
        // UninitializedPropertyAccessException instead of returning null.
        if (rankingPresenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
        }
        return rankingPresenter;
    }

    public final void setPresenter(RankingPresenter rankingPresenter) {
        // Null is rejected with an exception, so once set the presenter can never become null
        // again.
        Intrinsics.checkNotNullParameter(rankingPresenter, "<set-?>");
        this.presenter = rankingPresenter;
    }

    public final ImagePresenter getImagePresenter() {
        return this.imagePresenter;
    }

    private final void setFirst(Love love) {
        // Only setData calls this, after hiding the container, so making it visible here is what
        // reveals slot one.
        ConstraintLayout constraintLayout = view.findViewById(R.id.cl_first_container);
        Intrinsics.checkNotNullExpressionValue(constraintLayout, "view.cl_first_container");
        // Stays false unless the right partner's sex code is 0, mirroring the inline comparison
        // used for the left name.
        boolean rightNameSelected = false;
        constraintLayout.setVisibility(View.VISIBLE);
        ((ImageView) view.findViewById(R.id.iv_first_left_avatar)).setOnClickListener(this.onClickListener);
        ((ImageView) view.findViewById(R.id.iv_first_right_avatar)).setOnClickListener(this.onClickListener);
        // Both avatars go through the same ImagePresenter built in the constructor.
        this.imagePresenter.displayImage(love.getLeft_avatar(), (ImageView) view.findViewById(R.id.iv_first_left_avatar));
        this.imagePresenter.displayImage(love.getRight_avatar(), (ImageView) view.findViewById(R.id.iv_first_right_avatar));
        TextView textView = view.findViewById(R.id.tv_first_left_name);
        Intrinsics.checkNotNullExpressionValue(textView, "view.tv_first_left_name");
        textView.setText(truncateNickname(love.getLeft_nickname(), this.maxLen));
        TextView textView2 = view.findViewById(R.id.tv_first_right_name);
        Intrinsics.checkNotNullExpressionValue(textView2, "view.tv_first_right_name");
        textView2.setText(truncateNickname(love.getRight_nickname(), this.maxLen));
        TextView textView3 = view.findViewById(R.id.tv_first_left_name);
        Intrinsics.checkNotNullExpressionValue(textView3, "view.tv_first_left_name");
        // The selected state is true exactly when the left sex code is 0; any other code clears
        // it, so a reused view never keeps an old state.
        textView3.setSelected(love.getLeft_sex() == 0);
        TextView textView4 = view.findViewById(R.id.tv_first_right_name);
        Intrinsics.checkNotNullExpressionValue(textView4, "view.tv_first_right_name");
        if (love.getRight_sex() == 0) {
            rightNameSelected = true;
        }
        textView4.setSelected(rightNameSelected);
        TextView textView5 = view.findViewById(R.id.tv_first_love_value);
        Intrinsics.checkNotNullExpressionValue(textView5, "view.tv_first_love_value");
        textView5.setText(love.getRank_value_text());
        TextView textView6 = view.findViewById(R.id.tv_first_love_level);
        Intrinsics.checkNotNullExpressionValue(textView6, "view.tv_first_love_level");
        // The place number is a constant tied to this slot, not read from the Love item.
        textView6.setText("1");
    }

    /**
     * Same steps as setFirst, aimed at the second slot's ids and writing place 2.
     */
    private final void setSecond(Love love) {
        ConstraintLayout constraintLayout = view.findViewById(R.id.cl_second_container);
        Intrinsics.checkNotNullExpressionValue(constraintLayout, "view.cl_second_container");
        boolean rightNameSelected = false;
        constraintLayout.setVisibility(View.VISIBLE);
        ((ImageView) view.findViewById(R.id.iv_second_left_avatar)).setOnClickListener(this.onClickListener);
        ((ImageView) view.findViewById(R.id.iv_second_right_avatar)).setOnClickListener(this.onClickListener);
        this.imagePresenter.displayImage(love.getLeft_avatar(), (ImageView) view.findViewById(R.id.iv_second_left_avatar));
        this.imagePresenter.displayImage(love.getRight_avatar(), (ImageView) view.findViewById(R.id.iv_second_right_avatar));
        TextView textView = view.findViewById(R.id.tv_second_left_name);
        Intrinsics.checkNotNullExpressionValue(textView, "view.tv_second_left_name");
        textView.setText(truncateNickname(love.getLeft_nickname(), this.maxLen));
        TextView textView2 = view.findViewById(R.id.tv_second_right_name);
        Intrinsics.checkNotNullExpressionValue(textView2, "view.tv_second_right_name");
        textView2.setText(truncateNickname(love.getRight_nickname(), this.maxLen));
        TextView textView3 = view.findViewById(R.id.tv_second_left_name);
        Intrinsics.checkNotNullExpressionValue(textView3, "view.tv_second_left_name");
        textView3.setSelected(love.getLeft_sex() == 0);
        TextView textView4 = view.findViewById(R.id.tv_second_right_name);
        Intrinsics.checkNotNullExpressionValue(textView4, "view.tv_second_right_name");
        if (love.getRight_sex() == 0) {
            rightNameSelected = true;
        }
        textView4.setSelected(rightNameSelected);
        TextView textView5 = view.findViewById(R.id.tv_second_love_value);
        Intrinsics.checkNotNullExpressionValue(textView5, "view.tv_second_love_value");
        textView5.setText(love.getRank_value_text());
        TextView textView6 = view.findViewById(R.id.tv_second_love_level);
        Intrinsics.checkNotNullExpressionValue(textView6, "view.tv_second_love_level");
        // Constant label for the second slot.
        textView6.setText("2");
    }

    /**
     * Same steps as setFirst, aimed at the third slot's ids and writing place 3.
     */
    private final void setThird(Love love) {
        ConstraintLayout constraintLayout = view.findViewById(R.id.cl_third_container);
        Intrinsics.checkNotNullExpressionValue(constraintLayout, "view.cl_third_container");
        boolean rightNameSelected = false;
        constraintLayout.setVisibility(View.VISIBLE);
        ((ImageView) view.findViewById(R.id.iv_third_left_avatar)).setOnClickListener(this.onClickListener);
        ((ImageView) view.findViewById(R.id.iv_third_right_avatar)).setOnClickListener(this.onClickListener);
        this.imagePresenter.displayImage(love.getLeft_avatar(), (ImageView) view.findViewById(R.id.iv_third_left_avatar));
        this.imagePresenter.displayImage(love.getRight_avatar(), (ImageView) view.findViewById(R.id.iv_third_right_avatar));
        TextView textView = view.findViewById(R.id.tv_third_left_name);
        Intrinsics.checkNotNullExpressionValue(textView, "view.tv_third_left_name");
        textView.setText(truncateNickname(love.getLeft_nickname(), this.maxLen));
        TextView textView2 = view.findViewById(R.id.tv_third_right_name);
        Intrinsics.checkNotNullExpressionValue(textView2, "view.tv_third_right_name");
        textView2.setText(truncateNickname(love.getRight_nickname(), this.maxLen));
        TextView textView3 = view.findViewById(R.id.tv_third_left_name);
        Intrinsics.checkNotNullExpressionValue(textView3, "view.tv_third_left_name");
        textView3.setSelected(love.getLeft_sex() == 0);
        TextView textView4 = view.findViewById(R.id.tv_third_right_name);
        Intrinsics.checkNotNullExpressionValue(textView4, "view.tv_third_right_name");
        if (love.getRight_sex() == 0) {
            rightNameSelected = true;
        }
        textView4.setSelected(rightNameSelected);
        TextView textView5 = view.findViewById(R.id.tv_third_love_value);
        Intrinsics.checkNotNullExpressionValue(textView5, "view.tv_third_love_value");
        textView5.setText(love.getRank_value_text());
        TextView textView6 = view.findViewById(R.id.tv_third_love_level);
        Intrinsics.checkNotNullExpressionValue(textView6, "view.tv_third_love_level");
        // Constant label for the third slot.
        textView6.setText("3");
    }

    public final int getMAX_LEN() {
        return this.maxLen;
    }

    /**
     * All three containers are hidden first, so a shorter list than before leaves no stale slot
     * showing; for example, a two-item list shows slots one and two and keeps slot three hidden.
     */
    public final void setData(List<Love> list) {
        this.rankings = list;
        ConstraintLayout constraintLayout = (ConstraintLayout) _$_findCachedViewById(R.id.cl_first_container);
        Intrinsics.checkNotNullExpressionValue(constraintLayout, "cl_first_container");
        constraintLayout.setVisibility(View.GONE);
        ConstraintLayout constraintLayout2 = (ConstraintLayout) _$_findCachedViewById(R.id.cl_second_container);
        Intrinsics.checkNotNullExpressionValue(constraintLayout2, "cl_second_container");
        constraintLayout2.setVisibility(View.GONE);
        ConstraintLayout constraintLayout3 = (ConstraintLayout) _$_findCachedViewById(R.id.cl_third_container);
        Intrinsics.checkNotNullExpressionValue(constraintLayout3, "cl_third_container");
        constraintLayout3.setVisibility(View.GONE);
        // A null list is stored as is and leaves every slot hidden.
        if (list != null) {
            int i = 0;
            for (Love love : list) {
                // i is the position in list order; index 0 fills the first slot, 1 the second and
                // 2 the third.
                if (i == 0) {
                    setFirst(love);
                } else if (i == 1) {
                    setSecond(love);
                } else if (i == 2) {
                    setThird(love);
                    // Returning after the third item means any items past index 2 are never shown,
                    // and i is never incremented beyond 2.
                    return;
                }
                i++;
            }
        }
    }

    // Cuts names longer than the limit and appends an ellipsis.
    public final String truncateNickname(String nickname, int maxLength) {
        // Null passes straight through, so setText receives null for a missing nickname.
        if (nickname == null) {
            return null;
        }
        // With maxLength 5, "Alexandra" (9 chars) becomes "Alexa..." while "Anna" (4 chars) and
        // any 5-char name are returned unchanged.
        if (nickname.length() > maxLength) {
            StringBuilder sb = new StringBuilder();
            // Keeps the first maxLength chars of the nickname; the ellipsis added next makes the
            // result 3 chars longer than the limit.
            sb.append(nickname.subSequence(0, maxLength));
            sb.append("...");
            nickname = sb.toString();
        }
        return nickname;
    }

    public final View getView() {
        return this.view;
    }

    public final NormalClickListener getOnClickListener() {
        return this.onClickListener;
    }

    public LoveRankingHeaderView(Context context) {
        // Mask 6 sets bits 2 and 4, so both the attribute set and the style fall back to null and
        // 0.
        this(context, null, 0, 6, null);
    }

    public LoveRankingHeaderView(Context context, AttributeSet attributeSet) {
        // Mask 4 sets only bit 4, so the given attribute set is kept and the style falls back to
        // 0.
        this(context, attributeSet, 0, 4, null);
    }

    // Bits of mask pick the default for the attribute set (2) and the style (4).
    public LoveRankingHeaderView(Context context, AttributeSet attributeSet, int i, int mask, DefaultConstructorMarker marker) {
        // Example: mask 4 with attributeSet A and i 7 yields this(context, A, 0).
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : i);
    }

    public LoveRankingHeaderView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        Intrinsics.checkNotNullParameter(context, "context");
        // Built before inflating so it already exists when setData later calls the slot setters.
        this.imagePresenter = new ImagePresenter(R.mipmap.icon_circle_avatar_default);
        this.maxLen = 5;
        // Inflating into this with attachToRoot true makes the header layout's views direct
        // children of this ConstraintLayout.
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.layout_love_ranking_header, this, true);
        Intrinsics.checkNotNullExpressionValue(inflate, "LayoutInflater.from(getC\u2026nking_header, this, true)");
        this.view = inflate;
        // Assigned last in the constructor; the avatars only receive it once a setter runs, so no
        // click can arrive before it exists.
        this.onClickListener = new NormalClickListener() {
            @Override
            public void onNormalClick(View view) {
                // The six branches pair each avatar id with a list index (0, 1, 2) and a side; a
                // click from any other id does nothing.
                if (view.getId() == R.id.iv_first_left_avatar) {
                    List<Love> list = LoveRankingHeaderView.this.rankings;
                    // A null list skips navigation, and getPresenter runs only inside this check,
                    // so no exception is thrown while no data has been set.
                    if (list != null) {
                        // The router is fetched from the presenter on every click, not cached, so
                        // a presenter swapped in later takes effect.
                        LoveRankingHeaderView.this.getPresenter().getRouter().openUserDetail(list.get(0).getLeft_user_id());
                    }
                } else if (view.getId() == R.id.iv_first_right_avatar) {
                    List<Love> list = LoveRankingHeaderView.this.rankings;
                    if (list != null) {
                        // Same index as the left avatar, reading the right partner's user id.
                        LoveRankingHeaderView.this.getPresenter().getRouter().openUserDetail(list.get(0).getRight_user_id());
                    }
                } else if (view.getId() == R.id.iv_second_left_avatar) {
                    List<Love> list = LoveRankingHeaderView.this.rankings;
                    if (list != null) {
                        // Index 1 matches the second slot filled by setSecond.
                        LoveRankingHeaderView.this.getPresenter().getRouter().openUserDetail(list.get(1).getLeft_user_id());
                    }
                } else if (view.getId() == R.id.iv_second_right_avatar) {
                    List<Love> list = LoveRankingHeaderView.this.rankings;
                    if (list != null) {
                        LoveRankingHeaderView.this.getPresenter().getRouter().openUserDetail(list.get(1).getRight_user_id());
                    }
                } else if (view.getId() == R.id.iv_third_left_avatar) {
                    List<Love> list = LoveRankingHeaderView.this.rankings;
                    if (list != null) {
                        // Index 2 matches the third slot filled by setThird.
                        LoveRankingHeaderView.this.getPresenter().getRouter().openUserDetail(list.get(2).getLeft_user_id());
                    }
                } else if (view.getId() == R.id.iv_third_right_avatar) {
                    List<Love> list = LoveRankingHeaderView.this.rankings;
                    if (list != null) {
                        LoveRankingHeaderView.this.getPresenter().getRouter().openUserDetail(list.get(2).getRight_user_id());
                    }
                }
            }
        };
    }

    /**
     * Lazy per-id lookup cache; the map is created on first use, so calls made before the field is
     * set still work.
     */
    public View _$_findCachedViewById(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view2 = (View) this._$_findViewCache.get(i);
        // A cached null counts as a miss, so an id with no view is searched again on every call.
        if (view2 == null) {
            view2 = findViewById(i);
            this._$_findViewCache.put(i, view2);
        }
        return view2;
    }

    /**
     * Maps view ids, boxed as Integer keys, to found views; it lives as long as this header does.
     */
    public HashMap _$_findViewCache;

}
