/*
 * Sets aiProcessing to false; called after every processed queue item.
 */
package com.raltero.app.viewmodel

import kotlinx.coroutines.flow.update

private fun LearningViewModel.resetUiState() {
    uiState.update { it.copy(aiProcessing = false) }
}
