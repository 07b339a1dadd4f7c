/*
 * Draws a stateless dialpad: the caller owns the typed text and reacts to the key, delete, clear
 * and call callbacks. The keys come from a table of strings.
 */
package com.valmelor.amadz.ui.home

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.dp

/**
 * Each string is one row and each character one key, so appending a character adds a key to that
 * row.
 */
private val keys = listOf("123", "456", "789", "*0#")

/**
 * The typed number above keys 1-9, * 0 #. A key reports [onKey] when pressed and [onKeyUp] when
 * released; backspace deletes, a long press on it clears.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun Dialpad(
    modifier: Modifier,
    query: String,
    onKey: (String) -> Unit,
    onKeyUp: () -> Unit,
    onDelete: () -> Unit,
    onClear: () -> Unit,
    onCall: () -> Unit,
    showDelete: Boolean,
    showCall: Boolean
) {
    Column(modifier.fillMaxWidth().padding(16.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        Row(Modifier.fillMaxWidth().height(56.dp), verticalAlignment = Alignment.CenterVertically) {
            // The weight lets the number take the width the backspace button leaves.
            Text(query, style = MaterialTheme.typography.headlineMedium, modifier = Modifier.weight(1f))
            if (showDelete) {
                // combinedClickable tells a tap, which deletes, apart from a long press, which
                // clears.
                Box(Modifier.padding(12.dp).combinedClickable(onLongClick = onClear, onClick = onDelete)) {
                    BackspaceIcon()
                }
            }
        }
        keys.forEach { row ->
            Row {
                // Iterating a String yields Char keys, which is why they are turned into strings
                // for the callback and the label.
                row.forEach { key ->
                    Box(
                        contentAlignment = Alignment.Center,
                        modifier = Modifier.size(80.dp, 64.dp)
                            .pointerInput(key) {
                                // onKey fires on touch-down, tryAwaitRelease suspends until
                                // release or cancel, and onKeyUp runs either way, so every onKey
                                // is paired with exactly one onKeyUp.
                                detectTapGestures(onPress = {
                                    onKey(key.toString())
                                    tryAwaitRelease()
                                    onKeyUp()
                                })
                            }
                    ) {
                        Text(key.toString(), style = MaterialTheme.typography.headlineMedium)
                    }
                }
            }
        }
        if (showCall) {
            Button(onClick = onCall, modifier = Modifier.padding(top = 8.dp), content = CallButtonContent)
        }
    }
}
