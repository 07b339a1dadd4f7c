package com.valmelor.amadz.ui.home

// Lambda mapping a LazyList index to its item's key
class KeyLambda1(
    private val key: (Any?) -> Any?,
    private val items: List<Any?>
) : (Int) -> Any? {
    /**
     * Index must be within items; the key comes from that item.
     */
    override fun invoke(index: Int) = key(items[index])
}
