package com.raltero.app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.History
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * The icon has no tint, so it takes the enclosing button's content colour. A 4dp spacer and 12sp
 * text here, like the white history-report content, with a 16dp icon.
 */
internal val EndReviewButtonContent: @Composable RowScope.() -> Unit = {
    Icon(
        imageVector = Icons.Filled.History,
        contentDescription = null,
        modifier = Modifier.size(16.dp),
    )
    Spacer(Modifier.width(4.dp))
    Text(
        text = "结束点评",
        fontSize = 12.sp,
    )
}
