/*
 * Static helpers close resources and read a whole text file without letting I/O errors escape.
 * ignoreException has an empty body, so every caught failure is silently discarded.
 */
package app.util;

import java.io.CharArrayWriter;
import java.io.Closeable;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;

public final class IoUtils {


    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
                IoUtils.ignoreException(ignored);
            }
        }
    }


    public static void ignoreException(Throwable exception) {
    }

    /**
     * Reads the file in 8 KB chunks with the platform default charset until read returns -1.
     * Returns null on any failure, which differs from an empty file that yields "".
     */
    public static String readFileToString(File file) {
        FileReader fr = null;
        try {

            fr = new FileReader(file);


            char[] chars = new char[8 * 1024];

            CharArrayWriter caw = new CharArrayWriter();


            for (int numRead = 0; (numRead = fr.read(chars)) > 0; ) {

                caw.write(chars, 0, numRead);

            }

            return caw.toString();
        } catch (Exception ie) {
            ignoreException(ie);
        } finally {
            if (fr != null) {
                try {
                    // The reader is closed on success and on failure; a failing close neither
                    // throws nor changes the result.
                    fr.close();
                } catch (Exception ie) {
                    ignoreException(ie);
                }
            }
        }

        return null;
    }


}
