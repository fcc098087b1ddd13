/*
 * Draws the frames of a FrameSeqDecoder as an Android Drawable. Each decoded frame is copied into
 * one reused ARGB_8888 bitmap, and a matrix scales that bitmap to the drawable's bounds. onRender
 * fills the bitmap and posts an invalidation to the main looper. Start and end notices reach
 * AnimationCallback listeners through the same handler. When autoPlay is on, visibility changes
 * start and stop the decoder. Weak references to every host callback let several views share the
 * drawable and be redrawn together.
 */
package animation2;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.DrawFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import java.lang.ref.WeakReference;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import androidx.vectordrawable.graphics.drawable.Animatable2Compat;

import com.github.penfeizhou.animation.decode.FrameSeqDecoder;
import com.github.penfeizhou.animation.loader.Loader;

/**
 * Draws frames from a FrameSeqDecoder into one reused bitmap. Start and stop notices reach listeners
 * on the main thread.
 */
abstract public class AnimatedDrawable<Decoder extends FrameSeqDecoder> extends Drawable implements Animatable, FrameSeqDecoder.RenderListener {
  public static final String TAG = AnimatedDrawable.class.getSimpleName();

  public final Paint paint = new Paint();
  /**
   * Clears no flags and sets anti-aliasing and bitmap filtering on the canvas, which smooths the
   * bitmap when the matrix scales it.
   */
  public DrawFilter drawFilter = new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
  public Matrix matrix = new Matrix();

  /**
   * Sized to the decoder bounds divided by the sample size. It is recreated by setBounds when the
   * decoder reports a resize, and by onRender when it is null or recycled.
   */
  public Bitmap frameBitmap;
  /**
   * Read only from the handler, so callbacks run on the main thread.
   */
  public Set<Animatable2Compat.AnimationCallback> listeners = new HashSet<>();
  /**
   * Message 1 is sent by onStart and message 2 by onEnd. Both go through the main looper so
   * listeners never run on the decoder's thread.
   */
  public Handler handler = new Handler(Looper.getMainLooper()) {
    @Override public void handleMessage(Message msg) {
      switch (msg.what) {
        case 1:
          for (Animatable2Compat.AnimationCallback listener : listeners) {
            listener.onAnimationStart(AnimatedDrawable.this);
          }
          break;
        case 2:
          for (Animatable2Compat.AnimationCallback listener : listeners) {
            listener.onAnimationEnd(AnimatedDrawable.this);
          }
          break;
        default:
      }
    }
  };
  /**
   * Posted from onRender so that the invalidation runs on the main looper and not on the thread
   * that delivered the frame.
   */
  public Runnable invalidateTask = new Runnable() {
    @Override
    public void run() {
      invalidateSelf();
    }
  };

  public final Decoder decoder;

  public boolean autoPlay = true;

  /**
   * createDecoder is called while this constructor runs, before any field initializers of a
   * subclass have run.
   */
  public AnimatedDrawable(Loader source) {
    paint.setAntiAlias(true);
    decoder = createDecoder(source, this);
  }

  public abstract Decoder createDecoder(Loader source, FrameSeqDecoder.RenderListener callback);

  public AnimatedDrawable(Decoder decoder) {
    paint.setAntiAlias(true);
    this.decoder = decoder;
  }

  /**
   * Holds weak references so that a host view is not kept alive by this drawable. Entries whose
   * referent has been cleared are pruned in refreshCallbacks.
   */
  public final Set<WeakReference<Drawable.Callback>> callbacks = new HashSet<>();

  @Override public void onEnd() {
    Message.obtain(handler, 2).sendToTarget();
  }

  /**
   * Invalidates every live host except the current one, drops the cleared references, and
   * registers the current callback if it is not already in the set.
   */
  public final void refreshCallbacks() {
    List<WeakReference> unReferenceCallbacks = new ArrayList<>();
    Drawable.Callback current = getCallback();
    boolean currentFound = false;
    for (WeakReference<Drawable.Callback> callback : callbacks) {
      Drawable.Callback cb = callback.get();
      if (cb == null) {
        unReferenceCallbacks.add(callback);
      } else {
        if (cb == current) {
          currentFound = true;
        } else {
          cb.invalidateDrawable(this);
        }
      }
    }
    // Removal happens after the loop because changing a HashSet while iterating over it with
    // for-each throws ConcurrentModificationException.
    for (WeakReference unReferenceCallback : unReferenceCallbacks) {
      callbacks.remove(unReferenceCallback);
    }
    if (!currentFound) {
      callbacks.add(new WeakReference<>(current));
    }
  }

  /**
   * 设置是否忽略 Drawable 的原始尺寸
   */
  public boolean ignoreIntrinsicSize = false;

  public void setIgnoreIntrinsicSize(boolean ignore) {
    ignoreIntrinsicSize = ignore;
  }

  /**
   * Nothing is drawn until the first frame or a resize has created the bitmap.
   */
  @Override public void draw(Canvas canvas) {
    if (frameBitmap == null || frameBitmap.isRecycled()) {
      return;
    }
    canvas.setDrawFilter(drawFilter);
    canvas.drawBitmap(frameBitmap, matrix, paint);
  }

  @Override public Drawable.Callback getCallback() {
    return super.getCallback();
  }

  @Override public int getIntrinsicHeight() {
    // A result of -1 tells the host that the drawable has no intrinsic size, so it takes whatever
    // size it is given.
    if (ignoreIntrinsicSize) {
      return -1;
    }
    try {
      return decoder.getBounds().height();
    } catch (Exception e) {
    }
    // Reached when reading the decoder bounds throws.
    return 0;
  }

  @Override public int getIntrinsicWidth() {
    if (ignoreIntrinsicSize) {
      return -1;
    }
    try {
      return decoder.getBounds().width();
    } catch (Exception e) {
    }
    return 0;
  }

  @Override public int getOpacity() {
    return PixelFormat.TRANSLUCENT;
  }

  /**
   * super notifies the current callback, so the loop skips that callback to avoid invalidating it
   * twice.
   */
  @Override public void invalidateSelf() {
    super.invalidateSelf();
    for (WeakReference<Drawable.Callback> callback : callbacks) {
      Drawable.Callback cb = callback.get();
      if (cb == null || cb == getCallback()) {
        continue;
      }
      cb.invalidateDrawable(this);
    }
  }

  @Override public boolean isRunning() {
    return decoder.isRunning();
  }

  @Override public void setAlpha(int i) {
    paint.setAlpha(i);
  }

  @Override public void setColorFilter(ColorFilter colorFilter) {
    paint.setColorFilter(colorFilter);
  }

  @Override public void setBounds(int left, int top, int right, int bottom) {
    super.setBounds(left, top, right, bottom);
    // setDesiredSize can change the sample size, so the matrix and bitmap below must be computed
    // after it.
    boolean resized = decoder.setDesiredSize(getBounds().width(), getBounds().height());
    // For example, bounds 200 wide, decoder width 400 and sample size 2 give a 200-pixel bitmap
    // scaled by 200*2/400 = 1.0. With sample size 1 the bitmap is 400 wide and is scaled by 0.5.
    matrix.setScale(getBounds().width() * 1.0f * decoder.getSampleSize() / decoder.getBounds().width(), getBounds().height() * 1.0f
        * decoder.getSampleSize() / decoder.getBounds().height());
    if (resized) {
      frameBitmap = Bitmap.createBitmap(decoder.getBounds().width() / decoder.getSampleSize(), decoder.getBounds().height() / decoder.getSampleSize(), Bitmap.Config.ARGB_8888);
    }
  }

  @Override public boolean setVisible(boolean visible, boolean restart) {
    // Runs first so that the host changing visibility is registered before start or stop.
    refreshCallbacks();
    if (autoPlay) {
      if (visible) {
        if (!isRunning()) {
          start();
        }
      } else {
        if (isRunning()) {
          stop();
        }
      }
    }
    return super.setVisible(visible, restart);
  }

  public void setAutoPlay(boolean autoPlay) {
    this.autoPlay = autoPlay;
  }

  public int getMemorySize() {
    int size = decoder.getMemorySize();
    if (frameBitmap != null && !frameBitmap.isRecycled()) {
      // From KitKat onward the allocation count is used, because it can exceed getByteCount when a
      // bitmap is reused.
      size += Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ? frameBitmap.getAllocationByteCount() : frameBitmap.getByteCount();
    }
    // The result is at least 1, even when nothing is allocated.
    return Math.max(1, size);
  }

  @Override public void start() {
    decoder.addRenderListener(this);
    // With autoPlay on, decoder.start is always called. Otherwise it is called only if the decoder
    // is not already running.
    if (autoPlay) {
      decoder.start();
    } else {
      if (!decoder.isRunning()) {
        decoder.start();
      }
    }
  }

  @Override public void stop() {
    decoder.removeRenderListener(this);
    // With autoPlay on the decoder is stopped. Otherwise it is only paused, so a later start
    // resumes it.
    if (autoPlay) {
      decoder.stop();
    } else {
      decoder.pause();
    }
  }

  @Override
  public void onStart() {
    Message.obtain(handler, 1).sendToTarget();
  }

  @Override public void onRender(ByteBuffer buffer) {
    // Frames that arrive after stop are dropped.
    if (!isRunning()) {
      return;
    }
    if (frameBitmap == null || frameBitmap.isRecycled()) {
      frameBitmap = Bitmap.createBitmap(decoder.getBounds().width() / decoder.getSampleSize(), decoder.getBounds().height() / decoder.getSampleSize(), Bitmap.Config.ARGB_8888);
    }
    // The buffer is read from position 0, whatever its current position.
    buffer.rewind();
    // The buffer must hold the whole bitmap: for a 200×100 ARGB_8888 bitmap that is 200*100*4 =
    // 80000 bytes. A shorter buffer is logged and the frame is skipped.
    if (buffer.remaining() < frameBitmap.getByteCount()) {
      Log.e(TAG, "onRender:Buffer not large enough for pixels");
      return;
    }
    frameBitmap.copyPixelsFromBuffer(buffer);
    handler.post(invalidateTask);
  }

}
