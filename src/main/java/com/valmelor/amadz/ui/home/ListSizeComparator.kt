/*
 * Orders groups by element count, smallest first, and equal sizes compare as zero.
 */
package com.valmelor.amadz.ui.home

/**
 * 按每组的大小排序。
 */
private class ListSizeComparator<T> : Comparator<List<T>> {
    override fun compare(
        a: List<T>,
        b: List<T>
    ): Int {
        return compareValues(a.size, b.size)
    }
}
