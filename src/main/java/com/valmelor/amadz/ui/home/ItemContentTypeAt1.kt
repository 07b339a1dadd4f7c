/*
 * Turns an item-based content type lambda into an index-based one by reading items[index] first.
 */
package com.valmelor.amadz.ui.home

/**
 * 根据索引提取列表项类型。
 */
private class ItemContentTypeAt1(
    private val contentType: (Any) -> Any?,
    private val items: List<Any>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return contentType(items[index])
    }
}
