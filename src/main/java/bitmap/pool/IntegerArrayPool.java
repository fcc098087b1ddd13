/*
 * Creates and measures int arrays for array pooling. Each element counts as four bytes, so an
 * int[256] holds 256 elements taking 1024 bytes.
 */
package bitmap.pool;

public final class IntegerArrayPool implements ArrayPool<int[]> {
    private static final String TAG = "IntegerArrayPool";
    private static final int BYTES_PER_INTEGER = 4;

    @Override
    public int[] newArray(int length) {
        return new int[length];
    }

    @Override
    public int getArrayLength(int[] array) {
        return array.length;
    }

    @Override
    public String getTag() {
        return TAG;
    }

    @Override
    public int getElementSizeInBytes() {
        return BYTES_PER_INTEGER;
    }
}
