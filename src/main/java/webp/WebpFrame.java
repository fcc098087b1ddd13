/*
 * Represents one animation frame that can be decoded on its own. The constructor copies position,
 * size, duration and the blend and dispose flags from the frame chunk, and records where the image
 * data lies. writeFrame wraps those bytes in a minimal RIFF/WEBP header with a VP8X chunk in the
 * scratch writer. draw decodes that still image and paints it at the frame's offset.
 */
package webp;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;

import java.io.IOException;

import com.github.penfeizhou.animation.decode.Frame;
import com.github.penfeizhou.animation.webp.io.WebPReader;
import com.github.penfeizhou.animation.webp.io.WebPWriter;

public class WebpFrame extends Frame<WebPReader,WebPWriter> {

    public static final PorterDuffXfermode SRC_OVER_MODE = new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER);
    public static final PorterDuffXfermode SRC_MODE = new PorterDuffXfermode(PorterDuff.Mode.SRC);
    public final boolean hasAlphaChunk;
    public final int payloadOffset;
    public final int frameDataSize;
    public final boolean noBlend;

    public final boolean dispose;


    public WebpFrame(WebPReader reader, FrameChunk frameChunk) {
        super(reader);
        this.frameWidth = frameChunk.width;
        this.frameHeight = frameChunk.height;
        this.frameX = frameChunk.x;
        this.frameY = frameChunk.y;
        this.frameDuration = frameChunk.duration;
        if (frameDuration == 0) {
            this.frameDuration = 100;
        }
        noBlend = frameChunk.isNoBlend();
        dispose = frameChunk.isDispose();
        // Skips the 8-byte chunk header and the 16 bytes of frame fields that come before the
        // image data.
        payloadOffset = frameChunk.offset + 8 + 16;
        // The frame fields are excluded, and an odd size gains one padding byte: a data size of
        // 1001 gives 1001 - 16 + 1 = 986 bytes.
        frameDataSize = frameChunk.dataSize - 16 + (frameChunk.dataSize & 0x01);
        hasAlphaChunk = frameChunk.alphaChunk != null;
    }

    @Override
    public Bitmap draw(Canvas canvas, Paint paint, int sample, Bitmap bitmap, WebPWriter scratchWriter) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        options.inMutable = true;
        options.inBitmap = bitmap;

        // Only the first size bytes are decoded, since that is what writeFrame assembled.
        int size = writeFrame(scratchWriter);
        byte[] bytes = scratchWriter.toByteArray();
        Bitmap frameBitmap = null;
        try {
            frameBitmap = BitmapFactory.decodeByteArray(bytes, 0, size, options);
        } catch (IllegalArgumentException illegalArgumentException) {
            options = new BitmapFactory.Options();
            options.inJustDecodeBounds = false;
            options.inSampleSize = sample;
            options.inMutable = true;
            frameBitmap = BitmapFactory.decodeByteArray(bytes, 0, size, options);
        }
        // Without blending, the frame replaces the canvas pixels under it, alpha included;
        // otherwise it is drawn over them.
        if (noBlend) {
            paint.setXfermode(SRC_MODE);
        } else {
            paint.setXfermode(SRC_OVER_MODE);
        }
        canvas.drawBitmap(
                frameBitmap,
                2f * frameX / sample,
                2f * frameY / sample,
                paint
        );
        return frameBitmap;
    }


    /*
     * Assemble a complete still webp which can be decoded directly.
     */
    public final int writeFrame(WebPWriter mScratchWriter) {
        // The RIFF header plus the WEBP tag take 12 bytes and the VP8X chunk 18. So a
        // frameDataSize of 986 gives a size of 1016 and a RIFF length field of 1008.
        final int webpHeaderSize = 8 + 4;
        final int vp8xChunkSize = 8 + 10;
        final int size = webpHeaderSize + vp8xChunkSize + frameDataSize;
        mScratchWriter.reset(size);
        mScratchWriter.putFourCC("RIFF");
        mScratchWriter.putUInt32(size - 8);
        mScratchWriter.putFourCC("WEBP");
        mScratchWriter.putUInt32(Vp8xChunk.VP8X_TAG);
        mScratchWriter.putUInt32(10);
        // Only the alpha flag is set, using the same 0x10 bit that Vp8xChunk.hasAlpha tests.
        mScratchWriter.putByte((byte) (hasAlphaChunk ? 0x10 : 0));
        mScratchWriter.putUInt24(0);
        mScratchWriter.put1Based(frameWidth);
        mScratchWriter.put1Based(frameHeight);
        try {
            reader.reset();
            reader.skip(payloadOffset);
            // Reads the image bytes into the array from toByteArray at the writer's current
            // position, just after the header. On an I/O error the trace is printed and size is
            // still returned.
            reader.read(mScratchWriter.toByteArray(), mScratchWriter.position(), frameDataSize);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return size;
    }

}
