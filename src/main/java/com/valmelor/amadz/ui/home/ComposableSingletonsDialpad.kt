/*
 * Keeps two fixed dialpad composables, a backspace icon and call-button content, as top-level vals
 * so each lambda is created once and shared by every caller.
 */
package com.valmelor.amadz.ui.home

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Backspace
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.valmelor.amadz.R

public val BackspaceIcon: @Composable () -> Unit = { Icon(Icons.Outlined.Backspace, contentDescription = "Delete") }

/**
 * The RowScope receiver fits a button's content slot, and the 16 dp start padding separates the
 * label from the icon.
 */
public val CallButtonContent: @Composable RowScope.() -> Unit = {
    Icon(painterResource(R.drawable.baseline_call_24), contentDescription = "phone")
    Text("Call", modifier = Modifier.padding(start = 16.dp))
}
