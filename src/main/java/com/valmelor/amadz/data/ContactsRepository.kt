package com.valmelor.amadz.data

import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.net.Uri
import android.provider.ContactsContract

import com.valmelor.amadz.App

/**
 * Creates a [ContactData] instance representing the data in the current state of the [Cursor].
 *
 * @return [ContactData] instance for the contact row in the [Cursor]
 */
public fun Cursor.toContactData(): ContactData {
    // The cursor's projection must include all four Phone columns.
    val colId = this.getColumnIndex(ContactsContract.CommonDataKinds.Phone.CONTACT_ID)
    val colName = getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME)
    val colPhoneNumber = getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)
    val colPhotoUri = getColumnIndex(ContactsContract.CommonDataKinds.Phone.PHOTO_URI)

    // Company name and favourite flag are not read from the cursor; every result gets an empty
    // name and false.
    return ContactData(
        id = this.getLong(colId),
        name = this.getString(colName),
        companyName = "",
        phone = getString(colPhoneNumber),
        photoUri = if (isNull(colPhotoUri)) null else Uri.parse(getString(colPhotoUri)),
        isFavourite = false
    )
}

/**
 * Open the contact details screen in Android Contacts app for the contact with [contactId].
 * It also sets [App.needDataReload] to `true`.
 *
 * @param contactId Id for the contact whose details screen we want to open
 */
public fun openContactDetailScreen(context: Context, contactId: Long) {
    // Set before the external app opens, because changes made there happen outside this app.
    App.needDataReload = true

    // For contactId 42 this yields the Contacts CONTENT_URI followed by /42.
    val contactUri =
        ContactsContract.Contacts.CONTENT_URI.buildUpon()
            .appendPath(contactId.toString())
            .build()

    val intent = Intent(Intent.ACTION_VIEW)
    intent.data = contactUri
    context.startActivity(intent)
}

/**
 * Opens a contact creation screen in Android Contacts app with the phone number filled with
 * [phone]. It also sets [App.needDataReload] to `true`.
 *
 * @param phone Phone number to prefill in the contact creation form
 */
public fun openContactAddScreen(context: Context, phone: String) {
    App.needDataReload = true

    val intent = Intent(ContactsContract.Intents.Insert.ACTION)
    // The contacts directory MIME type tells the insert action to create a new contact.
    intent.type = ContactsContract.Contacts.CONTENT_TYPE
    intent.putExtra(ContactsContract.Intents.Insert.PHONE, phone)
    context.startActivity(intent)
}
