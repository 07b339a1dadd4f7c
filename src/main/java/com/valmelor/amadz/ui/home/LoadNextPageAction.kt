/*
 * Suspending wrapper that calls the given page loader exactly once.
 */
package com.valmelor.amadz.ui.home

import kotlinx.coroutines.CoroutineScope

/**
 * 触发加载下一页。
 */
private suspend fun CoroutineScope.loadNextPageAction(loadNextPage: () -> Unit) {
    loadNextPage()
}
