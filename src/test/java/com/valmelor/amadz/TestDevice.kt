/*
 * setUp must run first in every test: it clears the reload flag, installs a fresh provider stub,
 * and grants the role and permissions. The add helpers then write through the app's own
 * ContentResolver, so the app reads exactly these rows. addContact writes a contact row and a
 * phone row linked by the new id, and addCall stamps dates relative to getStartOfDay.
 */
package com.valmelor.amadz

import android.Manifest
import android.app.role.RoleManager
import android.content.ContentValues
import android.provider.CallLog
import android.provider.ContactsContract
import android.provider.ContactsContract.CommonDataKinds.Phone
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.test.core.app.ApplicationProvider
import com.valmelor.amadz.stubs.DeviceProviderStub
import com.valmelor.amadz.util.getStartOfDay
import org.robolectric.Shadows.shadowOf

/**
 * The device as the app finds it: the contacts and call-log stand-in, the dialer role and the
 * permissions MainActivity asks for.
 */
object TestDevice {
    val app: App get() = ApplicationProvider.getApplicationContext()

    fun setUp() {
        // Tests assert that this static flag turns true, so it is cleared here; otherwise it would
        // carry over from an earlier test in the same process.
        App.needDataReload = false
        DeviceProviderStub.install()
        shadowOf(app.getSystemService(RoleManager::class.java)).addHeldRole(RoleManager.ROLE_DIALER)
        shadowOf(app).grantPermissions(
            Manifest.permission.CALL_PHONE, Manifest.permission.READ_CALL_LOG,
            Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS
        )
    }

    fun addContact(name: String, number: String, starred: Boolean = false): Long {
        val values = ContentValues().apply { put(ContactsContract.Contacts.STARRED, if (starred) 1 else 0) }
        // The new contact id is the last path segment of the returned URI, so .../contacts/3 gives
        // 3.
        val id = app.contentResolver.insert(ContactsContract.Contacts.CONTENT_URI, values)!!.lastPathSegment!!.toLong()
        app.contentResolver.insert(Phone.CONTENT_URI, ContentValues().apply {
            put(Phone.CONTACT_ID, id)
            put(Phone.DISPLAY_NAME, name)
            put(Phone.NUMBER, number)
        })
        return id
    }

    /** [minute] counts from the start of today; a negative one is an earlier day. */
    fun addCall(number: String, name: String?, minute: Int, type: Int = CallLog.Calls.INCOMING_TYPE) {
        app.contentResolver.insert(CallLog.Calls.CONTENT_URI, ContentValues().apply {
            put(CallLog.Calls.NUMBER, number)
            put(CallLog.Calls.CACHED_NAME, name)
            // minute is scaled to milliseconds as a Long, so minute -90 gives 22:30 the previous
            // day.
            put(CallLog.Calls.DATE, getStartOfDay().time + minute * 60_000L)
            put(CallLog.Calls.TYPE, type)
        })
    }

    /**
     * Gives false when no row has the id, because moveToFirst fails.
     */
    fun isStarred(id: Long): Boolean = app.contentResolver.query(
        ContactsContract.Contacts.CONTENT_URI, arrayOf(ContactsContract.Contacts.STARRED),
        "${ContactsContract.Contacts._ID} = ?", arrayOf(id.toString()), null
    )!!.use { it.moveToFirst() && it.getInt(0) == 1 }

    fun nextStartedActivity() = shadowOf(app).nextStartedActivity
}

/**
 * Polls for up to 5 seconds until at least one node shows the text; substring allows a match
 * inside longer text.
 */
fun ComposeTestRule.waitForText(text: String, substring: Boolean = false) =
    waitUntil(5_000) { onAllNodesWithText(text, substring).fetchSemanticsNodes().isNotEmpty() }
