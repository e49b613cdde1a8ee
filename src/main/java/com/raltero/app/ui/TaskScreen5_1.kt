/*
 * Clears the view model's error by setting its state to null.
 */
package com.raltero.app.ui

import com.raltero.app.viewmodel.TaskViewModel

class TaskScreen5_1(private val viewModel: TaskViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.error.value = null
    }
}
