/*
 * Defines shared composables for the home screen: a dialpad icon, and section headers and
 * empty-state rows with a LazyItemScope receiver so they drop straight into lazy list item slots.
 * Headers pass a title to HeaderItem; the Frequents, Older and Recent empty rows call
 * EmptyContactItem, while Favourites draws its own.
 */
package com.valmelor.amadz.ui.home

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.valmelor.amadz.R

public val DialpadIcon: @Composable () -> Unit = {
    Icon(painterResource(R.drawable.baseline_dialpad_24), contentDescription = "Dialpad")
}

public val FavouritesHeader: @Composable LazyItemScope.() -> Unit = {
    HeaderItem("Favourites")
}

/**
 * Centres a 96 dp illustration over a caption, both horizontally and vertically, in the space the
 * item is given.
 */
public val FavouritesEmptyState: @Composable LazyItemScope.() -> Unit = {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A null description makes accessibility services skip the image, leaving the caption to
        // carry the meaning.
        Image(
            painter = painterResource(R.drawable.image_favourite),
            contentDescription = null,
            modifier = Modifier.size(96.dp)
        )
        Spacer(Modifier.height(16.dp))
        Text("No Contact in Favourites", style = MaterialTheme.typography.bodyMedium)
    }
}

public val FrequentsHeader: @Composable LazyItemScope.() -> Unit = { HeaderItem("Frequents") }

public val FrequentsEmptyContact: @Composable LazyItemScope.() -> Unit = { EmptyContactItem() }

public val TodayHeader: @Composable LazyItemScope.() -> Unit = { HeaderItem("Today") }

public val OlderHeader: @Composable LazyItemScope.() -> Unit = { HeaderItem("Older") }

/**
 * Kept as a separate val from FrequentsEmptyContact and RecentEmptyContact, so one section's empty
 * row can change alone.
 */
public val OlderEmptyContact: @Composable LazyItemScope.() -> Unit = {
    EmptyContactItem()
}

public val RecentEmptyContact: @Composable LazyItemScope.() -> Unit = {
    EmptyContactItem()
}
