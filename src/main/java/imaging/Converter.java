package imaging;

import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.graphics.YuvImage;

import androidx.camera.core.ImageProxy;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;

/**
 * Turns a camera frame into bytes BitmapFactory decodes: a JPEG frame as it is, a YUV_420_888 frame
 * compressed to JPEG.
 */
public final class Converter {

    private Converter() {
    }

    public static byte[] toBytes(ImageProxy image) {
        ImageProxy.PlaneProxy[] planes = image.getPlanes();
        if (image.getFormat() == ImageFormat.JPEG) {
            return copy(planes[0].getBuffer());
        }
        int width = image.getWidth();
        int height = image.getHeight();
        byte[] nv21 = new byte[width * height * 3 / 2];
        // Y plane, row by row (rows may be padded)
        int pos = 0;
        ByteBuffer y = planes[0].getBuffer();
        for (int row = 0; row < height; row++) {
            for (int col = 0; col < width; col++) {
                nv21[pos++] = y.get(row * planes[0].getRowStride() + col * planes[0].getPixelStride());
            }
        }
        // interleaved V and U at half resolution
        ByteBuffer u = planes[1].getBuffer();
        ByteBuffer v = planes[2].getBuffer();
        for (int row = 0; row < height / 2; row++) {
            for (int col = 0; col < width / 2; col++) {
                nv21[pos++] = v.get(row * planes[2].getRowStride() + col * planes[2].getPixelStride());
                nv21[pos++] = u.get(row * planes[1].getRowStride() + col * planes[1].getPixelStride());
            }
        }
        YuvImage yuv = new YuvImage(nv21, ImageFormat.NV21, width, height, null);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        yuv.compressToJpeg(new Rect(0, 0, width, height), 90, out);
        return out.toByteArray();
    }

    private static byte[] copy(ByteBuffer buffer) {
        buffer.rewind();
        byte[] bytes = new byte[buffer.remaining()];
        buffer.get(bytes);
        return bytes;
    }
}
