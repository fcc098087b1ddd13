package bitmap.pool;

/**
 * Describes how to create and measure arrays of type T.
 */
public interface ArrayPool<T> {
    T newArray(int length);
    int getArrayLength(T array);
    String getTag();
    /**
     * Bytes per element; multiply by the array length to get an array's size in bytes.
     */
    int getElementSizeInBytes();
}
