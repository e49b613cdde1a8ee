package com.raltero.app.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Card
import androidx.compose.material3.Checkbox
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.raltero.app.data.DispatchTask
import com.raltero.app.data.OrgUser
import com.raltero.app.viewmodel.OrgViewModel
import com.raltero.app.viewmodel.TaskViewModel

/**
 * 任务派发页（路由 task-dispatch）：管理员创建拜访任务并指派成员、取消任务、查看接单统计；
 * 成员查看指派给自己的任务并接单，接单后可去陪练。
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TaskDispatchScreen(
    onBack: () -> Unit,
    onStartTask: (DispatchTask) -> Unit,
    viewModel: TaskViewModel = viewModel(),
    orgViewModel: OrgViewModel = viewModel()
) {
    val orgState = orgViewModel.membershipFlow.collectAsState()
    val tasks = viewModel.tasks.collectAsState()
    val orgUsers = viewModel.orgUsers.collectAsState()
    val error = viewModel.error.collectAsState()
    val showCreateDialog = remember { mutableStateOf(false) }
    val acceptanceTask = remember { mutableStateOf<DispatchTask?>(null) }
    val isAdmin = orgState.value.isAdmin
    val me = com.raltero.app.engine.backend.BackendFactory.backend?.apiClient?.sessionId.orEmpty()

    LaunchedEffect(Unit) { orgViewModel.refreshOrgState() }
    LaunchedEffect(orgState.value.orgId, isAdmin) {
        val orgId = orgState.value.orgId
        if (orgId.isNotEmpty()) {
            // 任务、未读通知数与我的待接任务
            TaskScreen3(viewModel)()
            if (isAdmin) viewModel.loadOrgUsers(orgId)
        }
    }

    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text("任务派发", fontWeight = FontWeight.Bold) },
                navigationIcon = { IconButton(onClick = onBack) { Icon(Icons.AutoMirrored.Filled.ArrowBack, "返回") } },
                actions = {
                    if (isAdmin) IconButton(onClick = { showCreateDialog.value = true }) { Icon(Icons.Filled.Add, "创建任务") }
                }
            )
        }
    ) { padding ->
        LazyColumn(
            modifier = Modifier.fillMaxSize().padding(padding).padding(horizontal = 16.dp),
            contentPadding = PaddingValues(vertical = 12.dp),
            verticalArrangement = Arrangement.spacedBy(10.dp)
        ) {
            if (isAdmin && tasks.value.isNotEmpty()) {
                item { TaskStatsCard(tasks.value) }
            }
            error.value?.let { item { Text(it, fontSize = 12.sp) } }
            if (tasks.value.isEmpty()) {
                item {
                    Column(Modifier.fillMaxWidth().padding(24.dp), horizontalAlignment = Alignment.CenterHorizontally) {
                        Text("暂无任务")
                        Text(if (isAdmin) "点击右上角 + 创建新任务" else "等待管理员派发任务", fontSize = 12.sp)
                    }
                }
            }
            items(tasks.value, key = { it.id }) { task ->
                val acceptedByMe = task.acceptances.any { it.userId == me }
                Card(Modifier.fillMaxWidth(), shape = RoundedCornerShape(12.dp)) {
                    Column(Modifier.padding(12.dp)) {
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            Text(task.title, fontWeight = FontWeight.Medium, modifier = Modifier.weight(1f))
                            Text(taskStatusLabel(task.status), fontSize = 11.sp)
                        }
                        if (task.description.isNotBlank()) Text(task.description, fontSize = 12.sp)
                        if (task.visitPurpose.isNotBlank()) Text("拜访目的：${task.visitPurpose}", fontSize = 12.sp)
                        Text(
                            "接单：${task.acceptances.size}/${task.assigneeIds.size}人",
                            fontSize = 12.sp,
                            modifier = Modifier.clickable { acceptanceTask.value = task }
                        )
                        Row {
                            val open = task.status == "pending" || task.status == "accepted"
                            if (!isAdmin || me in task.assigneeIds) {
                                if (open && me in task.assigneeIds && !acceptedByMe) {
                                    TextButton(onClick = AcceptTaskAction(viewModel, task) {}) { Text("接单") }
                                }
                                if (acceptedByMe && open) {
                                    TextButton(onClick = { onStartTask(task) }) { Text("去陪练") }
                                }
                            }
                            if (isAdmin) {
                                TextButton(onClick = { acceptanceTask.value = task }) { Text("查看接单") }
                                if (open) TextButton(onClick = { viewModel.cancelTask(task.id) }) { Text("取消任务") }
                            }
                        }
                    }
                }
            }
        }
    }

    if (showCreateDialog.value) {
        CreateDispatchTaskDialog(
            users = orgUsers.value.filterIsInstance<OrgUser>(),
            onDismiss = { showCreateDialog.value = false },
            onCreate = TaskScreen7(viewModel, showCreateDialog)
        )
    }
    val shown = acceptanceTask.value
    if (shown != null) {
        val current = tasks.value.firstOrNull { it.id == shown.id } ?: shown
        AlertDialog(
            onDismissRequest = { acceptanceTask.value = null },
            title = { Text("接单统计") },
            text = {
                Column {
                    Text("接单：${current.acceptances.size}/${current.assigneeIds.size}人")
                    for (a in current.acceptances) Text("${a.userName}：已接单" + if (a.completedAt > 0) "，已完成" else "", fontSize = 12.sp)
                    for (name in current.pendingNames) Text("$name：待接单", fontSize = 12.sp)
                }
            },
            confirmButton = { TextButton(onClick = { acceptanceTask.value = null }) { Text("关闭") } }
        )
    }
}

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
private fun TaskStatsCard(tasks: List<DispatchTask>) {
    val totalAssignees = tasks.sumOf { it.assigneeIds.size }
    val totalAccepted = tasks.sumOf { it.acceptances.size }
    val totalCompleted = tasks.sumOf { t -> t.acceptances.count { it.completedAt > 0 } }
    val acceptRate = if (totalAssignees > 0) totalAccepted * 100 / totalAssignees else 0
    val completeRate = if (totalAssignees > 0) totalCompleted * 100 / totalAssignees else 0
    Card(Modifier.fillMaxWidth(), shape = RoundedCornerShape(12.dp)) {
        Column(Modifier.padding(14.dp)) {
            Text("任务统计", fontWeight = FontWeight.Bold)
            Text(
                "总任务 ${tasks.size} · 待接单 ${tasks.count { it.status == "pending" }} · 进行中 ${tasks.count { it.status == "accepted" }} · 已完成 ${tasks.count { it.status == "completed" || it.status == "reviewed" }}",
                fontSize = 12.sp
            )
            Text("接单率 $acceptRate%（$totalAccepted/${totalAssignees}人） · 完成率 $completeRate%", fontSize = 12.sp)
        }
    }
}

@Composable
private fun CreateDispatchTaskDialog(
    users: List<OrgUser>,
    onDismiss: () -> Unit,
    onCreate: (String, String, String, String, String, String, String, String, String, List<String>, List<String>) -> Unit
) {
    val title = remember { mutableStateOf("") }
    val description = remember { mutableStateOf("") }
    val aiRole = remember { mutableStateOf("") }
    val purpose = remember { mutableStateOf("") }
    val goal = remember { mutableStateOf("") }
    val selected = remember { mutableStateOf(setOf<String>()) }
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text("创建任务") },
        text = {
            Column(Modifier.verticalScroll(rememberScrollState())) {
                OutlinedTextField(title.value, { title.value = it }, label = { Text("任务标题") }, placeholder = { Text("如：拜访XX公司产品演示") })
                OutlinedTextField(description.value, { description.value = it }, label = { Text("任务描述") }, placeholder = { Text("详细说明任务要求") })
                OutlinedTextField(aiRole.value, { aiRole.value = it }, label = { Text("AI扮演角色") }, placeholder = { Text("如：客户、经理") })
                OutlinedTextField(purpose.value, { purpose.value = it }, label = { Text("拜访目的") }, placeholder = { Text("如：介绍新产品功能") })
                OutlinedTextField(goal.value, { goal.value = it }, label = { Text("达成目标") }, placeholder = { Text("如：客户同意试用") })
                for (user in users) {
                    val toggle = { on: Boolean -> selected.value = if (on) selected.value + user.userId else selected.value - user.userId }
                    Row(Modifier.clickable { toggle(user.userId !in selected.value) }, verticalAlignment = Alignment.CenterVertically) {
                        Checkbox(checked = user.userId in selected.value, onCheckedChange = toggle)
                        Text(user.nickname.ifBlank { user.phone })
                    }
                }
            }
        },
        confirmButton = {
            TextButton(
                onClick = {
                    val chosen = users.filter { it.userId in selected.value }
                    onCreate(
                        title.value.trim(), description.value.trim(), aiRole.value.trim(), purpose.value.trim(), goal.value.trim(),
                        "", "", "ai_customer", "", chosen.map { it.userId }, chosen.map { it.nickname.ifBlank { it.phone } }
                    )
                },
                enabled = title.value.isNotBlank() && selected.value.isNotEmpty()
            ) { Text("创建任务") }
        },
        dismissButton = { TextButton(onClick = onDismiss) { Text("取消") } }
    )
}
