package com.raltero.app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/**
 * The icon has a null description, so only the text is announced; an 8 dp spacer stands between
 * icon and label, as AudioTunerComposeUtil.layoutAndReadLong(Modifier, 8) laid it out.
 */
internal val TrainingPlanScreenLambda6: @Composable RowScope.() -> Unit = {
    Icon(Icons.Filled.PlayArrow, null)
    Spacer(Modifier.width(8.dp))
    Text(
        "\u5f00\u59cb\u8bad\u7ec3",
        fontWeight = FontWeight.Bold
    )
}
