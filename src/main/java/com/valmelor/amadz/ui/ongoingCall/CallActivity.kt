/*
 * Maps an Android SIM state code from TelephonyManager to a short English label.
 */
package com.valmelor.amadz.ui.ongoingCall

import android.telephony.TelephonyManager

/**
 * Extension on Int. Any value other than the nine constants matched below falls through to
 * "Unknown" rather than throwing.
 */
fun Int.ToSimstateReadable(): String {
  return when (this) {
      TelephonyManager.SIM_STATE_ABSENT -> "No Sim available"
      TelephonyManager.SIM_STATE_PIN_REQUIRED -> "PIN Required"
      TelephonyManager.SIM_STATE_PUK_REQUIRED -> "PUK Required"
      TelephonyManager.SIM_STATE_NETWORK_LOCKED -> "Network locked"
      TelephonyManager.SIM_STATE_READY -> "Sim is ready"
      TelephonyManager.SIM_STATE_NOT_READY -> "Sim not ready"
      TelephonyManager.SIM_STATE_PERM_DISABLED -> "PERM disabled"
      TelephonyManager.SIM_STATE_CARD_IO_ERROR -> "Card Io error"
      TelephonyManager.SIM_STATE_CARD_RESTRICTED -> "Sim card restricted"
      else -> "Unknown"
  }
}
