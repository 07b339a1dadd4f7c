package com.valmelor.amadz.ui.ongoingCall

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource

import com.valmelor.amadz.R

object ComposableSingletonsCallScreenKt {

  /**
   * Built once when this object initializes, then shared by every use.
   */
  internal val lambda_1623584577: @Composable () -> Unit = {
      Icon(
        painter = painterResource(
          id = R.drawable.baseline_call_end_24
        ),
        contentDescription = "Decline"
      )
  }

  internal val lambda_1051207048: @Composable () -> Unit = {
      Icon(
        painter = painterResource(
          id = R.drawable.baseline_call_24
        ),
        contentDescription = "Accept"
      )
  }

  /**
   * Same icon as lambda_1623584577; only the contentDescription read by accessibility services
   * differs.
   */
  internal val lambda_1250342792: @Composable () -> Unit = {
      Icon(
        painter = painterResource(
          id = R.drawable.baseline_call_end_24
        ),
        contentDescription = "End Call"
      )
  }
}
