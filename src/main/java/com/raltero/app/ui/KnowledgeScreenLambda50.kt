package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.raltero.app.ApiEndpoints

/**
 * Reads ApiEndpoints.diagnosisUrl when composed instead of holding a fixed string.
 */
internal val KnowledgeScreenLambda50: @Composable () -> Unit = {
    Text(text = ApiEndpoints.diagnosisUrl)
}
