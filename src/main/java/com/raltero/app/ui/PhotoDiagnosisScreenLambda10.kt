package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable

/**
 * Placeholder prompt whose style is read from MaterialTheme.typography.bodySmall each time it composes.
 */
internal val PhotoDiagnosisScreenLambda10 = @Composable {
    Text("输入你的问题...", style = MaterialTheme.typography.bodySmall)
}
