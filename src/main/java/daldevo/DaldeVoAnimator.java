package daldevo;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.TextureView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Draws the red packet rain on the overlay's TextureView: packets fall from the top at their own
 * speed until the rain stops; a tapped packet bursts through the boom frames and is gone. Once
 * the rain has stopped and the last packet has left (or there is no surface to draw on), it asks
 * the overlay to close.
 */
public class DaldeVoAnimator implements TextureView.SurfaceTextureListener {

    public interface DaldeVoAnimatorListener {
        /** The surface is there and the first packets fall. */
        void onReady();

        void onCloseRequested(boolean fromUser);
    }

    /** A packet has burst when its type is past the packet types (RedPacket.isBomb). */
    public static final int TYPE_PACKET = 0;
    public static final int TYPE_BOOM = 9;
    public static final long FRAME_MILLIS = 16;
    public static final long SPAWN_MILLIS = 300;

    public final Resources resources;
    public final List<RedPacket> packets = new ArrayList<>();
    public final Map<Integer, Bitmap> bitmaps = new HashMap<>();
    public DaldeVoAnimatorListener listener;
    public Surface surface;
    public int width, height;
    public volatile boolean raining;
    public volatile boolean running;
    public Thread drawThread;
    public int nextIndex;
    public long lastSpawnAt;

    public DaldeVoAnimator(Resources resources) {
        this.resources = resources;
    }

    public void setAnimatorListener(DaldeVoAnimatorListener listener) {
        this.listener = listener;
    }

    public synchronized void start() {
        raining = true;
        running = true;
        if (surface != null && drawThread == null) {
            startDrawing();
        }
    }

    /** No new packets fall; the overlay closes when the last one is gone. */
    public synchronized void stopRain() {
        raining = false;
        if (drawThread == null) {
            requestClose();
        }
    }

    /** The index of the unburst packet at the point, or -1. */
    public int hitTest(int x, int y) {
        synchronized (packets) {
            for (int i = packets.size() - 1; i >= 0; i--) {
                RedPacket packet = packets.get(i);
                Bitmap bitmap = bitmap(packet.getImageRes());
                if (!packet.isBomb() && bitmap != null && packet.hitTest(x, y, bitmap.getWidth(), bitmap.getHeight())) {
                    return packet.getIndex();
                }
            }
        }
        return -1;
    }

    /** The tapped packet bursts. */
    public void removePacket(int index) {
        synchronized (packets) {
            for (RedPacket packet : packets) {
                if (packet.getIndex() == index) {
                    packet.setType(TYPE_BOOM);
                    packet.setImageRes(RedPacketResources.boomFrameIds[0]);
                }
            }
        }
    }

    public final Bitmap bitmap(int res) {
        Bitmap bitmap = bitmaps.get(res);
        if (bitmap == null) {
            bitmap = BitmapFactory.decodeResource(resources, res);
            if (bitmap != null) {
                bitmaps.put(res, bitmap);
            }
        }
        return bitmap;
    }

    public final void requestClose() {
        running = false;
        if (listener != null) {
            listener.onCloseRequested(true);
        }
    }

    public final void startDrawing() {
        drawThread = new Thread(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onReady();
                }
                while (running) {
                    step(System.currentTimeMillis());
                    draw();
                    if (!raining && packets.isEmpty()) {
                        requestClose();
                        break;
                    }
                    try {
                        Thread.sleep(FRAME_MILLIS);
                    } catch (InterruptedException e) {
                        break;
                    }
                }
            }
        }, "daldevo-rain");
        drawThread.start();
    }

    /** Spawns while raining, moves every packet down, advances bursts, drops what is done. */
    public final void step(long now) {
        synchronized (packets) {
            if (raining && now - lastSpawnAt >= SPAWN_MILLIS && width > 0) {
                lastSpawnAt = now;
                int res = RedPacketResources.randomIconRes();
                Bitmap bitmap = bitmap(res);
                int w = bitmap == null ? 0 : bitmap.getWidth();
                RedPacket packet = new RedPacket(RedPacketResources.random.nextInt(Math.max(1, width - w)), -(bitmap == null ? 0 : bitmap.getHeight()));
                packet.setIndex(nextIndex++);
                packet.setType(TYPE_PACKET);
                packet.setImageRes(res);
                packet.speed = RedPacket.speedValues[RedPacketResources.random.nextInt(RedPacket.speedValues.length)];
                packets.add(packet);
            }
            Iterator<RedPacket> it = packets.iterator();
            while (it.hasNext()) {
                RedPacket packet = it.next();
                if (packet.isBomb()) {
                    int frame = packet.advanceTypeIndex(1);
                    if (frame >= RedPacketResources.boomFrameIds.length) {
                        it.remove();
                    } else {
                        packet.setImageRes(RedPacketResources.boomFrameIds[frame]);
                    }
                } else if (packet.moveY(packet.speed) > height) {
                    it.remove();
                }
            }
        }
    }

    public final synchronized void draw() {
        Surface s = surface;
        if (s == null || !s.isValid()) {
            return;
        }
        Canvas canvas = s.lockCanvas(null);
        try {
            canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
            synchronized (packets) {
                for (RedPacket packet : packets) {
                    Bitmap bitmap = bitmap(packet.getImageRes());
                    if (bitmap != null) {
                        canvas.drawBitmap(bitmap, packet.x, packet.y, null);
                    }
                }
            }
        } finally {
            s.unlockCanvasAndPost(canvas);
        }
    }

    @Override
    public synchronized void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
        this.width = width;
        this.height = height;
        surface = new Surface(texture);
        if (running && drawThread == null) {
            startDrawing();
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public synchronized boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
        running = false;
        if (drawThread != null) {
            drawThread.interrupt();
            drawThread = null;
        }
        if (surface != null) {
            surface.release();
            surface = null;
        }
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture texture) {
    }
}
