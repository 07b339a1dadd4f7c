/*
 * Renders call log rows like CallLogItemContent, but the row's action comes from
 * callLogRemoveLambda.
 */
package com.valmelor.amadz.ui.home

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.valmelor.amadz.data.CallLogData

class CallLogItemContent2(
    private val items: List<Any?>,
    private val context: Context
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val item = items[index] as CallLogData
        // Keyed on context, so the lambda is rebuilt only when the context changes.
        val onAction = remember(context) { callLogRemoveLambda(context) }
        CallLogItem(callLog = item, onAction = onAction)
    }
}
