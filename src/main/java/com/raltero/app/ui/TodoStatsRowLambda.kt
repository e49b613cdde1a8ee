package com.raltero.app.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.raltero.app.data.Todo

// Restarts TodoStatsRow with the same arguments when its scope recomposes.
internal class TodoStatsRowLambda(val todos: List<Todo>, val totalCount: kotlin.Int, val pendingCount: kotlin.Int, val inProgressCount: kotlin.Int, val completedCount: kotlin.Int, val changed: kotlin.Int) : kotlin.Function2<Composer, kotlin.Int, kotlin.Unit> {
    override fun invoke(composer: Composer, force: kotlin.Int) {
        TodoStatsRow(todos, totalCount, pendingCount, inProgressCount, completedCount, composer, updateChangedFlags(changed or 1))
    }
}
