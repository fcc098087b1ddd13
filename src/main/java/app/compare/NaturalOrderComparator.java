/*
 * Singleton comparator that sorts non-null Comparable values in ascending order by their own
 * compareTo. Its reversed view is the shared descending comparator.
 */
package app.compare;

import kotlin.jvm.internal.Intrinsics;

import java.util.Comparator;

public final class NaturalOrderComparator implements Comparator<Comparable<Object>> {

    public static final NaturalOrderComparator INSTANCE = new NaturalOrderComparator();

    @Override
    public final Comparator<Comparable<Object>> reversed() {
        // Returns the existing descending singleton instead of building a wrapper, so calling
        // reversed twice gives back INSTANCE.
        return (Comparator) ReverseOrderComparator.INSTANCE;
    }

    @Override
    public int compare(Comparable<Object> a, Comparable<Object> b) {
        Intrinsics.checkNotNullParameter(a, "a");
        Intrinsics.checkNotNullParameter(b, "b");
        return a.compareTo(b);
    }
}
