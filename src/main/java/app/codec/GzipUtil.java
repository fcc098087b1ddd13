/*
 * Compresses and decompresses byte arrays in memory with GZIP, copying through a 4096-byte buffer.
 * Stream errors surface as IOException, for example when gunzip gets data that is not gzip or an
 * empty array. Each stream is closed in finally, and errors from closing are ignored.
 */
package app.codec;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public class GzipUtil {
    /**
     * 对一个byte[]数组进行gzip解压缩。
     *
     * @param buf byte[]数组
     * @return byte[] 解压缩后的数据
     */
    public static byte[] gunzip(byte[] buf) throws IOException {
        byte[] ret;

        ByteArrayOutputStream bos = null;
        GZIPInputStream gis = null;
        ByteArrayInputStream bis = null;

        try {
            bis = new ByteArrayInputStream(buf);
            gis = new GZIPInputStream(bis);
            byte[] cache = new byte[4096];
            bos = new ByteArrayOutputStream();

            int len;
            // read returns -1 at the end of the compressed data. Only the bytes actually read are
            // written, so a final short read of 100 bytes writes just those 100.
            while ((len = gis.read(cache, 0, cache.length)) != -1) {
                bos.write(cache, 0, len);
            }

            bos.flush();
            ret = bos.toByteArray();
        } finally {
            try {
                if (bos != null) bos.close();
            } catch (Exception ex) {
            }
            try {
                if (gis != null) gis.close();
            } catch (Exception ex) {
            }
            try {
                if (bis != null) bis.close();
            } catch (Exception ex) {
            }
        }
        // ret is only reached when the try block finished; any exception has already left the
        // method.
        return ret;
    }

    public static byte[] gzip(byte[] buf) throws IOException {
        byte[] ret;

        ByteArrayInputStream bis = null;
        ByteArrayOutputStream bos = null;
        GZIPOutputStream gos = null;

        try {
            bis = new ByteArrayInputStream(buf);

            bos = new ByteArrayOutputStream();
            gos = new GZIPOutputStream(bos);
            byte[] cache = new byte[4096];
            int len;
            // The whole input is copied through the buffer in chunks of up to 4096 bytes.
            while ((len = bis.read(cache)) != -1) {
                gos.write(cache, 0, len);
            }

            gos.flush();
            // finish writes the remaining compressed data and the gzip trailer into bos. Without
            // it, toByteArray would return an incomplete stream. Empty input still yields a valid
            // header and trailer.
            gos.finish();

            ret = bos.toByteArray();
        } finally {
            try {
                if (bis != null) bis.close();
            } catch (Exception ex) {
            }
            try {
                if (bos != null) bos.close();
            } catch (Exception ex) {
            }
            try {
                if (gos != null) gos.close();
            } catch (Exception ex) {
            }

        }

        return ret;
    }
}
