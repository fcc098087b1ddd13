package app.util2;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import app.util.IoUtils;

public final class FileCopier {

    /**
     * Writes everything in input to the file destPath and closes both streams.
     */
    public static void copyStream(InputStream input, String destPath) throws IOException {
        OutputStream output = null;
        try {
            output = new FileOutputStream(destPath);
            byte[] buffer = new byte[8192];
            int read;
            while ((read = input.read(buffer)) != -1) {
                output.write(buffer, 0, read);
            }
        } finally {
            IoUtils.closeQuietly(input);
            IoUtils.closeQuietly(output);
        }
    }

    public static void copyFile(String srcPath, String destPath) throws IOException {
        if (srcPath.equals(destPath)) {
            return;
        }
        copyStream(new FileInputStream(srcPath), destPath);
    }
}
