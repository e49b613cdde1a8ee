@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.raltero.app.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.raltero.app.data.Todo
import kotlin.jvm.internal.Lambda

// Re-runs TodoItemRow with the captured arguments when its recompose scope is invalidated.
internal class MeetingSummaryScreenTodoItemRowLambda(
    private val todo: Todo,
    private val onToggle: (Todo) -> Unit,
    private val changed: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, i: Int) {
        // The passed Int is ignored; the stored flags get their lowest bit set, then go through
        // updateChangedFlags.
        TodoItemRow(todo, onToggle, composer, updateChangedFlags(changed or 1))
    }
}
