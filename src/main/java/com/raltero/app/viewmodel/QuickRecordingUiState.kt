/*
 * Quick recording state: optional error text and current recording path.
 */
package com.raltero.app.viewmodel

data class QuickRecordingUiState(
    val error: String? = null,
    val currentRecordingPath: String? = null
)
