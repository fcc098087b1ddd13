/*
 * Singleton comparator that sorts non-null Comparable values in descending order. Its reversed
 * view is the shared ascending comparator.
 */
package app.compare;

import kotlin.jvm.internal.Intrinsics;

import java.util.Comparator;

public final class ReverseOrderComparator implements Comparator<Comparable<Object>> {

    public static final ReverseOrderComparator INSTANCE = new ReverseOrderComparator();

    @Override
    public final Comparator<Comparable<Object>> reversed() {
        return (Comparator) NaturalOrderComparator.INSTANCE;
    }

    @Override
    public int compare(Comparable<Object> a, Comparable<Object> b) {
        Intrinsics.checkNotNullParameter(a, "a");
        Intrinsics.checkNotNullParameter(b, "b");
        // Swapping the operands flips the sign. compare(1, 2) calls 2.compareTo(1), which is
        // positive, so 2 sorts first.
        return b.compareTo(a);
    }
}
