package com.valmelor.amadz.ui.home

// Lambda mapping a LazyList index to its item's content type
class ContentTypeLambda1(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>
) : (Int) -> Any? {
    /**
     * An index outside items throws IndexOutOfBoundsException.
     */
    override fun invoke(index: Int) = contentType(items[index])
}
