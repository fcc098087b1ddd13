/*
 * Supplies a shared natural-order comparator cast to any Comparable type, and a comparison that
 * puts nulls first.
 */
package app.compare

@Suppress("UNCHECKED_CAST")
fun <T : Comparable<T>> naturalOrder(): Comparator<T> =
    NaturalOrderComparator.INSTANCE as Comparator<T>

// Null sorts before any non-null value.
@Suppress("UNCHECKED_CAST")
fun <T : Comparable<*>> compareNullable(first: T?, second: T?): Int {
    // Identical references, including two nulls, count as equal before the null checks.
    if (first === second) return 0
    if (first == null) return -1
    if (second == null) return 1
    return (first as Comparable<Any?>).compareTo(second as Any?)
}
