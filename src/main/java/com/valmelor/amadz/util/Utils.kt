package com.valmelor.amadz.util

import android.media.ToneGenerator
import java.util.Calendar
import java.util.Date

/**
 * Midnight at the start of today, in the device's time zone.
 */
fun getStartOfDay(): Date = Calendar.getInstance().apply {
    set(Calendar.HOUR_OF_DAY, 0)
    set(Calendar.MINUTE, 0)
    set(Calendar.SECOND, 0)
    set(Calendar.MILLISECOND, 0)
}.time

/**
 * The DTMF tone of a dialpad key: "0".."9", "*" and "#".
 */
fun String.toTone(): Int = when (this) {
    "*" -> ToneGenerator.TONE_DTMF_S
    "#" -> ToneGenerator.TONE_DTMF_P
    else -> ToneGenerator.TONE_DTMF_0 + toInt()
}
