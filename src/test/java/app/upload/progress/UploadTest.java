package app.upload.progress;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.test.core.app.ApplicationProvider;

import app.analytics.ApiFacade;

import calls.SignedIn;

import com.app.core.Waits;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import standin.server.StandInServer;

/**
 * A file the app uploads goes to the address the server gives, with its progress reported, and
 * is then served back under the key the upload returns.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class UploadTest {
    @After
    public void stop() {
        StandInServer.stop();
    }

    @Test
    public void fileIsUploadedWithProgress() throws Exception {
        SignedIn.start("13800000071", ApiFacade.getAppHost());
        File file = new File(ApplicationProvider.getApplicationContext().getCacheDir(), "voice.amr");
        byte[] data = new byte[200_000];
        for (int i = 0; i < data.length; i++) {
            data[i] = (byte) i;
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(data);
        }

        List<Integer> progress = new CopyOnWriteArrayList<>();
        AtomicReference<String> key = new AtomicReference<>();
        ApiFacade.getGiftApi().uploadFile(file.getPath(), "chat", (url, reply) -> key.set(url), progress::add);
        Waits.until(() -> key.get() != null);

        assertTrue(key.get(), key.get().startsWith("chat/"));
        assertEquals(Integer.valueOf(100), progress.get(progress.size() - 1));
        assertTrue(progress.toString(), progress.stream().anyMatch(p -> p > 0 && p < 100));
        try (Response served = new OkHttpClient().newCall(new Request.Builder().url(StandInServer.baseUrl() + "/files/" + key.get()).build()).execute()) {
            assertEquals(data.length, served.body().bytes().length);
        }
    }
}
