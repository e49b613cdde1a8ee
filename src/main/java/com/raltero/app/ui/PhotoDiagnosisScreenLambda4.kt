/*
 * Composable lambda drawing the Analytics icon, with content description 阶段分析 so accessibility
 * services can announce it.
 */
package com.raltero.app.ui

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Analytics

internal val PhotoDiagnosisScreenLambda4 = @Composable {
    Icon(Icons.Default.Analytics, contentDescription = "阶段分析")
}
