/*
 * Shows a horizontal row of starCount ImageViews, each drawn as an empty, full or half star
 * according to a float rating read from styled attributes. Tapping a star sets the rating up to
 * that star. Tapping the last lit star switches it between half and full when stepSize is Half.
 * setStar repaints every star and notifies the listener.
 */
package com.bravatro.kiwi.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bravatro.kiwi.R;

import java.math.BigDecimal;

public class RatingBar extends LinearLayout{

    /**
     * 半星 or 全星
     */
    public StepSize stepSize;

    /**
     * 默认显示星星个数
     */
    public int starCount;

    /**
     * 每颗星间距
     */
    public float starPadding;

    /**
     * 星星大小
     */
    public float starImageSize;

    /**
     * 星星空白
     */
    public Drawable starEmptyDrawable;

    /**
     * 星星全亮
     */
    public Drawable starFillDrawable;

    /**
     * 星星半亮
     */
    public Drawable starHalfDrawable;

    /**
     * 要显示多少星
     */
    public float rating;

    /**
     * 是否可以点击
     */
    public boolean clickable;

    /**
     * 星星值改变
     */
    public OnRatingChangeListener ratingChangeListener;

    public RatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Initialize this layout as horizontal
        setOrientation(LinearLayout.HORIZONTAL);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RatingBar);
        starImageSize = a.getDimension(R.styleable.RatingBar_starImageSize, 20);
        starPadding = a.getDimension(R.styleable.RatingBar_starPadding, 10);
        // The starting rating comes from the starStep attribute, with a default of 1.
        rating = a.getFloat(R.styleable.RatingBar_starStep, 1);
        // An attribute value of 0 gives Half and 1 gives Full; fromValue throws
        // IllegalArgumentException for any other value.
        stepSize = StepSize.fromValue(a.getInt(R.styleable.RatingBar_stepSize, 1));
        starCount = a.getInteger(R.styleable.RatingBar_starCount, 5);
        starEmptyDrawable = a.getDrawable(R.styleable.RatingBar_starEmpty);
        starFillDrawable = a.getDrawable(R.styleable.RatingBar_starFill);
        starHalfDrawable = a.getDrawable(R.styleable.RatingBar_starHalf);
        clickable = a.getBoolean(R.styleable.RatingBar_clickable, true);
        a.recycle();
        // Initialize star views
        for (int i = 0; i < starCount; i++) {
            final ImageView starView = createStarView(i);
            starView.setImageDrawable(starEmptyDrawable);
            starView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickable) {
                        // n becomes the index of the last lit star. Example: rating 2.5 gives n 2,
                        // and rating 3.0 has fraction 0, so n also drops to 2.
                        int n = (int) rating;
                        // Subtracting the decimal strings avoids float residue: 3.3f minus 3 in
                        // float is not exactly 0.3, but this difference is.
                        float fraction = new BigDecimal(Float.toString(rating)).subtract(new BigDecimal(Integer.toString(n))).floatValue();
                        if (fraction == 0) {
                            n -= 1;
                        }
                        // Tapping past the last lit star lights every star up to it; with rating
                        // 2.5, tapping index 4 gives 5.
                        if (indexOfChild(v) > n) {
                            setStar(indexOfChild(v) + 1);
                            //如果star==indexOfChild,则判断是否能成半或全
                        } else if (indexOfChild(v) == n) {
                            if (stepSize == StepSize.Full) {
                                return;
                            }
                            // Half steps alternate: a half star becomes full and a full star
                            // becomes half. With rating 3.0, tapping index 2 gives 2.5, and
                            // tapping it again gives 3.
                            if (starView.getDrawable().getCurrent().getConstantState().equals(starHalfDrawable.getConstantState())) {
                                setStar(indexOfChild(v) + 1);
                            } else {
                                setStar(indexOfChild(v) + 0.5F);
                            }
                        } else {
                            // Tapping an earlier star lowers the rating to it; with rating 4,
                            // tapping index 1 gives 2.
                            setStar(indexOfChild(v) + 1);
                        }
                    }
                }
            });
            addView(starView);
        }

        // Set up rating
        setStar(rating);
    }

    public float getStar() {
        return rating;
    }

    /**
     * Create star view
     */
    public final ImageView createStarView(int index) {
        ImageView imageView = new ImageView(getContext());

        LayoutParams params = new LayoutParams(Math.round(starImageSize), Math.round(starImageSize));
        // Only the last star has no right margin, so the row spans starCount star sizes plus
        // starCount minus 1 gaps.
        if (index + 1 == starCount) {
            // Don't set padding for the last star image
            params.setMargins(0, 0, 0, 0);
        } else {
            // Set padding between star
            params.setMargins(0, 0, Math.round(starPadding), 0);
        }
        imageView.setLayoutParams(params);

        imageView.setAdjustViewBounds(true);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        imageView.setImageDrawable(starEmptyDrawable);
        imageView.setMinimumWidth(10);
        imageView.setMaxHeight(10);
        return imageView;
    }

    /**
     * keep star is clickable
     * @param starClickable is clickable set this as false will block rating change
     */
    @Override
    public void setClickable(boolean starClickable) {
        this.clickable = starClickable;
    }

    /**
     * call back listener
     * @param listener listener
     */
    public void setOnRatingChangeListener(OnRatingChangeListener listener) {
        this.ratingChangeListener = listener;
    }

    /**
     * Set the rating star
     */
    public void setStar(float rating) {
        // The listener receives the new value before the field and the images change.
        if (this.ratingChangeListener!=null){
            this.ratingChangeListener.onRatingChanged(rating);
        }
        // Set rating
        this.rating = rating;
        // Stars below n are full and the rest empty, and star n turns half when any fraction
        // remains. For example, 2.5 fills indices 0 and 1 and halves index 2, and 2.2 also shows a
        // half star.
        int n = (int) rating;
        BigDecimal exactRating = new BigDecimal(Float.toString(rating));
        BigDecimal wholeStars = new BigDecimal(Integer.toString(n));
        float fraction = exactRating.subtract(wholeStars).floatValue();
        // Set star image
        for (int i = 0; i < n; i++) {
            ImageView imageView = (ImageView) getChildAt(i);
            imageView.setImageDrawable(starFillDrawable);
        }
        for (int i = n; i < starCount; i++) {
            ImageView imageView = (ImageView) getChildAt(i);
            imageView.setImageDrawable(starEmptyDrawable);
        }
        if (fraction>0) {
            // Only indices below starCount have views, so a rating with a fraction is expected to
            // stay below starCount.
            ImageView imageView = (ImageView) getChildAt(n);
            imageView.setImageDrawable(starHalfDrawable);
        }
    }

    public enum StepSize {
        Half(0), Full(1);
        public int value;

        StepSize(int value){
            this.value=value;
        }

        public static StepSize fromValue(int value) {
            for (StepSize me : StepSize.values()) {
                if (me.value == value) return me;
            }
            throw new IllegalArgumentException();
        }
    }

    /**
     * The drawable setters only store a value; the stars already shown keep their images until the
     * next setStar.
     */
    public void setStarEmptyDrawable(Drawable starEmptyDrawable) {
        this.starEmptyDrawable = starEmptyDrawable;
    }

    public void setStarFillDrawable(Drawable starFillDrawable) {
        this.starFillDrawable = starFillDrawable;
    }

    public void setStarHalfDrawable(Drawable starHalfDrawable) {
        this.starHalfDrawable = starHalfDrawable;
    }

    /**
     * Only createStarView reads the size, so stars already added keep the size they were created
     * with.
     */
    public void setStarImageSize(float starImageSize) {
        this.starImageSize = starImageSize;
    }

    public void setStepSize(StepSize step) {
        this.stepSize = step;
    }

    /**
     * Receives the value passed to setStar each time it runs.
     */
    public interface OnRatingChangeListener {
        void onRatingChanged(float ratingCount);
    }

}
