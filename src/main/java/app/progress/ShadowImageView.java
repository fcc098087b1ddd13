/*
 * Shows an image on a circular colored background that casts a shadow. From API 21 an oval
 * ShapeDrawable plus view elevation does the work. Below that, a ShadowOval paints a
 * radial-gradient halo and a fill circle with a paint shadow layer under software rendering; the
 * view is padded by shadowRadius and its measured size grows by twice that. setBackgroundColor
 * recolors the oval's paint rather than replacing the background.
 */
package app.progress;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;

@SuppressLint({"ViewConstructor", "AppCompatCustomView"})
public class ShadowImageView extends ImageView {
    // Shadow blur in pixels (3.5 dp); on older versions it is also the padding and is added twice
    // to each measured side.
    public int shadowRadius;

	public ShadowImageView(Context context, int color) {
		super(context);

		float density = getResources().getDisplayMetrics().density;
        // At density 2 this gives offsets of 0 and 3 px and a radius of 7 px.
        int shadowLeft = (int) (0 * density);
        int shadowTop = (int) (1.75f * density);
        shadowRadius = (int) (3.5f * density);

        ShapeDrawable drawable = null;
		// From API 21 the platform elevation draws the shadow, and the oval only supplies the fill
		// color.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			drawable = new ShapeDrawable(new OvalShape());
            this.setElevation(4.0f * density);
        } else {
            ShadowOval oval = new ShadowOval(shadowRadius);
            drawable = new ShapeDrawable(oval);
            // Shadow layers on shapes need software rendering on these versions, so hardware
            // acceleration is turned off for this view.
            setLayerType(View.LAYER_TYPE_SOFTWARE, drawable.getPaint());
			drawable.getPaint().setShadowLayer(shadowRadius, shadowLeft, shadowTop, 0x1E000000);
            int padding = shadowRadius;
            // Padding keeps the image content inside the colored circle and off the shadow ring.
            setPadding(padding, padding, padding, padding);
		}

		drawable.getPaint().setColor(color);
		setBackground(drawable);
	}

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (android.os.Build.VERSION.SDK_INT < 21) {
            // Each side grows by twice the radius to hold the shadow; e.g. 40 px measured with
            // radius 7 becomes 54.
            int w = getMeasuredWidth() + (shadowRadius << 1);
            int h = getMeasuredHeight() + (shadowRadius << 1);
            setMeasuredDimension(w, h);
        }
    }

	@SuppressWarnings("deprecation")
    @Override
    public void setBackgroundColor(int color) {
		// Recoloring the existing oval keeps the shadow; any other background is left unchanged.
		if (getBackground() instanceof ShapeDrawable) {
			((ShapeDrawable) getBackground()).getPaint().setColor(color);
		}
	}

	public class ShadowOval extends OvalShape {
		public RadialGradient gradient;
		public Paint shadowPaint;

        public ShadowOval(int shadowRadius) {
            shadowPaint = new Paint();
            // Writes the same value into the outer field, which updateGradient and draw read.
            ShadowImageView.this.shadowRadius = shadowRadius;
            // The shape has no size yet, so this first gradient is built for a zero diameter;
            // onResize rebuilds it once sized.
            updateGradient((int) super.rect().width());
        }

		@Override
        public void onResize(float width, float height) {
            super.onResize(width, height);
            updateGradient((int) width);
        }

		public final void updateGradient(int diameter) {
            // Centered at half the diameter, it fades from translucent black to transparent over
            // shadowRadius.
            gradient = new RadialGradient(diameter / 2.0f, diameter / 2.0f, shadowRadius, new int[] { 0x3D000000, Color.TRANSPARENT }, null, Shader.TileMode.CLAMP);
            shadowPaint.setShader(gradient);
        }

		@Override
        public void draw(Canvas canvas, Paint paint) {
            final int viewWidth = ShadowImageView.this.getWidth();
            final int viewHeight = ShadowImageView.this.getHeight();
            // The outer circle uses the view's width, not the shape's, and carries the gradient
            // halo; the fill circle sits shadowRadius inside it.
            canvas.drawCircle(viewWidth / 2.0f, viewHeight / 2f, (viewWidth / 2.0f), shadowPaint);
            canvas.drawCircle(viewWidth / 2.0f, viewHeight / 2f, (viewWidth / 2.0f) - shadowRadius, paint);
        }
    }
}
