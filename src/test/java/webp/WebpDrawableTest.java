package webp;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.github.penfeizhou.animation.loader.ByteBufferLoader;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** An animated WebP built here decodes through the tree's chunk parser and frame renderer. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WebpDrawableTest {

    @Test
    public void secondFrameOfAnAnimationIsRendered() throws Exception {
        byte[] file = animation(imageChunk(Color.RED), imageChunk(Color.BLUE));
        WebpDrawable decoder = new WebpDrawable(new ByteBufferLoader() {
            @Override
            public ByteBuffer getByteBuffer() {
                return ByteBuffer.wrap(file);
            }
        }, null);

        Bitmap frame = decoder.getFrameBitmap(1);

        assertEquals(8, decoder.getBounds().width());
        assertEquals(6, decoder.getBounds().height());
        assertEquals(Color.BLUE, frame.getPixel(4, 3));
    }

    /** The image chunks (VP8L, VP8, ALPH) of a still lossless WebP of one colour, 8 by 6. */
    private static byte[] imageChunk(int color) {
        Bitmap bitmap = Bitmap.createBitmap(8, 6, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.WEBP_LOSSLESS, 100, out);
        ByteBuffer webp = ByteBuffer.wrap(out.toByteArray()).order(ByteOrder.LITTLE_ENDIAN);
        ByteArrayOutputStream image = new ByteArrayOutputStream();
        for (int at = 12; at < webp.limit(); ) {
            String tag = new String(webp.array(), at, 4, StandardCharsets.US_ASCII);
            int length = 8 + webp.getInt(at + 4);
            length += length & 1;
            if (tag.equals("VP8L") || tag.equals("VP8 ") || tag.equals("ALPH")) {
                image.write(webp.array(), at, length);
            }
            at += length;
        }
        return image.toByteArray();
    }

    private static byte[] animation(byte[]... frames) {
        ByteBuffer body = ByteBuffer.allocate(1 << 16).order(ByteOrder.LITTLE_ENDIAN);
        body.put(ascii("WEBP"));
        body.put(ascii("VP8X")).putInt(10).put((byte) 0x12).put(new byte[3]);
        putUInt24(body, 7);
        putUInt24(body, 5);
        body.put(ascii("ANIM")).putInt(6).putInt(0).putShort((short) 0);
        for (byte[] image : frames) {
            body.put(ascii("ANMF")).putInt(16 + image.length);
            putUInt24(body, 0);
            putUInt24(body, 0);
            putUInt24(body, 7);
            putUInt24(body, 5);
            putUInt24(body, 100);
            body.put((byte) 0x02);
            body.put(image);
            if ((image.length & 1) == 1) {
                body.put((byte) 0);
            }
        }
        ByteBuffer file = ByteBuffer.allocate(8 + body.position()).order(ByteOrder.LITTLE_ENDIAN);
        file.put(ascii("RIFF")).putInt(body.position());
        file.put(body.array(), 0, body.position());
        return file.array();
    }

    private static void putUInt24(ByteBuffer buffer, int value) {
        buffer.put((byte) value).put((byte) (value >> 8)).put((byte) (value >> 16));
    }

    private static byte[] ascii(String text) {
        return text.getBytes(StandardCharsets.US_ASCII);
    }
}
