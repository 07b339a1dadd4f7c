/*
 * Builds a dialer screen in which a bottom-sheet dialpad edits a typed query while the area behind
 * it lists contacts matching that query. The query state is shared: each key press appends a
 * character and starts a tone, and backspace and clear shorten or reset it. The filtered
 * suggestions are then recomputed from the query, and the list below offers to dial, open or save
 * a new contact.
 */
package com.valmelor.amadz.ui.home

import android.content.Context
import android.media.AudioManager
import android.media.ToneGenerator
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PersonAdd
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.BottomSheetScaffold
import androidx.compose.material3.Icon
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.rememberBottomSheetScaffoldState
import androidx.compose.material3.rememberStandardBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.valmelor.amadz.core.dial
import com.valmelor.amadz.data.ContactData
import com.valmelor.amadz.data.filterContacts
import com.valmelor.amadz.data.openContactAddScreen
import com.valmelor.amadz.data.openContactDetailScreen
import com.valmelor.amadz.util.toTone

@Composable
fun DialpadScreen(contacts: List<ContactData>, initialQuery: String?) {
    // The sheet is never shown at rest: its peek height is zero and it has no drag handle, so it
    // appears only once the effect below expands it.
    val scaffoldState = rememberBottomSheetScaffoldState(bottomSheetState = rememberStandardBottomSheetState(skipHiddenState = false))
    val ctx = LocalContext.current
    // This remember has no key, so a later change to initialQuery does not reset the text, and a
    // null initialQuery starts the query empty.
    var query by remember { mutableStateOf(initialQuery ?: "") }
    // Refiltered whenever query or the contacts list changes.
    var filtered by remember(query, contacts) { mutableStateOf(filterContacts(contacts, query)) }
    // One generator is kept for the whole composition, at full volume on the DTMF stream, so each
    // key press reuses it; it is released when the screen leaves the composition.
    val tone = remember { ToneGenerator(AudioManager.STREAM_DTMF, ToneGenerator.MAX_VOLUME) }
    DisposableEffect(tone) { onDispose { tone.release() } }

    // Show the dialpad sheet as soon as the screen opens
    LaunchedEffect(key1 = true) { scaffoldState.bottomSheetState.expand() }

    // The Dialpad callbacks run in this order: append the key and start its tone (query "12" plus
    // 3 becomes "123"), stop the tone, drop the last character (an empty query stays empty),
    // clear, then dial the current query.
    BottomSheetScaffold(
        sheetContent = {
            Dialpad(
                Modifier,
                query,
                { query += it; tone.startTone(it.toTone()) },
                { tone.stopTone() },
                { query = query.dropLast(1) },
                { query = "" },
                { dial(ctx, query) },
                true,
                true
            )
        },
        scaffoldState = scaffoldState,
        containerColor = MaterialTheme.colorScheme.surface,
        sheetPeekHeight = 0.dp,
        sheetShape = BottomSheetDefaults.HiddenShape,
        sheetTonalElevation = 0.dp,
        sheetDragHandle = null
    ) {
        // The scaffold's inner padding is applied here so the list is not laid out under the
        // sheet.
        Column(modifier = Modifier.padding(it)) {
            // The "Suggested" header appears only when at least one contact matches.
            if (filtered.isNotEmpty()) { HeaderItem("Suggested") }
            LazyColumn {
                // Tapping a row opens that contact by id, and its second action dials the
                // contact's own phone rather than the typed query.
                items(filtered) { contact ->
                    ContactItem(
                        contact,
                        { openContactDetailScreen(ctx, it.id) },
                        { dial(ctx, it.phone) }
                    )
                }
                // "Save as new" appears only for a non-empty query, and that query is handed to
                // the add-contact screen.
                if (query.isNotEmpty()) {
                    item {
                        ListItem(
                            headlineContent = { Text("Save as new") },
                            leadingContent = { Icon (Icons.Default.PersonAdd, null) },
                            modifier = Modifier.clickable { openContactAddScreen(ctx, query) }
                        )
                    }
                }
            }
        }
    }
}
