/*
 * Renders the call log row at a lazy list index by passing that element and a remembered action
 * lambda to CallLogItem.
 */
package com.valmelor.amadz.ui.home

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.valmelor.amadz.data.CallLogData

// Content lambda for call log items
class CallLogItemContent(
    private val items: List<Any?>,
    private val context: Context
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // A null or non-CallLogData element at this index makes the cast throw.
        val item = items[index] as CallLogData
        val onAction = remember(context) { callLogActionLambda(context) }
        CallLogItem(callLog = item, onAction = onAction)
    }
}
