/*
 * Composable lambda drawing the History icon, with content description 历史记录 so accessibility
 * services can announce it.
 */
package com.raltero.app.ui

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.History

internal val PhotoDiagnosisScreenLambda3 = @Composable {
    Icon(Icons.Default.History, contentDescription = "历史记录")
}
