package com.valmelor.amadz.ui.home

// Singleton null content type for call log
object NullContentType : (Any?) -> Nothing? {
    /**
     * Returning null gives every item the same, untyped content type.
     */
    override fun invoke(item: Any?): Nothing? = null
}
