/*
 * Request body that delegates length and type to a wrapped body. When writing, it sends the
 * wrapped body's bytes through a ProgressOutputStream so the listener sees progress.
 */
package app.upload.progress;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.BufferedSink;
import okio.Okio;

import java.io.IOException;

public class ProgressRequestBody extends RequestBody {
    public final RequestBody body;
    public final ProgressListener listener;

    public ProgressRequestBody(RequestBody body, ProgressListener listener){
        this.body = body;
        this.listener = listener;
    }

    @Override
    public long contentLength() throws IOException {
        return body.contentLength();
    }

    @Override
    public MediaType contentType() {
        return body.contentType();
    }

    @Override
    public void writeTo( BufferedSink sink) throws IOException {

        // Only reachable when the constructor is called directly, since wrap rejects a null
        // listener.
        if (listener == null) {
            body.writeTo(sink);
            return;
        }
        // 包装完成的BufferedSink
        ProgressOutputStream out = new ProgressOutputStream(sink.outputStream(), listener, contentLength());

        // Buffering means progress is reported per flushed chunk rather than per individual write.
        BufferedSink bufferedSink = Okio.buffer(Okio.sink(out));
        // 写入
        // 实际调用ProgressOutputStream.write(byte[] bytes, int off, int len)，回调当前进度
        body.writeTo(bufferedSink);
        // 必须调用flush，否则最后一部分数据可能不会被写入
        bufferedSink.flush();
    }
}
