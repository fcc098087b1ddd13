package com.app.util;

import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.test.core.app.ApplicationProvider;

import com.app.model.AppConfig;
import com.app.model.RuntimeData;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** W8: what MLog flushes (the crash logger, i(tag, msg, true)) lands in today's file through LogWriter. */
@RunWith(RobolectricTestRunner.class)
public class MLogTest {

    @Test
    public void flushedLinesGoToTodaysLogFile() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        RuntimeData.getInstance().init(app, new AppConfig(app));

        MLog.flush("2026/01/01 10:00:00:\nboom");
        MLog.i("launcher", "appStart 网络可用", true);

        String today = new SimpleDateFormat("yyyyMMdd").format(new Date());
        File log = new File(app.getFilesDir(), "log/" + today + ".log");
        String text = new String(Files.readAllBytes(log.toPath()), StandardCharsets.UTF_8);
        assertTrue(text.contains("boom"));
        assertTrue(text.contains("appStart 网络可用"));
    }
}
