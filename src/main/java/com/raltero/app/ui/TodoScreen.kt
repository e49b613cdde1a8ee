package com.raltero.app.ui

import android.Manifest
import android.content.Context
import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Card
import androidx.compose.material3.FilterChip
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.FileProvider
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import com.raltero.app.data.Todo
import com.raltero.app.viewmodel.TodoViewModel
import java.io.File
import java.util.Calendar

/** 打卡拍照：在缓存目录建一个带时间戳的照片文件，经 FileProvider 交给相机，并把 Uri 交回调用方。 */
fun openCamera(context: Context, cameraLauncher: ManagedActivityResultLauncher<Uri, Boolean>, onUri: (Uri) -> Unit) {
    // The millisecond timestamp gives each capture its own file name. The file itself is not
    // created here; the camera writes through the URI.
    val file = File(context.cacheDir, "todo_checkin_${System.currentTimeMillis()}.jpg")
    // The authority must match a FileProvider declared for the app whose paths cover cacheDir;
    // otherwise getUriForFile throws IllegalArgumentException.
    val uri = FileProvider.getUriForFile(context, context.packageName + ".fileprovider", file)
    // The URI is handed over before launching, so it is already stored when the camera result
    // arrives.
    onUri(uri)
    cameraLauncher.launch(uri)
}

/** 打卡信息（地址、时间、照片标记）的颜色。 */
internal val CheckInColor = Color(0xFF27AE60)

/**
 * Each pair is a status code and its label. The code is what onFilterChange receives, and "all" is
 * the first chip.
 */
private val statusFilters = listOf("all" to "全部", "pending" to "待处理", "in_progress" to "进行中", "completed" to "已完成")
private val priorities = listOf("high" to "高", "medium" to "中", "low" to "低")

/** 截止时间的快捷选择：当天、次日或七天后的 23:59:59，0 表示不设截止。 */
private fun endOfDayAfter(days: Int): Long = Calendar.getInstance().apply {
    // For example, days 1 at 10:00 gives the next day at 23:59:59.000. Calendar rolls over into
    // the next month or year as needed.
    add(Calendar.DAY_OF_YEAR, days)
    set(Calendar.HOUR_OF_DAY, 23); set(Calendar.MINUTE, 59); set(Calendar.SECOND, 59); set(Calendar.MILLISECOND, 0)
}.timeInMillis

/** 新建 / 编辑待办的对话框：标题、说明、优先级、截止时间。 */
@Composable
private fun TodoEditDialog(existing: Todo?, onDismiss: () -> Unit, onConfirm: (String, String, String, Long) -> Unit) {
    val title = remember { mutableStateOf(existing?.title ?: "") }
    val description = remember { mutableStateOf(existing?.description ?: "") }
    val priority = remember { mutableStateOf(existing?.priority ?: "medium") }
    // 0 means no deadline, matching the first quick pick.
    val dueDate = remember { mutableStateOf(existing?.dueDate ?: 0L) }
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { TodoEditDialogTitle(existing).invoke() },
        text = {
            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                OutlinedTextField(title.value, { title.value = it }, label = { `TodoScreenLambda$lambda$14`() }, singleLine = true)
                OutlinedTextField(description.value, { description.value = it }, label = { `TodoScreenLambda$lambda$15`() })
                Row(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
                    priorities.forEach { (code, label) ->
                        FilterChip(selected = priority.value == code, onClick = { priority.value = code }, label = { Text(label) })
                    }
                }
                Row(Modifier.horizontalScroll(rememberScrollState()), horizontalArrangement = Arrangement.spacedBy(6.dp)) {
                    // The presets are recomputed on each composition and compared by exact millis.
                    // A stored dueDate that matches none of them leaves every chip unselected.
                    listOf("不设截止" to 0L, "今天" to endOfDayAfter(0), "明天" to endOfDayAfter(1), "一周内" to endOfDayAfter(7)).forEach { (label, at) ->
                        FilterChip(selected = dueDate.value == at, onClick = { dueDate.value = at }, label = { Text(label) })
                    }
                }
            }
        },
        confirmButton = { TodoEditDialogContent(onConfirm, title, description, priority, dueDate)() },
        dismissButton = { TodoEditDialogActions(onDismiss)() }
    )
}

/**
 * 路由 todo：待办列表（状态筛选、统计、分页加载、过期开关），新建与编辑，完成、删除，
 * 以及拍照 + 定位打卡。
 */
@Composable
fun TodoScreen(navController: NavController) {
    val viewModel: TodoViewModel = viewModel()
    val uiState = viewModel.uiStateFlow.collectAsState()
    val context = LocalContext.current
    val listState = rememberLazyListState()
    val showCreateDialog = remember { mutableStateOf(false) }
    val editingTodo = remember { mutableStateOf<Todo?>(null) }
    val showOverdue = remember { mutableStateOf(true) }
    val checkInTodoId = remember { mutableStateOf<String?>(null) }
    val tempPhotoUri = remember { mutableStateOf<Uri?>(null) }

    // The target id is cleared whether or not the photo was taken. This lets a cancelled capture
    // end the chain without a stale id. tempPhotoUri is left as it was.
    val cameraLauncher = rememberLauncherForActivityResult(ActivityResultContracts.TakePicture()) { ok ->
        val id = checkInTodoId.value
        val uri = tempPhotoUri.value
        if (ok && id != null && uri != null) viewModel.checkIn(id, uri.toString())
        checkInTodoId.value = null
    }
    // The camera opens whether or not location is granted, as long as a target id is still set.
    // The warning is logged only when every requested permission is denied.
    val locationPermissionLauncher = rememberLauncherForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { grants ->
        // 定位权限只影响地址：拒绝时照样拍照，打卡时记为定位失败。
        if (checkInTodoId.value != null) openCamera(context, cameraLauncher, todoScreenPhotoUriHandler(tempPhotoUri))
        if (grants.values.none { it }) android.util.Log.w("TodoScreen", "location permission denied")
    }
    // A denied camera permission clears the target, so no later step runs.
    val cameraPermissionLauncher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        if (granted) locationPermissionLauncher.launch(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION))
        else checkInTodoId.value = null
    }

    // remember keeps one derived state, which recomputes only when the list position or uiState it
    // reads changes.
    val shouldLoadMore = remember { derivedStateOf(TodoScreenShouldLoadMoreLambda(listState, uiState)) }
    // Keyed on the Boolean, so it runs again each time shouldLoadMore flips.
    LaunchedEffect(shouldLoadMore.value) { TodoScreenLoadMore(viewModel, shouldLoadMore) }
    // Reruns on every new message; a null message starts nothing.
    LaunchedEffect(uiState.value.checkInMessage) {
        if (uiState.value.checkInMessage != null) TodoScreenDelayedReset(viewModel)
    }

    // now is read per composition, so the overdue test only advances when the screen recomposes.
    val now = System.currentTimeMillis()
    val visibleTodos = uiState.value.todos.filter {
        showOverdue.value || !(it.dueDate in 1 until now && it.status != "completed")
    }

    Scaffold(
        topBar = { TodoScreenTopBar({ navController.popBackStack() }, showCreateDialog) },
        bottomBar = { TodoScreenCheckInMessage(uiState.value.checkInMessage) }
    ) { padding ->
        TodoScreen6(
            visibleTodos, listState, uiState, viewModel, showOverdue, context, cameraLauncher,
            locationPermissionLauncher, cameraPermissionLauncher, checkInTodoId, tempPhotoUri, editingTodo
        )(padding)
    }

    // The create dialog passes null, so its fields start empty with "medium" priority and no
    // deadline.
    if (showCreateDialog.value) {
        TodoEditDialog(null, TodoScreen7_1(showCreateDialog), TodoScreen8(viewModel, showCreateDialog))
    }
    editingTodo.value?.let { todo ->
        TodoEditDialog(todo, TodoScreen9_1_1(editingTodo), TodoScreen9_2(viewModel, todo, editingTodo))
    }
}

/** 统计：共几条，各状态几条。 */
@Composable
internal fun StatsSection(todos: List<Todo>, totalCount: Int, pendingCount: Int, inProgressCount: Int, completedCount: Int) {
    Text(
        "共 $totalCount 条 · 待处理 $pendingCount · 进行中 $inProgressCount · 已完成 $completedCount",
        Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
        fontSize = 13.sp,
        color = MaterialTheme.colorScheme.onSurfaceVariant
    )
}

/** 状态筛选。 */
@Composable
internal fun FilterRow(currentFilter: String, onFilterChange: (String) -> Unit) {
    // Each chip is selected when currentFilter equals its code. A filter value that is not in
    // statusFilters selects none.
    Row(Modifier.padding(horizontal = 16.dp), horizontalArrangement = Arrangement.spacedBy(6.dp)) {
        statusFilters.forEach { (code, label) ->
            FilterChip(selected = currentFilter == code, onClick = { onFilterChange(code) }, label = { Text(label) })
        }
    }
}

@Composable
internal fun EmptyTodoState() {
    Text("暂无待办", Modifier.padding(24.dp), color = MaterialTheme.colorScheme.onSurfaceVariant)
}

/** 一条待办：优先级、状态、菜单（展开、编辑、删除）、补充（拍照打卡）与完成。 */
@Composable
internal fun TodoCard(todo: Todo, onStatusChange: (String) -> Unit, onDelete: () -> Unit, onCheckIn: (String?) -> Unit, onEdit: () -> Unit) {
    val showMenu = remember { mutableStateOf(false) }
    val expanded = remember { mutableStateOf(false) }
    // Any status other than the three listed, including an empty one, shows as pending in orange.
    val (statusText, statusColor) = when (todo.status) {
        "completed" -> "已完成" to Color(0xFF27AE60)
        "in_progress" -> "进行中" to Color(0xFF2980B9)
        "cancelled" -> "已取消" to Color(0xFF95A5A6)
        else -> "待处理" to Color(0xFFF39C12)
    }
    // An unknown priority gets the same orange as "medium".
    val priorityColor = when (todo.priority) {
        "high" -> Color(0xFFE74C3C)
        "low" -> Color(0xFF95A5A6)
        else -> Color(0xFFF39C12)
    }
    Card(Modifier.fillMaxWidth()) {
        // The check-in action always reports "photo_capture", and the completion action always
        // sets "completed".
        TodoCardLambda1(
            todo, priorityColor, showMenu, onEdit, onDelete, expanded, statusColor, statusText,
            { onCheckIn("photo_capture") }, { onStatusChange("completed") }
        ).invoke(this)
    }
}
