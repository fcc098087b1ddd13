/*
 * Maps an input fraction to an output by linear interpolation between evenly spaced samples in the
 * table, returning exactly 0 or 1 at or beyond either end.
 */
package animation;

import android.view.animation.Interpolator;

public abstract class TableInterpolator implements Interpolator
{
    public final float[] values;
    public final float stepSize;

    public TableInterpolator(float[] values)
    {
        this.values = values;
        stepSize = 1f / (values.length - 1);
    }

    @Override
    public float getInterpolation(float x)
    {
        if (x >= 1.0f)
        {
            return 1.0f;
        }
        if (x <= 0f)
        {
            return 0f;
        }

        // With 5 values and x = 0.6, 4 * 0.6 = 2.4 truncates to 2 and weight = (0.6 - 0.5) / 0.25
        // = 0.4; the min keeps position + 1 inside the array.
        int position = Math.min((int) ((values.length - 1) * x), values.length - 2);

        float quantized = position * stepSize;
        float difference = x - quantized;
        float weight = difference / stepSize;

        return values[position] + weight * (values[position + 1] - values[position]);
    }
}
