/*
 * Dial callback for contact data that keeps a context and passes the contact's phone number to the
 * shared dial function.
 */
package com.valmelor.amadz.ui.home

import android.content.Context
import com.valmelor.amadz.core.dial
import com.valmelor.amadz.data.ContactData

/**
 * 通话记录单项拨号按钮点击回调。
 */
internal class DialContactDataAction(
    private val context: Context
) : (ContactData) -> Unit {
    /**
     * 调用拨号执行器。
     */
    override fun invoke(contactData: ContactData) {
        dial(context, contactData.phone)
    }
}
