/*
 * Essay screen state for grading or polishing; no field has a default, so each one must be passed
 * explicitly.
 */
package com.raltero.app.viewmodel

import com.raltero.app.engine.EssayGradingResult
import com.raltero.app.engine.EssayPolishResult

data class EssayUiState(
    val mode: EssayViewModel.EssayMode,
    val essayType: String,
    val inputText: String,
    val isLoading: Boolean,
    val gradingResult: EssayGradingResult?,
    val polishResult: EssayPolishResult?,
    val error: String?
)
