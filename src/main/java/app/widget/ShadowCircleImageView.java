/*
 * Draws a solid-coloured circle with a drop shadow as the view's background, behind its image. On
 * API 21 and up it uses a plain oval and lets platform elevation cast the shadow. Below that,
 * ShadowOvalShape paints a radial-gradient halo on a software layer with a shadow layer. The view
 * is then padded and measured larger by shadowRadius on every side. It also forwards the view's
 * own animation start and end callbacks to an optional AnimationListener.
 */
package app.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.os.Build;
import android.view.animation.Animation;
import android.widget.ImageView;

import androidx.core.view.ViewCompat;

/**
 * 带阴影的图片
 * OvalShape:实现画圆形
 */
public class ShadowCircleImageView extends ImageView {
    /**
     * Receives onAnimationStart and onAnimationEnd with the view's current animation; when null,
     * nothing is forwarded.
     */
    public Animation.AnimationListener animationListener;
    /**
     * Shadow size in pixels, taken from density (density 2 gives 7). The older-API path uses it
     * for padding, extra measured size, the gradient radius and the inset of the filled circle.
     */
    public int shadowRadius;//阴影半径

    public ShadowCircleImageView(Context context, int color) {
        super(context);
        final float density = getContext().getResources().getDisplayMetrics().density;
        // Truncated to int, so density 3 gives 5 px rather than 5.25.
        final int shadowYOffset = (int) (density * 1.75f);//阴影Y轴的偏移值
        final int shadowXOffset = (int) (density * 0.0f);//阴影X轴的偏移值
        shadowRadius = (int) (density * 3.5f);//阴影半径
        ShapeDrawable circle;
        // With elevation available, no padding or size change is made; the shadow is drawn outside
        // the view by the platform.
        if (hasElevation()) {//看是否大于5.0.
            circle = new ShapeDrawable(new OvalShape());
            ViewCompat.setElevation(this, 4 * density);//凸出高度
        } else {
            //1.创建椭圆图形：带有阴影半径
            ShadowOvalShape oval = new ShadowOvalShape(shadowRadius);
            //2.包装图形ShapeDrawable，
            circle = new ShapeDrawable(oval);
            //软件Canvas绘制，关闭硬件加速
            setLayerType(LAYER_TYPE_SOFTWARE, circle.getPaint());
            //阴影
            circle.getPaint().setShadowLayer(shadowRadius, shadowXOffset, shadowYOffset, 0x1e000000);
            // Equal padding on all four sides keeps the content inside the ring that the shadow
            // occupies.
            final int padding = shadowRadius;
            //PaddingL, PaddingT, PaddingR, PaddingB
            setPadding(padding, padding, padding, padding);//内边距，让阴影不会被裁剪
        }
        // Set after both branches so either shape gets the colour; setBackgroundColor later
        // changes this same paint.
        circle.getPaint().setColor(color);
        //增加背景
        ViewCompat.setBackground(this, circle);
    }

    public void setAnimationListener(final Animation.AnimationListener listener) {
        animationListener = listener;
    }

    @Override
    public void onAnimationEnd() {
        // The super call runs first, then the listener is told.
        super.onAnimationEnd();
        if (animationListener != null) {
            animationListener.onAnimationEnd(getAnimation());
        }
    }

    @Override
    public void onAnimationStart() {
        super.onAnimationStart();
        if (animationListener != null) {
            animationListener.onAnimationStart(getAnimation());
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Below API 21 the measured size grows by the shadow on each side; for example, 48 px
        // measured with radius 7 becomes 62 px.
        if (!hasElevation()) {//小于5.0
            //因为我们知道在创建阴影的时候。半径+x 与半径+y 的处理
            setMeasuredDimension(getMeasuredWidth() + shadowRadius * 2, getMeasuredHeight() + shadowRadius * 2);
        }
    }

    @Override
    public void setBackgroundColor(int color) {
        // Only recolours the ShapeDrawable's paint without calling super; any other kind of
        // background is left unchanged.
        if (getBackground() instanceof ShapeDrawable) {//是否是ShapeDrawable
            ((ShapeDrawable) getBackground()).getPaint().setColor(color);
        }
    }

    public final boolean hasElevation() {
        //大于5.0
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    /**
     * Inner class, so it reads and writes the enclosing view's shadowRadius. It draws a gradient
     * halo circle and then the filled circle inside it.
     */
    public class ShadowOvalShape extends OvalShape {
        public RadialGradient gradient;//渐变
        public Paint shadowPaint;

        public ShadowOvalShape(int shadowRadius) {
            shadowPaint = new Paint();
            // Assigns the outer view's field, not a field of the shape.
            ShadowCircleImageView.this.shadowRadius = shadowRadius;
            // The first gradient uses the shape's current rect width; onResize rebuilds it once
            // the drawable is given its size.
            updateGradient((int) rect().width());//基于矩形宽度更新渐变
        }

        @Override
        public void onResize(float width, float height) {
            super.onResize(width, height);
            updateGradient((int) width);
        }

        @Override
        public void draw(Canvas canvas, Paint paint) {
            // Sizes come from the view, not the shape, and both radii use only the width. For a
            // width of 62 with radius 7, the halo radius is 31 and the filled circle radius is 24.
            int viewWidth = ShadowCircleImageView.this.getWidth();
            int viewHeight = ShadowCircleImageView.this.getHeight();
            canvas.drawCircle(viewWidth / 2, viewHeight / 2, (viewWidth / 2), shadowPaint);
            canvas.drawCircle(viewWidth / 2, viewHeight / 2, (viewWidth / 2) - shadowRadius, paint);
        }

        public final void updateGradient(int width) {
            // Centred at half the width on both axes. It runs from 0x3d000000 to transparent over
            // shadowRadius, and CLAMP keeps the pixels beyond that radius transparent.
            gradient = new RadialGradient(width / 2, width / 2,
                    shadowRadius, new int[]{0x3d000000, Color.TRANSPARENT},
                    null, Shader.TileMode.CLAMP);
            shadowPaint.setShader(gradient);
        }
    }
}
