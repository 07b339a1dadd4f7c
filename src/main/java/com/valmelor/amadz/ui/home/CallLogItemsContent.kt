/*
 * Renders one call log entry in a lazy list by converting it to contact data and drawing it with
 * ContactItem, so call log rows share the contact row layout.
 */
package com.valmelor.amadz.ui.home

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.valmelor.amadz.data.CallLogData
import com.valmelor.amadz.data.ContactData

/**
 * 通话记录列表项内容，以联系人项展示。
 */
private class CallLogItemsContent(
    private val items: List<CallLogData>,
    private val onContactDetailClick: (ContactData) -> Unit,
    private val context: Context,
) {
    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        index: Int
    ) {
        // Index must fall within items, or the list lookup throws.
        val callLogData = items[index]
        ContactItem(
            item = callLogData.toContactData(),
            onContactDetailClick = onContactDetailClick,
            onDialClick = remember(context) {
                // Remembered per context, so recomposition keeps the same dial callback unless the
                // context changes.
                DialContactDataAction(context = context)
            },
            onFavoriteChange = null
        )
    }
}
