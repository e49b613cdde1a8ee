/*
 * Renders the semester picker row of a lazy list from the selected semester. A pick updates
 * semesterState in the view model and stores it under "last_semester" with apply(), so the state
 * changes at once and the write to prefs happens asynchronously.
 */
package com.raltero.app.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import com.raltero.app.viewmodel.SyncLearnViewModel

internal class SemesterSelectorItem(
    private val selectedSemester: State<Int>,
    private val viewModel: SyncLearnViewModel,
) : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(item: LazyItemScope, composer: Composer, changed: Int) {
        // Skip when nothing changed and the composer allows skipping
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // Reading the State through delegation here makes this item recompose when the semester
        // changes.
        val semester by selectedSemester
        semesterSelector(
            semester,
            { s -> viewModel.semesterState.value = s; viewModel.prefs.edit().putInt("last_semester", s).apply() },
            composer,
            0,
        )
    }
}
