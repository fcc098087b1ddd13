package bitmap.pool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Looper;
import androidx.test.core.app.ApplicationProvider;
import app.image3.BitmapCropTask;
import crop.callback.UriLoadCallback;
import crop.model.CropGeometry;
import crop.model.SaveOptions;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The pool hands back what was put in, by exact size and config, least recently used last. */
@RunWith(RobolectricTestRunner.class)
public class BitmapPoolTest {

    @Test
    public void attributeStrategyHandsBackByExactAttributes() {
        AttributeStrategy pool = new AttributeStrategy();
        Bitmap small = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
        Bitmap large = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888);
        pool.put(small);
        pool.put(large);

        assertEquals(400, pool.getBitmapSize(small));
        assertNull(pool.getDirtyBitmap(10, 10, Bitmap.Config.RGB_565));
        assertSame(small, pool.getDirtyBitmap(10, 10, Bitmap.Config.ARGB_8888));
        assertNull(pool.getDirtyBitmap(10, 10, Bitmap.Config.ARGB_8888));

        pool.put(small);
        // the 10x10 group was used last, so the 20x20 one goes first
        assertSame(large, pool.removeLast());
        assertSame(small, pool.removeLast());
        assertNull(pool.removeLast());
        assertEquals("[20x20], ARGB_8888", pool.getBitmapKey(large));
    }

    @Test
    public void cropTaskWritesTheCropBoxAndReportsItsPixels() throws Exception {
        File dir = ApplicationProvider.getApplicationContext().getCacheDir();
        String dest = new File(dir, "cropped.png").getPath();
        Bitmap source = Bitmap.createBitmap(100, 80, Bitmap.Config.ARGB_8888);
        File sourceFile = new File(dir, "source.png");
        try (FileOutputStream out = new FileOutputStream(sourceFile)) {
            source.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // the crop box at (20,20)-(120,100) on an image shown twice its size at (0,0)
        CropGeometry geometry = new CropGeometry(new RectF(20, 20, 120, 100), new RectF(0, 0, 200, 160), 2f, 0f);
        SaveOptions options = new SaveOptions(0, 0, Bitmap.CompressFormat.PNG, 90, sourceFile.getPath(), dest);
        final List<Object> result = new ArrayList<>();
        new BitmapCropTask(ApplicationProvider.getApplicationContext(), source, geometry, options, new UriLoadCallback() {
            @Override
            public void onLoadSuccess(Uri uri, int x, int y, int width, int height) {
                result.add(uri.getPath());
                result.add(new int[] {x, y, width, height});
            }

            @Override
            public void onLoadFailed(Throwable e) {
                result.add(e);
            }
        }).execute().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(dest, result.get(0));
        int[] box = (int[]) result.get(1);
        assertEquals("10,10,50,40", box[0] + "," + box[1] + "," + box[2] + "," + box[3]);
        assertTrue(new File(dest).length() > 0);
    }
}
