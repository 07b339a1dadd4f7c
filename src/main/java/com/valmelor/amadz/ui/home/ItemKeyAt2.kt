/*
 * Adapts an item-based key lambda to index lookup by reading items[index].
 */
package com.valmelor.amadz.ui.home

/**
 * 根据索引提取列表项稳定键。
 */
private class ItemKeyAt2(
    private val key: (Any) -> Any,
    private val items: List<Any>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        return key(items[index])
    }
}
