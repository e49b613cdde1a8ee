/*
 * Click action that opens photo diagnosis for the first subject in the current list; it does
 * nothing while that list is empty.
 */
package com.raltero.app.ui

import androidx.compose.runtime.State
import com.raltero.app.data.SyncSubject

internal class ModulePhotoDiagnosisAction(
    private val onNavigateToPhotoDiagnosis: (SyncSubject) -> Unit,
    private val subjects: State<List<SyncSubject>>,
) : Function0<Unit> {
    override fun invoke() {
        if (subjects.value.isNotEmpty()) onNavigateToPhotoDiagnosis(subjects.value.first())
    }
}
