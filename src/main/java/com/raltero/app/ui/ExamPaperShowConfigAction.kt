/*
 * Sets showConfig to true without touching any other exam state.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState

internal class ExamPaperShowConfigAction(private val showConfig: MutableState<Boolean>) :
    Function0<Unit> {
    override fun invoke() { showConfig.value = true }
}
