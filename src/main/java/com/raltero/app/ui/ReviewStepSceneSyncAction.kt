package com.raltero.app.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.raltero.app.viewmodel.AudioImportUiState
import kotlinx.coroutines.CoroutineScope

/**
 * Copies the scene name from the UI state into the editable scene input.
 */
internal class ReviewStepSceneSyncAction(
    private val stateDelegate: State<AudioImportUiState>,
    private val sceneInputDelegate: MutableState<String>
) : suspend (CoroutineScope) -> Unit {
  /**
   * Each run overwrites whatever is in the input with the state's sceneName, discarding any
   * unsaved text.
   */
  override suspend fun invoke(coroutineScope: CoroutineScope) {
    sceneInputDelegate.value = stateDelegate.value.sceneName
  }
}
