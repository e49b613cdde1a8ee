/*
 * Renders the header of a lazy list with the label for the selected grade and the number of
 * subjects loaded. Both States are read during composition, so the header recomposes when the
 * grade or the subject list changes; an empty list shows a count of zero.
 */
package com.raltero.app.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import com.raltero.app.data.SyncSubject
import com.raltero.app.viewmodel.SyncLearnViewModel

internal class SyncLearnHeaderItem(
    private val viewModel: SyncLearnViewModel,
    private val selectedGrade: State<Int>,
    private val subjects: State<List<SyncSubject>>,
) : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(item: LazyItemScope, composer: Composer, changed: Int) {
        // Skip when nothing changed and the composer allows skipping
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        val grade by selectedGrade
        val label = viewModel.gradeLabel(grade)
        gradeSubjectHeader(subjects.value.size, 0, composer, label)
    }
}
