/*
 * Composable lambda drawing the auto-mirrored back arrow, which flips in right-to-left layouts,
 * described as 返回 for accessibility.
 */
package com.raltero.app.ui

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack

internal val PhotoDiagnosisScreenLambda2 = @Composable {
    Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "返回")
}
