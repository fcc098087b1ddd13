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

import loader.Source;
import decoder.AbstractFrame;
import decoder.AnimationDrawable;
import webpio.WebpReader;
import webpio.WebpWriter;

public class WebpDrawable extends AnimationDrawable<WebpReader, WebpWriter> {
    public int loopCount;
    public WebpWriter scratchWriter;
    public int backgroundColor;
    public boolean hasAlpha;
    public int width;
    public int height;
    public Paint paint;
    public final Paint clearPaint = new Paint();


    /**
     * clearPaint uses SRC, so drawing with it replaces pixels instead of blending.
     */
    public WebpDrawable(Source source, Config config) {
        super(source, config);
        clearPaint.setColor(Color.TRANSPARENT);
        clearPaint.setStyle(Paint.Style.FILL);
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));
    }

    @Override
    public WebpReader createReader(Reader reader) {
        return new WebpReader(reader);
    }

    @Override
    public int getLoopCount() {
        return loopCount;
    }

    /**
     * Created lazily and kept, so every frame shares one scratch buffer.
     */
    @Override
    public WebpWriter getScratchWriter() {
        if (scratchWriter == null) {
            scratchWriter = new WebpWriter();
        }
        return scratchWriter;
    }

    /**
     * pixelBuffer holds the previous composite. It is copied in before drawing and copied back
     * after, so frames build on each other.
     */
    @Override
    public void renderFrame(AbstractFrame frame) {
        if (null == frame) {
            return;
        }
        // The canvas is the bounds divided by sampleSize, e.g. 400 by 300 at sample 2 gives 200 by
        // 150.
        int width = bounds.width() / sampleSize;
        int height = bounds.height() / sampleSize;
        Bitmap srcBitmap = obtainBitmap(width, height);
        Canvas canvas = canvasCache.get(srcBitmap);
        if (null == canvas) {
            canvas = new Canvas(srcBitmap);
            canvasCache.put(srcBitmap, canvas);
        }
        pixelBuffer.rewind();
        srcBitmap.copyPixelsFromBuffer(pixelBuffer);
        // The first frame starts from transparent when the image has alpha, and from the
        // background color otherwise.
        if (frameIndex == 0) {
            if (hasAlpha) {
                canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.SRC);
            } else {
                canvas.drawColor(backgroundColor, PorterDuff.Mode.SRC);
            }
        } else {
            AbstractFrame lastFrame = frames.get(frameIndex - 1);
            // A disposing previous frame has its area cleared first. Its x and y are doubled as in
            // WebpFrame.
            if (lastFrame instanceof WebpFrame && ((WebpFrame) lastFrame).dispose) {
                canvas.drawRect(
                        2f * lastFrame.x / sampleSize,
                        2f * lastFrame.y / sampleSize,
                        (2f * lastFrame.x + lastFrame.width) / sampleSize,
                        (2f * lastFrame.y + lastFrame.height) / sampleSize,
                        clearPaint
                );
            }

        }
        Bitmap bitmap = obtainBitmap(frame.width / sampleSize, frame.height / sampleSize);
        Bitmap output = frame.drawFrame(canvas, paint, sampleSize, bitmap, getScratchWriter());
        // Both the decoded frame and the reuse candidate go back to the pool after drawing.
        recycle(output);
        recycle(bitmap);
        pixelBuffer.rewind();
        srcBitmap.copyPixelsToBuffer(pixelBuffer);
        recycle(srcBitmap);

    }

    @Override
    public void onStop() {

    }

    /**
     * Reads chunk-level info. Without ANIM the file becomes one static frame that plays once.
     */
    @Override
    public Rect parseFrames(WebpReader reader) throws IOException {
        boolean hasVp8x = false;
        boolean hasAnim = false;
        List<ChatMessageBinder> infoList = parser.parse(reader);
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
        if (!hasAnim) {
            // Without VP8X, the size comes from a bounds-only decode.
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
        // For opaque images, cleared areas are filled with the background color instead of
        // transparent.
        if (!hasAlpha) {
            clearPaint.setColor(backgroundColor);
        }



        return new Rect(0, 0, width, height);
    }
}
