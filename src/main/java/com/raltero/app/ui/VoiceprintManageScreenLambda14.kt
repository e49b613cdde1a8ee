/*
 * Holds a row-scoped keep-this-item label in labelSmall typography, matching
 * VoiceprintManageScreenLambda13 exactly, so a change to one may need copying to the other.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal object VoiceprintManageScreenLambda14 {
    val content: @Composable RowScope.() -> Unit = {
        Text(
            text = "保留此项",
            style = MaterialTheme.typography.labelSmall
        )
    }
}
