package math;

public final class MathUtils {
    /**
     * Unlike %, the result has the sign of b when b is positive. For example, -7 % 3 is -1, but
     * floorMod gives 2.
     */
    public static final int floorMod(int a, int b) {
        int mod = a % b;
        if (mod < 0) mod += b;
        return mod;
    }

    // (a - b) modulo size, always non-negative
    public static final int modDistance(int a, int b, int size) {
        return floorMod(floorMod(a, size) - floorMod(b, size), size);
    }

    // Moves target back towards val so that it lies on the grid val + k * step
    public static final int alignToStep(int val, int target, int step) {
        if (step > 0) {
            if (val < target) {
                target -= modDistance(target, val, step);
            }
            return target;
        }
        if (step < 0) {
            if (val > target) {
                target += modDistance(val, target, -step);
            }
            return target;
        }
        throw new IllegalArgumentException("Step is zero.");
    }
}
