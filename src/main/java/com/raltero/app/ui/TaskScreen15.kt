/*
 * Lays out the body of the task screen as one vertical column. The column holds an optional
 * header, the status filter tabs and a strip of pending tasks, then either a spinner, an
 * empty-state message or the scrollable task cards. All data arrives as Compose state holders
 * passed to the constructor, so reading their values inside invoke recomposes the column when the
 * caller's state changes. Card callbacks write back into the same holders (selectedTask,
 * showReviewDialog, showAcceptanceDetail), and selecting a card also calls viewModel.acceptTask.
 * The text in filterStatus decides both whether pending tasks appear and which cards are listed.
 */
package com.raltero.app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Assignment
import androidx.compose.material.icons.filled.AssignmentInd
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.raltero.app.data.DispatchTask
import com.raltero.app.viewmodel.TaskViewModel

/**
 * Holds no state of its own: every MutableState field is owned by the caller, and writing to those
 * fields is how taps here reach the rest of the screen.
 */
internal class TaskScreen15(val isAdmin: Boolean, val tasks: State<List<DispatchTask>>, val filterStatus: MutableState<String>, val myPendingTasks: State<List<DispatchTask>>, val selectedTask: MutableState<DispatchTask?>, val loading: State<Boolean>, val viewModel: TaskViewModel, val onStartPracticeWithTask: (DispatchTask) -> Unit, val showReviewDialog: MutableState<DispatchTask?>, val showAcceptanceDetail: MutableState<DispatchTask?>) {
    /**
     * Called with the scaffold's inner padding. That padding is applied before the background, so
     * the background color fills only the padded area.
     */
    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
                            Column(
                                Modifier
                                    .fillMaxSize()
                                    .padding(paddingValues)
                                    .background(MaterialTheme.colorScheme.background),
                            ) {
                                // The admin header and the non-admin row depend on opposite values
                                // of isAdmin. Both are hidden while tasks is empty, so an empty
                                // list shows neither.
                                if (isAdmin && tasks.value.isNotEmpty()) {
                                    TaskDispatchHeader(tasks.value)
                                }
                                // The count label uses tasks.value.size, the unfiltered total.
                                // With 5 tasks and a filter matching 2, it still reads 5.
                                if (!isAdmin && tasks.value.isNotEmpty()) {
                                    Row(
                                        Modifier
                                            .fillMaxWidth()
                                            .padding(horizontal = 16.dp, vertical = 6.dp),
                                        verticalAlignment = Alignment.CenterVertically,
                                    ) {
                                        Icon(
                                            Icons.Filled.AssignmentInd,
                                            null,
                                            modifier = Modifier.size(16.dp),
                                            tint = MaterialTheme.colorScheme.primary,
                                        )
                                        Spacer(Modifier.width(6.dp))
                                        Text(
                                            "指派给我的任务",
                                            color = MaterialTheme.colorScheme.primary,
                                            fontSize = 13.sp,
                                            fontWeight = FontWeight.Medium,
                                        )
                                        Spacer(Modifier.width(8.dp))
                                        Text(
                                            "共${tasks.value.size}项",
                                            fontSize = 12.sp,
                                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                                        )
                                    }
                                }
                                // Receives the current filter value and an object built around
                                // filterStatus. The trailing () invokes the returned composable
                                // immediately, in this position in the column.
                                StatusFilterTabsLambda3(filterStatus.value, TaskScreenLambda15Filter(filterStatus))()
                                // Pending tasks are only listed while no status filter is active
                                if (myPendingTasks.value.isNotEmpty() && filterStatus.value.length == 0) {
                                    // The rows sit outside the LazyColumn, so they push the
                                    // main list down instead of scrolling with it.
                                    Surface(
                                        Modifier.fillMaxWidth(),
                                        color = MaterialTheme.colorScheme.primaryContainer.copy(alpha = 0.3f),
                                    ) {
                                        // Tapping a row only selects it and does not call
                                        // acceptTask, unlike tapping a card in the list below.
                                        TaskScreenPendingContent(myPendingTasks, selectedTask)()
                                    }
                                }
                                // The spinner replaces the content only when nothing has been
                                // loaded yet. A reload while tasks are already present keeps the
                                // existing list visible instead of blanking it.
                                if (loading.value && tasks.value.isEmpty()) {
                                    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                                        CircularProgressIndicator()
                                    }
                                } else if (tasks.value.isEmpty()) {
                                    // Reached when loading is false and tasks is empty. The icon
                                    // and first line are the same for every user; only the hint
                                    // text below differs by role.
                                    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                                        Column(horizontalAlignment = Alignment.CenterHorizontally) {
                                            Icon(
                                                Icons.Filled.Assignment,
                                                null,
                                                modifier = Modifier.size(48.dp),
                                                tint = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.3f),
                                            )
                                            Spacer(Modifier.height(12.dp))
                                            Text(
                                                "暂无任务",
                                                color = MaterialTheme.colorScheme.onSurfaceVariant,
                                                fontSize = 14.sp,
                                            )
                                            Spacer(Modifier.height(4.dp))
                                            // The same isAdmin flag that chose the header above
                                            // picks which of the two hint strings is shown.
                                            if (isAdmin) {
                                                Text(
                                                    "点击右上角 + 创建新任务",
                                                    color = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.6f),
                                                    fontSize = 12.sp,
                                                )
                                            } else {
                                                Text(
                                                    "等待管理员派发任务",
                                                    color = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.6f),
                                                    fontSize = 12.sp,
                                                )
                                            }
                                        }
                                    }
                                } else {
                                    // An empty filterStatus means no filter. Any other value keeps
                                    // only tasks whose status equals it exactly, so a filter of
                                    // "A" does not match a status of "a".
                                    val filteredTasks = if (filterStatus.value.length == 0) {
                                        tasks.value
                                    } else {
                                        // The empty-state branch above checks the unfiltered list.
                                        // A filter that matches no task still lands here and shows
                                        // an empty LazyColumn with no message.
                                        tasks.value.filter({
                                            it.status == filterStatus.value
                                        })
                                    }
                                    // fillMaxSize lets the list take whatever height remains below
                                    // the header, tabs and pending strip. Content padding is 16dp
                                    // on each side, with 10dp between cards.
                                    LazyColumn(
                                        modifier = Modifier.fillMaxSize(),
                                        contentPadding = PaddingValues(16.dp, 16.dp, 16.dp, 16.dp),
                                        verticalArrangement = Arrangement.spacedBy(10.dp),
                                    ) {
                                        // Keying by task id ties each card's remembered state to
                                        // its task across reorders. Ids must be unique within
                                        // filteredTasks, since Compose rejects duplicate keys.
                                        // isSelected compares ids, so a refreshed copy of the
                                        // selected task stays highlighted, while a null selection
                                        // highlights nothing. onSelect sets the selection first,
                                        // then calls acceptTask with the id and TaskScreen2. The
                                        // review callbacks only store the task in their state
                                        // holders and leave showing anything to the caller.
                                        items(
                                            filteredTasks,
                                            key = { it.id },
                                        ) { task ->
                                            TaskItemCard(
                                                task = task,
                                                isSelected = selectedTask.value?.id == task.id,
                                                onSelect = {
                                                    selectedTask.value = task
                                                    viewModel.acceptTask(task.id, TaskScreen2)
                                                },
                                                onStartPractice = {
                                                    onStartPracticeWithTask(task)
                                                },
                                                onReview = {
                                                    showReviewDialog.value = task
                                                },
                                                onViewReview = {
                                                    showAcceptanceDetail.value = task
                                                },
                                            )
                                        }
                                    }
                                }
                            }
    }
}
