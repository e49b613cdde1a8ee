/*
 * Re-invokes TaskStatsPanel with the stored task list and stored changed flags, forcing their
 * lowest bit on.
 */
package com.raltero.app.ui

import androidx.compose.runtime.o_2
import com.raltero.app.data.DispatchTask
import kotlin.jvm.internal.Lambda

internal class TaskStatsPanel2(
    private val tasks: List<DispatchTask>,
    private val changed: Int
) : Lambda<Unit>(2), h7.n_2<androidx.compose.runtime.j_2, Int, Unit> {
    override fun invoke(composer: androidx.compose.runtime.j_2, int: Int) {
        // For example, changed 6 becomes 7 before passing through o_2.r.
        TaskStatsPanel(tasks, composer, o_2.r(changed or 1))
    }
}
