package playback;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * Loads the videos next to the playing one of a paged video list ahead of time, so that paging on
 * plays from the device: the list hands each item's video with its position (preload), the pager
 * says when it scrolls (no loading meanwhile) and when it rests on a page (the pages ahead in the
 * scroll direction load), a page that goes away drops its video (release(url)), the screen's end
 * drops them all (release()). getPlayUrl gives the loaded file, else the address itself.
 */
public class PlayerManager {
    /** Pages ahead of the resting page that are loaded. */
    public static final int PAGES_AHEAD = 2;
    /** Larger videos are not kept. */
    public static final long MAX_BYTES = 30L * 1024 * 1024;

    private static PlayerManager instance;

    private final File dir;
    private final Map<String, Integer> positions = new LinkedHashMap<>();
    private final Map<String, Future<?>> loading = new LinkedHashMap<>();
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private int current;
    private boolean backward;
    private boolean scrolling;

    private PlayerManager(Context context) {
        dir = new File(context.getCacheDir(), "video_preload");
        dir.mkdirs();
    }

    public static synchronized PlayerManager getInstance(Context context) {
        if (instance == null) {
            instance = new PlayerManager(context.getApplicationContext());
        }
        return instance;
    }

    /** The manager a video screen pages with (one for the app, shared with its lists). */
    public static PlayerManager create(Context context) {
        return getInstance(context);
    }

    public synchronized void preload(String url, int position) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        positions.put(url, position);
        loadAhead();
    }

    public synchronized void release(String url) {
        positions.remove(url);
        cancel(url);
    }

    public synchronized void release() {
        positions.clear();
        for (String url : new ArrayList<>(loading.keySet())) {
            cancel(url);
        }
    }

    public synchronized void onPageScrolling(int position, boolean backward) {
        scrolling = true;
        for (String url : new ArrayList<>(loading.keySet())) {
            cancel(url);
        }
    }

    public synchronized void onPageIdle(int position, boolean backward) {
        scrolling = false;
        current = position;
        this.backward = backward;
        loadAhead();
    }

    /** The loaded file of this video when it is complete, else the address. */
    public String getPlayUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return url;
        }
        File file = fileOf(url);
        return file.exists() ? file.getAbsolutePath() : url;
    }

    private void loadAhead() {
        if (scrolling) {
            return;
        }
        for (Map.Entry<String, Integer> entry : positions.entrySet()) {
            int distance = backward ? current - entry.getValue() : entry.getValue() - current;
            final String url = entry.getKey();
            if (distance > 0 && distance <= PAGES_AHEAD && !loading.containsKey(url) && !fileOf(url).exists()) {
                loading.put(url, executor.submit(new Runnable() {
                    @Override
                    public void run() {
                        load(url);
                    }
                }));
            }
        }
    }

    private void cancel(String url) {
        Future<?> future = loading.remove(url);
        if (future != null) {
            future.cancel(true);
        }
    }

    private File fileOf(String url) {
        return new File(dir, Integer.toHexString(url.hashCode()) + "_" + url.length());
    }

    private void load(String url) {
        File part = new File(dir, fileOf(url).getName() + ".part");
        HttpURLConnection connection = null;
        boolean done = false;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            if (connection.getResponseCode() == HttpURLConnection.HTTP_OK && connection.getContentLengthLong() <= MAX_BYTES) {
                InputStream in = connection.getInputStream();
                OutputStream out = new FileOutputStream(part);
                byte[] buffer = new byte[16 * 1024];
                long total = 0;
                int read;
                while (!Thread.currentThread().isInterrupted() && total <= MAX_BYTES && (read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                    total += read;
                }
                out.close();
                in.close();
                done = !Thread.currentThread().isInterrupted() && total <= MAX_BYTES && part.renameTo(fileOf(url));
            }
        } catch (Exception e) {
            // not loaded: the video plays from its address
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
            if (!done) {
                part.delete();
            }
            synchronized (this) {
                loading.remove(url);
            }
        }
    }
}
