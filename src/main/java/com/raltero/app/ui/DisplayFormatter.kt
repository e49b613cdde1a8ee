package com.raltero.app.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/** Display formats shared by the cards. */
object DisplayFormatter {
    /** A timestamp in ms as "MM-dd HH:mm". */
    fun formatTime(millis: Long): String = formatTimestamp(millis)

    /** A small coloured label, such as a task's status. */
    @Composable
    fun statusBadge(label: String, color: Color) = SummaryBadge(label, color)
}
