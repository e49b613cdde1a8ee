/*
 * Row-scoped content slot that shows the label 下载 ("download"); the RowScope receiver lets it be
 * passed where row content is expected.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal object VoiceprintManageScreenLambda6 {
    @Composable
    operator fun RowScope.invoke(): Unit {
        // labelMedium is taken from the current MaterialTheme, so the text follows theme
        // typography changes.
        Text("下载", style = MaterialTheme.typography.labelMedium)
    }

}
