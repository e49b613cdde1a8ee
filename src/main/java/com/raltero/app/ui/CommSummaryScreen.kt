package com.raltero.app.ui

import android.app.DatePickerDialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.widget.Toast
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.automirrored.filled.TrendingUp
import androidx.compose.material.icons.filled.AutoAwesome
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.EventNote
import androidx.compose.material.icons.filled.Forum
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SuggestionChip
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import com.raltero.app.util.DocumentScanUtils
import com.raltero.app.viewmodel.CommunicationSummaryUiState
import com.raltero.app.viewmodel.CommunicationSummaryViewModel
import com.raltero.app.viewmodel.PartnerGroup
import com.raltero.app.viewmodel.UnifiedSearchResult
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/** Route "comm-summary": the communication summary (recent overview, stage summary, partner groups, search, task summary). */
@Composable
fun CommSummaryScreen(navController: NavController) {
    val nav = navController as NavHostController
    CommunicationSummaryScreen(
        onBack = NavigationKt_AppNavigation_15_86_1(nav),
        onOpenReport = NavigationKt_AppNavigation_15_86_2(nav),
        onOpenSession = NavigationKt_AppNavigation_15_86_3(nav),
        onNavigateToMeetingSummary = NavigationKt_AppNavigation_15_86_4(nav),
        onNavigateToTrend = NavigationKt_AppNavigation_15_86_5(nav),
    )
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CommunicationSummaryScreen(
    onBack: () -> Unit,
    onOpenReport: (String) -> Unit,
    onOpenSession: (String, String?) -> Unit,
    onNavigateToMeetingSummary: () -> Unit,
    onNavigateToTrend: () -> Unit,
    viewModel: CommunicationSummaryViewModel = viewModel(),
) {
    val state = viewModel.uiState.collectAsState()
    val context = LocalContext.current
    val showRecentOverview = remember { mutableStateOf(true) }
    val expandedGroup = remember { mutableStateOf<String?>(null) }
    val showTaskSheet = remember { mutableStateOf(false) }
    val taskPrompt = remember { mutableStateOf(state.value.taskPrompt) }

    LaunchedEffect(Unit) { CommunicationSummaryLambda6(viewModel, state).invoke(this) }

    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text("沟通记录概要") },
                navigationIcon = { IconButton(onClick = onBack) { Icon(Icons.AutoMirrored.Filled.ArrowBack, "返回") } },
                actions = {
                    IconButton(onClick = onNavigateToMeetingSummary) { Icon(Icons.Default.EventNote, "会议纪要") }
                    IconButton(onClick = onNavigateToTrend) { Icon(Icons.AutoMirrored.Filled.TrendingUp, "沟通趋势") }
                    IconButton(onClick = { showTaskSheet.value = true }) { Icon(Icons.Default.AutoAwesome, "AI 总结") }
                    IconButton(onClick = {
                        viewModel.mutableState.update { it.copy(loading = true) }
                        viewModel.loadSessions()
                    }) { Icon(Icons.Default.Refresh, "刷新") }
                },
            )
        },
    ) { padding ->
        CommunicationSummaryScreenLambda8(viewModel, state, context, { id, _ -> onOpenSession(id, null) },
            showRecentOverview, onOpenReport, expandedGroup).invoke(padding)
    }

    if (showTaskSheet.value) {
        ModalBottomSheet(onDismissRequest = CommunicationSummaryScreenLambda9_1(showTaskSheet)) {
            ScreenComposables.taskSummarySheetContent(
                prompt = taskPrompt.value,
                onPromptChange = { prompt ->
                    taskPrompt.value = prompt
                    viewModel.mutableState.update { it.copy(taskPrompt = prompt) }
                },
                running = state.value.taskGenerating,
                result = state.value.taskResult,
                error = state.value.taskError,
                onRun = { viewModel.runTaskSummary(taskPrompt.value) },
                onCopy = { text ->
                    try {
                        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                        clipboard.setPrimaryClip(ClipData.newPlainText("沟通总结", text))
                        Toast.makeText(context, "已复制到剪贴板", Toast.LENGTH_SHORT).show()
                    } catch (e: Exception) {
                        Toast.makeText(context, "复制失败: ${e.message}", Toast.LENGTH_SHORT).show()
                    }
                },
                onExportTxt = { text ->
                    DocumentScanUtils.shareTextAsFile(context, text, "沟通总结_${System.currentTimeMillis()}.txt", "导出沟通总结", "沟通总结", 0x40)
                },
                onDismiss = { showTaskSheet.value = false },
            )
        }
    }
}

/** 近期概要卡片（列表第一项） */
@Composable
internal fun RecentOverviewItem(viewModel: CommunicationSummaryViewModel, state: State<CommunicationSummaryUiState>, show: MutableState<Boolean>) {
    RecentOverviewCard(state.value, viewModel, show.value) { show.value = !show.value }
}

@Composable
internal fun RecentOverviewCard(state: CommunicationSummaryUiState, viewModel: CommunicationSummaryViewModel, show: Boolean, onToggle: () -> Unit) {
    Card(modifier = Modifier.fillMaxWidth(), shape = RoundedCornerShape(12.dp)) {
        RecentOverviewCardContent(show, state, onToggle, viewModel)(this)
        if (show && (state.recentSessionCount > 0 || state.recentPartnerCount > 0)) {
            Text("近期 ${state.recentSessionCount} 次沟通 · ${state.recentPartnerCount} 位沟通对象",
                modifier = Modifier.padding(start = 12.dp, end = 12.dp, bottom = 12.dp), fontSize = 12.sp)
        }
    }
}

/** 阶段总结卡片（列表第二项） */
@Composable
internal fun StageSummaryItem(viewModel: CommunicationSummaryViewModel, state: State<CommunicationSummaryUiState>, show: MutableState<Boolean>) {
    Card(modifier = Modifier.fillMaxWidth(), shape = RoundedCornerShape(12.dp)) {
        StageSummaryCardContent(show.value, state.value, { show.value = !show.value }, viewModel)
    }
}

/** 一位沟通对象的分组卡片；展开后列出其会话 */
@Composable
internal fun PartnerGroupCard(
    group: PartnerGroup,
    expanded: Boolean,
    onToggle: () -> Unit,
    onOpenReport: (String) -> Unit,
    onOpenSession: (String, Long?) -> Unit,
) {
    Card(modifier = Modifier.fillMaxWidth().clickable(onClick = onToggle), shape = RoundedCornerShape(12.dp)) {
        Column(Modifier.padding(12.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(group.partnerLabel ?: "", fontSize = 15.sp, fontWeight = FontWeight.SemiBold)
                Spacer(Modifier.weight(1f))
                Text("${group.sessionCount} 次沟通", fontSize = 11.sp, color = MaterialTheme.colorScheme.onSurfaceVariant)
            }
            Text("${group.sceneName ?: ""} · ${group.lastInteractionDate ?: ""}", fontSize = 12.sp,
                color = MaterialTheme.colorScheme.onSurfaceVariant)
            group.summary?.let { Text(it, fontSize = 13.sp, modifier = Modifier.padding(top = 6.dp)) }
            if (group.keyTopics.isNotEmpty()) {
                Row(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
                    group.keyTopics.forEach { topic ->
                        SuggestionChip(onClick = PartnerGroupCardLambda3_1_1, label = { PartnerGroupCardLambda3_1_2(topic)() })
                    }
                }
            }
            AnimatedVisibility(expanded) {
                PartnerGroupSessionsContent(group, { onOpenReport(it.id) }, { id, _ -> onOpenSession(id, null) })(this)
            }
        }
    }
}

/** 列表末尾：分组数 */
@Composable
internal fun SummaryFooterItem(state: State<CommunicationSummaryUiState>) {
    Text("共 ${state.value.partnerGroups.size} 组沟通对象", modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp),
        textAlign = TextAlign.Center, fontSize = 11.sp, color = MaterialTheme.colorScheme.onSurfaceVariant)
}

/** 时间范围筛选：选中固定范围 */
internal class CommunicationSummaryScreenLambda8_1_3_1_1(
    private val viewModel: CommunicationSummaryViewModel,
    private val key: String,
) : () -> Unit {
    override fun invoke() {
        viewModel.selectPeriod(key, 0L, 0L)
    }
}

/** 自定义时间范围：先选开始日期，再选结束日期（含当天） */
internal class CommunicationSummaryScreenLambda8_1_3_2(
    private val context: Context,
    private val customRangeStart: MutableState<Long>,
    private val viewModel: CommunicationSummaryViewModel,
) : () -> Unit {
    override fun invoke() {
        val now = Calendar.getInstance()
        DatePickerDialog(context, { _, startYear, startMonth, startDay ->
            customRangeStart.value = Calendar.getInstance().apply { set(startYear, startMonth, startDay, 0, 0, 0); set(Calendar.MILLISECOND, 0) }.timeInMillis
            DatePickerDialog(context, { _, endYear, endMonth, endDay ->
                val end = Calendar.getInstance().apply { set(endYear, endMonth, endDay, 23, 59, 59); set(Calendar.MILLISECOND, 999) }.timeInMillis
                viewModel.selectPeriod("custom", customRangeStart.value, end)
            }, startYear, startMonth, startDay).show()
        }, now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH)).show()
    }
}

internal object SummaryScreenSingletons {
    val customRangeLabel: @Composable () -> Unit = { Text("自定义", fontSize = 12.sp) }

    val emptyGroupsContent: @Composable LazyItemScope.() -> Unit = {
        Column(Modifier.fillMaxWidth().padding(vertical = 40.dp), horizontalAlignment = Alignment.CenterHorizontally) {
            Icon(Icons.Default.Forum, null, Modifier.size(48.dp), tint = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.4f))
            Spacer(Modifier.height(12.dp))
            Text("暂无已完成的沟通记录", color = MaterialTheme.colorScheme.onSurfaceVariant)
            Spacer(Modifier.height(4.dp))
            Text("完成沟通后会自动整理沟通概要", color = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.6f),
                style = MaterialTheme.typography.bodySmall)
        }
    }
}

internal object ScreenComposables {
    /** 重新加载套餐列表：BillingPlanLoader 在 scope 的 IO 线程上运行。 */
    fun loadBillingPlans(
        loading: MutableState<Boolean>,
        plans: MutableState<List<BillingPlan>>,
        scope: kotlinx.coroutines.CoroutineScope,
        snackbarHost: androidx.compose.material3.SnackbarHostState,
    ) {
        scope.launch(kotlinx.coroutines.Dispatchers.IO) { BillingPlanLoader(loading, plans, snackbarHost)() }
    }

    /** 报告生成中：转圈与提示。 */
    @Composable
    fun GeneratingStep() {
        Column(Modifier.fillMaxWidth().padding(vertical = 40.dp), horizontalAlignment = Alignment.CenterHorizontally) {
            CircularProgressIndicator()
            Spacer(Modifier.height(12.dp))
            Text("正在生成报告...")
        }
    }

    /** 时间段筛选片（如 7天/30天/90天） */
    @Composable
    fun TimePeriodChip(label: String, onClick: () -> Unit, selected: Boolean) {
        FilterChip(selected = selected, onClick = onClick, label = { TimePeriodChipLambda1(label)() })
    }

    @Composable
    fun SummarySearchBar(query: String, onQueryChange: (String) -> Unit, onSearch: () -> Unit, searching: Boolean) {
        OutlinedTextField(
            value = query,
            onValueChange = onQueryChange,
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
            placeholder = { Text("搜索沟通记录关键词…") },
            leadingIcon = { Icon(Icons.Default.Search, null) },
            trailingIcon = {
                if (searching) {
                    CircularProgressIndicator(Modifier.size(18.dp), strokeWidth = 2.dp)
                } else if (query.isNotEmpty()) {
                    IconButton(onClick = { onQueryChange("") }) { Icon(Icons.Default.Clear, "清除") }
                }
            },
            singleLine = true,
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
            keyboardActions = KeyboardActions(onSearch = { onSearch() }),
        )
    }

    @Composable
    fun SearchResultsList(
        query: String,
        searching: Boolean,
        results: List<UnifiedSearchResult>,
        error: String?,
        onOpenSession: (String, Long?) -> Unit,
    ) {
        if (searching && results.isEmpty()) {
            Column(Modifier.fillMaxSize(), horizontalAlignment = Alignment.CenterHorizontally, verticalArrangement = Arrangement.Center) {
                CircularProgressIndicator()
            }
            return
        }
        if (error != null && results.isEmpty()) {
            Text(error, modifier = Modifier.fillMaxWidth().padding(24.dp), textAlign = TextAlign.Center,
                color = MaterialTheme.colorScheme.onSurfaceVariant)
            return
        }
        val fmt = remember { SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA) }
        LazyColumn(Modifier.fillMaxSize().padding(horizontal = 16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            item { Text("\"$query\" 共 ${results.size} 条结果", fontSize = 12.sp, color = MaterialTheme.colorScheme.onSurfaceVariant) }
            items(results) { r ->
                Card(modifier = Modifier.fillMaxWidth().clickable { onOpenSession(r.sessionId, r.timestamp) }) {
                    Column(Modifier.padding(12.dp)) {
                        Text("${r.label} · ${fmt.format(Date(r.timestamp))}", fontSize = 11.sp, color = MaterialTheme.colorScheme.primary)
                        Text(r.content, fontSize = 13.sp)
                    }
                }
            }
        }
    }

    @Composable
    fun taskSummarySheetContent(
        prompt: String,
        onPromptChange: (String) -> Unit,
        running: Boolean,
        result: String?,
        error: String?,
        onRun: () -> Unit,
        onCopy: (String) -> Unit,
        onExportTxt: (String) -> Unit,
        onDismiss: () -> Unit,
    ) {
        Column(Modifier.fillMaxWidth().padding(16.dp).verticalScroll(rememberScrollState())) {
            Text("AI 总结", fontSize = 16.sp, fontWeight = FontWeight.SemiBold)
            Spacer(Modifier.height(8.dp))
            OutlinedTextField(
                value = prompt,
                onValueChange = onPromptChange,
                modifier = Modifier.fillMaxWidth(),
                label = { Text("总结任务") },
                placeholder = { Text("例如：总结本月客户提出的主要问题") },
            )
            Spacer(Modifier.height(8.dp))
            Button(onClick = onRun, enabled = !running && prompt.isNotBlank()) {
                if (running) CircularProgressIndicator(Modifier.size(14.dp), strokeWidth = 2.dp) else Text("开始总结")
            }
            error?.let { Text(it, color = MaterialTheme.colorScheme.error, fontSize = 12.sp) }
            if (!result.isNullOrBlank()) {
                Spacer(Modifier.height(8.dp))
                MarkdownBody(result)
                Row {
                    TextButton(onClick = { onCopy(result) }) { Text("复制") }
                    TextButton(onClick = { onExportTxt(result) }) { Text("导出TXT") }
                }
            }
            TextButton(onClick = onDismiss, modifier = Modifier.align(Alignment.End)) { Text("关闭") }
        }
    }

    /** Markdown 正文：标题行加粗，列表与段落逐行显示，强调标记去掉 */
    @Composable
    fun MarkdownBody(markdown: String) {
        Column {
            markdown.lines().forEach { line ->
                val heading = line.trimStart().startsWith("#")
                val text = line.trimStart().trimStart('#').trim().replace("**", "")
                if (heading) Text(text, fontSize = 14.sp, fontWeight = FontWeight.SemiBold)
                else Text(text, fontSize = 13.sp, lineHeight = 19.sp)
            }
        }
    }

    /** A count with thousands separators (12345 → "12,345"), as the API log card shows tokens. */
    fun formatNumber(value: Int): String = String.format(Locale.US, "%,d", value)
}
