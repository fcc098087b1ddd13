/*
 * Holds one IntBuffer that ensureCapacity reuses when it is big enough and otherwise swaps for a
 * new heap buffer, then bounds the view to the requested size; getArray exposes the backing array.
 */
package animation.buffer;

import com.github.penfeizhou.animation.io.TY3_2;

import java.nio.Buffer;
import java.nio.IntBuffer;

/**
 * Reusable int buffer that is reallocated only when a larger size is needed.
 */
public class IntArrayBuffer implements TY3_2 {
    public IntBuffer buffer;

    public IntArrayBuffer() {
        this.ensureCapacity(1024*10);
    }

    public int[] getArray() {
        return buffer.array();
    }

    /**
     * For example, asking for 100 on the initial 10240 buffer keeps it with limit 100, while
     * asking for 20000 allocates a new buffer and drops the old contents.
     */
    public void ensureCapacity(int size) {
        if (this.buffer == null || size > this.buffer.capacity()) {
            this.buffer = IntBuffer.allocate(size);
        }
        ((Buffer) this.buffer).clear();
        ((Buffer) this.buffer).limit(size);
        ((Buffer) this.buffer).position(0);
    }

    public IntBuffer getBuffer() {
        return buffer;
    }

    @Override
    public void close() {

    }
}
