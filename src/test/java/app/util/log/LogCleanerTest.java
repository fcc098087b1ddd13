package app.util.log;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;

import app.report.DataReporter;
import app.report.model.ReportInfo;
import app.report.model.ReportStatus;

import java.io.File;
import java.io.FileWriter;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** The cleaner uploads the newest older log, then deletes the older ones; a failed upload keeps it. */
public class LogCleanerTest {
    @Rule
    public TemporaryFolder dir = new TemporaryFolder();

    private final String today = new SimpleDateFormat("yyyyMMdd").format(new Date()) + ".log";

    private File write(String name, String text) throws Exception {
        File file = new File(dir.getRoot(), name);
        FileWriter writer = new FileWriter(file);
        writer.write(text);
        writer.close();
        return file;
    }

    private static DataReporter uploader(final boolean ok, final List<String> sent) {
        return new DataReporter() {
            @Override
            public boolean sendReport(String json) {
                sent.add(json);
                return ok;
            }

            @Override
            public ReportStatus report(ReportInfo info) {
                return null;
            }
        };
    }

    private String[] left() {
        String[] names = dir.getRoot().list();
        Arrays.sort(names);
        return names;
    }

    @Test
    public void oldLogsGoOnceTheNewestIsUploaded() throws Exception {
        write("20200101.log", "a");
        write("20200102.log", "crash b");
        write(today, "now");
        List<String> sent = new ArrayList<>();

        new LogCleaner(dir.getRoot().getPath(), uploader(true, sent)).deleteOldLogs();

        assertTrue(sent.get(0).contains("crash b"));
        assertArrayEquals(new String[]{today}, left());
    }

    @Test
    public void failedUploadKeepsThatLog() throws Exception {
        write("20200101.log", "a");
        write("20200102.log", "b");
        write(today, "now");

        new LogCleaner(dir.getRoot().getPath(), uploader(false, new ArrayList<String>())).deleteOldLogs();

        assertArrayEquals(new String[]{"20200102.log", today}, left());
    }
}
