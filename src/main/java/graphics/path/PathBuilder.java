/*
 * Builds a path from line and arc segments and, alongside it, shadow drawables for a
 * ShadowRenderer. Each lineTo or addArc appends a segment, which draw later replays into an
 * android Path, and an edge or corner shadow drawable. The pen position and the current heading
 * (startAngle) are tracked so that a turn of up to 180 degrees between pieces adds a zero-size
 * corner arc at the pen. toDrawable turns the heading to endAngle and snapshots the drawables with
 * a copied matrix. moveTo and reset clear both lists.
 */
package graphics.path;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;

import com.google.android.material.shadow.ShadowRenderer;

public class PathBuilder {

	/**
	 * The matrix field is scratch space that draw overwrites on every call.
	 */
	public abstract static class PathSegment {
		public final Matrix matrix = new Matrix();
		public abstract void draw(Matrix viewportMatrix, Path path);
	}
	
	public static class LineSegment extends PathSegment {

		public float x;
		public float y;
		
		@Override
		public void draw(Matrix viewportMatrix, Path path) {
			Matrix m = matrix;
			// The path is mapped back through the inverse of the viewport matrix, the line is
			// added in segment coordinates, and then the whole path is mapped forward again. This
			// way the new point is transformed together with the existing points.
			viewportMatrix.invert(m);
			path.transform(m);
			path.lineTo(x,y);
			path.transform(viewportMatrix);
		}
	}
	
	public static class ArcSegment extends PathSegment {
		/**
		 * A single scratch rect shared by every arc's draw call.
		 */
		public static final RectF bounds = new RectF();
		@Deprecated
		public float left;
		@Deprecated
		public float top;
		@Deprecated
		public float right;
		@Deprecated
		public float bottom;
		@Deprecated
		public float startAngle;
		@Deprecated
		public float sweepAngle;
		/**
		 * Only the bounds are set here; the start and sweep angles stay 0 until their setters are
		 * called.
		 */
		public ArcSegment(float left, float top, float right, float bottom) {
			setLeft(left);
			setTop(top);
			setRight(right);
			setBottom(bottom);
		}
		@Override
		public void draw(Matrix viewportMatrix, Path path) {
			Matrix m = matrix;
			viewportMatrix.invert(m);
			path.transform(m);
			RectF bnd = bounds;
			bnd.set(getLeft(), getTop(), getRight(), getBottom());
			// With forceMoveTo false, Path.arcTo connects the current point to the start of the
			// arc with a line.
			path.arcTo(bnd, getStartAngle(), getSweepAngle(), false);
			path.transform(viewportMatrix);
		}
		public final void setSweepAngle(float sweepAngle) {
			this.sweepAngle = sweepAngle;
		}
		public final void setLeft(float left) {
			this.left = left;
		}
		public final float getLeft() {
			return left;
		}
		public final void setTop(float top) {
			this.top = top;
		}
		public final void setStartAngle(float startAngle) {
			this.startAngle = startAngle;
		}
		public final float getBottom() {
			return bottom;
		}
		public final float getStartAngle() {
			return startAngle;
		}
		public final void setBottom(float bottom) {
			this.bottom = bottom;
		}
		public final float getTop() {
			return top;
		}
		public final float getSweepAngle() {
			return sweepAngle;
		}
		public final void setRight(float right) {
			this.right = right;
		}
		public final float getRight() {
			return right;
		}
	}

	public abstract static class PathDrawable {
		/**
		 * draw passes this identity matrix to drawWithMatrix.
		 */
		public static final Matrix identity = new Matrix();
		public abstract void drawWithMatrix(Matrix matrix, ShadowRenderer renderer, int color, Canvas canvas);
		public final void draw(ShadowRenderer renderer, int color, Canvas canvas) {
			drawWithMatrix(identity, renderer, color, canvas);
		}		
	}
	
	public static class LineDrawable extends PathDrawable { 
		public final float startX;
		public final float startY;
		public final LineSegment segment;
		
		public LineDrawable(LineSegment segment, float startX, float startY) {
			this.segment = segment;
			this.startX = startX;
			this.startY = startY;
		}
		
		/**
		 * The angle is atan of dy/dx, giving -90 to 90 degrees; for example, from (0,0) to (1,1)
		 * it gives 45.
		 */
		public float getAngle() {
			float deltaY = segment.y - startY;
			float deltaX = segment.x - startX;
			double arcTan = Math.atan(deltaY / deltaX);
			return (float)Math.toDegrees(arcTan);
		}
		
		@Override
		public void drawWithMatrix(Matrix matrix, ShadowRenderer renderer, int color, Canvas canvas) {
			float deltaY = segment.y - startY;
			float deltaX = segment.x - startX;
			// The shadow is drawn on a zero-height rect as long as the line and then placed by a
			// translation to the start point and a rotation by the line's angle. For example, from
			// (0,0) to (3,4) the length is 5 and the angle is about 53.13.
			float length = (float)Math.hypot(deltaY,deltaX);
			RectF bounds = new RectF(0, 0, length, 0);
			// The given matrix is copied so that the pre-operations do not change the caller's
			// matrix.
			Matrix transform = new Matrix(matrix);
			transform.preTranslate(startX, startY);
			transform.preRotate(getAngle());
			renderer.drawEdgeShadow(canvas, transform, bounds, color);
		}
	}
	
	public static class ArcDrawable extends PathDrawable { 
		public final ArcSegment arc;
		public ArcDrawable(ArcSegment arc) {
			this.arc = arc;
		}
		@Override
		public void drawWithMatrix(Matrix matrix, ShadowRenderer renderer, int color, Canvas canvas) {
			float startAngle = arc.getStartAngle();
			float sweepAngle = arc.getSweepAngle();
			RectF bounds = new RectF(arc.getLeft(), arc.getTop(), arc.getRight(), arc.getBottom());
			// The corner shadow uses the arc's bounds and angles with the matrix passed on
			// unchanged.
			renderer.drawCornerShadow(canvas, matrix, bounds, color, startAngle, sweepAngle);
		}
	}
	
	/**
	 * Segments replay the geometry into a Path; drawables render the shadows. Connecting corners
	 * exist only in drawables.
	 */
	public final List<PathSegment> segments = new ArrayList<PathSegment>();
	public final List<PathDrawable> drawables = new ArrayList<PathDrawable>();
	
	@Deprecated
	public float currentX;
	@Deprecated
	public float currentY;
	@Deprecated
	public float penX;
	@Deprecated
	public float penY;
	@Deprecated
	public float startAngle;
	@Deprecated
	public float endAngle;
	public boolean closed;
	
	public PathBuilder() {
		// A new builder starts at the origin with heading 270.
		moveTo(0, 0);
	}
	

	// Adds a connecting arc drawable from the current heading, only for turns of at most 180 degrees.
	public final void arcTo(float newAngle) {
		// No corner is added when the heading already equals newAngle.
		if (getStartAngle() == newAngle) 
			return;
		
		// The sweep is normalised with +360 and %360. From 270 to 0 gives 90, so a corner is
		// added. From 0 to 270 gives 270, which is over 180, so nothing is added and the heading
		// is left unchanged.
		float sweepAngle = (newAngle - getStartAngle() + 360) % 360;
		float sweepMax = 180.0f; 
		if (sweepAngle > sweepMax)
			return;
		
		// Zero-size bounds at the pen make the corner a point at the pen.
		ArcSegment arcSegment = new ArcSegment(getPenX(), getPenY(), getPenX(), getPenY());
		arcSegment.setStartAngle(getStartAngle());
		arcSegment.setSweepAngle(sweepAngle);
			
		drawables.add(new ArcDrawable(arcSegment));
				
		setStartAngle(newAngle);
	}
	
	

	
	/**
	 * Turns toward the piece's starting heading, adds the piece's drawable, and then sets the
	 * heading to where the piece ends.
	 */
	public final void addSegment(PathDrawable drawable, float initialAngle, float newAngle) {
		arcTo(initialAngle);
		
		drawables.add(drawable);

		setStartAngle(newAngle);
	}
	
	public void addArc(float left, float top, float right, float bottom, float startAngle, float sweepAngle) {
		ArcSegment segment = new ArcSegment(left, top, right, bottom);
		segment.setStartAngle(startAngle);
		segment.setSweepAngle(sweepAngle);
		segments.add(segment);

		ArcDrawable drawable = new ArcDrawable(segment);
		float newAngle = startAngle + sweepAngle;
		// A negative sweep flips both headings by 180 degrees; for example, start 0 with sweep -90
		// gives 180 and (180 + -90) % 360 = 90.
		boolean reverse = sweepAngle < 0;
		addSegment(drawable, reverse ? (startAngle + 180) % 360 : startAngle, reverse ? (180 + newAngle) % 360 : newAngle);

		// The new pen is the point at angle newAngle on the ellipse within the bounds. For
		// example, bounds (0,0,100,100) with start 0 and sweep 90 give centre (50,50) and a pen of
		// about (50,100).
		float semiWidth = (right - left)/2;
		float midX = (right + left) * 0.5f;
		float midY = (top + bottom) * 0.5f;
		float semiHeight = (bottom - top)/2;
		double rad = Math.toRadians(newAngle);
		float xdist = semiWidth * (float)Math.cos(rad);
		float newX = midX + xdist;
		float ydist = semiHeight * (float)Math.sin(rad);
		float newY = midY + ydist;
		setPenX(newX);
		setPenY(newY);
		
	}
	
	public void lineTo(float x,float y) {
		LineSegment segment = new LineSegment();
		segment.x = x;
		segment.y = y;
		segments.add(segment);
		// The locals start and end hold the pen's x and y, which become the line's start point.
		final float start = getPenX();
		final float end = getPenY();
		LineDrawable drawable = new LineDrawable(segment, start, end);
		// A line's heading is its angle plus 270, used as both its start and its end heading, so
		// two consecutive lines get a corner between them only when that turn is 180 degrees or
		// less.
		addSegment(drawable, drawable.getAngle()+270.f, drawable.getAngle()+270.f);
		setPenX(x);
		setPenY(y);
	}

	public void moveTo(float x, float y) {
		// moveTo uses heading 270 with sweep 0, so endAngle is also 270.
		reset(x, y, 270.f, 0.0f);
	}
	
	public void reset(float x, float y, float initialAngle, float initialSweep) {
		setCurrentX(x);
		setCurrentY(y);
		setPenX(x);
		setPenY(y);
		setStartAngle(initialAngle);
		// endAngle wraps at 360; for example, 270 with sweep 180 gives 90.
		setEndAngle((initialAngle + initialSweep) % 360);
		segments.clear();
		drawables.clear();
		closed = false;
	}
	
	public PathDrawable toDrawable(Matrix matrix) {
		// Adds a final corner toward endAngle, which changes the builder. A second call adds
		// nothing more, because either the heading already equals endAngle or the turn is still
		// over 180.
		arcTo(getEndAngle());
		final Matrix copy = new Matrix(matrix);
		// Later additions to the builder do not reach the returned drawable, and the matrix
		// argument passed to it at draw time is ignored in favour of the copy.
		final List<PathDrawable> snapshot = new ArrayList<PathDrawable>(drawables);
		return new PathDrawable() {
			@Override
			public void drawWithMatrix(Matrix ignoredMatrix, ShadowRenderer renderer, int color, Canvas canvas) {
				for (PathDrawable drawable: snapshot) {
					drawable.drawWithMatrix(copy, renderer, color, canvas);
				}
			}
		};
	}

	public void draw(Matrix matrix, Path path) {
		// Segments are replayed in the order they were added.
		for (int i = 0, size = segments.size(); i < size; i++) {
			segments.get(i).draw(matrix, path);
		}
	}

	
	public float getPenX() {
		return penX;
	}

	public final void setPenY(float penY) {
		this.penY = penY;
	}


	public final void setEndAngle(float endAngle) {
		this.endAngle = endAngle;
	}


	public final void setCurrentY(float currentY) {
		this.currentY = currentY;
	}


	public final float getEndAngle() {
		return endAngle;
	}


	public float getCurrentX() {
		return currentX;
	}


	public final void setPenX(float penX) {
		this.penX = penX;
	}


	public final void setStartAngle(float startAngle) {
		this.startAngle = startAngle;
	}


	public final void setCurrentX(float currentX) {
		this.currentX = currentX;
	}


	public float getPenY() {
		return penY;
	}


	public float getCurrentY() {
		return currentY;
	}

	public final float getStartAngle() {
		return startAngle;
	}

	/**
	 * Reports the closed flag, which reset clears.
	 */
	public boolean isClosed() {
		return closed;
	}
}
