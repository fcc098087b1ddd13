/*
 * Forwards every write to a wrapped stream, then reports the running byte count to a listener. The
 * percent is the count divided by the length given at construction. A negative length makes every
 * write report -1 for all values without counting.
 */
package app.upload.progress;

import java.io.IOException;
import java.io.OutputStream;

/**
 * @Description: 包装一个需要监听进度的输出流
 */

public class ProgressOutputStream extends OutputStream {

    public final OutputStream out;
    public final ProgressListener listener;
    public long bytesWritten;
    public long contentLength;
    // out是已经确定要输出的内容，listener是进度监听回调，contentLength是要输出内容的长度
    public ProgressOutputStream(OutputStream out , ProgressListener listener, long contentLength) {
        this.out = out;
        this.listener = listener;
        this.contentLength = contentLength;
    }

    @Override
    public void close() throws IOException {
        if (out != null) {
            out.close();
        }
    }

    @Override
    public void flush() throws IOException {
        if(out != null){
            out.flush();
        }
    }

    @Override
    public void write(byte[] bytes, int off, int len) throws IOException {
        out.write(bytes,off,len);
        long cl = contentLength;
        // A negative length means unknown, so no percent can be computed.
        if(cl < 0){
            listener.onProgressChanged(-1,-1,-1);
            return ;
        }
        // The count grows by len unless len is at least the array length, then by the array
        // length. For example, writing 100 bytes from an 8192-byte array adds 100.
        if(len < bytes.length){
            bytesWritten += len;
        }else{
            bytesWritten += bytes.length;
        }
        // interface ProgressListener 回调当前进度
        listener.onProgressChanged(bytesWritten, cl, bytesWritten*1.0f/cl);
    }

    @Override
    public void write(int i) throws IOException {
        out.write(i);
        long cl = contentLength;
        if(cl < 0){
            listener.onProgressChanged(-1,-1,-1);
            return ;
        }
        bytesWritten += 1;
        // interface ProgressListener 回调当前进度
        listener.onProgressChanged(bytesWritten, cl, bytesWritten*1.0f/cl);
    }
}
