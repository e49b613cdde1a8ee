/*
 * Click action that opens chapters for the first subject in the current list; it does nothing
 * while the list is empty.
 */
package com.raltero.app.ui

import androidx.compose.runtime.State
import com.raltero.app.data.SyncSubject

internal class ModuleChaptersAction(
    private val onNavigateToChapters: (SyncSubject) -> Unit,
    private val subjects: State<List<SyncSubject>>,
) : Function0<Unit> {
    override fun invoke() {
        if (subjects.value.isNotEmpty()) onNavigateToChapters(subjects.value.first())
    }
}
