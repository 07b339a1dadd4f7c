/*
 * Gives every item the content type null, whatever the argument.
 */
package com.valmelor.amadz.ui.home

object NullContentType2 : (Any?) -> Nothing? {
    override fun invoke(item: Any?): Nothing? = null
}
