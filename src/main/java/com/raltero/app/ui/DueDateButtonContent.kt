/*
 * Draws the inside of a due-date button: a 16dp event icon, an 8dp gap, then 13sp text. Because
 * the text reads dueDate.value during composition, writes from ClearDueDate change what is shown
 * on the next recomposition.
 */
package com.raltero.app.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Event

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import java.text.SimpleDateFormat
import java.util.Date

class DueDateButtonContent constructor(
    private val dateFormatter: SimpleDateFormat,
    private val dueDate: MutableState<Long>
) {

    @Composable
    operator fun invoke(rowScope: RowScope) {
        Icon(
            imageVector = Icons.Filled.Event,
            contentDescription = null,
            modifier = Modifier.size(16.dp)
        )
        Spacer(Modifier.width(8.dp))
        // Only positive millisecond values are formatted with the injected pattern, so 0L from
        // ClearDueDate falls back to the placeholder label.
        Text(
            text = if (dueDate.value > 0L) dateFormatter.format(Date(dueDate.value)) else "设置截止时间",
            fontSize = 13.sp
        )
    }
}
