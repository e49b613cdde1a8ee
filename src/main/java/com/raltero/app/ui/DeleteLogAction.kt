/*
 * Wraps one log as a no-argument callback that asks the view model to delete that log's id.
 */
package com.raltero.app.ui

import com.raltero.app.data.StudentGrowthLog
import com.raltero.app.viewmodel.StudentGrowthViewModel

internal class DeleteLogAction(private val viewModel: StudentGrowthViewModel, private val log: StudentGrowthLog) : () -> Unit {
    override fun invoke() {
        viewModel.deleteLog(log.id)
    }
}
