/*
 * Animates a shower of 15 cake images that start above the top edge and fall down the view.
 * setRaining builds the drops, and each onDraw moves every drop by its speed and requests another
 * frame while any drop is still at or above the bottom edge. Once all the drops have passed the
 * bottom, the view hides itself and recycles their bitmaps.
 */
package com.bravatro.kiwi.view;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.bravatro.kiwi.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import rain.RainDrop;

public class RainView extends View {

    public Paint paint;

    public List<RainDrop> rainDrops;

    public Random random;

    public boolean raining;
    public Matrix matrix;

    public RainView(Context context) {
        this(context, null);
    }

    public RainView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RainView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    public void setRaining(boolean raining) {
        // Each call rebuilds the drops, even when raining is false; onDraw only animates while
        // raining is true.
        this.raining = raining;
        createDrops();
        postInvalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (raining) {
            boolean down = false;
            for (int index = 0; index < rainDrops.size(); index++) {
                matrix.reset();
                // Each drop is scaled about the origin first and then translated, so its top-left
                // corner lands at (x, y).
                matrix.setScale(rainDrops.get(index).scale, rainDrops.get(index).scale);
                rainDrops.get(index).x = rainDrops.get(index).x + rainDrops.get(index).speedX;
                rainDrops.get(index).y = rainDrops.get(index).y + rainDrops.get(index).speedY;
                // down stays false only when every drop has passed the bottom edge; a single drop
                // still at or above it keeps frames coming.
                if (rainDrops.get(index).y <= getHeight()) {
                    down = true;
                }
                matrix.postTranslate(rainDrops.get(index).x, rainDrops.get(index).y);
                canvas.drawBitmap(rainDrops.get(index).bitmap, matrix, paint);
            }

            if (down) {
                postInvalidate();
            } else {
                // After this, setRaining must run again to create new bitmaps before drops can be
                // drawn.
                setVisibility(GONE);
                recycleDrops();
            }

        }
    }

    public final void recycleDrops() {
        if (rainDrops != null && rainDrops.size() > 0) {
            for (RainDrop drop : rainDrops) {
                if (!drop.bitmap.isRecycled()) {
                    drop.bitmap.recycle();
                }
            }
            rainDrops.clear();
        }
    }

    public final void initPaint() {
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setFilterBitmap(true);
        paint.setDither(true);
        matrix = new Matrix();
        random = new Random();
        rainDrops = new ArrayList<>();
    }

    public final void createDrops() {
        recycleDrops();
        int[] DROP_RES = new int[15];
        DROP_RES[0] = R.mipmap.icon_cake_1;
        DROP_RES[1] = R.mipmap.icon_cake_2;
        DROP_RES[2] = R.mipmap.icon_cake_3;
        DROP_RES[3] = R.mipmap.icon_cake_4;
        DROP_RES[4] = R.mipmap.icon_cake_5;
        DROP_RES[5] = R.mipmap.icon_cake_5;
        DROP_RES[6] = R.mipmap.icon_cake_4;
        DROP_RES[7] = R.mipmap.icon_cake_3;
        DROP_RES[8] = R.mipmap.icon_cake_2;
        DROP_RES[9] = R.mipmap.icon_cake_1;
        DROP_RES[10] = R.mipmap.icon_cake_1;
        DROP_RES[11] = R.mipmap.icon_cake_2;
        DROP_RES[12] = R.mipmap.icon_cake_3;
        DROP_RES[13] = R.mipmap.icon_cake_4;
        DROP_RES[14] = R.mipmap.icon_cake_5;
        RainDrop rainDrop;
        for (int i = 0; i < DROP_RES.length; i++) {
            rainDrop = new RainDrop();
            rainDrop.bitmap = BitmapFactory.decodeResource(getResources(), DROP_RES[i]);
            // x falls between 100 and the width minus 101. random.nextInt needs a positive bound,
            // so this needs a width over 200 and a height over 0, which means it runs after
            // layout.
            rainDrop.x = random.nextInt(getWidth() - 200) + 100;
            // Each drop starts up to one view height above the top edge, so the drops enter at
            // staggered times.
            rainDrop.y = -random.nextInt(getHeight());
            // speedX ranges from -2 to 1 px per frame, and every drop falls 12 px per frame.
            rainDrop.speedX = random.nextInt(4) - 2;
            rainDrop.speedY = 12;
            // Gives a scale from 0.80 to 1.19.
            rainDrop.scale = (80 + random.nextInt(40)) / 100f;
            rainDrops.add(rainDrop);
        }
    }

}
