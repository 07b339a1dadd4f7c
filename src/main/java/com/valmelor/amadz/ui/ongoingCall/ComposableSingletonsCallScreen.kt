/*
 * Keeps three call-button icons as lambdas on one object, so every caller shares the same
 * instances. Accept uses the call drawable, while Decline and End Call share the end-call
 * drawable.
 */
package com.valmelor.amadz.ui.ongoingCall

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource

import com.valmelor.amadz.R

object ComposableSingletonsCallScreen {

  /**
   * Built once when this object initializes, then shared by every use.
   */
  internal val DeclineIcon: @Composable () -> Unit = {
      Icon(
        painter = painterResource(
          id = R.drawable.baseline_call_end_24
        ),
        contentDescription = "Decline"
      )
  }

  /**
   * Uses the same drawable as the Dial buttons of the contact rows.
   */
  internal val AcceptIcon: @Composable () -> Unit = {
      Icon(
        painter = painterResource(
          id = R.drawable.baseline_call_24
        ),
        contentDescription = "Accept"
      )
  }

  /**
   * Same icon as DeclineIcon; only the contentDescription read by accessibility services
   * differs.
   */
  internal val EndCallIcon: @Composable () -> Unit = {
      Icon(
        painter = painterResource(
          id = R.drawable.baseline_call_end_24
        ),
        contentDescription = "End Call"
      )
  }
}
