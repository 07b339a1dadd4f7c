/*
 * Keeps contacts and a paged call log in state flows, filled from the contacts provider and the
 * call log through the content resolver on the IO dispatcher. reloadData replaces both,
 * loadNextPage appends the next page, and toggleFavourite writes the starred flag and then queries
 * again. Calls are matched to contacts by their number text, which is why the contacts load before
 * the first call-log page.
 */
package com.valmelor.amadz.ui.home

import android.app.Application
import android.content.ContentValues
import android.provider.CallLog
import android.provider.ContactsContract
import android.provider.ContactsContract.CommonDataKinds.Phone
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.valmelor.amadz.data.CallLogData
import com.valmelor.amadz.data.ContactData
import com.valmelor.amadz.data.toContactData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Date

/**
 * A page shorter than this marks the end: 45 calls load as 20, 20 and 5, and 40 calls load as 20,
 * 20 and 0.
 */
private const val CALL_LOG_PAGE_SIZE = 20

class MainViewModel(application: Application) : AndroidViewModel(application) {
    private val resolver = application.contentResolver

    private val _contacts = MutableStateFlow<List<ContactData>>(emptyList())
    val contacts: StateFlow<List<ContactData>> = _contacts

    private val _callLogs = MutableStateFlow<List<CallLogData>>(emptyList())
    val callLogs: StateFlow<List<CallLogData>> = _callLogs

    /**
     * Reload and paging share one job, so a reload cancels paging in flight and paging waits out a
     * reload.
     */
    private var callLogJob: Job? = null
    private var callLogExhausted = false

    /**
     * Loads the contacts and the first page of the call log again.
     */
    fun reloadData() {
        // Cancelling stops an older page from appending after the reset.
        callLogJob?.cancel()
        callLogJob = viewModelScope.launch {
            _contacts.value = withContext(Dispatchers.IO) { queryContacts() }
            // Starting from an empty list restarts paging at offset 0 and recomputes the exhausted
            // flag.
            loadCallLogPage(emptyList())
        }
    }

    /**
     * Appends the next page of the call log; does nothing while a load runs or once the log is
     * exhausted.
     */
    fun loadNextPage() {
        // The guard stops two loads from reading the same offset and appending duplicates.
        if (callLogJob?.isActive == true || callLogExhausted) return
        callLogJob = viewModelScope.launch { loadCallLogPage(_callLogs.value) }
    }

    fun toggleFavourite(contact: ContactData) {
        viewModelScope.launch {
            // Runs apart from callLogJob; it writes the opposite of the current flag for that _ID,
            // then reloads every contact.
            _contacts.value = withContext(Dispatchers.IO) {
                val values = ContentValues().apply {
                    put(ContactsContract.Contacts.STARRED, if (contact.isFavourite) 0 else 1)
                }
                resolver.update(
                    ContactsContract.Contacts.CONTENT_URI, values,
                    "${ContactsContract.Contacts._ID} = ?", arrayOf(contact.id.toString())
                )
                queryContacts()
            }
        }
    }

    private suspend fun loadCallLogPage(loaded: List<CallLogData>) {
        val page = withContext(Dispatchers.IO) { queryCallLog(loaded.size) }
        // Set before the list is published, so a loadNextPage triggered by the new list sees the
        // end.
        callLogExhausted = page.size < CALL_LOG_PAGE_SIZE
        _callLogs.value = loaded + page
    }

    private fun queryContacts(): List<ContactData> {
        val starred = mutableSetOf<Long>()
        // The first query gathers the ids of starred contacts, which are then looked up for each
        // phone row.
        resolver.query(
            ContactsContract.Contacts.CONTENT_URI, arrayOf(ContactsContract.Contacts._ID),
            "${ContactsContract.Contacts.STARRED} = ?", arrayOf("1"), null
        )?.use { while (it.moveToNext()) starred += it.getLong(0) }
        val contacts = mutableListOf<ContactData>()
        // There is one entry per phone row, sorted by name, so a contact with two numbers appears
        // twice.
        resolver.query(
            Phone.CONTENT_URI,
            arrayOf(Phone.CONTACT_ID, Phone.DISPLAY_NAME, Phone.NUMBER, Phone.PHOTO_URI),
            null, null, "${Phone.DISPLAY_NAME} ASC"
        )?.use {
            while (it.moveToNext()) {
                val contact = it.toContactData()
                contacts += contact.copy(isFavourite = contact.id in starred)
            }
        }
        return contacts
    }

    private fun queryCallLog(offset: Int): List<CallLogData> {
        // The limit and offset query parameters ask the provider for one page, newest first.
        val uri = CallLog.Calls.CONTENT_URI.buildUpon()
            .appendQueryParameter(CallLog.Calls.LIMIT_PARAM_KEY, CALL_LOG_PAGE_SIZE.toString())
            .appendQueryParameter(CallLog.Calls.OFFSET_PARAM_KEY, offset.toString())
            .build()
        // Keys are exact number strings, so "+1 555" and "555" do not match; when numbers repeat,
        // the last contact wins.
        val contactIds = _contacts.value.associate { it.phone to it.id }
        val calls = mutableListOf<CallLogData>()
        resolver.query(
            uri,
            arrayOf(CallLog.Calls.NUMBER, CallLog.Calls.CACHED_NAME, CallLog.Calls.DATE, CallLog.Calls.TYPE),
            null, null, "${CallLog.Calls.DATE} DESC"
        )?.use {
            while (it.moveToNext()) {
                val number = it.getString(0)
                // A missing cached name becomes an empty string, and an unmatched number gets
                // contact id 0.
                calls += CallLogData(
                    phone = number,
                    name = it.getString(1) ?: "",
                    time = Date(it.getLong(2)),
                    type = it.getInt(3),
                    contactId = contactIds[number] ?: 0
                )
            }
        }
        return calls
    }
}
