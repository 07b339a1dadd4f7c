/*
 * Renders one row of favourites in a lazy list, where each list element is a group of contacts
 * handed to FavouriteItemGroup with a dial callback.
 */
package com.valmelor.amadz.ui.home

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.valmelor.amadz.data.ContactData

/**
 * 收藏分组列表项内容。
 */
private class FavouriteItemsContent(
    private val items: List<List<ContactData>>,
    private val context: Context,
) {
    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        index: Int,
    ) {
        val rowItems = items[index]
        // Keyed on context, so the callback instance survives recomposition.
        val onDialClick = remember(context) {
            DialContactAction(context = context)
        }
        FavouriteItemGroup(list = rowItems, onDialClick = onDialClick)
    }
}
