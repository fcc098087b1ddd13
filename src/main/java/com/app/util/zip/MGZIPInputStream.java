package com.app.util.zip;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.GZIPInputStream;

/**
 * Gzip reader over a stream whose content is replaced between uses: reset starts decoding
 * again from the underlying stream's current data.
 */
public class MGZIPInputStream extends FilterInputStream {
    private final InputStream source;

    public MGZIPInputStream(InputStream source) throws IOException {
        super(new GZIPInputStream(source));
        this.source = source;
    }

    @Override
    public synchronized void reset() throws IOException {
        in = new GZIPInputStream(source);
    }

    @Override
    public int read(byte[] b, int off, int len) throws IOException {
        return in.read(b, off, len);
    }
}
