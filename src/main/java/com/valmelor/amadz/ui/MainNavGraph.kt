/*
 * Builds a two-route navigation host: home gets the caller's data and callbacks, and dialpad gets
 * the contacts and the incoming number.
 */
package com.valmelor.amadz.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.valmelor.amadz.data.CallLogData
import com.valmelor.amadz.data.ContactData
import com.valmelor.amadz.data.openContactDetailScreen
import com.valmelor.amadz.ui.home.DialpadScreen
import com.valmelor.amadz.ui.home.HomeScreen

/**
 * The home screen and the dialpad. A number from a dial intent opens a fresh dialpad with it typed.
 */
@Composable
fun MainNavGraph(
    contacts: List<ContactData>,
    callLog: List<CallLogData>,
    onToggleFavourite: (ContactData) -> Unit,
    initialPhoneNumber: String?,
    onLoadCallLogPage: () -> Unit,
) {
    val context = LocalContext.current
    // The controller is remembered, so the back stack survives recomposition.
    val navController = rememberNavController()
    NavHost(navController = navController, startDestination = "home") {
        composable("home") {
            HomeScreen(
                contacts = contacts,
                callLogs = callLog,
                onFavouriteToggle = onToggleFavourite,
                onContactDetailClick = { openContactDetailScreen(context, it.id) },
                dialButtonClicked = { navController.navigate("dialpad") },
                loadNextPage = onLoadCallLogPage
            )
        }
        // Reaching the dialpad with the dial button passes the same current initialPhoneNumber.
        composable("dialpad") { DialpadScreen(contacts, initialPhoneNumber) }
    }
    // The effect reruns only when the number changes; popUpTo keeps home and removes everything
    // above it, so repeated dial intents never stack dialpads.
    LaunchedEffect(initialPhoneNumber) {
        if (initialPhoneNumber != null) navController.navigate("dialpad") { popUpTo("home") }
    }
}
