/*
 * Computes progress as processDone divided by processTotal, and returns 0 when the total is zero
 * or below. For example, 3 of 12 gives 0.25.
 */
package com.raltero.app.ui

import androidx.compose.runtime.State
import com.raltero.app.viewmodel.KnowledgeScanUiState

internal class ScanProgressFraction(
  private val state: State<KnowledgeScanUiState>,
) : Function0<Float> {
  override fun invoke(): Float = if (state.value.processTotal > 0) (state.value.processDone.toFloat() / state.value.processTotal) else 0f
}
