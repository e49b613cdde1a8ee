/*
 * Records which speaker is being edited by storing the integer speakerId as a string in
 * currentEditSpeakerId of the shared uiStateFlow.
 */
package com.raltero.app.ui

import com.raltero.app.viewmodel.AudioImportViewModel
import kotlinx.coroutines.flow.update

internal class ReviewStepSpeakerSelectAction(
  private val viewModel: AudioImportViewModel,
  private val speakerId: Int
) : () -> Unit {
  override fun invoke() {
    val speakerIdStr = speakerId.toString()
    AudioImportViewModel.uiStateFlow.update { it.copy(currentEditSpeakerId = speakerIdStr) }
  }
}
