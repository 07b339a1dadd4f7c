/*
 * Maps a lazy list index to key applied to that element.
 */
package com.valmelor.amadz.ui.home

class KeyLambda2(
    private val key: (Any?) -> Any?,
    private val items: List<Any?>
) : (Int) -> Any? {
    override fun invoke(index: Int) = key(items[index])
}
