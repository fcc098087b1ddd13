package storage;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FileInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

/**
 * The package names the probe has seen, kept as one comma-separated list in a file: in the
 * directory init names, or the app's files directory, named after the category.
 */
public class PackageStore {
    private File file;

    public void init(String directory, Context context, String category) {
        File dir = TextUtils.isEmpty(directory) ? (context == null ? null : context.getFilesDir()) : new File(directory);
        if (dir == null) {
            return;
        }
        dir.mkdirs();
        file = new File(dir, (TextUtils.isEmpty(category) ? "probe" : category) + ".packages");
    }

    /** The stored list, "" when nothing is stored. */
    public String read() {
        if (file == null || !file.exists()) {
            return "";
        }
        try (FileInputStream in = new FileInputStream(file)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return "";
        }
    }

    /** Appends a name to the list. */
    public void add(String packageName) {
        if (file == null || TextUtils.isEmpty(packageName)) {
            return;
        }
        String stored = read();
        String value = TextUtils.isEmpty(stored) ? packageName : stored + "," + packageName;
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(value.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            // the list stays as it was
        }
    }
}
