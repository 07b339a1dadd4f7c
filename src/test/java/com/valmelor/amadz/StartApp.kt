/*
 * Nothing is asserted beyond the wait for Bob Stone's name. The output is the text of every node
 * on each tab, in tree order, printed to standard output.
 */
package com.valmelor.amadz

import android.provider.CallLog
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import com.valmelor.amadz.TestDevice.addCall
import com.valmelor.amadz.TestDevice.addContact
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The start (README: mvn test -Dtest=StartApp): fills the device's contacts and call log, gives
 * the app the dialer role and its permissions, launches MainActivity and prints each tab's text.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun start() {
        TestDevice.setUp()
        addContact("Alice Martin", "555-0101", starred = true)
        addContact("Bob Stone", "555-0102")
        addContact("Carol Diaz", "777-0303")
        // These calls fall at 09:00 and 08:00 today, at 18:00 yesterday (-360 minutes) and at
        // 18:00 the day before (-1800 minutes), so both the Today and Older groups fill.
        addCall("555-0101", "Alice Martin", 9 * 60, CallLog.Calls.OUTGOING_TYPE)
        addCall("999-0000", null, 8 * 60, CallLog.Calls.MISSED_TYPE)
        addCall("555-0102", "Bob Stone", -6 * 60)
        addCall("555-0102", "Bob Stone", -30 * 60, CallLog.Calls.MISSED_TYPE)
        ActivityScenario.launch(MainActivity::class.java).use {
            compose.waitForText("Bob Stone")
            for (tab in listOf("Recent", "Favourites", "Contacts")) {
                compose.onNodeWithText(tab).performClick()
                // Passing true reads the unmerged tree, so each Text node is listed on its own
                // rather than merged into its row; Text is a list, hence flatMap.
                val texts = compose.onAllNodes(SemanticsMatcher.keyIsDefined(SemanticsProperties.Text), true)
                    .fetchSemanticsNodes().flatMap { node -> node.config[SemanticsProperties.Text].map { it.text } }
                println("== $tab ==\n" + texts.joinToString("\n"))
            }
        }
    }
}
