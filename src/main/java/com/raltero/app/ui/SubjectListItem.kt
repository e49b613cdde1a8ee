/*
 * Renders the subject list of a lazy list item from the current subjects and the view model's
 * tints. Tapping a subject stores it as the selected subject, saves its id under
 * "last_subject_id", then opens its chapters.
 */
package com.raltero.app.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import com.raltero.app.data.SyncSubject
import com.raltero.app.viewmodel.SyncLearnViewModel

internal class SubjectListItem(
    private val viewModel: SyncLearnViewModel,
    private val subjects: State<List<SyncSubject>>,
    private val onNavigateToChapters: (SyncSubject) -> Unit,
) : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(item: LazyItemScope, composer: Composer, changed: Int) {
        // Skip when nothing changed and the composer allows skipping
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        subjectList(
            subjects.value,
            {
                // Selection and the saved id are set before navigating, so they already hold the
                // tapped subject when onNavigateToChapters runs.
                viewModel.selectedSubject.value = it
                viewModel.prefs.edit().putString("last_subject_id", it.id).apply()
                onNavigateToChapters(it)
            },
            viewModel.subjectTints,
            composer,
            8,
            0,
        )
    }
}
