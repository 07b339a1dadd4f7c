/*
 * Robolectric tests of three small pieces outside any screen: ContactImageRepository loading a
 * photo from a file URI, the readable SIM-state labels from ToSimstateReadable, and ToggleFab
 * reporting each toggle to its callback. Each test builds its own input in temp files or a bare
 * ComponentActivity and checks the values that come back.
 */
package com.valmelor.amadz

import android.graphics.Bitmap
import android.net.Uri
import android.telephony.TelephonyManager
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import com.valmelor.amadz.data.ContactImageRepository
import com.valmelor.amadz.ui.components.ToggleFab
import com.valmelor.amadz.ui.ongoingCall.ToSimstateReadable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowBitmapFactory
import java.io.File

@RunWith(RobolectricTestRunner::class)
class PiecesTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun contactImageIsScaledTo200OrNull() {
        val file = File.createTempFile("photo", ".png")
        file.outputStream().use {
            // The 30 by 10 PNG is not square, so a 200 by 200 result shows that the loader scales
            // to a fixed size rather than keeping the aspect ratio.
            Bitmap.createBitmap(30, 10, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it)
        }
        val repository = ContactImageRepository(TestDevice.app)
        val photo = repository.loadContactImage(Uri.fromFile(file))!!
        assertEquals(200 to 200, photo.width to photo.height)
        assertNull(repository.loadContactImage(null))
        // A null URI and a missing file both give null rather than throwing.
        assertNull(repository.loadContactImage(Uri.fromFile(File(file.parent, "missing.png"))))
        // As on a device, data that is no image decodes to null.
        ShadowBitmapFactory.setAllowInvalidImageData(false)
        // With invalid data no longer allowed, these text bytes fail to decode, and the loader
        // passes that null on.
        val text = File.createTempFile("photo", ".txt").apply { writeText("no image") }
        assertNull(repository.loadContactImage(Uri.fromFile(text)))
    }

    @Test
    fun simStateLabels() {
        assertEquals("Sim is ready", TelephonyManager.SIM_STATE_READY.ToSimstateReadable())
        assertEquals("No Sim available", TelephonyManager.SIM_STATE_ABSENT.ToSimstateReadable())
        assertEquals("Unknown", TelephonyManager.SIM_STATE_UNKNOWN.ToSimstateReadable())
    }

    @Test
    fun toggleFabReportsEachNewState() {
        val states = mutableListOf<Boolean>()
        Robolectric.buildActivity(ComponentActivity::class.java).use {
            it.setup().get().setContent { ToggleFab(R.drawable.baseline_call_24, "Mute") { states += it } }
            repeat(2) { compose.onNodeWithContentDescription("Mute").performClick() }
        }
        // Two clicks report true and then false, so the fab starts unchecked and reports the new
        // state on every click.
        assertEquals(listOf(true, false), states)
    }
}
