/*
 * Creates and measures byte arrays for array pooling. Each element counts as one byte, so an
 * array's length equals its size in bytes.
 */
package bitmap.pool;

public final class ByteArrayPool implements ArrayPool<byte[]> {
    private static final String TAG = "ByteArrayPool";
    private static final int BYTES_PER_BYTE = 1;

    @Override
    public byte[] newArray(int length) {
        return new byte[length];
    }

    @Override
    public int getArrayLength(byte[] array) {
        return array.length;
    }

    @Override
    public String getTag() {
        return TAG;
    }

    @Override
    public int getElementSizeInBytes() {
        return BYTES_PER_BYTE;
    }
}
