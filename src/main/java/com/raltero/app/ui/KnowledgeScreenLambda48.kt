package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.raltero.app.data.KbStorageConfig

/**
 * Reads the shared default constant, so this text follows any change to it.
 */
internal val KnowledgeScreenLambda48: @Composable () -> Unit = {
    Text(text = KbStorageConfig.DEFAULT_COS_REGION)
}
