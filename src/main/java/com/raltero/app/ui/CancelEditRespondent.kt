/*
 * Leaves respondent edit mode by clearing the editing flag and any stored save error message.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState

class CancelEditRespondent(
    private val isEditingRespondent: MutableState<Boolean>,
    private val saveError: MutableState<String?>,
) : Function0<Unit> {
    override fun invoke() {
        isEditingRespondent.value = false
        saveError.value = null
    }
}
