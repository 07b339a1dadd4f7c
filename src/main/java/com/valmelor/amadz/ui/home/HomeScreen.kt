/*
 * Builds the home screen: a bottom navigation bar switches between three list screens (favourites,
 * recent calls and contacts) hosted in a NavHost that opens on "recent". HomeScreen derives the
 * favourite contacts from the contact list, owns the navigation controller, and passes the lists
 * and callbacks to three NavGraphBuilder extensions, each of which registers one route. Each bar
 * item's selected state is read from the current back stack entry, so it follows navigation from
 * any source. The recent-calls screen asks for the next page of call logs whenever its trailing
 * list item is composed.
 */
package com.valmelor.amadz.ui.home

import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavDestination.Companion.hierarchy
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import com.valmelor.amadz.data.CallLogData
import com.valmelor.amadz.data.ContactData
import com.valmelor.amadz.util.getStartOfDay

@Composable
fun HomeScreen(
    contacts: List<ContactData>,
    callLogs: List<CallLogData>,
    onFavouriteToggle: (ContactData) -> Unit,
    onContactDetailClick: (ContactData) -> Unit,
    dialButtonClicked: () -> Unit,
    loadNextPage: () -> Unit
) {
    // The filter runs again only when the contacts key changes, not on every recomposition.
    val favourites = remember(contacts) { contacts.filter { it.isFavourite } }

    val context = LocalContext.current
    val navController = rememberNavController()
    val navBackStackEntry by navController.currentBackStackEntryAsState()
    val currentDestination = navBackStackEntry?.destination
    Scaffold(
        bottomBar = {
            NavigationBar(
                containerColor = MaterialTheme.colorScheme.background,
                tonalElevation = 0.dp,
                content = {
                    homeRoutes().forEach {
                        // The hierarchy holds the destination and its parent graphs, so an item
                        // stays selected for destinations nested under its route. It is false
                        // before the first back stack entry exists.
                        val isSelected = currentDestination?.hierarchy?.any { d -> d.route == it.route } == true
                        // Keyed on the controller and the route item, so the same click lambda is
                        // reused across recompositions.
                        val onClickCallback = remember(navController, it) {
                            {
                                navController.navigate(it.route) {
                                    // Popping back to the start destination on each tap stops the
                                    // back stack growing as the user switches tabs, and saveState
                                    // with restoreState lets a tab come back with its saved state.
                                    popUpTo(navController.graph.findStartDestination().id) {
                                        saveState = true
                                    }
                                    // Tapping the tab already shown does not push a second copy of
                                    // it.
                                    launchSingleTop = true
                                    restoreState = true
                                }
                            }
                        }
                        NavigationBarItem(
                            selected = isSelected,
                            icon = {
                                Icon(
                                    painter = painterResource(if (isSelected) it.iconSelected else it.icon),
                                    contentDescription = it.label
                                )
                            },
                            label = {
                                Text(text = it.label)
                            },
                            onClick = onClickCallback
                        )
                    }
                }
            )
        },
        floatingActionButton = {
            FloatingActionButton(
                onClick = dialButtonClicked,
                content = { Icon(Icons.Default.Add, null) }
            )
        }
    ) { padding ->

        NavHost(
            navController = navController,
            startDestination = "recent",
            modifier = Modifier.padding(bottom = padding.calculateBottomPadding()),
            builder = {
                favouriteRoute(favourites, callLogs, context, onContactDetailClick)
                recentRoute(callLogs, context, loadNextPage)
                contactRoute(contacts, context, onFavouriteToggle)
            }
        )
    }
}

// <editor-fold desc="Navigation">
private fun NavGraphBuilder.favouriteRoute(
    favourites: List<ContactData>,
    callLogList: List<CallLogData>,
    context: Context,
    contactDetailListener: (ContactData) -> Unit
) {
    composable("favourite") {
        LazyColumn {
            item { AddFavouriteHeader() }
            if (favourites.isEmpty()) item { NoFavContact() } else {
                // For example, 7 favourites give chunks of 3, 3 and 1, each drawn as one ChunkRow.
                val chunks = favourites.chunked(3)
                items(chunks) { chunk ->
                    ChunkRow(rowItem = chunk, context = context)
                }
            }
            item { RecentCallHeader() }
            // Negating the size sorts groups in descending order, and sortedBy is stable, so
            // groups with equal counts keep groupBy's first-seen order. For example, named calls
            // A, B, A, C, A produce A(3), B(1), C(1) in that order. Each group has at least one
            // entry, so mapNotNull never drops one.
            val recentCall = callLogList
                // Skip unknown numbers
                .filter { it.name.isNotEmpty() }
                // Group by phone number
                .groupBy { it.phone }
                // Get list of group call log
                .values
                // Most frequently called numbers first
                .sortedBy { -it.size }
                // Keep the top 5
                .take(5)
                // Get only the first call log
                .mapNotNull { it.firstOrNull() }
            // Clicking one of these rows passes it to the contact detail callback.
            items(recentCall) { call ->
                RecentCallRow(rowItem = call, context = context, itemClick = contactDetailListener)
            }
            item { BottomSpacer() }
        }
    }
}

private fun NavGraphBuilder.recentRoute(callLogList: List<CallLogData>, context: Context, loadNextPageCallLog: () -> Unit) {
    composable(route = "recent") {
        Column {
            // partition returns the matching items first, so logs timed before getStartOfDay() go
            // to older and all others, including any later timestamps, go to today. The split is
            // redone on each recomposition.
            val (older, today) = callLogList.partition { it.time.before(getStartOfDay()) }
            LazyColumn {
                // Each header is added only when its section has rows, so an empty section shows
                // neither a header nor rows.
                if (today.isNotEmpty()) {
                    item { HeaderItem(name = "Today") }
                }
                items(today) { call ->
                    CallLogRow(callLogData = call, context = context)
                }
                if (older.isNotEmpty()) {
                    item { HeaderItem(name = "Older") }
                }
                items(older) { call ->
                    CallLogRow(callLogData = call, context = context)
                }
                item { Spacer(modifier = Modifier.height(80.dp)) }
                // A lazy list composes this trailing item only when it scrolls into view, so the
                // effect acts as a load-more trigger. Keyed on Unit, it runs once each time the
                // item enters composition. If the list is shorter than the screen, it fires
                // straight away. After a page of logs is added, the item moves down and triggers
                // again when it is next reached.
                item {
                    LaunchedEffect(Unit) {
                        loadNextPageCallLog()
                    }
                }
            }
        }
    }
}

private fun NavGraphBuilder.contactRoute(contactList: List<ContactData>, context: Context, favouriteListener: (ContactData) -> Unit) {
    composable(route = "contact") {
        Column {
            // The header sits outside the LazyColumn, so it stays fixed while the contacts scroll.
            HeaderItem(name = "Contacts")
            LazyColumn {
                items(contactList) { contact ->
                    ContactRow(contactData = contact, context = context, showFavourite = true, favouriteClick = favouriteListener)
                }
                item { Spacer(modifier = Modifier.height(80.dp)) }
            }
        }
    }
}

// </editor-fold>
