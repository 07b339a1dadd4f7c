/*
 * Renders the contact row at a lazy list index: the element is cast to ContactData and passed to
 * ContactItem with two context-remembered lambdas and the caller's favourite callback.
 */
package com.valmelor.amadz.ui.home

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.valmelor.amadz.data.ContactData

// Content lambda for contact items
class ContactItemContent(
    private val items: List<Any?>,
    private val context: Context,
    private val onFavouriteToggle: (ContactData) -> Unit
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // Throws if the element at this index is null or not a ContactData.
        val item = items[index] as ContactData
        val onSingleClick = remember(context) { contactCallLambda(context) }
        val onLongPress = remember(context) { contactLongPressLambda(context) }
        ContactItem(
            contact = item,
            onSingleClick = onSingleClick,
            onDoubleClick = onLongPress,
            onFavouriteToggle = onFavouriteToggle
        )
    }
}
