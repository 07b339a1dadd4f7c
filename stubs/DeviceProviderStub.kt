// Stand-in for the device's contacts and call-log providers (authorities com.android.contacts and
// call_log), which Robolectric lacks: one ContentProvider over an in-memory SQLite database with
// the tables and columns the app reads and writes. Used by the tests and the start (README).
package com.valmelor.amadz.stubs

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import android.net.Uri
import android.provider.CallLog
import android.provider.CallLog.Calls
import android.provider.ContactsContract
import android.provider.ContactsContract.CommonDataKinds.Phone
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowContentResolver

class DeviceProviderStub : ContentProvider() {
    private lateinit var db: SQLiteDatabase

    override fun onCreate(): Boolean {
        db = object : SQLiteOpenHelper(context, null, null, 1) {
            override fun onCreate(db: SQLiteDatabase) {
                db.execSQL("CREATE TABLE contacts (_id INTEGER PRIMARY KEY, starred INTEGER NOT NULL DEFAULT 0)")
                db.execSQL(
                    "CREATE TABLE phones (_id INTEGER PRIMARY KEY, ${Phone.CONTACT_ID} INTEGER, " +
                        "${Phone.DISPLAY_NAME} TEXT, ${Phone.NUMBER} TEXT, ${Phone.PHOTO_URI} TEXT)"
                )
                db.execSQL(
                    "CREATE TABLE calls (_id INTEGER PRIMARY KEY, ${Calls.NUMBER} TEXT, ${Calls.CACHED_NAME} TEXT, " +
                        "${Calls.DATE} INTEGER, ${Calls.TYPE} INTEGER)"
                )
            }

            override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) = Unit
        }.writableDatabase
        return true
    }

    /** contacts, data/phones and calls, each a table of the same name's last segment. */
    private fun table(uri: Uri) = when (uri.lastPathSegment) {
        "contacts", "phones", "calls" -> uri.lastPathSegment!!
        else -> throw IllegalArgumentException("Unknown uri $uri")
    }

    override fun query(
        uri: Uri, projection: Array<String>?, selection: String?, selectionArgs: Array<String>?, sortOrder: String?
    ): Cursor {
        val limit = uri.getQueryParameter(Calls.LIMIT_PARAM_KEY)?.let {
            "${uri.getQueryParameter(Calls.OFFSET_PARAM_KEY) ?: 0},$it"
        }
        return db.query(table(uri), projection, selection, selectionArgs, null, null, sortOrder, limit)
    }

    /**
     * This stub accepts inserts on all three URIs, including the contacts one, which the device's
     * contacts provider refuses because it creates aggregate contacts itself.
     */
    override fun insert(uri: Uri, values: ContentValues?): Uri =
        ContentUris.withAppendedId(uri, db.insertOrThrow(table(uri), null, values))

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<String>?) =
        db.update(table(uri), values, selection, selectionArgs)

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?) =
        db.delete(table(uri), selection, selectionArgs)

    /**
     * This stub returns no MIME type for any URI, whereas the device's providers name one for
     * their contact, phone and call URIs.
     */
    override fun getType(uri: Uri): String? = null

    companion object {
        /** Registers one provider for both authorities, as the device has them. */
        fun install(): DeviceProviderStub =
            Robolectric.setupContentProvider(DeviceProviderStub::class.java, ContactsContract.AUTHORITY).also {
                ShadowContentResolver.registerProviderInternal(CallLog.AUTHORITY, it)
            }
    }
}
