/*
 * Decodes WebP images into frames and composes them on a full-size canvas. read parses the chunk
 * list, taking canvas size and alpha from VP8X, background and loop count from ANIM, and one
 * WebpFrame per frame chunk. A file without ANIM becomes a single WebpStaticFrame that plays once.
 * renderFrame restores the previous canvas from frameBuffer, clears or disposes, draws the new
 * frame, and saves the canvas back, so frames depend on being rendered in index order.
 */
package webp;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;

import com.github.penfeizhou.animation.io.Reader;

import java.io.IOException;
import java.util.List;

import com.github.penfeizhou.animation.decode.Frame;
import com.github.penfeizhou.animation.decode.FrameSeqDecoder;
import com.github.penfeizhou.animation.loader.Loader;
import com.github.penfeizhou.animation.webp.io.WebPReader;
import com.github.penfeizhou.animation.webp.io.WebPWriter;

public class WebpDrawable extends FrameSeqDecoder<WebPReader, WebPWriter> {
    public int loopCount;
    public WebPWriter scratchWriter;
    public int backgroundColor;
    public boolean hasAlpha;
    public int width;
    public int height;
    public Paint paint;
    /**
     * SRC mode makes drawing with it overwrite pixels instead of blending. read switches its
     * colour to the background when the image has no alpha.
     */
    public final Paint clearPaint = new Paint();


    public WebpDrawable(Loader source, FrameSeqDecoder.RenderListener config) {
        super(source, config);
        clearPaint.setColor(Color.TRANSPARENT);
        clearPaint.setStyle(Paint.Style.FILL);
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));
    }

    @Override
    public WebPReader getReader(Reader reader) {
        return new WebPReader(reader);
    }

    @Override
    public int getLoopCount() {
        return loopCount;
    }

    @Override
    public WebPWriter getWriter() {
        // One writer is created lazily and reused to assemble every frame's bytes.
        if (scratchWriter == null) {
            scratchWriter = new WebPWriter();
        }
        return scratchWriter;
    }

    @Override
    public void renderFrame(Frame frame) {
        if (null == frame) {
            return;
        }
        // The canvas is scaled by sampleSize: a 400×300 canvas with sampleSize 2 gives a 200×150
        // bitmap.
        int width = fullRect.width() / sampleSize;
        int height = fullRect.height() / sampleSize;
        Bitmap srcBitmap = obtainBitmap(width, height);
        Canvas canvas = cachedCanvas.get(srcBitmap);
        if (null == canvas) {
            canvas = new Canvas(srcBitmap);
            cachedCanvas.put(srcBitmap, canvas);
        }
        // The rewind is needed because the previous copy left the buffer position at its end.
        frameBuffer.rewind();
        srcBitmap.copyPixelsFromBuffer(frameBuffer);
        // The first frame starts from a cleared canvas: transparent when alpha is present,
        // otherwise the background colour.
        if (frameIndex == 0) {
            if (hasAlpha) {
                canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.SRC);
            } else {
                canvas.drawColor(backgroundColor, PorterDuff.Mode.SRC);
            }
        } else {
            Frame lastFrame = frames.get(frameIndex - 1);
            if (lastFrame instanceof WebpFrame && ((WebpFrame) lastFrame).dispose) {
                // Clears the previous frame's area, doubling its offset before scaling as
                // WebpFrame.draw does. For example, frameX 10, width 100 and sampleSize 2 give
                // left 10 and right (20 + 100) / 2 = 60.
                canvas.drawRect(
                        2f * lastFrame.frameX / sampleSize,
                        2f * lastFrame.frameY / sampleSize,
                        (2f * lastFrame.frameX + lastFrame.frameWidth) / sampleSize,
                        (2f * lastFrame.frameY + lastFrame.frameHeight) / sampleSize,
                        clearPaint
                );
            }

        }
        Bitmap bitmap = obtainBitmap(frame.frameWidth / sampleSize, frame.frameHeight / sampleSize);
        Bitmap output = frame.draw(canvas, paint, sampleSize, bitmap, getWriter());
        // Both the decoded bitmap and the reuse bitmap go back to the pool once they are drawn
        // onto the canvas.
        recycleBitmap(output);
        recycleBitmap(bitmap);
        frameBuffer.rewind();
        // Saving the composed canvas lets the next frame start from it.
        srcBitmap.copyPixelsToBuffer(frameBuffer);
        recycleBitmap(srcBitmap);

    }

    @Override
    public void release() {

    }

    @Override
    public Rect read(WebPReader reader) throws IOException {
        boolean hasVp8x = false;
        boolean hasAnim = false;
        // Chunks are handled in file order, so a later VP8X or ANIM chunk overwrites values from
        // an earlier one.
        List<ChatMessageBinder> infoList = WebpParser.parse(reader);
        for (ChatMessageBinder binder : infoList) {
            if (binder instanceof Vp8xChunk) {
                width = ((Vp8xChunk) binder).width;
                height = ((Vp8xChunk) binder).height;
                hasAlpha = ((Vp8xChunk) binder).hasAlpha();
                hasVp8x = true;
            } else if (binder instanceof AnimChunk) {
                backgroundColor = ((AnimChunk) binder).backgroundColor;
                loopCount = ((AnimChunk) binder).loopCount;
                hasAnim = true;
            } else if (binder instanceof FrameChunk) {
                frames.add(new WebpFrame(reader, (FrameChunk) binder));
            }
        }
        // No ANIM chunk means a still image. Its size comes from VP8X, or, failing that, from a
        // bounds-only decode of the whole stream, and it plays once.
        if (!hasAnim) {
            if (!hasVp8x) {
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeStream(reader.toInputStream(), null, options);
                width = options.outWidth;
                height = options.outHeight;
            }
            frames.add(new WebpStaticFrame(reader, width, height));
            loopCount = 1;
        }
        paint = new Paint();
        paint.setAntiAlias(true);
        // Without alpha, disposal fills with the background colour rather than transparency.
        if (!hasAlpha) {
            clearPaint.setColor(backgroundColor);
        }



        return new Rect(0, 0, width, height);
    }
}
