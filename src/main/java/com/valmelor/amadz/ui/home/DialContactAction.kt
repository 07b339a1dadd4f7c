/*
 * Dial callback for contacts that holds a context and forwards the clicked contact's phone number
 * to the shared dial function.
 */
package com.valmelor.amadz.ui.home

import android.content.Context
import com.valmelor.amadz.core.dial
import com.valmelor.amadz.data.ContactData

/**
 * 收藏联系人组项拨号按钮点击回调。
 */
internal class DialContactAction(
    private val context: Context,
) : (ContactData) -> Unit {
    /**
     * 调用拨号执行器。
     */
    override fun invoke(it: ContactData) {
        dial(context = context, phone = it.phone)
    }
}
