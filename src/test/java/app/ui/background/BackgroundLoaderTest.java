package app.ui.background;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** A background goes through Glide, cropped to the view's measured size with rounded corners. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BackgroundLoaderTest {

    @Test
    public void roundedBackgroundIsLoadedAtTheViewSize() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        View view = new View(activity);
        activity.setContentView(view, new ViewGroup.LayoutParams(40, 30));
        view.measure(View.MeasureSpec.makeMeasureSpec(40, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(30, View.MeasureSpec.EXACTLY));
        Bitmap source = Bitmap.createBitmap(80, 60, Bitmap.Config.ARGB_8888);
        source.eraseColor(Color.RED);

        BackgroundLoader.loadBackground(view, new BitmapDrawable(activity.getResources(), source), 6f);
        com.app.core.Waits.until(() -> view.getBackground() instanceof BitmapDrawable);
        Bitmap shown = ((BitmapDrawable) view.getBackground()).getBitmap();
        assertEquals(40, shown.getWidth());
        assertEquals(30, shown.getHeight());
        assertEquals(Color.RED, shown.getPixel(20, 15));
        assertEquals(0, Color.alpha(shown.getPixel(0, 0)));
    }
}
