/*
 * Supplies the building blocks of the home lists: a route table of labels and drawable ids,
 * headers and placeholders, and rows for favourites, recent calls, the call log and contacts. The
 * contact rows go through ContactItem, which draws a ListItem with optional favourite and dial
 * buttons. Call-log rows use their own ListItem, and ContactPhoto loads pictures on the IO
 * dispatcher.
 */
package com.valmelor.amadz.ui.home

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.provider.CallLog
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.valmelor.amadz.R
import com.valmelor.amadz.core.dial
import com.valmelor.amadz.data.CallLogData
import com.valmelor.amadz.data.ContactData
import com.valmelor.amadz.data.ContactImageRepository
import com.valmelor.amadz.data.openContactDetailScreen
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.text.DateFormat

data class HomeRoute(val route: String, val label: String, val icon: Int, val iconSelected: Int)

/**
 * Builds a new list on each call; as HomeRoute is a data class, two lists from separate calls
 * still compare equal.
 */
fun homeRoutes() = listOf(
    HomeRoute("favourite", "Favourites", R.drawable.baseline_star_border_24, R.drawable.baseline_star_24),
    HomeRoute("recent", "Recent", R.drawable.baseline_access_time_24, R.drawable.baseline_access_time_filled_24),
    HomeRoute("contact", "Contacts", R.drawable.outline_people_alt_24, R.drawable.baseline_people_alt_24),
)

@Composable
fun HeaderItem(name: String) {
    Text(
        name,
        style = MaterialTheme.typography.titleSmall,
        color = MaterialTheme.colorScheme.primary,
        modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp)
    )
}

@Composable
fun EmptyContactItem() {
    Text("No contacts", modifier = Modifier.padding(16.dp))
}

/**
 * These only delegate, but the receiver means they can be called only inside a lazy list item.
 */
@Composable
fun LazyItemScope.AddFavouriteHeader() = FavouritesHeader()

@Composable
fun LazyItemScope.NoFavContact() = FavouritesEmptyState()

@Composable
fun LazyItemScope.RecentCallHeader() = FrequentsHeader()

@Composable
fun BottomSpacer() {
    Spacer(modifier = Modifier.height(80.dp))
}

/**
 * Up to three favourites side by side; a tap calls the contact.
 */
@Composable
fun ChunkRow(rowItem: List<ContactData>, context: Context) {
    // The action is remembered per context, so recomposition reuses it and a new context builds a
    // new one.
    val onDialClick = remember(context) { DialContactAction(context = context) }
    Row(modifier = Modifier.padding(8.dp)) {
        // Each contact column gets weight 1, so all slots have equal width.
        rowItem.forEach { contact ->
            Column(
                horizontalAlignment = Alignment.CenterHorizontally,
                modifier = Modifier.weight(1f).clickable { onDialClick(contact) }
            ) {
                ContactPhoto(contact.photoUri, 64.dp)
                Text(contact.name, maxLines = 1)
            }
        }
        // Spacers fill the empty slots: two contacts get one spacer and each part takes a third;
        // with more than three contacts, repeat runs zero times.
        repeat(3 - rowItem.size) { Spacer(Modifier.weight(1f)) }
    }
}

@Composable
fun RecentCallRow(rowItem: CallLogData, context: Context, itemClick: (ContactData) -> Unit) {
    // The call is converted to a contact, whose id is 0 when no contact matched; passing null
    // hides the star.
    ContactItem(
        item = rowItem.toContactData(),
        onContactDetailClick = itemClick,
        onDialClick = remember(context) { DialContactDataAction(context = context) },
        onFavoriteChange = null
    )
}

/**
 * A call of the log: name (or number), type and time; a tap calls the number back.
 */
@Composable
fun CallLogRow(callLogData: CallLogData, context: Context) {
    // Every type other than outgoing or missed, rejected calls included, shows as Incoming.
    val (icon, type) = when (callLogData.type) {
        CallLog.Calls.OUTGOING_TYPE -> R.drawable.baseline_call_made_24 to "Outgoing"
        CallLog.Calls.MISSED_TYPE -> R.drawable.baseline_call_missed_24 to "Missed"
        else -> R.drawable.baseline_call_received_24 to "Incoming"
    }
    // Formats in the default locale's short date and time style, and fetches the formatter on each
    // composition.
    val time = DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT).format(callLogData.time)
    // An empty cached name falls back to the number, and a tap anywhere on the row dials that
    // number.
    ListItem(
        headlineContent = { Text(callLogData.name.ifEmpty { callLogData.phone }) },
        supportingContent = { Text("$type · $time") },
        leadingContent = { Icon(painterResource(icon), contentDescription = null) },
        modifier = Modifier.clickable { dial(context, callLogData.phone) }
    )
}

@Composable
fun ContactRow(
    contactData: ContactData,
    context: Context,
    showFavourite: Boolean,
    favouriteClick: (ContactData) -> Unit
) {
    // The star appears only when showFavourite is true, since a null callback hides it.
    ContactItem(
        item = contactData,
        onContactDetailClick = { openContactDetailScreen(context, it.id) },
        onDialClick = remember(context) { DialContactAction(context = context) },
        onFavoriteChange = if (showFavourite) favouriteClick else null
    )
}

/**
 * Photo, name and number of a contact; a tap opens its details, the dial button calls and, when
 * [onFavoriteChange] is given, the star marks or unmarks it as favourite.
 */
@Composable
fun ContactItem(
    item: ContactData,
    onContactDetailClick: (ContactData) -> Unit,
    onDialClick: (ContactData) -> Unit,
    onFavoriteChange: ((ContactData) -> Unit)? = null
) {
    ListItem(
        headlineContent = { Text(item.name) },
        supportingContent = { Text(item.phone) },
        leadingContent = { ContactPhoto(item.photoUri, 40.dp) },
        trailingContent = {
            Row {
                if (onFavoriteChange != null) {
                    IconButton(onClick = { onFavoriteChange(item) }) {
                        // A filled star marks a favourite; the description names what a tap will
                        // do.
                        Icon(
                            painterResource(if (item.isFavourite) R.drawable.baseline_star_24 else R.drawable.baseline_star_border_24),
                            contentDescription = if (item.isFavourite) "Unmark favourite" else "Mark favourite"
                        )
                    }
                }
                // The row's own click opens details, while this button and the star handle their
                // own clicks.
                IconButton(onClick = { onDialClick(item) }) {
                    Icon(painterResource(R.drawable.baseline_call_24), contentDescription = "Dial")
                }
            }
        },
        modifier = Modifier.clickable { onContactDetailClick(item) }
    )
}

@Composable
private fun ContactPhoto(photoUri: Uri?, size: Dp) {
    val context = LocalContext.current
    // Starts as null and relaunches when photoUri changes; the placeholder drawable shows until
    // the load returns a bitmap, or stays if it returns null.
    val photo by produceState<Bitmap?>(null, photoUri) {
        value = withContext(Dispatchers.IO) { ContactImageRepository(context).loadContactImage(photoUri) }
    }
    val modifier = Modifier.size(size).clip(CircleShape)
    // Crop fills the circular clip without distortion.
    photo?.let { Image(it.asImageBitmap(), null, modifier, contentScale = ContentScale.Crop) }
        ?: Image(painterResource(R.drawable.profile_pic), null, modifier)
}
