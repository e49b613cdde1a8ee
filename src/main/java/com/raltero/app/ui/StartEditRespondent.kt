package com.raltero.app.ui

import androidx.compose.runtime.MutableState

/**
 * Enters respondent edit mode and resets the success flag and the error message. Because of this
 * reset, the result of an earlier save is not shown while the new edit is in progress.
 */
class StartEditRespondent(
    private val isEditingRespondent: MutableState<Boolean>,
    private val saveSuccess: MutableState<Boolean>,
    private val saveError: MutableState<String?>,
) : Function0<Unit> {
    override fun invoke() {
        isEditingRespondent.value = true
        saveSuccess.value = false
        saveError.value = null
    }
}
