package com.app.util.zip;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;

/**
 * ByteArrayOutputStream whose written bytes can be read back with getData.
 */
public class MByteArrayOutputStream extends ByteArrayOutputStream {
    private static final int DEFAULT_SIZE = 32;

    /**
     * When true, reset also drops a buffer that has grown, so one large input does not keep its
     * memory.
     */
    private boolean shrinkOnReset = false;

    public MByteArrayOutputStream(int size) {
        super(size);
    }

    public MByteArrayOutputStream(boolean shrinkOnReset) {
        super(DEFAULT_SIZE);
        this.shrinkOnReset = shrinkOnReset;
    }

    /**
     * The bytes written since the last reset.
     */
    public synchronized byte[] getData() {
        return Arrays.copyOf(buf, count);
    }

    @Override
    public synchronized void reset() {
        super.reset();
        if (shrinkOnReset && buf.length > DEFAULT_SIZE) {
            buf = new byte[DEFAULT_SIZE];
        }
    }
}
