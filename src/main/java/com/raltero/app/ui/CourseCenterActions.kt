/*
 * Implements a course material screen in Compose. CourseCenterScreen keeps every piece of list,
 * filter, selection and dialog state, fetches groups and courses through loadData, and draws them
 * with CategoryChip plus one of three item layouts. Create, edit, move and upload actions call the
 * backend from BackendFactory, or a new CtyunBackendAdapter when none is set, on Dispatchers.IO
 * and then reload the full list; links and text reload only after success. Deletion goes through
 * deleteCourse, which sends its own HTTP DELETE. Tapping an item outside multi-select replaces the
 * whole screen with CoursePlayScreen until its back action clears the choice.
 */
package com.raltero.app.ui

import android.content.Context
import android.net.Uri
import android.util.Log
import android.widget.Toast
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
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
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.CheckBox
import androidx.compose.material.icons.filled.CheckBoxOutlineBlank
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Download
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.GridView
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.filled.ViewList
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.raltero.app.engine.backend.BackendFactory
import com.raltero.app.engine.backend.CtyunBackendAdapter
import com.raltero.app.engine.backend.EngineConstants
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * All screen state lives in remember blocks declared before the early return for the player, so
 * filters, selection and loaded data survive while a course is open. Each dialog has its own
 * boolean flag, and the edit and delete dialogs also need a non-null target item before they show.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CourseCenterScreen(navController: NavController) {
    val context = LocalContext.current
    // Flat list of every course. It backs the unfiltered view and the count on the "all" chip.
    val courseList = remember { mutableStateOf<List<CourseItem>>(emptyList()) }
    // Each Triple is (group id, display label, courses in that group). The id is compared against
    // selectedGroupId, the label is shown on chips and move-dialog rows, and the list size is the
    // chip count.
    val courseGroups = remember { mutableStateOf<List<Triple<String, String, List<CourseItem>>>>(emptyList()) }
    // Null means no group filter, so the flat courseList is shown.
    var selectedGroupId by remember { mutableStateOf<String?>(null) }

    // 搜索和过滤
    var searchQuery by remember { mutableStateOf("") }
    // Starts true so the spinner shows at once, before the first loadData result arrives.
    var isLoading by remember { mutableStateOf(true) }
    var errorMessage by remember { mutableStateOf<String?>(null) }
    var showAddMenu by remember { mutableStateOf(false) }
    var showAddCategoryDialog by remember { mutableStateOf(false) }
    var showAddLinkDialog by remember { mutableStateOf(false) }
    var showAddTextDialog by remember { mutableStateOf(false) }
    // The edit and delete flags are read together with editTarget and deleteTarget; a flag alone
    // does not show its dialog.
    var showEditDialog by remember { mutableStateOf(false) }
    var showDeleteDialog by remember { mutableStateOf(false) }
    // Opened from the multi-select bar, whose button is disabled while nothing is selected.
    var showMoveDialog by remember { mutableStateOf(false) }

    // Kept as a MutableState object instead of a delegated var so CoursePlayScreen's onBack can
    // write .value directly; any non-null value replaces the whole screen.
    val showPlayer = remember { mutableStateOf<CourseItem?>(null) }
    var editTarget by remember { mutableStateOf<CourseItem?>(null) }
    var deleteTarget by remember { mutableStateOf<CourseItem?>(null) }
    // Immutable set, replaced on each change (plus or minus one id), so every toggle produces a
    // new value for Compose to observe.
    var selectedItemIds by remember { mutableStateOf<Set<String>>(emptySet()) }
    var isMultiSelectMode by remember { mutableStateOf(false) }
    // Holds "grid", "list" or "preview". The content area renders any value other than "grid" or
    // "preview" with the list layout.
    var viewMode by remember { mutableStateOf("grid") }

    // Coroutines started here are tied to this composition and are cancelled when the screen
    // leaves it, including any backend call still in progress.
    val scope = rememberCoroutineScope()

    // 刷新数据
    fun refreshData() {
        // Turning the spinner on before launching means the content area shows loading instead of
        // stale items or an old error while the request runs.
        isLoading = true
        scope.launch {
            // Both callbacks clear isLoading, so the spinner ends on success and on failure alike;
            // success also wipes any earlier error text.
            loadData(
                callback = { groups, flat ->
                    courseGroups.value = groups
                    courseList.value = flat
                    errorMessage = null
                    isLoading = false
                },
                errorCallback = { errorMsg ->
                    errorMessage = errorMsg
                    isLoading = false
                }
            )
        }
    }

    // 选择文件后上传，然后重新加载列表
    val fileLauncher = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri: Uri? ->
        if (uri != null) {
            // Runs on the main thread before the coroutine starts, so the content-resolver query
            // is finished before the upload begins.
            val fileName = getFileName(context, uri)
            scope.launch {
                try {
                    withContext(Dispatchers.IO) {
                        // Same lookup as every other backend call in this file: the factory's
                        // backend if set, else a fresh adapter built from
                        // EngineConstants.BASE_TAG.
                        val backend = BackendFactory.backend ?: CtyunBackendAdapter(EngineConstants.BASE_TAG)
                        backend.uploadCourse(context, uri, fileName)
                    }
                    // Runs after withContext returns, back on the scope's main dispatcher, which
                    // is what Toast needs.
                    Toast.makeText(context, "上传成功", Toast.LENGTH_SHORT).show()
                } catch (e: Exception) {
                    Log.e("CourseCenter", "上传课件失败", e)
                    Toast.makeText(context, "上传失败", Toast.LENGTH_SHORT).show()
                }
                // Reloads whether the upload succeeded or not, and leaves isLoading untouched, so
                // the current list stays visible instead of flashing the spinner.
                loadData(
                    callback = { groups, flat ->
                        courseGroups.value = groups
                        courseList.value = flat
                        errorMessage = null
                    },
                    errorCallback = { errorMsg -> errorMessage = errorMsg }
                )
            }
        }
    }

    // 初始加载
    LaunchedEffect(Unit) {
        // Keyed on Unit, so it runs once when the screen first composes. It sits above the
        // player's early return, so coming back from CoursePlayScreen does not trigger another
        // load.
        refreshData()
    }

    // 正在播放的课件
    if (showPlayer.value != null) {
        // The non-null assertion holds because the enclosing check read the same state in this
        // composition pass.
        CoursePlayScreen(
            course = showPlayer.value!!,
            onBack = { showPlayer.value = null }
        )
        // Returning here also skips every dialog below, so none of them can show over the player.
        return
    }

    // The body below filters on each recomposition rather than caching, so any change to search
    // text, group choice or loaded data is reflected immediately.
    Scaffold(
        topBar = {
            TopAppBar(
                title = {
                    Text(
                        if (isMultiSelectMode) "已选择 ${selectedItemIds.size} 项" else "课件中心",
                        fontWeight = FontWeight.SemiBold,
                        color = MaterialTheme.colorScheme.onSurface
                    )
                },
                navigationIcon = {
                    IconButton(onClick = { navController.popBackStack() }) {
                        Icon(Icons.Default.ArrowBack, "返回",
                            tint = MaterialTheme.colorScheme.onSurface)
                    }
                },
                actions = {
                    // 多选模式切换
                    IconButton(onClick = {
                        isMultiSelectMode = !isMultiSelectMode
                        if (!isMultiSelectMode) selectedItemIds = emptySet()
                    }) {
                        // The icon and tint follow the mode. Leaving the mode through the click
                        // handler above also empties the selection, so old ids are not carried
                        // into the next multi-select session.
                        Icon(
                            if (isMultiSelectMode) Icons.Default.CheckBox else Icons.Default.CheckBoxOutlineBlank,
                            "多选",
                            tint = if (isMultiSelectMode)
                                MaterialTheme.colorScheme.primary
                            else
                                MaterialTheme.colorScheme.onSurface
                        )
                    }

                    // 布局切换
                    IconButton(onClick = {
                        viewMode = when (viewMode) {
                            "grid" -> "list"
                            "list" -> "preview"
                            else -> "grid"
                        }
                    }) {
                        // Clicks cycle the mode grid → list → preview → grid. The icon shows the
                        // list glyph only while in grid mode and the grid glyph in both other
                        // modes.
                        Icon(
                            if (viewMode == "grid") Icons.Default.ViewList else Icons.Default.GridView,
                            "切换布局",
                            tint = MaterialTheme.colorScheme.onSurface
                        )
                    }

                    // 添加课件
                    IconButton(onClick = { showAddMenu = true }) {
                        Icon(Icons.Default.Add, "添加",
                            tint = MaterialTheme.colorScheme.onSurface)
                    }
                },
                colors = TopAppBarDefaults.topAppBarColors(
                    containerColor = MaterialTheme.colorScheme.background,
                    titleContentColor = MaterialTheme.colorScheme.onSurface,
                    navigationIconContentColor = MaterialTheme.colorScheme.onSurface,
                    actionIconContentColor = MaterialTheme.colorScheme.onSurface
                )
            )
        }
    ) { padding ->
        // 筛选逻辑
        var items = if (selectedGroupId == null) {
            // With no group chosen, every course is the source before the search filter.
            courseList.value
        } else {
            // If the chosen group id is no longer among the loaded groups (for example after a
            // reload), this yields an empty list rather than falling back to all courses.
            courseGroups.value.firstOrNull { it.first == selectedGroupId }?.third ?: emptyList()
        }
        // Blank input, such as only spaces, skips filtering entirely, while a non-blank query is
        // matched as typed, spaces included.
        if (searchQuery.isNotBlank()) {
            // Case-insensitive match on title or description. Example: query "Math" keeps a course
            // titled "basic math" and also one whose description says "MATH drills".
            items = items.filter {
                it.title.contains(searchQuery, ignoreCase = true) ||
                    it.description.contains(searchQuery, ignoreCase = true)
            }
        }

        // Shared by card taps in multi-select mode and by the checkboxes, so both paths flip the
        // same id. Example: {a,b} toggled with b gives {a}, toggled again gives {a,b}.
        val toggleSelection: (String) -> Unit = { id ->
            selectedItemIds = if (selectedItemIds.contains(id))
                selectedItemIds - id
            else
                selectedItemIds + id
        }

        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(padding)
        ) {
            // 搜索栏
            OutlinedTextField(
                value = searchQuery,
                onValueChange = { searchQuery = it },
                placeholder = { Text("搜索课件...") },
                leadingIcon = { Icon(Icons.Default.Search, null) },
                trailingIcon = {
                    if (searchQuery.isNotEmpty()) {
                        // Shown only while there is text, since clearing an empty field would do
                        // nothing.
                        IconButton(onClick = { searchQuery = "" }) {
                            Icon(Icons.Default.Clear, null)
                        }
                    }
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 8.dp),
                shape = RoundedCornerShape(24.dp),
                singleLine = true
            )

            // 分类栏（横向滚动）
            LazyRow(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 8.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                contentPadding = PaddingValues(horizontal = 16.dp)
            ) {
                // Counts every loaded course regardless of search text, so the number can differ
                // from how many items are currently shown.
                item {
                    CategoryChip(
                        label = "全部",
                        count = courseList.value.size,
                        isSelected = selectedGroupId == null,
                        onClick = { selectedGroupId = null }
                    )
                }
                // Group ids are used as lazy keys and must be unique among loaded groups, since
                // lazy layouts reject duplicate keys.
                items(
                    items = courseGroups.value,
                    key = { it.first }
                ) { group ->
                    CategoryChip(
                        label = group.second,
                        count = group.third.size,
                        isSelected = selectedGroupId == group.first,
                        onClick = { selectedGroupId = group.first }
                    )
                }
                // Opens the new-category dialog; the row has no other way to add groups.
                item {
                    TextButton(onClick = { showAddCategoryDialog = true }) {
                        Text("+ 新建分类")
                    }
                }
            }

            // 多选操作栏
            if (isMultiSelectMode) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Repeats the selection count shown in the top bar title, next to the batch
                    // action.
                    Text("已选 ${selectedItemIds.size} 项", style = MaterialTheme.typography.bodyMedium)
                    Spacer(Modifier.weight(1f))
                    // Disabled with an empty selection, so the move dialog always starts with at
                    // least one id to move.
                    TextButton(
                        onClick = { showMoveDialog = true },
                        enabled = selectedItemIds.isNotEmpty()
                    ) {
                        Text("移动到分类")
                    }
                }
            }

            // 内容区域
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
            ) {
                // Branch order sets priority: loading first, then error, then the empty message,
                // and only then one of the three layouts.
                if (isLoading) {
                    Column(
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(32.dp),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        CircularProgressIndicator()
                        Spacer(modifier = Modifier.height(16.dp))
                        Text("加载课件中...", color = Color(0xFF64748B))
                    }
                } else if (errorMessage != null) {
                    Column(
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(32.dp),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // Grid: columns as wide as fit at 160dp minimum with 12dp gaps, so about
                        // 332dp of width inside the 16dp padding is needed before a second column
                        // appears.
                        Text(errorMessage ?: "", color = Color(0xFFEF4444))
                        Spacer(modifier = Modifier.height(16.dp))
                        // Clearing the error first avoids a frame showing the old message, since
                        // refreshData then turns the spinner on.
                        TextButton(onClick = {
                            errorMessage = null
                            refreshData()
                        }) {
                            Text("重试")
                        }
                    }
                } else if (items.isEmpty()) {
                    // The wording depends on whether a search is active, which tells "no match"
                    // apart from "no courses loaded".
                    Text(
                        if (searchQuery.isNotBlank()) "没有找到匹配的课件" else "暂无课件",
                        modifier = Modifier.align(Alignment.Center),
                        color = Color(0xFF64748B)
                    )
                } else if (viewMode == "grid") {
                    // Adaptive columns: as many as fit at 160dp minimum with 12dp gaps, so about
                    // 332dp of width inside the 16dp padding is needed before a second column
                    // appears.
                    LazyVerticalGrid(
                        columns = GridCells.Adaptive(minSize = 160.dp),
                        contentPadding = PaddingValues(16.dp),
                        verticalArrangement = Arrangement.spacedBy(12.dp),
                        horizontalArrangement = Arrangement.spacedBy(12.dp),
                        modifier = Modifier.fillMaxSize()
                    ) {
                        // Course ids are lazy keys, so they must be unique within the filtered
                        // list; keys also let item state follow reordering after a reload.
                        items(items, key = { it.id }) { item ->
                            CourseGridCard(
                                item = item,
                                isSelected = selectedItemIds.contains(item.id),
                                isMultiSelectMode = isMultiSelectMode,
                                onToggleSelect = { toggleSelection(item.id) },
                                onClick = {
                                    if (isMultiSelectMode) {
                                        // In multi-select mode a card tap only changes selection
                                        // and never opens the player.
                                        toggleSelection(item.id)
                                    } else {
                                        // Setting this triggers the early return at the top of the
                                        // screen on the next recomposition.
                                        showPlayer.value = item
                                    }
                                },
                                onEditClick = {
                                    editTarget = item
                                    showEditDialog = true
                                },
                                onDeleteClick = {
                                    deleteTarget = item
                                    showDeleteDialog = true
                                }
                            )
                        }
                    }
                } else if (viewMode == "preview") {
                    // Same callbacks as the grid; only the item composable differs.
                    LazyColumn(
                        contentPadding = PaddingValues(16.dp),
                        verticalArrangement = Arrangement.spacedBy(12.dp),
                        modifier = Modifier.fillMaxSize()
                    ) {
                        items(items, key = { it.id }) { item ->
                            CoursePreviewCard(
                                item = item,
                                isSelected = selectedItemIds.contains(item.id),
                                isMultiSelectMode = isMultiSelectMode,
                                onToggleSelect = { toggleSelection(item.id) },
                                onClick = {
                                    if (isMultiSelectMode) {
                                        toggleSelection(item.id)
                                    } else {
                                        showPlayer.value = item
                                    }
                                },
                                onEditClick = {
                                    editTarget = item
                                    showEditDialog = true
                                },
                                onDeleteClick = {
                                    deleteTarget = item
                                    showDeleteDialog = true
                                }
                            )
                        }
                    }
                } else {
                    // Reached for "list" and for any unexpected viewMode value.
                    LazyColumn(
                        contentPadding = PaddingValues(16.dp),
                        verticalArrangement = Arrangement.spacedBy(10.dp),
                        modifier = Modifier.fillMaxSize()
                    ) {
                        items(items, key = { it.id }) { item ->
                            CourseListItem(
                                item = item,
                                isSelected = selectedItemIds.contains(item.id),
                                isMultiSelectMode = isMultiSelectMode,
                                onToggleSelect = { toggleSelection(item.id) },
                                onClick = {
                                    if (isMultiSelectMode) {
                                        toggleSelection(item.id)
                                    } else {
                                        showPlayer.value = item
                                    }
                                },
                                onEditClick = {
                                    editTarget = item
                                    showEditDialog = true
                                },
                                onDeleteClick = {
                                    deleteTarget = item
                                    showDeleteDialog = true
                                }
                            )
                        }
                    }
                }
            }
        }
    }

    // 添加课件菜单
    if (showAddMenu) {
        // The only dialog button is a cancel; the three choices are plain text buttons in the
        // body, each closing this menu before opening the next step.
        AlertDialog(
            onDismissRequest = { showAddMenu = false },
            confirmButton = {
                TextButton(onClick = { showAddMenu = false }) {
                    Text("取消")
                }
            },
            title = { Text("添加课件") },
            text = {
                Column {
                    TextButton(onClick = {
                        showAddMenu = false
                        fileLauncher.launch("*/*")
                    }) {
                        Text("上传文件")
                    }
                    TextButton(onClick = {
                        showAddMenu = false
                        showAddLinkDialog = true
                    }) {
                        Text("添加链接")
                    }
                    TextButton(onClick = {
                        showAddMenu = false
                        showAddTextDialog = true
                    }) {
                        Text("添加文本")
                    }
                }
            }
        )
    }

    // 新建分类对话框
    if (showAddCategoryDialog) {
        // Remembered inside the if block, so the field starts empty each time the dialog opens;
        // the state is discarded when the flag turns false.
        var categoryName by remember { mutableStateOf("") }
        AlertDialog(
            onDismissRequest = { showAddCategoryDialog = false },
            confirmButton = {
                TextButton(onClick = {
                    val name = categoryName.trim()
                    if (name.isNotEmpty()) {
                        // The dialog closes before the request starts, so the name cannot be
                        // resubmitted while the request is still running.
                        showAddCategoryDialog = false
                        scope.launch {
                            try {
                                withContext(Dispatchers.IO) {
                                    val backend = BackendFactory.backend ?: CtyunBackendAdapter(EngineConstants.BASE_TAG)
                                    backend.createCourseGroup(name)
                                }
                            } catch (e: Exception) {
                                // Failure is only logged; no toast or error state is shown.
                                Log.e("CourseCenter", "新建分类失败", e)
                            }
                            // Reloads on success and on failure, so the chips always match what
                            // the backend returns.
                            refreshData()
                        }
                    }
                }) {
                    Text("创建")
                }
            },
            dismissButton = {
                TextButton(onClick = { showAddCategoryDialog = false }) {
                    Text("取消")
                }
            },
            title = { Text("新建分类") },
            text = {
                OutlinedTextField(
                    value = categoryName,
                    onValueChange = { categoryName = it },
                    placeholder = { Text("分类名称") },
                    singleLine = true
                )
            }
        )
    }

    // 添加链接对话框
    if (showAddLinkDialog) {
        // Both fields reset on each opening because the block leaves composition when the dialog
        // closes.
        var linkUrl by remember { mutableStateOf("") }
        // While true, the field, both buttons and outside-tap dismissal are all disabled, which
        // blocks double submits.
        var isSubmitting by remember { mutableStateOf(false) }
        AlertDialog(
            onDismissRequest = { if (!isSubmitting) showAddLinkDialog = false },
            confirmButton = {
                TextButton(
                    onClick = {
                        val url = linkUrl.trim()
                        if (url.isNotEmpty()) {
                            // Blank or space-only input does nothing; only trimmed non-empty URLs
                            // are sent.
                            isSubmitting = true
                            scope.launch {
                                try {
                                    withContext(Dispatchers.IO) {
                                        val backend = BackendFactory.backend ?: CtyunBackendAdapter(EngineConstants.BASE_TAG)
                                        backend.addCourseLink(url)
                                    }
                                    Toast.makeText(context, "添加成功", Toast.LENGTH_SHORT).show()
                                    // The dialog closes only on success; after a failure it stays
                                    // open with the URL still filled in so the user can retry.
                                    showAddLinkDialog = false
                                    refreshData()
                                } catch (e: Exception) {
                                    Log.e("CourseCenter", "添加链接失败", e)
                                    Toast.makeText(context, "添加失败", Toast.LENGTH_SHORT).show()
                                }
                                // Reached on both paths. After success the dialog has already left
                                // composition, so this write only matters for the failure case.
                                isSubmitting = false
                            }
                        }
                    },
                    enabled = !isSubmitting
                ) {
                    Text("添加")
                }
            },
            dismissButton = {
                TextButton(
                    onClick = { showAddLinkDialog = false },
                    enabled = !isSubmitting
                ) {
                    Text("取消")
                }
            },
            title = { Text("添加链接") },
            text = {
                OutlinedTextField(
                    value = linkUrl,
                    onValueChange = { linkUrl = it },
                    placeholder = { Text("链接地址") },
                    singleLine = true,
                    enabled = !isSubmitting
                )
            }
        )
    }

    // 添加文本对话框
    if (showAddTextDialog) {
        // Title, content and the submitting flag all reset when the dialog is reopened, for the
        // same reason as the link dialog.
        var textTitle by remember { mutableStateOf("") }
        var textContent by remember { mutableStateOf("") }
        var isSubmitting by remember { mutableStateOf(false) }
        AlertDialog(
            onDismissRequest = { if (!isSubmitting) showAddTextDialog = false },
            confirmButton = {
                TextButton(
                    onClick = {
                        val title = textTitle.trim()
                        if (title.isNotEmpty()) {
                            // Only the trimmed title has to be non-empty; the content is sent as
                            // typed and may be empty.
                            isSubmitting = true
                            scope.launch {
                                try {
                                    withContext(Dispatchers.IO) {
                                        val backend = BackendFactory.backend ?: CtyunBackendAdapter(EngineConstants.BASE_TAG)
                                        // The title is sent trimmed, but the content goes
                                        // untrimmed.
                                        backend.addCourseText(title, textContent)
                                    }
                                    Toast.makeText(context, "添加成功", Toast.LENGTH_SHORT).show()
                                    showAddTextDialog = false
                                    refreshData()
                                } catch (e: Exception) {
                                    Log.e("CourseCenter", "添加文本失败", e)
                                    Toast.makeText(context, "添加失败", Toast.LENGTH_SHORT).show()
                                }
                                isSubmitting = false
                            }
                        }
                    },
                    enabled = !isSubmitting
                ) {
                    Text("添加")
                }
            },
            dismissButton = {
                TextButton(
                    onClick = { showAddTextDialog = false },
                    enabled = !isSubmitting
                ) {
                    Text("取消")
                }
            },
            title = { Text("添加文本") },
            text = {
                Column {
                    OutlinedTextField(
                        value = textTitle,
                        onValueChange = { textTitle = it },
                        placeholder = { Text("标题") },
                        singleLine = true,
                        enabled = !isSubmitting
                    )
                    Spacer(Modifier.height(8.dp))
                    OutlinedTextField(
                        value = textContent,
                        onValueChange = { textContent = it },
                        placeholder = { Text("内容") },
                        enabled = !isSubmitting
                    )
                }
            }
        )
    }

    // 编辑对话框
    if (showEditDialog && editTarget != null) {
        // remember has no key, so the fields take the target's values when the dialog enters
        // composition and ignore later changes to editTarget while it stays open.
        var editTitle by remember { mutableStateOf(editTarget!!.title) }
        var editDescription by remember { mutableStateOf(editTarget!!.description) }
        AlertDialog(
            onDismissRequest = { showEditDialog = false },
            confirmButton = {
                TextButton(onClick = {
                    val target = editTarget
                    showEditDialog = false
                    if (target != null) {
                        // editTarget is not cleared on save; the dialog hides because its flag is
                        // false, and the next edit overwrites the target anyway.
                        scope.launch {
                            try {
                                withContext(Dispatchers.IO) {
                                    val backend = BackendFactory.backend ?: CtyunBackendAdapter(EngineConstants.BASE_TAG)
                                    // Title and description are sent untrimmed and may be empty;
                                    // no check runs before the request.
                                    backend.updateCourse(target.id, editTitle, editDescription)
                                }
                            } catch (e: Exception) {
                                Log.e("CourseCenter", "编辑课件失败", e)
                            }
                            refreshData()
                        }
                    }
                }) {
                    Text("保存")
                }
            },
            dismissButton = {
                TextButton(onClick = {
                    showEditDialog = false
                    editTarget = null
                }) {
                    Text("取消")
                }
            },
            title = { Text("编辑课件") },
            text = {
                Column {
                    OutlinedTextField(
                        value = editTitle,
                        onValueChange = { editTitle = it },
                        placeholder = { Text("标题") },
                        singleLine = true
                    )
                    Spacer(Modifier.height(8.dp))
                    OutlinedTextField(
                        value = editDescription,
                        onValueChange = { editDescription = it },
                        placeholder = { Text("描述") }
                    )
                }
            }
        )
    }

    // 删除确认对话框
    if (showDeleteDialog && deleteTarget != null) {
        // Shown only while both the flag and a target are set; the title in the text falls back to
        // an empty string if the target is cleared.
        AlertDialog(
            onDismissRequest = { showDeleteDialog = false },
            confirmButton = {
                TextButton(
                    onClick = {
                        val targetItem = deleteTarget
                        showDeleteDialog = false
                        if (targetItem != null) {
                            // deleteCourse calls this lambda on the main thread after success,
                            // failure or a setup error, so the target is always released and the
                            // list reloaded.
                            deleteCourse(scope, targetItem.id) {
                                deleteTarget = null
                                refreshData()
                            }
                        }
                    },
                    colors = ButtonDefaults.textButtonColors(contentColor = Color(0xFFEF4444))
                ) {
                    Text("删除")
                }
            },
            dismissButton = {
                TextButton(onClick = {
                    showDeleteDialog = false
                    deleteTarget = null
                }) {
                    Text("取消")
                }
            },
            title = { Text("确认删除") },
            text = { Text("确定要删除课件「${deleteTarget?.title ?: ""}」吗？此操作无法撤销") }
        )
    }

    // 批量移动对话框
    if (showMoveDialog) {
        // Starts null on each opening, which keeps the move button disabled until a group is
        // picked.
        var targetGroupId by remember { mutableStateOf<String?>(null) }
        AlertDialog(
            onDismissRequest = { showMoveDialog = false },
            confirmButton = {
                TextButton(
                    onClick = {
                        val groupId = targetGroupId
                        val ids = selectedItemIds
                        if (groupId != null) {
                            showMoveDialog = false
                            // The selected ids were copied into a local before this reset, so the
                            // coroutine still moves the right courses although the state is
                            // emptied first.
                            selectedItemIds = emptySet()
                            isMultiSelectMode = false
                            scope.launch {
                                try {
                                    withContext(Dispatchers.IO) {
                                        val backend = BackendFactory.backend ?: CtyunBackendAdapter(EngineConstants.BASE_TAG)
                                        // Failure is only logged, and the selection has already
                                        // been cleared, so a failed move leaves the user to
                                        // reselect items.
                                        backend.moveCourses(ids.toList(), groupId)
                                    }
                                } catch (e: Exception) {
                                    Log.e("CourseCenter", "移动课件失败", e)
                                }
                                refreshData()
                            }
                        }
                    },
                    enabled = targetGroupId != null
                ) {
                    Text("移动")
                }
            },
            dismissButton = {
                TextButton(onClick = { showMoveDialog = false }) {
                    Text("取消")
                }
            },
            title = { Text("移动到分类") },
            text = {
                Column {
                    // With no loaded groups no rows are drawn, so no target can be chosen and the
                    // move cannot be confirmed.
                    courseGroups.value.forEach { group ->
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .clickable { targetGroupId = group.first },
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            RadioButton(
                                selected = targetGroupId == group.first,
                                onClick = { targetGroupId = group.first }
                            )
                            Text(group.second)
                        }
                    }
                }
            }
        )
    }
}

/**
 * Hosts one course: a top bar with a download action, the preview content built by
 * CoursePlayScreenLambda, and a message dialog that reports the download result.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CoursePlayScreen(course: CourseItem, onBack: () -> Unit) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // Disables the download button and swaps its icon for a small spinner, preventing overlapping
    // downloads of the same course.
    var isDownloading by remember { mutableStateOf(false) }
    // Stays empty until a download succeeds; the message dialog then shows it.
    var localPath by remember { mutableStateOf("") }
    // The player's info bar shows it once non-empty; no transcription sets it here.
    val transcribeStatus = remember { mutableStateOf("") }
    // Holds the saved path on success or the exception message on failure, and is shown once the
    // download finishes.
    var dialogMessage by remember { mutableStateOf("") }
    var showMessageDialog by remember { mutableStateOf(false) }

    Scaffold(
        topBar = {
            TopAppBar(
                title = {
                    Text(course.title, maxLines = 1, overflow = TextOverflow.Ellipsis)
                },
                navigationIcon = {
                    IconButton(onClick = onBack) {
                        Icon(Icons.Default.ArrowBack, "返回")
                    }
                },
                actions = {
                    IconButton(
                        onClick = {
                            isDownloading = true
                            scope.launch {
                                try {
                                    // The path returned by downloadCourse becomes the dialog text;
                                    // an exception skips the assignment and leaves the earlier
                                    // value.
                                    localPath = withContext(Dispatchers.IO) {
                                        val backend = BackendFactory.backend ?: CtyunBackendAdapter(EngineConstants.BASE_TAG)
                                        backend.downloadCourse(context, course)
                                    }
                                    dialogMessage = "已保存到: $localPath"
                                } catch (e: Exception) {
                                    Log.e("CourseCenter", "下载课件失败", e)
                                    // Exceptions without a message fall back to a generic error
                                    // string, so the dialog never shows blank text.
                                    dialogMessage = e.message ?: "未知错误"
                                }
                                // Reset before showing the dialog so the button is usable again
                                // whether the download worked or not.
                                isDownloading = false
                                showMessageDialog = true
                            }
                        },
                        enabled = !isDownloading
                    ) {
                        if (isDownloading) {
                            // 20dp with a 2dp stroke keeps the spinner within the icon button's
                            // area.
                            CircularProgressIndicator(modifier = Modifier.size(20.dp), strokeWidth = 2.dp)
                        } else {
                            Icon(Icons.Default.Download, "下载")
                        }
                    }
                }
            )
        }
    ) { padding ->
        // The preview by file type (PDF with page jump, video, HTML, Office through another app)
        // and the description bar below it.
        CoursePlayScreenLambda(course, context, transcribeStatus)(padding)
    }

    // Plain acknowledgement dialog; closing it leaves dialogMessage as is until the next download
    // overwrites it.
    if (showMessageDialog) {
        AlertDialog(
            onDismissRequest = { showMessageDialog = false },
            confirmButton = {
                TextButton(onClick = { showMessageDialog = false }) {
                    Text("确定")
                }
            },
            title = { Text("提示") },
            text = { Text(dialogMessage) }
        )
    }
}

/**
 * Rounded pill showing a label and a count, with the selected state in primary colors. Long press
 * is supported through combinedClickable, which needs the foundation opt-in, but defaults to doing
 * nothing and no caller here passes one.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun CategoryChip(
    label: String,
    count: Int,
    isSelected: Boolean,
    onClick: () -> Unit,
    onLongClick: () -> Unit = {}
) {
    // Clipping before background and click handling rounds both the fill and the ripple to the
    // 16dp shape; padding comes last so it sits inside the tappable area.
    Box(
        modifier = Modifier
            .clip(RoundedCornerShape(16.dp))
            .background(
                if (isSelected)
                    MaterialTheme.colorScheme.primary
                else
                    MaterialTheme.colorScheme.surfaceVariant
            )
            .combinedClickable(onClick = onClick, onLongClick = onLongClick)
            .padding(horizontal = 12.dp, vertical = 6.dp)
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // Text colors are fixed white or black instead of theme colors, paired with the
            // primary or surfaceVariant background.
            Text(
                text = label,
                style = MaterialTheme.typography.bodySmall,
                color = if (isSelected) Color.White else Color.Black,
                fontWeight = if (isSelected) FontWeight.SemiBold else FontWeight.Normal
            )
            Spacer(Modifier.width(4.dp))
            Text(
                text = count.toString(),
                style = MaterialTheme.typography.bodySmall,
                color = if (isSelected) Color.White.copy(alpha = 0.8f) else Color.Gray
            )
        }
    }
}

/**
 * Grid tile for one course: a type symbol box, the title in up to two lines, the type label and,
 * outside multi-select, edit and delete buttons. In multi-select a checkbox appears and selection
 * raises elevation from 2dp to 4dp.
 */
@Composable
fun CourseGridCard(
    item: CourseItem,
    isSelected: Boolean = false,
    isMultiSelectMode: Boolean = false,
    onToggleSelect: () -> Unit = {},
    onClick: () -> Unit = {},
    onEditClick: () -> Unit = {},
    onDeleteClick: () -> Unit = {}
) {
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick),
        shape = RoundedCornerShape(12.dp),
        colors = CardDefaults.cardColors(
            containerColor = if (isSelected)
                MaterialTheme.colorScheme.primaryContainer
            else
                MaterialTheme.colorScheme.surface
        ),
        elevation = CardDefaults.cardElevation(defaultElevation = if (isSelected) 4.dp else 2.dp)
    ) {
        Column(Modifier.padding(12.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The type color at 20% alpha tints the box, and the full color is reused for the
                // type label below, so both follow getFileTypeColor.
                Box(
                    modifier = Modifier
                        .size(48.dp)
                        .clip(RoundedCornerShape(8.dp))
                        .background(getFileTypeColor(item.fileType).copy(alpha = 0.2f)),
                    contentAlignment = Alignment.Center
                ) {
                    Text(getFileIcon(item.fileType), style = MaterialTheme.typography.titleLarge)
                }
                Spacer(Modifier.weight(1f))
                // Checkbox and card tap both call toggle logic in multi-select, so either one
                // changes the same selection.
                if (isMultiSelectMode) {
                    Checkbox(checked = isSelected, onCheckedChange = { onToggleSelect() })
                }
            }
            Spacer(Modifier.height(8.dp))
            Text(
                item.title,
                fontWeight = FontWeight.SemiBold,
                maxLines = 2,
                overflow = TextOverflow.Ellipsis
            )
            Spacer(Modifier.height(4.dp))
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(
                    item.fileType.uppercase(),
                    color = getFileTypeColor(item.fileType),
                    fontWeight = FontWeight.SemiBold,
                    style = MaterialTheme.typography.labelSmall
                )
                Spacer(Modifier.weight(1f))
                // Edit and delete are hidden in multi-select, so taps in that mode cannot open
                // those dialogs.
                if (!isMultiSelectMode) {
                    IconButton(onClick = onEditClick, modifier = Modifier.size(24.dp)) {
                        Icon(Icons.Default.Edit, "编辑")
                    }
                    IconButton(onClick = onDeleteClick, modifier = Modifier.size(24.dp)) {
                        Icon(Icons.Default.Delete, "删除")
                    }
                }
            }
        }
    }
}

/**
 * Row layout for one course: optional checkbox, type symbol box, title and one-line description,
 * then edit/delete buttons, type label and view count on the right.
 */
@Composable
fun CourseListItem(
    item: CourseItem,
    isSelected: Boolean = false,
    isMultiSelectMode: Boolean = false,
    onToggleSelect: () -> Unit = {},
    onClick: () -> Unit = {},
    onEditClick: () -> Unit = {},
    onDeleteClick: () -> Unit = {}
) {
    // Modifier order matters: clickable covers the whole row including the 8dp vertical padding,
    // while the selection background is applied after padding and so fills only the inner area.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(vertical = 8.dp)
            .background(
                if (isSelected) MaterialTheme.colorScheme.primaryContainer else Color.Transparent
            ),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The checkbox is placed before the symbol box, so entering multi-select shifts the row
        // content right.
        if (isMultiSelectMode) {
            Checkbox(checked = isSelected, onCheckedChange = { onToggleSelect() })
            Spacer(Modifier.width(8.dp))
        }
        Box(
            modifier = Modifier
                .size(48.dp)
                .clip(RoundedCornerShape(8.dp))
                .background(getFileTypeColor(item.fileType).copy(alpha = 0.2f)),
            contentAlignment = Alignment.Center
        ) {
            Text(getFileIcon(item.fileType), style = MaterialTheme.typography.titleLarge)
        }
        Spacer(Modifier.width(12.dp))
        Column(modifier = Modifier.weight(1f)) {
            Text(
                item.title,
                fontWeight = FontWeight.SemiBold,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
            Spacer(Modifier.height(2.dp))
            // Only an empty description gets the placeholder; one holding just spaces is shown as
            // is.
            Text(
                if (item.description.isEmpty()) "暂无描述" else item.description,
                color = Color.Gray,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.bodySmall
            )
        }
        Spacer(Modifier.width(8.dp))
        Column(horizontalAlignment = Alignment.End) {
            if (!isMultiSelectMode) {
                Row {
                    IconButton(onClick = onEditClick, modifier = Modifier.size(24.dp)) {
                        Icon(Icons.Default.Edit, "编辑")
                    }
                    IconButton(onClick = onDeleteClick, modifier = Modifier.size(24.dp)) {
                        Icon(Icons.Default.Delete, "删除")
                    }
                }
            }
            Text(
                item.fileType.uppercase(),
                color = getFileTypeColor(item.fileType),
                fontWeight = FontWeight.SemiBold,
                style = MaterialTheme.typography.labelSmall
            )
            Spacer(Modifier.height(2.dp))
            // View count with a fixed suffix; for example viewCount 12 shows "12次".
            Text(
                "${item.viewCount}次",
                color = Color.Gray,
                style = MaterialTheme.typography.labelSmall
            )
        }
    }
}

/**
 * Larger card variant: 64dp symbol box, up to three lines of description, and type and view count
 * joined on one line, with edit and delete stacked on the right outside multi-select.
 */
@Composable
fun CoursePreviewCard(
    item: CourseItem,
    isSelected: Boolean = false,
    isMultiSelectMode: Boolean = false,
    onToggleSelect: () -> Unit = {},
    onClick: () -> Unit = {},
    onEditClick: () -> Unit = {},
    onDeleteClick: () -> Unit = {}
) {
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick),
        shape = RoundedCornerShape(12.dp),
        colors = CardDefaults.cardColors(
            containerColor = if (isSelected)
                MaterialTheme.colorScheme.primaryContainer
            else
                MaterialTheme.colorScheme.surface
        ),
        elevation = CardDefaults.cardElevation(defaultElevation = if (isSelected) 4.dp else 2.dp)
    ) {
        Row(
            modifier = Modifier.padding(12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // As in the list row, the checkbox leads the row and pushes the content right in
            // multi-select.
            if (isMultiSelectMode) {
                Checkbox(checked = isSelected, onCheckedChange = { onToggleSelect() })
                Spacer(Modifier.width(8.dp))
            }
            Box(
                modifier = Modifier
                    .size(64.dp)
                    .clip(RoundedCornerShape(8.dp))
                    .background(getFileTypeColor(item.fileType).copy(alpha = 0.2f)),
                contentAlignment = Alignment.Center
            ) {
                Text(getFileIcon(item.fileType), style = MaterialTheme.typography.headlineMedium)
            }
            Spacer(Modifier.width(12.dp))
            Column(modifier = Modifier.weight(1f)) {
                Text(
                    item.title,
                    fontWeight = FontWeight.SemiBold,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis
                )
                Spacer(Modifier.height(4.dp))
                // Three lines give more room than the list layout's single line; overflow ends in
                // an ellipsis.
                Text(
                    if (item.description.isEmpty()) "暂无描述" else item.description,
                    color = Color.Gray,
                    maxLines = 3,
                    overflow = TextOverflow.Ellipsis,
                    style = MaterialTheme.typography.bodySmall
                )
                Spacer(Modifier.height(4.dp))
                // For example fileType "pdf" with 5 views gives "PDF · 5次", colored by the pdf
                // entry of getFileTypeColor.
                Text(
                    "${item.fileType.uppercase()} · ${item.viewCount}次",
                    color = getFileTypeColor(item.fileType),
                    style = MaterialTheme.typography.labelSmall
                )
            }
            // Buttons are hidden in multi-select, as in the other two layouts.
            if (!isMultiSelectMode) {
                Column {
                    IconButton(onClick = onEditClick, modifier = Modifier.size(24.dp)) {
                        Icon(Icons.Default.Edit, "编辑")
                    }
                    IconButton(onClick = onDeleteClick, modifier = Modifier.size(24.dp)) {
                        Icon(Icons.Default.Delete, "删除")
                    }
                }
            }
        }
    }
}

/**
 * Deletes a course by sending its own HTTP DELETE to baseUrl/courses/id instead of calling a
 * backend method. onComplete runs exactly once on every path: on the main dispatcher after the
 * request, or directly if setup throws first.
 */
fun deleteCourse(scope: CoroutineScope, courseId: String, onComplete: () -> Unit) {
    try {
        val backend = BackendFactory.backend ?: CtyunBackendAdapter(EngineConstants.BASE_TAG)
        // The token is read only when the factory's backend is itself a CtyunBackendAdapter;
        // otherwise it is empty and no Authorization header is sent.
        val token = (BackendFactory.backend as? CtyunBackendAdapter)?.apiClient?.accessToken ?: ""
        val baseUrl = backend.baseUrl
        // The network work runs on IO inside the caller's scope, so it is cancelled if that scope
        // ends first.
        scope.launch(Dispatchers.IO) {
            try {
                // The course id is inserted into the path as is, with no encoding.
                val connection = URL("$baseUrl/courses/$courseId").openConnection() as HttpURLConnection
                val code = try {
                    connection.requestMethod = "DELETE"
                    if (token.isNotEmpty()) {
                        connection.setRequestProperty("Authorization", "Bearer $token")
                    }
                    // Reading responseCode sends the request and waits for the status; a network
                    // error throws here and is caught by the surrounding catch.
                    connection.responseCode
                } finally {
                    // Disconnects whether the status read worked or threw, so the connection is
                    // released on both paths.
                    connection.disconnect()
                }
                // Non-2xx statuses are only logged. Example: a 404 logs "删除课件失败: 404", onComplete
                // still runs, and the reload keeps showing the course if the server still has it.
                if (code !in 200..299) {
                    Log.e("CourseCenter", "删除课件失败: $code")
                }
            } catch (e: Exception) {
                Log.e("CourseCenter", "删除课件失败", e)
            }
            // Switching to Main makes the caller's state updates in onComplete, such as
            // refreshData, run on the UI thread.
            withContext(Dispatchers.Main) {
                onComplete()
            }
        }
    } catch (e: Exception) {
        // Reached only when setup fails before launch, such as building the backend or reading
        // baseUrl; onComplete is then called on the caller's thread.
        Log.e("CourseCenter", "删除课件异常", e)
        onComplete()
    }
}

/**
 * Fetches groups and the flat course list on Dispatchers.IO and hands both to callback, or passes
 * an error message to errorCallback. The callback is invoked inside the IO block, so it runs on an
 * IO thread, and an exception thrown by the callback itself is also reported through
 * errorCallback.
 */
suspend fun loadData(
    callback: (List<Triple<String, String, List<CourseItem>>>, List<CourseItem>) -> Unit,
    errorCallback: (String) -> Unit
) {
    try {
        withContext(Dispatchers.IO) {
            val backend = BackendFactory.backend ?: CtyunBackendAdapter(EngineConstants.BASE_TAG)
            // Groups are requested before courses because arguments are evaluated left to right;
            // if either call throws, callback is not called at all, so no partial result is
            // delivered.
            callback(backend.listCourseGroups(), backend.listCourses())
        }
    } catch (e: Exception) {
        Log.e("CourseCenter", "加载课件失败", e)
        // Exceptions without a message produce a generic fallback, so the error branch of the
        // screen always has text to show.
        errorCallback(e.message ?: "未知错误")
    }
}

/**
 * Maps a file type or extension to a fixed color, case-insensitively, so "PDF" and "pdf" match.
 * Video extensions and the word "video" share one entry, and unknown types get the same value as
 * "txt".
 */
fun getFileTypeColor(type: String): Color {
    return when (type.lowercase()) {
        "mp4", "avi", "mov", "mkv", "wmv", "flv", "webm", "video" -> Color(0xFF8B5CF6)
        "pdf" -> Color(0xFFEF4444)
        "doc", "docx" -> Color(0xFF3B82F6)
        "ppt", "pptx" -> Color(0xFFF59E0B)
        "txt" -> Color(0xFF6B7280)
        "html", "htm" -> Color(0xFF4FACFE)
        else -> Color(0xFF6B7280)
    }
}

/**
 * Same grouping and case handling as getFileTypeColor, returning a fixed symbol string per group
 * and a fallback for unknown types; used inside the tinted boxes of all three layouts.
 */
internal fun getFileIcon(type: String): String {
    return when (type.lowercase()) {
        "mp4", "avi", "mov", "mkv", "wmv", "flv", "webm", "video" -> "\uD83C\uDFAC"
        "pdf" -> "\uD83D\uDCD5"
        "doc", "docx" -> "\uD83D\uDCD8"
        "ppt", "pptx" -> "\uD83D\uDCCA"
        "txt" -> "\uD83D\uDCC4"
        "html", "htm" -> "\uD83C\uDF10"
        else -> "\uD83D\uDCC1"
    }
}

/**
 * Builds the name sent with an upload: the content provider's display name when available,
 * otherwise a generated name.
 */
fun getFileName(context: Context, uri: Uri): String {
    // Default based on the current time in milliseconds, for example upload_1700000000000, used
    // when the query returns null, the cursor is empty or the column is missing.
    var name = "upload_${System.currentTimeMillis()}"
    // use closes the cursor even if reading it throws.
    context.contentResolver.query(uri, null, null, null, null)?.use { cursor ->
        if (cursor.moveToFirst()) {
            // "_display_name" is the standard column name for a document's display name;
            // getColumnIndex returns -1 when the column is absent, which the next check handles.
            val columnIndex = cursor.getColumnIndex("_display_name")
            if (columnIndex >= 0) {
                // A null value in the column keeps the default name rather than producing null.
                name = cursor.getString(columnIndex) ?: name
            }
        }
    }
    return name
}
