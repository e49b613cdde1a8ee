/*
 * Handles edits to the scene name on the review step by updating both the local input state and
 * sceneName in the shared uiStateFlow.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState
import com.raltero.app.viewmodel.AudioImportViewModel
import kotlinx.coroutines.flow.update

internal class ReviewStepSceneChangeLambda(
  private val viewModel: AudioImportViewModel,
  private val sceneInputDelegate: MutableState<String>
) : (String) -> Unit {
  override fun invoke(it: String) {
    sceneInputDelegate.value = it
    AudioImportViewModel.uiStateFlow.update { state -> state.copy(sceneName = it) }
  }
}
