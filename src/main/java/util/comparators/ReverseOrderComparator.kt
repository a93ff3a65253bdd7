/*
 * Orders comparables by swapping the operands of compareTo; reversed() returns the natural-order
 * singleton.
 */
package util.comparators

internal object ReverseOrderComparator : Comparator<Comparable<Any>> {

    override fun compare(a: Comparable<Any>, b: Comparable<Any>): Int = b.compareTo(a)

    override fun reversed(): Comparator<Comparable<Any>> = NaturalOrderComparator
}
