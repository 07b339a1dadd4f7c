/*
 * Turns an index into the content type of the item there.
 */
package com.valmelor.amadz.ui.home

class ContentTypeLambda3(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>
) : (Int) -> Any? {
    override fun invoke(index: Int) = contentType(items[index])
}
