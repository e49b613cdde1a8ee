/*
 * Derives a textbook id from the given id and the selected semester, then asks the view model to
 * load that textbook's lessons.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableIntState
import com.raltero.app.viewmodel.WordViewModel
import com.raltero.app.viewmodel.loadLessons

internal class WordLessonTextbookSync(
    private val textbookId: String,
    private val viewModel: WordViewModel,
    private val selectedSemester: MutableIntState
) {
    operator fun invoke() {
        viewModel.loadLessons(
            when {
                textbookId.matches(Regex("tb_\\d{2}_\\d")) -> textbookId.replace(Regex("_\\d$"), "_${selectedSemester.intValue}")
                textbookId.contains("_") -> textbookId
                else -> "tb_${textbookId}_${selectedSemester.intValue}"
            },
        )
    }
}
