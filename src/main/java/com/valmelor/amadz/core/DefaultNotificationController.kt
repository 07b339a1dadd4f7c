/*
 * Declares file-private IDs and names for the ongoing-call and incoming-call notification
 * channels, plus a fixed missed-call notification ID.
 */
package com.valmelor.amadz.core

private const val ONGOING_CALL_CHANNEL_ID = "AMADZ_ONGOING_CALL_NOTIFICATION_ID"
private const val INCOMING_CALL_CHANNEL_ID = "AMADZ_INCOMING_CALL_NOTIFICATION_ID"
private const val ONGOING_CALL_CHANNEL_NAME = "AMADZ_ONGOING_CALL_NOTIFICATION"
private const val INCOMING_CALL_CHANNEL_NAME = "AMADZ_INCOMING_CALL_NOTIFICATION"
private const val MISSED_CALL_NOTIFICATION_ID = 125
