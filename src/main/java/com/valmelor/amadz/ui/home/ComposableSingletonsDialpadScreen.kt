/*
 * Holds two shared create-contact composables, a label and a person-add icon, both coloured with
 * the theme's primary colour.
 */
package com.valmelor.amadz.ui.home

import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource

import com.valmelor.amadz.R

public val CreateContactText: @Composable () -> Unit = { Text("Create new contact", color = MaterialTheme.colorScheme.primary) }

/**
 * The tint is read from MaterialTheme when composed, so it follows the enclosing theme.
 */
public val AddContactIcon: @Composable () -> Unit = {
    Icon(
        painterResource(R.drawable.baseline_person_add_alt_24),
        contentDescription = "Call",
        tint = MaterialTheme.colorScheme.primary
    )
}
