/*
 * Composes a text button with empty content that clears the view model's error when tapped.
 */
package com.raltero.app.ui

import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import com.raltero.app.viewmodel.TaskViewModel

class TaskScreen5_2(private val viewModel: TaskViewModel) {
    @Composable
    operator fun invoke() {
        TextButton(onClick = { viewModel.error.value = null }) { }
    }

}
