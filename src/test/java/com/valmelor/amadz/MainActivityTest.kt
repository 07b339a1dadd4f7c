/*
 * Robolectric tests of MainActivity's three tabs, Recent, Favourites and Contacts, against the
 * provider stub filled in setUp. Each test first shapes the device (denies a permission, adds
 * calls, unstars contacts), then calls launch. launch waits until Bob's name is shown. tearDown
 * closes the scenario, so every test must call launch. Clicks are checked through the intents they
 * fire, read in order by assertStarted, and through the starred column read back with
 * TestDevice.isStarred.
 */
package com.valmelor.amadz

import android.Manifest
import android.content.ContentValues
import android.content.Intent
import android.provider.CallLog
import android.provider.ContactsContract
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.lifecycle.Lifecycle
import androidx.test.core.app.ActivityScenario
import com.valmelor.amadz.TestDevice.addCall
import com.valmelor.amadz.TestDevice.addContact
import com.valmelor.amadz.TestDevice.nextStartedActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * Contact ids returned by setUp, used to build contact URIs and to read stars back.
     */
    private var alice = 0L
    private var bob = 0L
    private var carol = 0L
    /**
     * Set only by launch; tearDown fails in any test that never launched.
     */
    private lateinit var scenario: ActivityScenario<MainActivity>

    @Before
    fun setUp() {
        TestDevice.setUp()
        alice = addContact("Alice", "555-0101", starred = true)
        bob = addContact("Bob", "555-0102")
        carol = addContact("Carol", "777-0303")
        // Alice has one outgoing call at 00:10 today, and an unknown number has a missed call at
        // 00:20, so both fall under Today.
        addCall("555-0101", "Alice", 10, CallLog.Calls.OUTGOING_TYPE)
        addCall("999-0000", null, 20, CallLog.Calls.MISSED_TYPE)
        // Bob's three incoming calls sit 1440 to 1442 minutes before today's midnight, on earlier
        // days, so they fill Older and make Bob the frequent caller.
        repeat(3) { addCall("555-0102", "Bob", -60 * 24 - it) }
    }

    private fun launch() {
        scenario = ActivityScenario.launch(MainActivity::class.java)
        // Bob's name appears only once the call log and contacts have loaded.
        compose.waitForText("Bob")
    }

    @After
    fun tearDown() = scenario.close()

    private fun assertStarted(action: String, data: String) {
        val intent = nextStartedActivity()
        assertEquals(action, intent.action)
        assertEquals(data, intent.dataString)
    }

    @Test
    fun startAsksForMissingPermissionsAndShowsRecentCallsUnderTodayAndOlder() {
        // Only WRITE_CONTACTS is denied, yet the request asks for all four permissions at once, as
        // the size of 4 checks.
        shadowOf(TestDevice.app).denyPermissions(Manifest.permission.WRITE_CONTACTS)
        launch()
        scenario.onActivity {
            assertEquals(4, shadowOf(it).lastRequestedPermission.requestedPermissions.size)
        }
        compose.onNodeWithText("Today").assertExists()
        compose.onNodeWithText("Older").assertExists()
        compose.onNodeWithText("Alice").assertExists()
        compose.onNodeWithText("999-0000").assertExists()
        // The call types appear inside longer row text, hence substring matching.
        compose.onNodeWithText("Missed", substring = true).assertExists()
        compose.onNodeWithText("Outgoing", substring = true).assertExists()
        compose.onAllNodesWithText("Incoming", substring = true)[0].assertExists()
    }

    @Test
    fun recentCallTapCallsBackAndEndOfListLoadsNextPage() {
        // 25 more calls two days back, each a minute earlier, make 30 in all; Caller 24 is the
        // oldest, past the first page of 20.
        repeat(25) { addCall("123-00$it", "Caller $it", -60 * 48 - it) }
        launch()
        // Tapping a recent row calls the number straight back with ACTION_CALL.
        compose.onNodeWithText("999-0000").performClick()
        assertStarted(Intent.ACTION_CALL, "tel:999-0000")

        // The first page holds 20 calls; scrolling to the end of the list loads the rest.
        compose.waitUntil(5_000) {
            // performScrollToNode fails until the next page has brought in Caller 24, and
            // runCatching turns each failure into another polling round.
            runCatching { compose.onNode(hasScrollAction()).performScrollToNode(hasText("Caller 24")) }.isSuccess
        }
    }

    @Test
    fun favouritesShowStarredAndFrequentCallers() {
        launch()
        compose.onNodeWithText("Favourites").performClick()
        // Alice can show in more than one row, so the first match is taken.
        compose.onAllNodesWithText("Alice")[0].performClick()
        assertStarted(Intent.ACTION_CALL, "tel:555-0101")

        compose.onNodeWithText("Frequents").assertExists()
        // Tapping Bob's name opens his contact page, while his Dial icon places a call.
        compose.onNodeWithText("Bob").performClick()
        assertStarted(Intent.ACTION_VIEW, "${ContactsContract.Contacts.CONTENT_URI}/$bob")
        compose.onAllNodesWithContentDescription("Dial")[0].performClick()
        assertStarted(Intent.ACTION_CALL, "tel:555-0102")
        compose.onNodeWithText("No Contact in Favourites").assertDoesNotExist()
    }

    @Test
    fun favouritesWithNoneStarredSayNoContact() {
        // With no selection, the update unstars every contact, Alice included.
        val unstarred = ContentValues().apply { put(ContactsContract.Contacts.STARRED, 0) }
        TestDevice.app.contentResolver.update(ContactsContract.Contacts.CONTENT_URI, unstarred, null, null)
        launch()
        compose.onNodeWithText("Favourites").performClick()
        compose.onNodeWithText("No Contact in Favourites").assertExists()
    }

    @Test
    fun contactsStarIsKeptAndRowsOpenDetailsAndCall() {
        launch()
        compose.onNodeWithText("Contacts").performClick()
        compose.onNodeWithText("777-0303").assertExists()
        // Only Alice is starred, so the only Unmark icon is hers; after the click, all three rows
        // show Mark favourite.
        compose.onAllNodesWithContentDescription("Unmark favourite")[0].performClick()
        compose.waitUntil(5_000) { compose.onAllNodesWithContentDescription("Mark favourite").fetchSemanticsNodes().size == 3 }
        assertFalse(TestDevice.isStarred(alice))
        // The second Mark icon belongs to the row that the wait on isStarred(bob) proves is Bob's.
        compose.onAllNodesWithContentDescription("Mark favourite")[1].performClick()
        compose.waitUntil(5_000) { TestDevice.isStarred(bob) }
        assertFalse(TestDevice.isStarred(carol))

        // Pausing and resuming runs the activity's resume path again before the Favourites tab is
        // read.
        scenario.moveToState(Lifecycle.State.STARTED).moveToState(Lifecycle.State.RESUMED)
        compose.onNodeWithText("Favourites").performClick()
        // Alice, unstarred, keeps one row, while Bob, now starred and also frequent, has two.
        compose.waitUntil(5_000) { compose.onAllNodesWithText("Alice").fetchSemanticsNodes().size == 1 }
        assertEquals(2, compose.onAllNodesWithText("Bob").fetchSemanticsNodes().size)

        compose.onNodeWithText("Contacts").performClick()
        compose.onNodeWithText("Carol").performClick()
        assertStarted(Intent.ACTION_VIEW, "${ContactsContract.Contacts.CONTENT_URI}/$carol")
        // Opening a contact's details marks the data for reload.
        assertTrue(App.needDataReload)
        // The third Dial icon is Carol's, as the tel:777-0303 check confirms.
        compose.onAllNodesWithContentDescription("Dial")[2].performClick()
        assertStarted(Intent.ACTION_CALL, "tel:777-0303")
        assertTrue(TestDevice.isStarred(bob))
    }
}
