/*
 * Starts a direct call with ACTION_CALL; the new-task flag lets callers pass a context that is not
 * an Activity.
 */
package com.valmelor.amadz.core

import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * Places a call to [phone] through the system.
 */
fun dial(context: Context, phone: String) {
    context.startActivity(
        Intent(Intent.ACTION_CALL, Uri.fromParts("tel", phone, null))
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    )
}
