/*
 * Builds retry button content as a row: a refresh icon, a 4dp gap, then a semibold label.
 */
package com.raltero.app.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Refresh

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/**
 * The icon sets no tint, so it takes the enclosing button's content colour. At 18dp it is larger
 * than the 14dp and 16dp icons of the history and end-review contents.
 */
internal val RetryButtonContent: @Composable RowScope.() -> Unit = {
    Icon(
        imageVector = Icons.Default.Refresh,
        contentDescription = null,
        modifier = Modifier.size(18.dp),
    )
    Spacer(Modifier.width(4.dp))
    Text(
        text = "再练一次",
        fontWeight = FontWeight.SemiBold,
    )
}
