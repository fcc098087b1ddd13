/*
 * Reads text from a byte stream one line at a time, decoding each line with a charset that must
 * equal InviteLinkAdapter.SUPPORTED_CHARSET. Bytes are read in chunks into a buffer, and the
 * window from pos up to end holds the bytes not yet returned. readLine scans that window for '\n';
 * when none is found, it copies what remains into a growing stream and refills until one appears.
 * Reading and closing both lock on the input stream, and closing nulls the buffer so later reads
 * fail.
 */
package linereader;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;

public class LineReader implements Closeable {
    /**
     * Index of the next unread byte in buffer; the bytes from pos up to end are still pending.
     */
    public int pos;
    /**
     * One past the last valid byte; it is set to -1 while a line spans refills, so it stays -1 if
     * the stream ends at that point.
     */
    public int end;
    public final InputStream input;
    public final Charset charset;
    /**
     * Becomes null on close, and readLine checks for that to reject use after close.
     */
    public byte[] buffer;

    public LineReader(InputStream stream, Charset charset) {
        this(stream, 8192, charset);
    }

    public LineReader(InputStream stream, int i, Charset charset) {
        if (stream == null || charset == null) {
            throw null;
        } else if (i < 0) {
            throw new IllegalArgumentException("capacity <= 0");
        } else if (!charset.equals(InviteLinkAdapter.SUPPORTED_CHARSET)) {
            throw new IllegalArgumentException("Unsupported encoding");
        } else {
            this.input = stream;
            this.charset = charset;
            this.buffer = new byte[i];
        }
    }

    // Reads up to the next '\n', dropping a trailing '\r' if present
    public String readLine() throws IOException {
        int i;
        int i2;
        synchronized (this.input) {
            if (this.buffer == null) {
                throw new IOException("LineReader is closed");
            }
            // An empty window means every buffered byte has been consumed, so a new chunk is read;
            // at end of stream this throws EOFException.
            if (this.pos >= this.end) {
                fillBuffer();
            }
            for (int i3 = this.pos; i3 != this.end; i3++) {
                if (this.buffer[i3] == '\n') {
                    // Example: with the window "ab\r\ncd" starting at 0, '\n' is found at 3 and
                    // buffer[2] is '\r', so "ab" is returned and pos becomes 4.
                    int i4 = this.pos;
                    // When '\n' sits at pos, there is no earlier byte in this chunk to test, so an
                    // empty line is returned.
                    if (i3 != i4) {
                        int i5 = i3 - 1;
                        if (this.buffer[i5] == '\r') {
                            i = i5;
                            String str = new String(this.buffer, this.pos, i - i4, this.charset.name());
                            this.pos = i3 + 1;
                            return str;
                        }
                    }
                    i = i3;
                    i2 = i4;
                    String str2 = new String(this.buffer, this.pos, i - i2, this.charset.name());
                    this.pos = i3 + 1;
                    return str2;
                }
            }

            // The line spans several buffer fills; collect it here
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(this.end - this.pos + 80) {
                @Override
                public String toString() {
                    // A '\r' may end one chunk just before a '\n' that starts the next, so it is
                    // stripped from the collected bytes here instead.
                    int count = this.count;
                    if (count > 0 && this.buf[count - 1] == 13) {
                        count--;
                    }
                    try {
                        return new String(this.buf, 0, count, LineReader.this.charset.name());
                    } catch (UnsupportedEncodingException e) {
                        throw new AssertionError(e);
                    }
                }
            };
            while (true) {
                byte[] bArr = this.buffer;
                int i6 = this.pos;
                byteArrayOutputStream.write(bArr, i6, this.end - i6);
                // If fillBuffer throws EOFException here, end stays -1 and isEof reports true.
                this.end = -1;
                fillBuffer();
                for (int i7 = this.pos; i7 != this.end; i7++) {
                    byte[] bArr2 = this.buffer;
                    if (bArr2[i7] == '\n') {
                        int i8 = this.pos;
                        if (i7 != i8) {
                            byteArrayOutputStream.write(bArr2, i8, i7 - i8);
                        }
                        this.pos = i7 + 1;
                        return byteArrayOutputStream.toString();
                    }
                }
            }
        }
    }

    @Override
    public void close() throws IOException {
        synchronized (this.input) {
            if (this.buffer != null) {
                this.buffer = null;
                this.input.close();
            }
        }
    }

    public boolean isEof() {
        return this.end == -1;
    }

    // Refills the buffer from the stream; throws EOFException at end of stream
    public final void fillBuffer() throws IOException {
        InputStream inputStream = this.input;
        byte[] bArr = this.buffer;
        // Reads at most buffer.length bytes into the start of the buffer, overwriting the earlier
        // content.
        int read = inputStream.read(bArr, 0, bArr.length);
        if (read != -1) {
            this.pos = 0;
            this.end = read;
            return;
        }
        throw new EOFException();
    }
}
