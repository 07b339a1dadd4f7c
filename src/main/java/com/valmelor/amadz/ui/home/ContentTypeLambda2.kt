/*
 * Maps a lazy list index to contentType applied to that item.
 */
package com.valmelor.amadz.ui.home

class ContentTypeLambda2(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>
) : (Int) -> Any? {
    override fun invoke(index: Int) = contentType(items[index])
}
