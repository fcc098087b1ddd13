/*
 * Gzip-decompresses an okio ByteString into a String, reusing one set of streams and a 3 KiB
 * buffer across calls. The input is copied into a holder stream, read through a byte-array stream
 * and a gzip stream, and drained into an output stream. Since that state lives in fields, calls on
 * one instance must not overlap.
 */
package com.app.util.zip;

import okio.ByteString;

import com.app.util.MLog;

import java.io.ByteArrayOutputStream;

public class ZIPDecoder {
    private int len = 0;
    private byte[] buf = new byte[3 * 1024];
    private MByteArrayInputStream arrayInputStream ;
    private MGZIPInputStream gzipInputStream ;
    private ByteArrayOutputStream outputStream = new MByteArrayOutputStream(3 * 1024);
    private MByteArrayOutputStream dataHolderStream = new MByteArrayOutputStream(true);

    public String decoder(ByteString input) {
        try {
            len = 0;
            input.write(dataHolderStream);
            if (arrayInputStream == null) {
                arrayInputStream = new MByteArrayInputStream(dataHolderStream.getData());
            } else {
                // Re-pointed at the new data before the gzip stream is reset, since the gzip
                // stream reads from it.
                arrayInputStream.reset(dataHolderStream.getData());
            }
            if (gzipInputStream == null) {
                gzipInputStream = new MGZIPInputStream(arrayInputStream);
            } else {
                gzipInputStream.reset();
            }
            // Cleared only after the input is read; if writeTo throws, the catch block clears it.
            outputStream.reset();
            while ((len = gzipInputStream.read(buf, 0, buf.length)) > -1) {
                outputStream.write(buf, 0, len);
            }
        }catch (Exception e){
            MLog.e(e.getMessage());
            outputStream.reset();
            e.printStackTrace();
        }finally {
            // Runs on success and failure alike, so the holder is cleared before the next call
            // writes into it.
            dataHolderStream.reset();
        }
        return  outputStream.toString();
    }
}
