/*
 * Shows the user's personal knowledge as a stats card, an optional retrieval panel, a search
 * field, filter chips and a list, together with add, detail and delete dialogs.
 * PersonalKnowledgeScreen creates all of the state as remembered MutableState holders and hands
 * them to the top-level helpers, which write back into them. loadKnowledge fills items, the counts
 * and kindCounts from the database. applyFilters then derives filteredItems from items,
 * selectedFilter and searchQuery. filteredItems is a stored list and is not derived when read, so
 * every change to the filter or the query has to be followed by a re-filter. A completed delete
 * triggers a reload through loadKnowledgeOnStart.
 */
package com.raltero.app.ui

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.verticalScroll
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
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import com.raltero.app.RalteRoApp
import com.raltero.app.cloud.CloudService
import com.raltero.app.data.KnowledgeItemKind
import com.raltero.app.data.PersonalKnowledgeItem
import com.raltero.app.engine.PersonalKnowledgeService
import com.raltero.app.engine.backend.BackendFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * These are the fixed filter labels. applyFilters checks them before it falls back to comparing
 * the label with an item's kind display name, and the chip row always lists these three first.
 */
private const val FILTER_ALL = "全部"
private const val FILTER_MINE = "我的观点"
private const val FILTER_LEARNING = "学习内容"

/** 读取用户的全部个人知识，刷新统计，并按当前筛选与搜索重算列表。 */
suspend fun loadKnowledge(
    loading: MutableState<Boolean>,
    userId: String,
    items: MutableState<List<PersonalKnowledgeItem>>,
    totalCount: MutableState<Int>,
    myOpinionCount: MutableState<Int>,
    learningCount: MutableState<Int>,
    kindCounts: MutableState<Map<String, Int>>,
    selectedFilter: MutableState<String>,
    searchQuery: MutableState<String>,
    filteredItems: MutableState<List<PersonalKnowledgeItem>>,
) {
    // loading is raised before the read and lowered after both the success path and the
    // caught-failure path. Because of this, the progress bar and the empty-state message never
    // show at the same time.
    loading.value = true
    try {
        // The DAO read runs on the IO dispatcher. The state writes that follow happen back on the
        // caller's context.
        val list = withContext(Dispatchers.IO) {
            RalteRoApp.instance.database.personalKnowledgeDao().getItemsListForUser(userId)
        }
        items.value = list
        totalCount.value = list.size
        // isMe splits the list in two, so these two counts always add up to totalCount. For
        // example, with 5 items of which 2 are marked isMe, myOpinionCount is 2 and learningCount
        // is 3.
        myOpinionCount.value = list.count { it.isMe }
        learningCount.value = list.count { !it.isMe }
        // The keys are the raw kind codes, not display names; the chip row converts them through
        // KnowledgeItemKind.fromCode. For items with kinds a, a and b, the map is {a=2, b=1}.
        kindCounts.value = list.groupBy { it.kind }.mapValues { it.value.size }
        // Filtering runs against the freshly loaded list, so right after a reload the visible list
        // matches the current chip and search text.
        applyFilters(items, selectedFilter, searchQuery, filteredItems)
    } catch (_: Exception) {
        // Any read failure leaves the screen empty with all counts at zero, rather than keeping
        // data from an earlier load.
        items.value = emptyList()
        totalCount.value = 0
        myOpinionCount.value = 0
        learningCount.value = 0
        kindCounts.value = emptyMap()
        filteredItems.value = emptyList()
    }
    loading.value = false
}

/** 筛选（全部 / 我的观点 / 学习内容 / 条目类型）与搜索词（标题或正文包含）同时作用。 */
fun applyFilters(
    items: MutableState<List<PersonalKnowledgeItem>>,
    selectedFilter: MutableState<String>,
    searchQuery: MutableState<String>,
    filteredItems: MutableState<List<PersonalKnowledgeItem>>,
) {
    // The query is trimmed once here. A blank query keeps every item that passes the filter.
    val query = searchQuery.value.trim()
    filteredItems.value = items.value.filter { item ->
        val byFilter = when (selectedFilter.value) {
            FILTER_ALL -> true
            FILTER_MINE -> item.isMe
            FILTER_LEARNING -> !item.isMe
            else -> item.kindEnum.displayName == selectedFilter.value
        }
        // Both conditions must hold, and text matching ignores case. For example, with FILTER_MINE
        // selected and the query " Abc ", only isMe items whose title or content contains abc in
        // any case remain.
        byFilter && (query.isEmpty() || item.title.contains(query, true) || item.content.contains(query, true))
    }
}

/** 删除确认后的删除：删掉选中条目并重新加载。 */
suspend fun deleteKnowledgeItem(
    itemToDelete: MutableState<PersonalKnowledgeItem?>,
    scope: CoroutineScope,
    loading: MutableState<Boolean>,
    userId: String,
    items: MutableState<List<PersonalKnowledgeItem>>,
    totalCount: MutableState<Int>,
    myOpinionCount: MutableState<Int>,
    learningCount: MutableState<Int>,
    kindCounts: MutableState<Map<String, Int>>,
    selectedFilter: MutableState<String>,
    searchQuery: MutableState<String>,
    filteredItems: MutableState<List<PersonalKnowledgeItem>>,
) {
    // When no item has been chosen, nothing is deleted and nothing is reloaded.
    val item = itemToDelete.value ?: return
    try {
        // If the delete throws, the reload is skipped and the screen keeps its current data.
        withContext(Dispatchers.IO) { RalteRoApp.instance.database.personalKnowledgeDao().deleteItem(item) }
    } catch (_: Exception) {
        return
    }
    // The reload is started through loadKnowledgeOnStart on the passed scope, using the same state
    // holders the screen reads.
    scope.loadKnowledgeOnStart(loading, userId, items, totalCount, myOpinionCount, learningCount, kindCounts, selectedFilter, searchQuery, filteredItems)
}

/**
 * 路由 personal-knowledge：会话、文档、拍照等沉淀的个人知识，可筛选、搜索、提问检索、手动添加与删除。
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PersonalKnowledgeScreen(navController: NavController) {
    // The backend client's userId is preferred. CloudService.userId is used when there is no
    // backend, no apiClient, or no userId on it.
    val userId = BackendFactory.backend?.apiClient?.userId ?: CloudService.userId
    val scope = rememberCoroutineScope()
    // loading starts as true, so the first frame shows the progress bar rather than the
    // empty-state message.
    val loading = remember { mutableStateOf(true) }
    val items = remember { mutableStateOf<List<PersonalKnowledgeItem>>(emptyList()) }
    val totalCount = remember { mutableStateOf(0) }
    val myOpinionCount = remember { mutableStateOf(0) }
    val learningCount = remember { mutableStateOf(0) }
    val kindCounts = remember { mutableStateOf<Map<String, Int>>(emptyMap()) }
    val selectedFilter = remember(calculation = PersonalKnowledgeSelectedFilterDefault)
    val searchQuery = remember(calculation = PersonalKnowledgeSearchQueryFactory)
    val filteredItems = remember { mutableStateOf<List<PersonalKnowledgeItem>>(emptyList()) }
    val showAddDialog = remember { mutableStateOf(false) }
    val showDeleteConfirm = remember { mutableStateOf(false) }
    val itemToDelete = remember { mutableStateOf<PersonalKnowledgeItem?>(null) }
    val selectedItem = remember { mutableStateOf<PersonalKnowledgeItem?>(null) }
    val showKbQa = remember { mutableStateOf(false) }
    val qaQuery = remember { mutableStateOf("") }
    // null means no retrieval has run yet, and nothing is shown. An empty list means a retrieval
    // ran and found nothing.
    val qaResults = remember { mutableStateOf<List<PersonalKnowledgeItem>?>(null) }

    // This effect is keyed on userId, so the load runs on first composition and runs again
    // whenever the resolved user changes.
    LaunchedEffect(userId) {
        loadKnowledgeOnStart(loading, userId, items, totalCount, myOpinionCount, learningCount, kindCounts, selectedFilter, searchQuery, filteredItems)
    }
    // addAction is built again on each composition. It receives the same holders as the load, plus
    // showAddDialog.
    val addAction = PersonalKnowledgeAddAction(
        scope, userId, loading, items, totalCount, myOpinionCount, learningCount, kindCounts,
        selectedFilter, searchQuery, filteredItems, showAddDialog
    )

    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text("个人知识库") },
                navigationIcon = PersonalKnowledgeBackButton { navController.popBackStack() }.let { b -> { b() } },
                colors = TopAppBarDefaults.topAppBarColors(
                    containerColor = MaterialTheme.colorScheme.primary,
                    titleContentColor = Color.White,
                    actionIconContentColor = Color.White
                ),
                actions = {
                    TextButton(onClick = PersonalKnowledgeKbQaToggle(showKbQa)) { Text("问答", color = Color.White) }
                    IconButton(onClick = { showAddDialog.value = true }, content = PersonalKnowledgeScreenLambda3.content)
                }
            )
        }
    ) { padding ->
        LazyColumn(
            Modifier.fillMaxSize().padding(padding),
            contentPadding = PaddingValues(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // The counts come from the whole loaded list, so they ignore the current filter and
            // search.
            item { Card(Modifier.fillMaxWidth()) { KnowledgeStatsCard(totalCount.value, myOpinionCount.value, learningCount.value) } }
            if (showKbQa.value) {
                item {
                    Column(verticalArrangement = Arrangement.spacedBy(6.dp)) {
                        OutlinedTextField(
                            qaQuery.value, { qaQuery.value = it },
                            Modifier.fillMaxWidth(),
                            placeholder = PersonalKnowledgeScreenLambda4.content,
                            singleLine = true
                        )
                        // Retrieval asks PersonalKnowledgeService for 5 results, using the raw,
                        // untrimmed qaQuery. The button stays disabled while the query is blank.
                        Button(
                            onClick = { scope.launch { qaResults.value = PersonalKnowledgeService.retrieve(qaQuery.value, 5) } },
                            enabled = qaQuery.value.isNotBlank()
                        ) { Text("查找") }
                        qaResults.value?.let { found ->
                            if (found.isEmpty()) Text("未找到相关知识", fontSize = 13.sp)
                            // Each hit shows its title and at most the first 80 characters of its
                            // content.
                            found.forEach { Text("· ${it.title}：${it.content.take(80)}", fontSize = 13.sp) }
                        }
                    }
                }
            }
            item {
                OutlinedTextField(
                    searchQuery.value,
                    {
                        // The query is stored first, and applyKnowledgeFilters is then called with
                        // the same holder, so the re-filter is handed the new text.
                        searchQuery.value = it
                        applyKnowledgeFilters(items, selectedFilter, searchQuery, filteredItems)
                    },
                    Modifier.fillMaxWidth(),
                    placeholder = PersonalKnowledgeScreenLambda5.content,
                    leadingIcon = PersonalKnowledgeScreenLambda6.content,
                    trailingIcon = if (searchQuery.value.isNotEmpty()) {
                        {
                            // The clear button exists only while there is text. Clearing stores an
                            // empty query and then re-filters, in the same order as typing does.
                            IconButton(onClick = {
                                searchQuery.value = ""
                                applyKnowledgeFilters(items, selectedFilter, searchQuery, filteredItems)
                            }, content = PersonalKnowledgeScreenLambda7.content)
                        }
                    } else null,
                    singleLine = true
                )
            }
            item {
                // The three fixed labels always come first. Kind chips follow: they are mapped
                // from the kindCounts codes to display names and de-duplicated, so two codes that
                // share one display name produce a single chip.
                val filters = listOf(FILTER_ALL, FILTER_MINE, FILTER_LEARNING) +
                    kindCounts.value.keys.map { KnowledgeItemKind.fromCode(it).displayName }.distinct()
                // The chip row scrolls sideways, so any number of kind chips fits.
                Row(Modifier.horizontalScroll(rememberScrollState()), horizontalArrangement = Arrangement.spacedBy(6.dp)) {
                    filters.forEach { filter ->
                        FilterChip(
                            selected = selectedFilter.value == filter,
                            onClick = {
                                selectedFilter.value = filter
                                applyKnowledgeFilters(items, selectedFilter, searchQuery, filteredItems)
                            },
                            label = { Text(filter) }
                        )
                    }
                }
            }
            if (loading.value) item { LinearProgressIndicator(Modifier.fillMaxWidth()) }
            // The empty state checks all items, not filteredItems. A filter or search that matches
            // nothing therefore shows a blank list instead of this message.
            if (!loading.value && items.value.isEmpty()) {
                item {
                    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                        Text("暂无个人知识", color = MaterialTheme.colorScheme.onSurfaceVariant)
                        Button(onClick = { showAddDialog.value = true }, content = PersonalKnowledgeScreenLambda8.content)
                    }
                }
            }
            // KnowledgeListContent adds its entries directly into this LazyListScope. It receives
            // selectedItem, itemToDelete and showDeleteConfirm, the holders that the detail and
            // delete dialogs below read.
            KnowledgeListContent(filteredItems, selectedItem, itemToDelete, showDeleteConfirm)(this)
        }
    }

    if (showAddDialog.value) {
        // These fields are remembered inside the if block, so they are dropped when the dialog
        // closes and start empty each time it opens.
        val title = remember { mutableStateOf("") }
        val content = remember { mutableStateOf("") }
        // Saving needs non-blank content, but the title may stay empty. Both values are trimmed
        // and passed with the KEY_POINT kind code.
        AlertDialog(
            onDismissRequest = { showAddDialog.value = false },
            title = { Text("添加知识") },
            text = {
                Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                    OutlinedTextField(title.value, { title.value = it }, label = { Text("标题") }, singleLine = true)
                    OutlinedTextField(content.value, { content.value = it }, label = { Text("内容") })
                }
            },
            confirmButton = {
                TextButton(
                    onClick = { addAction(title.value.trim(), content.value.trim(), KnowledgeItemKind.KEY_POINT.code) },
                    enabled = content.value.isNotBlank()
                ) { Text("保存") }
            },
            dismissButton = { TextButton(onClick = { showAddDialog.value = false }) { Text("取消") } }
        )
    }
    // The detail dialog appears whenever an item is selected. Its title falls back to the kind's
    // display name when the item's title is blank, and the body scrolls for long content.
    selectedItem.value?.let { item ->
        val close = PersonalKnowledgeClearSelectionAction(selectedItem)
        AlertDialog(
            onDismissRequest = close,
            title = { Text(item.title.ifBlank { item.kindEnum.displayName }) },
            text = { Text(item.content, Modifier.verticalScroll(rememberScrollState())) },
            confirmButton = { KnowledgeDetailDismissButton(close)() }
        )
    }
    // The dialog shows only when both the flag and the item are set; a flag without an item shows
    // nothing. The confirm button receives the load's state holders along with showDeleteConfirm.
    if (showDeleteConfirm.value && itemToDelete.value != null) {
        AlertDialog(
            onDismissRequest = PersonalKnowledgeDismissDeleteAction(showDeleteConfirm, itemToDelete),
            title = { Text("删除知识") },
            text = PersonalKnowledgeDeleteText(itemToDelete).let { b -> { b() } },
            confirmButton = PersonalKnowledgeDeleteButton(
                scope, itemToDelete, loading, userId, items, totalCount, myOpinionCount, learningCount,
                kindCounts, selectedFilter, searchQuery, filteredItems, showDeleteConfirm
            ).let { b -> { b() } },
            dismissButton = PersonalKnowledgeCancelButton(showDeleteConfirm, itemToDelete).let { b -> { b() } }
        )
    }
}
