package com.app.util.zip;

import java.io.ByteArrayInputStream;

/**
 * ByteArrayInputStream that can be pointed at new data, so one stream serves many inputs.
 */
public class MByteArrayInputStream extends ByteArrayInputStream {

    public MByteArrayInputStream(byte[] data) {
        super(data);
    }

    /**
     * Reads data from its start on.
     */
    public synchronized void reset(byte[] data) {
        this.buf = data;
        this.pos = 0;
        this.mark = 0;
        this.count = data.length;
    }
}
