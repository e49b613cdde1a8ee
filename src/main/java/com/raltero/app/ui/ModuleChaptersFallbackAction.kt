/*
 * Click action that opens chapters for the first subject, read at call time; an empty list makes
 * it a no-op.
 */
package com.raltero.app.ui

import androidx.compose.runtime.State
import com.raltero.app.data.SyncSubject

internal class ModuleChaptersFallbackAction(
    private val onNavigateToChapters: (SyncSubject) -> Unit,
    private val subjects: State<List<SyncSubject>>,
) : Function0<Unit> {
    override fun invoke() {
        if (subjects.value.isNotEmpty()) onNavigateToChapters(subjects.value.first())
    }
}
