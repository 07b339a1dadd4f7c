/*
 * Robolectric tests of the dialpad on MainActivity, of dial intents, of the onboarding path taken
 * without the dialer role, and of the tone and contact-filter rules. Each test starts from
 * TestDevice.setUp with two contacts whose numbers begin differently, so a typed prefix suggests
 * one and hides the other. The screen size is fixed by the Config qualifier. Activities are driven
 * by ActivityScenario or Robolectric controllers and read through the empty Compose rule. Every
 * intent the app fires is taken in order from nextStartedActivity, so each check consumes exactly
 * the intent its click produced.
 */
package com.valmelor.amadz

import android.app.Activity
import android.app.role.RoleManager
import android.content.Intent
import android.media.ToneGenerator
import android.net.Uri
import android.os.Looper
import android.provider.ContactsContract
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import com.valmelor.amadz.TestDevice.addContact
import com.valmelor.amadz.TestDevice.nextStartedActivity
import com.valmelor.amadz.data.ContactData
import com.valmelor.amadz.data.filterContacts
import com.valmelor.amadz.ui.onboarding.OnboardingActivity
import com.valmelor.amadz.util.toTone
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToneGenerator

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h900dp")
class DialpadTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Before
    fun setUp() {
        TestDevice.setUp()
        // Alice's number begins with 555 and Carol's with 777, so typing 555 must suggest Alice
        // and not Carol.
        addContact("Alice", "555-0101")
        addContact("Carol", "777-0303")
    }

    /** Runs what the last step left queued: Robolectric drops it, and Compose then stops applying state. */
    @After
    fun tearDown() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun dialpadTypesCallsSuggestsAndSaves() {
        ActivityScenario.launch(MainActivity::class.java).use { dialpadJobs() }
    }

    private fun dialpadJobs() {
        // The test relies on exactly one node with the Button role on the start screen, the one
        // that opens the dialpad; onNode fails the click if several match.
        compose.onNode(SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Button)).performClick()
        // After the first press the typed number "5" is also a node with that text, so onLast is
        // used; the test relies on the key being the last match.
        repeat(3) { compose.onAllNodesWithText("5").onLast().performClick() }
        compose.onNodeWithText("555").assertExists()
        // Three presses give three TONE_DTMF_5 entries, in the order they were played.
        assertEquals(List(3) { ToneGenerator.TONE_DTMF_5 }, ShadowToneGenerator.getPlayedTones().map { it.type() })
        compose.onNodeWithText("Suggested").assertExists()
        compose.onNodeWithText("Alice").assertExists()
        compose.onNodeWithText("Carol").assertDoesNotExist()

        // Delete drops the last digit, so 555 becomes 55.
        compose.onNodeWithContentDescription("Delete").performClick()
        compose.onNodeWithText("55").assertExists()
        compose.onNodeWithText("Call").performClick()
        // The Call intent carries the typed digits as a tel: URI, so 55 gives tel:55.
        assertEquals("tel:55", nextStartedActivity().dataString)
        compose.onNodeWithText("Save as new").performClick()
        val save = nextStartedActivity()
        assertEquals(ContactsContract.Intents.Insert.ACTION, save.action)
        assertEquals("55", save.getStringExtra(ContactsContract.Intents.Insert.PHONE))
        // setUp cleared this flag, so true here shows that the save path set it.
        assertTrue(App.needDataReload)

        // Two more deletes empty the number, and both the save button and the suggestions
        // disappear with it.
        repeat(2) { compose.onNodeWithContentDescription("Delete").performClick() }
        compose.onNodeWithText("Save as new").assertDoesNotExist()
        compose.onNodeWithText("Suggested").assertDoesNotExist()
    }

    @Test
    fun dialIntentOpensDialpadWithNumber() {
        // The number arrives on a DIAL intent at launch, and later on VIEW intents delivered
        // through newIntent.
        Robolectric.buildActivity(MainActivity::class.java, Intent(Intent.ACTION_DIAL, Uri.parse("tel:12345"))).use {
            it.setup()
            compose.onNodeWithText("12345").assertExists()
            it.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("tel:678")))
            compose.onNodeWithText("678").assertExists()
            // An empty tel: URI leaves the shown number as it was, 678.
            it.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("tel:")))
            compose.onNodeWithText("678").assertExists()
        }
    }

    @Test
    fun withoutDialerRoleOnboardingAsksForItThenOpensMain() {
        // With the dialer role taken away, MainActivity must finish during create and start
        // onboarding instead.
        shadowOf(TestDevice.app.getSystemService(RoleManager::class.java)).removeHeldRole(RoleManager.ROLE_DIALER)
        Robolectric.buildActivity(MainActivity::class.java).use { assertTrue(it.create().get().isFinishing) }
        assertEquals(OnboardingActivity::class.java.name, nextStartedActivity().component?.className)

        Robolectric.buildActivity(OnboardingActivity::class.java).use { onboardingJobs(it.setup().get()) }
    }

    private fun onboardingJobs(onboarding: OnboardingActivity) {
        compose.onNodeWithText("Set as default phone app").performClick()
        val request = nextStartedActivity()
        assertEquals(RoleManager.ROLE_DIALER, request.getStringExtra(Intent.EXTRA_ROLE_NAME))
        // RESULT_OK is fed back for the role request; onboarding must then start MainActivity and
        // finish itself.
        shadowOf(onboarding).receiveResult(request, Activity.RESULT_OK, null)
        assertEquals(MainActivity::class.java.name, nextStartedActivity().component?.className)
        assertTrue(onboarding.isFinishing)
    }

    @Test
    fun toneAndSuggestionRules() {
        assertEquals(
            listOf(ToneGenerator.TONE_DTMF_0, ToneGenerator.TONE_DTMF_9, ToneGenerator.TONE_DTMF_S, ToneGenerator.TONE_DTMF_P),
            listOf("0", "9", "*", "#").map { it.toTone() }
        )
        // Bob's number +1 (555) 010-2 holds the digits 15550102, so a match on 5550 shows that
        // formatting characters are skipped when comparing.
        val bob = ContactData(1, "Bob Stone", "", "+1 (555) 010-2", null, false)
        val ann = ContactData(2, "Ann", "", "777", null, false)
        assertEquals(listOf(bob), filterContacts(listOf(bob, ann), "5550"))
        // The lowercase query stone matches Bob Stone, so name matching ignores case.
        assertEquals(listOf(bob), filterContacts(listOf(bob, ann), "stone"))
        // A blank query and a query with no letter or digit match no one, rather than everyone.
        assertEquals(emptyList<ContactData>(), filterContacts(listOf(bob, ann), " "))
        assertEquals(emptyList<ContactData>(), filterContacts(listOf(bob, ann), "*"))
    }
}
