/*
 * Holds one call-log row and turns it into a contact with no company, no photo and no favourite
 * mark.
 */
package com.valmelor.amadz.data

import java.util.Date

/**
 * One call of the call log; [type] is a CallLog.Calls type and [contactId] the id of the contact
 * with this number, 0 when there is none.
 */
data class CallLogData(
    val phone: String,
    val name: String,
    val time: Date,
    val type: Int,
    val contactId: Long
) {
    /**
     * When no contact matched, the result carries id 0.
     */
    fun toContactData() = ContactData(contactId, name, "", phone, null, false)
}
