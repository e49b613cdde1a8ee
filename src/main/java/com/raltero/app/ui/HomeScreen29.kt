/*
 * Composable lambda body that shows a text label ending with the pending-task count in
 * parentheses, taken from the size of the list in pendingTasks.
 */
package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import com.raltero.app.data.DispatchTask

internal class HomeScreen29(
    val pendingTasks: State<List<DispatchTask>>,
) : @Composable (androidx.compose.runtime.Composer, Int) -> Unit {

    @Composable
    override fun invoke(composer: Composer, changed: Int) {
                // Reading pendingTasks.value during composition subscribes this Text to the state,
                // so the count updates whenever a new list is assigned.
                Text("\u5f85\u5904\u7406\u4efb\u52a1 (${pendingTasks.value.size})")
    }
}
