/*
 * Builds the task dispatch screen from TaskViewModel flows and OrganizationManager's membership
 * state, with remembered flags choosing which dialogs are open. The top bar and the list body are
 * helper classes handed the same MutableState objects, so a write inside them recomposes this
 * function and opens the matching dialog; for example, showCreateDialog = true in the top bar
 * opens the create dialog. Each dialog has its own flag, so more than one can be open at once.
 * Supporting composables map a status string to a label and colour and total assignees and
 * acceptances. The create dialog keeps member picks as newline-joined strings and splits them back
 * into lists before calling onCreate.
 */
package com.raltero.app.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Card
import androidx.compose.material3.Checkbox
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.ScrollableTabRow
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.raltero.app.admin.AdminConfigManager
import com.raltero.app.data.DispatchTask
import com.raltero.app.data.OrgUser
import com.raltero.app.engine.OrganizationManager
import com.raltero.app.viewmodel.TaskViewModel

/**
 * 任务派发页（路由 task-dispatch）：管理员创建拜访任务并指派成员、点评已完成的任务、查看接单统计；
 * 成员查看指派给自己的任务并接单，接单后可去陪练。顶栏的通知列出接单消息。
 */
@Composable
fun TaskScreen(
    onBack: () -> Unit,
    onStartPracticeWithTask: (DispatchTask) -> Unit,
    viewModel: TaskViewModel = viewModel()
) {
    // Each flow is kept as a State rather than unwrapped with by, so the helpers below receive the
    // State objects and read .value when they compose.
    val orgState = OrganizationManager.membershipStateFlow.collectAsState()
    val tasks = viewModel.tasks.collectAsState()
    val myPendingTasks = viewModel.myPendingTasks.collectAsState()
    val loading = viewModel.loading.collectAsState()
    val unreadCount = viewModel.unreadCount.collectAsState()
    val notifications = viewModel.notifications.collectAsState()
    val error = viewModel.error.collectAsState()
    // An empty filterStatus matches the all-tasks tab of StatusFilterTabs; TaskScreen15 receives
    // this same state object.
    val filterStatus = remember { mutableStateOf("") }
    val selectedTask = remember { mutableStateOf<DispatchTask?>(null) }
    val showCreateDialog = remember { mutableStateOf(false) }
    val showNotifications = remember { mutableStateOf(false) }
    // showReviewDialog and showAcceptanceDetail serve as both open flag and payload: a task opens
    // the dialog for that task, and null closes it.
    val showReviewDialog = remember { mutableStateOf<DispatchTask?>(null) }
    val showAcceptanceDetail = remember { mutableStateOf<DispatchTask?>(null) }
    // isAdmin is re-read on every recomposition, so a membership change updates the top bar
    // actions, the body and the cancel button on the next recomposition.
    val isAdmin = orgState.value.isAdmin
    val lifecycleOwner = LocalLifecycleOwner.current

    // 任务、未读通知数与我的待接任务；回到本页时重新加载
    LaunchedEffect(Unit) { TaskScreen3(viewModel)() }
    // Keyed on lifecycleOwner, so the effect is disposed and set up again when the owner changes;
    // the value TaskScreen4 returns for this scope is the effect's DisposableEffectResult.
    DisposableEffect(lifecycleOwner) { TaskScreen4(lifecycleOwner, viewModel)(this) }

    // The Scaffold's padding is passed on to TaskScreen15 so the body is laid out below the top
    // bar.
    Scaffold(
        topBar = { TaskScreenTopBar(onBack, isAdmin, viewModel, showNotifications, unreadCount, showCreateDialog)() }
    ) { padding ->
        TaskScreen15(
            isAdmin, tasks, filterStatus, myPendingTasks, selectedTask, loading, viewModel,
            onStartPracticeWithTask, showReviewDialog, showAcceptanceDetail
        )(padding)
    }

    if (showCreateDialog.value) {
        // TaskScreen6_1 and TaskScreen7 both receive showCreateDialog, and TaskScreen7 also
        // receives viewModel, so both the dismiss and the create callbacks are tied to the same
        // open flag.
        CreateTaskDialogWrapper(TaskScreen6_1(showCreateDialog), TaskScreen7(viewModel, showCreateDialog), viewModel)()
    }
    // This dialog stays up for as long as error holds a message. Both its dismiss and confirm
    // callbacks are built from viewModel.
    error.value?.let { msg ->
        AlertDialog(
            onDismissRequest = TaskScreen5_1(viewModel),
            text = { TaskScreen5_3(msg)() },
            confirmButton = { TextButton(onClick = TaskScreen5_2_1(viewModel), content = { TaskScreenLambda1(this) }) }
        )
    }
    if (showNotifications.value) {
        // The mark-all-read action in the panel title reads the current org id when it is clicked,
        // not when the dialog is composed.
        AlertDialog(
            onDismissRequest = { showNotifications.value = false },
            title = { NotificationListPanelContent(notifications.value) { viewModel.markAllNotificationsRead(OrganizationManager.getCurrentOrgId()) }() },
            text = {
                Column(Modifier.verticalScroll(rememberScrollState())) {
                    // An empty list shows only the placeholder because the loop below draws
                    // nothing. Otherwise each notification takes one line, bold while unread.
                    if (notifications.value.isEmpty()) Text("暂无通知", fontSize = 13.sp)
                    for (n in notifications.value) {
                        Text(
                            "${n.acceptUserName} 已接单：${n.taskTitle}",
                            fontSize = 13.sp,
                            fontWeight = if (n.read) FontWeight.Normal else FontWeight.Bold,
                            modifier = Modifier.padding(vertical = 4.dp)
                        )
                    }
                }
            },
            confirmButton = { TextButton(onClick = { showNotifications.value = false }, content = { TaskScreenLambda12(this) }) }
        )
    }
    // remember keyed on task.id gives each task its own draft text. Closing the dialog drops the
    // draft, because this block leaves composition once showReviewDialog is null.
    showReviewDialog.value?.let { task ->
        val review = remember(task.id) { mutableStateOf("") }
        AlertDialog(
            onDismissRequest = { showReviewDialog.value = null },
            title = TaskScreenLambda35,
            text = {
                Column {
                    TaskScreenLambda36()
                    Text(task.title, fontWeight = FontWeight.Medium)
                    // The submit button stays disabled while the text is blank. The text is
                    // trimmed before it is sent, so "  good  " is sent as "good".
                    OutlinedTextField(review.value, { review.value = it }, label = { Text("点评任务") })
                }
            },
            confirmButton = {
                TextButton(
                    onClick = {
                        // TaskScreen9 sends the review for the task held in showReviewDialog; its own
                        // open flag has no reader here, so the dialog closes through showReviewDialog.
                        TaskScreen9(viewModel, showReviewDialog, mutableStateOf(true))(review.value.trim())
                        showReviewDialog.value = null
                    },
                    enabled = review.value.isNotBlank()
                ) { Text("提交点评") }
            },
            dismissButton = { TextButton(onClick = { showReviewDialog.value = null }, content = { TaskScreenLambda17(this) }) }
        )
    }
    // Looks the task up by id in the latest tasks list so the dialog shows fresh acceptances after
    // a reload. If the task is no longer listed, it falls back to the snapshot taken when the
    // dialog opened.
    showAcceptanceDetail.value?.let { shown ->
        val current = tasks.value.firstOrNull { it.id == shown.id } ?: shown
        AlertDialog(
            onDismissRequest = { showAcceptanceDetail.value = null },
            title = { TaskScreenLambda13() },
            text = { AcceptanceDetailDialogContent(current)() },
            confirmButton = { TextButton(onClick = { showAcceptanceDetail.value = null }, content = { TaskScreenLambda14(this) }) },
            dismissButton = {
                if (isAdmin && (current.status == "pending" || current.status == "accepted")) {
                    // Cancel is offered only to admins and only while the status is pending or
                    // accepted. The dialog closes right after cancelTask is called, without
                    // waiting for any result.
                    TextButton(onClick = {
                        viewModel.cancelTask(current.id)
                        showAcceptanceDetail.value = null
                    }) { Text("取消任务") }
                }
            }
        )
    }
}

/** 状态筛选：空串为全部；每个状态一个标签页（StatusFilterTabsLambda2）。 */
@Composable
internal fun StatusFilterTabs(selectedStatus: String, onSelect: (String) -> Unit) {
    // Each pair is a status key and its tab label, and the empty key stands for all tasks.
    // "cancelled" has a label in taskStatusLabel but no tab here.
    val tabs = listOf("" to "全部", "pending" to "待接单", "accepted" to "进行中", "completed" to "已完成", "reviewed" to "已点评")
    // indexOfFirst returns -1 for a status that has no tab, such as "cancelled", and
    // coerceAtLeast(0) turns that into the first tab, so the row never gets a negative index.
    ScrollableTabRow(
        selectedTabIndex = tabs.indexOfFirst { it.first == selectedStatus }.coerceAtLeast(0),
        edgePadding = 16.dp
    ) {
        StatusFilterTabsLambda2(tabs, selectedStatus, onSelect)()
    }
}

/** 一条任务卡片：点选即接单；按钮随状态变化（接单、去陪练、AI点评、查看接单）。 */
@Composable
internal fun TaskItemCard(
    task: DispatchTask,
    isSelected: Boolean,
    onSelect: () -> Unit,
    onStartPractice: () -> Unit,
    onReview: () -> Unit,
    onViewReview: () -> Unit
) {
    // Only the selected card gets a border, in the primary colour; unselected cards pass null and
    // keep the Card default.
    Card(
        onClick = onSelect,
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(12.dp),
        border = if (isSelected) BorderStroke(1.dp, MaterialTheme.colorScheme.primary) else null
    ) {
        // The whole-card tap and the fourth argument are both onSelect, so tapping anywhere on
        // this card does the same as its accept slot.
        with(TaskCardContent(task, onViewReview, taskStatusConfig(task.status), onSelect, onStartPractice, onReview)) { Content() }
    }
}

/** The task card with an accept action of its own (the list's card above accepts on a tap). */
@Composable
internal fun TaskCard(
    task: DispatchTask,
    onClick: () -> Unit,
    onAccept: () -> Unit,
    onReview: () -> Unit,
    onStartPractice: () -> Unit,
    onViewAcceptance: () -> Unit
) {
    // Unlike TaskItemCard, the whole-card tap (onClick) and the accept slot (onAccept) are
    // separate callbacks, and this card has no selection border.
    Card(onClick = onClick, modifier = Modifier.fillMaxWidth(), shape = RoundedCornerShape(12.dp)) {
        // The second argument is onViewAcceptance here, where TaskItemCard passes onViewReview in
        // the same slot.
        with(TaskCardContent(task, onViewAcceptance, taskStatusConfig(task.status), onAccept, onStartPractice, onReview)) { Content() }
    }
}

@Composable
private fun taskStatusConfig(status: String) = taskStatusLabel(status) to when (status) {
    "pending" -> warningColor()
    "accepted" -> ThemeColors.dimBlueTone()
    "completed", "reviewed" -> successColor()
    else -> MaterialTheme.colorScheme.onSurfaceVariant
}

/**
 * An unknown status is shown as its raw text, so "archived" would be displayed as "archived".
 */
private fun taskStatusLabel(status: String) = when (status) {
    "pending" -> "待接单"
    "accepted" -> "进行中"
    "completed" -> "已完成"
    "reviewed" -> "已点评"
    "cancelled" -> "已取消"
    else -> status
}

/** 任务统计：总任务、待接单、进行中、已完成，以及接单率与完成率。 */
@Composable
internal fun TaskDispatchHeader(tasks: List<DispatchTask>) {
    // Totals count assignees, not tasks: a task with 3 assignees and 2 acceptances adds 3 to
    // totalAssignees and 2 to totalAccepted.
    val totalAssignees = tasks.sumOf { it.assigneeIds.size }
    val totalAccepted = tasks.sumOf { it.acceptances.size }
    // An acceptance counts as completed only when completedAt is above 0.
    val totalCompleted = tasks.sumOf { t -> t.acceptances.count { it.completedAt > 0 } }
    // Integer division truncates, so 2 accepted of 3 assignees gives 200 / 3 = 66, not 67. With no
    // assignees, both rates are 0 instead of a division by zero.
    val acceptRate = if (totalAssignees > 0) totalAccepted * 100 / totalAssignees else 0
    val completeRate = if (totalAssignees > 0) totalCompleted * 100 / totalAssignees else 0
    Card(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 6.dp), shape = RoundedCornerShape(12.dp)) {
        Column(Modifier.padding(14.dp)) {
            Text("任务统计", fontWeight = FontWeight.Bold)
            // The 已完成 count includes reviewed tasks, and cancelled tasks count only toward the
            // total, so the three counts can add up to less than 总任务.
            Text(
                "总任务 ${tasks.size} · 待接单 ${tasks.count { it.status == "pending" }} · 进行中 ${tasks.count { it.status == "accepted" }} · 已完成 ${tasks.count { it.status == "completed" || it.status == "reviewed" }}",
                fontSize = 12.sp
            )
            Text("接单率 $acceptRate%（$totalAccepted/${totalAssignees}人） · 完成率 $completeRate%", fontSize = 12.sp)
        }
    }
}

/** The create dialog's result: title, description, AI role, purpose, goal, scene id and name, mode, methodology, member ids and names. */
typealias CreateCallback = (String, String, String, String, String, String, String, String, String, List<String>, List<String>) -> Unit

/** 新建任务：成员名单在打开时按当前组织加载（loadCreateTaskOrgUsers）。 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun CreateTaskDialog(
    onDismiss: () -> Unit,
    onCreate: CreateCallback,
    viewModel: TaskViewModel
) {
    // Runs once each time the dialog enters composition, so the member list is loaded on every
    // opening. filterIsInstance then drops any element of orgUsers that is not an OrgUser.
    LaunchedEffect(Unit) { loadCreateTaskOrgUsers(viewModel) }
    val users = viewModel.orgUsers.collectAsState().value.filterIsInstance<OrgUser>()
    val title = remember { mutableStateOf("") }
    val description = remember { mutableStateOf("") }
    val aiRole = remember { mutableStateOf("") }
    val purpose = remember { mutableStateOf("") }
    val goal = remember { mutableStateOf("") }
    val sceneId = remember { mutableStateOf("") }
    val sceneName = remember { mutableStateOf("") }
    val sceneExpanded = remember { mutableStateOf(false) }
    // Computed once per opening of the dialog. Only templates whose "enabled" value is exactly
    // false are dropped, so a missing or null value keeps the template. Because id and name go
    // through toString, a missing key becomes the text "null".
    val scenes = remember { AdminConfigManager.sceneTemplates.filter { it["enabled"] != false }.map { it["id"].toString() to it["name"].toString() } }
    // Mode starts at ai_customer, and methodology starts empty, which leaves every methodology
    // chip unselected.
    val mode = remember { mutableStateOf("ai_customer") }
    val methodology = remember { mutableStateOf("") }
    // 选中的成员，按 TaskScreenCreateTaskDialog2 的形式存成换行分隔的字符串
    val selectedIds = remember { mutableStateOf("") }
    val selectedNames = remember { mutableStateOf("") }
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { TaskScreenLambda18() },
        text = {
            Column(Modifier.verticalScroll(rememberScrollState())) {
                OutlinedTextField(title.value, TaskScreenCreateTaskDialogTitle(title), label = { Text("任务标题") }, placeholder = { Text("如：拜访XX公司产品演示") })
                OutlinedTextField(description.value, TaskScreenCreateTaskDialogDescription(description), label = { Text("任务描述") }, placeholder = { Text("详细说明任务要求") })
                OutlinedTextField(aiRole.value, TaskScreenCreateTaskDialogAiRole(aiRole), label = { Text("AI扮演角色") }, placeholder = { Text("如：客户、经理") })
                OutlinedTextField(purpose.value, TaskScreenCreateTaskDialogVisitPurpose(purpose), label = { Text("拜访目的") }, placeholder = { Text("如：介绍新产品功能") })
                OutlinedTextField(goal.value, TaskScreenCreateTaskDialogTargetGoal(goal), label = { Text("达成目标") }, placeholder = { Text("如：客户同意试用") })
                ExposedDropdownMenuBox(sceneExpanded.value, TaskScreenCreateTaskDialogSceneExpandedChange(sceneExpanded)) {
                    SceneDropdown(sceneId, sceneName, sceneExpanded, scenes)
                }
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    // Each mode chip shows as selected only when mode equals its value. Its helper
                    // writes that value into mode.
                    FilterChip(mode.value == "ai_customer", TaskScreenCreateTaskDialogSetAiCustomerMode(mode), { Text("AI被拜访") })
                    FilterChip(mode.value == "ai_manager", TaskScreenCreateTaskDialogSetAiManagerMode(mode), { Text("AI拜访") })
                }
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    for ((id, name) in listOf("spin" to "SPIN", "meddic" to "MEDDIC", "fabe" to "FABE")) {
                        // A methodology chip is selected when methodology equals its id; its
                        // helper receives the id together with the state it writes.
                        FilterChip(methodology.value == id, TaskScreenCreateTaskDialogSetMethodology(id, methodology), { TaskScreenCreateTaskDialogMethodologyLabel(name)() })
                    }
                }
                // Selection is checked by splitting selectedIds into lines, so a user id must not
                // contain a line break. An empty selection splits into one empty string, which
                // matches no non-empty id.
                for (user in users) {
                    val chosen = user.userId in selectedIds.value.lines()
                    // toggle rebuilds both strings from users in list order. It keeps every other
                    // user who is already picked and sets this user to on, so ids and names stay
                    // aligned line by line. For example, with A and C picked, ticking B gives
                    // "A\nB\nC" and unticking A gives "C". A blank nickname falls back to the
                    // phone number.
                    val toggle = { on: Boolean ->
                        val picked = users.filter { if (it.userId == user.userId) on else it.userId in selectedIds.value.lines() }
                        selectedIds.value = picked.joinToString("\n") { it.userId }
                        selectedNames.value = picked.joinToString("\n") { it.nickname.ifBlank { it.phone } }
                    }
                    // Tapping the row calls toggle with the opposite of chosen as read at
                    // composition, while the checkbox passes its own new value.
                    Row(Modifier.clickable { toggle(!chosen) }, verticalAlignment = Alignment.CenterVertically) {
                        Checkbox(checked = chosen, onCheckedChange = toggle)
                        Text(user.nickname.ifBlank { user.phone })
                    }
                }
            }
        },
        confirmButton = {
            TaskScreenCreateTaskDialog2(
                { t, d, role, p, g, sid, sname, m, meth, ids, names ->
                    val none = ids.isEmpty()
                    // An empty ids string means nobody was picked, and it becomes two empty lists.
                    // Otherwise both strings are split into lines, giving ids and names in the
                    // same order toggle wrote them.
                    onCreate(t, d, role, p, g, sid, sname, m, meth, if (none) emptyList() else ids.lines(), if (none) emptyList() else names.lines())
                },
                title, description, aiRole, purpose, goal, sceneId, sceneName, mode, methodology, selectedIds, selectedNames
            )()
        },
        dismissButton = { TaskScreenCreateTaskDialog3(onDismiss)() }
    )
}
