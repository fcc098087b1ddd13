/*
 * A view group that places its children left to right and starts a new row when the next child
 * does not fit in the remaining width. onMeasure measures every child first, then sizes itself
 * from measureWrappedWidth and computeWrappedHeight unless the spec is EXACTLY. layoutChildren
 * runs the same fit rule on those measured sizes. rowMaxHeight looks ahead to find each row's
 * height so that later children can be centred vertically in it. The spacing fields are shared by
 * measuring and layout.
 */
package k.i.w.i.m.person;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.app.util.MLog;

/**
 * 自定义布局，实现换行
 */
public class AutoLinearLayout extends ViewGroup {

	/**
	 * Height of the tallest child on the row currently being laid out.
	 */
	public int lineMaxHeight = 0;
	/**
	 * Gap in pixels between neighbours on one row. Attribute values are clamped to zero or more.
	 */
	public int horizontalSpacing;
	/**
	 * Gap in pixels added between rows.
	 */
	public int verticalSpacing;

	public AutoLinearLayout(Context context) {
		this(context, null);
	}

	public AutoLinearLayout(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public AutoLinearLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		if (attrs != null) {
			TypedArray array = context.obtainStyledAttributes(attrs,
					R.styleable.AutoLinearLayout);
			horizontalSpacing = array.getDimensionPixelOffset(
					R.styleable.AutoLinearLayout_horizontalSpacing, 0);
			verticalSpacing = array.getDimensionPixelOffset(
					R.styleable.AutoLinearLayout_verticalSpacing, 0);
			array.recycle();
			if (horizontalSpacing < 0)
				horizontalSpacing = 0;
			if (verticalSpacing < 0)
				verticalSpacing = 0;
		}
	}

	/**
	 * Adds padding, child widths and the gaps between them as if every child sat on one row. It
	 * stops at maxWidth once the sum reaches it, so the result is never above maxWidth.
	 */
	public final int measureWrappedWidth(int maxWidth) {
		int wrappedWidth = getPaddingLeft() + getPaddingRight();
		for (int i = 0; i < getChildCount(); i++) {
			if (i > 0)
				wrappedWidth += horizontalSpacing;
			wrappedWidth += getChildAt(i).getMeasuredWidth();
			if (wrappedWidth >= maxWidth)
				return maxWidth;
		}
		return wrappedWidth;
	}

	public int getHorizontalSpacing() {
		return horizontalSpacing;
	}

	public int getVerticalSpacing() {
		return verticalSpacing;
	}

	@Override
	public void onDraw(Canvas canvas) {
		super.onDraw(canvas);
	}

	@Override
	public void onLayout(boolean changed, int l, int t, int r, int b) {
		layoutChildren();
	}

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int widthSize = MeasureSpec.getSize(widthMeasureSpec);
		for (int i = 0, count = getChildCount(); i < count; i++) {
			View child = getChildAt(i);
			measureChild(child, widthMeasureSpec, heightMeasureSpec);
		}

		int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);
		// A non-exact width takes the single-row sum, capped at the spec size.
		int measuredWidthSpec = widthSpecMode == MeasureSpec.EXACTLY ? widthMeasureSpec
				: MeasureSpec.makeMeasureSpec(measureWrappedWidth(widthSize),
						widthSpecMode);
		int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);
		// The row count depends on the width, so the spec size is used here even when the width is
		// wrapped narrower.
		int measuredHeightSpec = heightSpecMode == MeasureSpec.EXACTLY ? heightMeasureSpec
				: MeasureSpec.makeMeasureSpec(
						computeWrappedHeight(widthSize), heightSpecMode);
		super.onMeasure(measuredWidthSpec, measuredHeightSpec);
	}

	public void setHorizontalSpacing(int horizontalSpacing) {
		this.horizontalSpacing = horizontalSpacing;
	}

	public void setVerticalSpacing(int verticalSpacing) {
		this.verticalSpacing = verticalSpacing;
	}

	/**
	 * Reads measured sizes, so it needs a measure pass first. startX marks the right edge of the
	 * child just placed, and maxWidthSize is the width left on the current row.
	 */
	public final void layoutChildren() {
		int count = getChildCount();
		int startX = getPaddingLeft();
		int startY = getPaddingTop();

		int maxWidthSize = getMeasuredWidth() - getPaddingRight()
				- getPaddingLeft();
		int widthSizePolicy = maxWidthSize;
		int lineCount = 0;
		
		MLog.d("AutioLinearLayout", " 初始值 lineMaxHeight: " + lineMaxHeight);
		
		//初始化 lineMaxHeight 值
		for (int i = 0; i < count; i++) {
			View child = getChildAt(i);
			int childHeight = child.getMeasuredHeight();
			lineMaxHeight = Math.max(lineMaxHeight, childHeight);
		}
		
		for (int i = 0; i < count; i++) {
			View child = getChildAt(i);
			
			int childWidth = child.getMeasuredWidth();
			int childHeight = child.getMeasuredHeight();

			// A child fits if the remaining width covers it, plus the gap unless it is first. For
			// example, width 100, gap 10 and children 40, 40, 40: 100 becomes 60, then 10, and the
			// third child needs 50, so it wraps.
			if (maxWidthSize < (i == 0 ? childWidth : childWidth + horizontalSpacing)) {
				startX = getPaddingLeft();
				// Rows advance by lineMaxHeight, the height of the row just finished.
				if(i>0)
					startY += lineMaxHeight + verticalSpacing;
				maxWidthSize = widthSizePolicy;
				lineCount = 0;
			}
			// At each row start, the row height is taken from the look-ahead. The next wrap then
			// advances startY by that height.
			if (lineCount == 0)
				lineMaxHeight = rowMaxHeight(i, maxWidthSize);
			
			int startL = lineCount == 0 ? childWidth : childWidth + horizontalSpacing;
			startX += startL;
			// 除第一个 View 外，按 lineMaxHeight 在垂直方向居中
			int data = 0;
			// Every child after the first is shifted down by half the row height minus its own.
			// For example, row 60 and child 40 gives an offset of 10.
			if(i>0){
				int height = child.getMeasuredHeight();
				data = lineMaxHeight-height;
				MLog.d("AutioLinearLayout", "height:"+height+" data:"+data+"  lineMaxHeight: " + lineMaxHeight);
			}

			child.layout(startX - childWidth, data/2 + startY, startX, data/2 + (startY + childHeight));
			
			maxWidthSize -= startL;
			lineCount++;
		}
	}

	/**
	 * Uses the same fit rule as layoutChildren, starting from child start, and returns the tallest
	 * child that fits on that row.
	 */
	private int rowMaxHeight(int start, int maxWidthSize) {
		int rowHeight = getChildAt(start).getMeasuredHeight();
		maxWidthSize -= getChildAt(start).getMeasuredWidth();
		for (int i = start + 1; i < getChildCount(); i++) {
			View child = getChildAt(i);
			if (maxWidthSize < child.getMeasuredWidth() + horizontalSpacing)
				break;
			maxWidthSize -= child.getMeasuredWidth() + horizontalSpacing;
			rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
		}
		return rowHeight;
	}

	/**
	 * Adds the tallest child of each row plus verticalSpacing at each wrap. The last row and the
	 * vertical padding are added after the loop.
	 */
	public final int computeWrappedHeight(int maxWidthSize) {
		int wrappedHeight = 0;
		int maxWidthSizePolicy = maxWidthSize - getPaddingLeft() - getPaddingRight();
		
		maxWidthSize = maxWidthSizePolicy;
		int count = getChildCount();
		int lineCount = 0;
		int lineMaxHeight = 0;
		for (int i = 0; i < count; i++) {
			View child = getChildAt(i);
			int childWidth = child.getMeasuredWidth();
			int childHeight = child.getMeasuredHeight();
			
			if (maxWidthSize < (i == 0 ? childWidth : childWidth + horizontalSpacing)) {
				maxWidthSize = maxWidthSizePolicy;
				lineCount = 0;
				wrappedHeight += lineMaxHeight;
				if(i > 0)
					wrappedHeight += verticalSpacing;
				lineMaxHeight = 0;
			}
			
			maxWidthSize -= lineCount == 0 ? childWidth : childWidth + horizontalSpacing;
			lineCount++;
			lineMaxHeight = Math.max(childHeight, lineMaxHeight);
			
		}
	
		wrappedHeight += getPaddingTop();
		wrappedHeight += getPaddingBottom();
		wrappedHeight += lineMaxHeight;
		return wrappedHeight;
	}

}
