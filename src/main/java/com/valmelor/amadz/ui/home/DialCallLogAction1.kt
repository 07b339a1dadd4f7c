/*
 * Dial callback for call log entries that holds a context and passes each entry's phone number to
 * the shared dial function.
 */
package com.valmelor.amadz.ui.home

import android.content.Context
import com.valmelor.amadz.core.dial
import com.valmelor.amadz.data.CallLogData

/**
 * 通话记录项拨号回调。
 */
private class DialCallLogAction1(
    private val context: Context,
) : (CallLogData) -> Unit {
    /**
     * 调用拨号执行器。
     */
    override fun invoke(it: CallLogData) {
        dial(context = context, phone = it.phone)
    }
}
