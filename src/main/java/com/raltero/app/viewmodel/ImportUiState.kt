/*
 * Immutable state of the text dialog import: the step, raw input, parsing flag and parsed result,
 * chosen role, and the generated report JSON and session id.
 */
package com.raltero.app.viewmodel

import com.raltero.app.data.ParsedDialogResult

data class ImportUiState(
    val step: ImportStep = ImportStep.INPUT,
    val rawText: String = "",
    val parsing: Boolean = false,
    val parsedResult: ParsedDialogResult? = null,
    val selectedRole: String = "",
    val generating: Boolean = false,
    val generatedReportJson: String = "",
    val generatedSessionId: String = "",
    val error: String? = null,
)
