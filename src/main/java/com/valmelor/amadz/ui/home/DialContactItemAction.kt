/*
 * Dial callback for contact items that holds a context and hands the contact's phone number to the
 * shared dial function.
 */
package com.valmelor.amadz.ui.home

import android.content.Context
import com.valmelor.amadz.core.dial
import com.valmelor.amadz.data.ContactData

/**
 * 联系人项拨号回调。
 */
private class DialContactItemAction(
    private val context: Context,
) : (ContactData) -> Unit {
    /**
     * 调用拨号执行器。
     */
    override fun invoke(it: ContactData) {
        dial(context = context, phone = it.phone)
    }
}
