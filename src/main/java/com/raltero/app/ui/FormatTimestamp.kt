/*
 * Formats epoch ms as MM-dd HH:mm in the default time zone, and any exception gives an empty
 * string.
 */
package com.raltero.app.ui

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

fun formatTimestamp(millis: Long): String {
    return try {
        SimpleDateFormat("MM-dd HH:mm", Locale.CHINA).format(Date(millis))
    } catch (e: Exception) {
        ""
    }
}
