/*
 * Holds no state; the no-argument constructor delegates with 0L to an empty one.
 */
package app.util;

public class Placeholder {

    public Placeholder() {
        this(0L);
    }

    public Placeholder(long s) {

    }
}
