/*
 * Models a contact's phone row and filters such rows by a typed query that may hold digits, a name
 * or both.
 */
package com.valmelor.amadz.data

import android.net.Uri

data class ContactData(
    val id: Long,
    val name: String,
    val companyName: String,
    val phone: String,
    val photoUri: Uri?,
    val isFavourite: Boolean
)

/**
 * The contacts whose number, digits only, contains the digits of [query], or whose name contains
 * [query], case ignored. A blank query suggests none.
 */
fun filterContacts(contacts: List<ContactData>, query: String): List<ContactData> {
    if (query.isBlank()) return emptyList()
    /**
     * For the query "+1 (55" the digits are "155", so "0155-2" matches, since its digits "01552"
     * contain them; a query without digits matches by name alone.
     */
    val digits = query.filter { it.isDigit() }
    return contacts.filter {
        (digits.isNotEmpty() && it.phone.filter { c -> c.isDigit() }.contains(digits)) ||
            it.name.contains(query, ignoreCase = true)
    }
}
