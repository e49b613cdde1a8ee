/*
 * Callback that writes the chosen subject string into the shared selection state.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState

internal class ExamPaperSubjectSetter(private val selectedSubject: MutableState<String>) :
    Function1<String, Unit> {
    override fun invoke(subject: String) { selectedSubject.value = subject }
}
