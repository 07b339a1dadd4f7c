/*
 * Click callback that opens the contact detail screen for the clicked contact, passing its id
 * together with the held context.
 */
package com.valmelor.amadz.ui.home

import android.content.Context
import com.valmelor.amadz.data.ContactData
import com.valmelor.amadz.data.openContactDetailScreen

/**
 * 打开联系人详情页。
 */
private class OpenContactDetailAction(
    private val context: Context,
) : (ContactData) -> Unit {
    override fun invoke(it: ContactData) {
        openContactDetailScreen(context = context, contactId = it.id)
    }
}
