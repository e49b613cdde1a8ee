/*
 * Renders the grade picker row of a lazy list from the current grade, the view model's grade list
 * and its label function. Choosing a grade sets gradeState in the view model and saves it under
 * "last_grade" with apply(), which writes asynchronously.
 */
package com.raltero.app.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import com.raltero.app.viewmodel.SyncLearnViewModel

internal class GradeSelectorItem(
    private val viewModel: SyncLearnViewModel,
    private val selectedGrade: State<Int>,
) : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(item: LazyItemScope, composer: Composer, changed: Int) {
        // Skip when nothing changed and the composer allows skipping
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // Delegation reads the State here, so this item recomposes when the grade changes.
        val grade by selectedGrade
        gradeSelector(
            grade,
            viewModel.grades,
            { g -> viewModel.gradeState.value = g; viewModel.prefs.edit().putInt("last_grade", g).apply() },
            { viewModel.gradeLabel(it) },
            composer,
            64,
        )
    }
}
