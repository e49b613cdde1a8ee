package com.raltero.app.ui

/** A position inside a recording, in ms, as "mm:ss" (minutes not wrapped into hours). */
internal fun formatTimeMs(ms: Long): String {
    val seconds = ms / 1000
    return "%02d:%02d".format(seconds / 60, seconds % 60)
}

/** A creation time in ms, as the cards show timestamps ("MM-dd HH:mm"). */
internal fun formatDateTime(millis: Long): String = formatTimestamp(millis)
