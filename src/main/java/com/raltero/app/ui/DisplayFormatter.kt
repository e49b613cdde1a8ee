package com.raltero.app.ui

/** Display formats shared by the cards. */
object DisplayFormatter {
    /** A timestamp in ms as "MM-dd HH:mm". */
    fun formatTime(millis: Long): String = formatTimestamp(millis)
}
