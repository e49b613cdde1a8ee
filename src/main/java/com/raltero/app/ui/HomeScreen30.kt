/*
 * Composable lambda body that lists each pending task's title as a full-width, tappable row. A tap
 * closes the task picker and passes that task to onStartTask.
 */
package com.raltero.app.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.raltero.app.data.DispatchTask

internal class HomeScreen30(
    val pendingTasks: State<List<DispatchTask>>,
    val onStartTask: (DispatchTask) -> Unit,
    val showTaskPicker: MutableState<Boolean>,
) : @Composable (androidx.compose.runtime.Composer, Int) -> Unit {

    @Composable
    override fun invoke(composer: Composer, changed: Int) {
                Column {
                    // The rows follow the current list in pendingTasks, so they recompose when a
                    // new list is assigned; an empty list leaves the Column with no children.
                    pendingTasks.value.forEach { task ->
                        Text(
                            text = task.title,
                            fontSize = 14.sp,
                            modifier =
                                Modifier.fillMaxWidth()
                                    .clickable {
                                        // The picker flag is cleared before onStartTask runs, so
                                        // the picker is already marked hidden when the callback
                                        // starts.
                                        showTaskPicker.value = false
                                        onStartTask(task)
                                    }
                                    .padding(vertical = 8.dp)
                        )
                    }
                }
    }
}
