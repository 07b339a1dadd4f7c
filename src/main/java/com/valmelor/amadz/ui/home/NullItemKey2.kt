/*
 * Shared lambda that discards its argument and always returns null.
 */
package com.valmelor.amadz.ui.home

/**
 * 列表默认回调，始终返回空。
 */
private object NullItemKey2 : (Any?) -> Nothing? {
    override fun invoke(item: Any?): Nothing? = null
}
