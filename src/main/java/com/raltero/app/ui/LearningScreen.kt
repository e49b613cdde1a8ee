package com.raltero.app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.raltero.app.viewmodel.PracticeUiState
import com.raltero.app.viewmodel.PracticeViewModel

/**
 * 路由 learning：模拟拜访。整页在功能门禁 practice_visit 之后；门禁的开通入口去 paywall，
 * 页内的会员入口去 member。
 */
@Composable
fun LearningScreen(navController: NavController) {
    featureGate(
        featureKey = "practice_visit",
        onUpgrade = { navController.navigate("paywall") },
        content = {
            LearningScreen(
                onBack = LearningPopAction(navController),
                onOpenReport = ReportOpener(navController),
                onNavigateToMember = MemberNavigation(navController),
                onOpenHistoryReports = HistoryReportsNavigation(navController)
            )
        }
    )
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun LearningScreen(
    onBack: () -> Unit,
    onOpenReport: (String) -> Unit,
    onNavigateToMember: () -> Unit,
    onOpenHistoryReports: (reportId: String, focus: String) -> Unit
) {
    val practiceViewModel: PracticeViewModel = viewModel()
    val practiceUiState = practiceViewModel.uiState.collectAsState()
    Scaffold(
        topBar = { LearningScreenLambda5(practiceUiState, onBack)() },
        content = { LearningScreenLambda6(practiceViewModel, onBack, onOpenHistoryReports)(it) }
    )
}

/**
 * 模拟拜访的正文：未开始时是准备表单（角色、客户信息、AI 调研），练习中是对话与输入，
 * 结束后是 AI 点评。
 */
@Composable
internal fun ColumnScope.PracticeContent(
    practiceViewModel: PracticeViewModel,
    onBack: () -> Unit,
    onOpenHistoryReports: (reportId: String, focus: String) -> Unit
) {
    val state by practiceViewModel.uiState.collectAsState()
    state.errorMessage?.let { msg ->
        Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp), verticalAlignment = Alignment.CenterVertically) {
            Text(msg, color = MaterialTheme.colorScheme.error, fontSize = 13.sp, modifier = Modifier.weight(1f))
            TextButton(onClick = { practiceViewModel.clearVoiceError() }) { Text("知道了") }
        }
    }
    when {
        state.reviewJson != null -> PracticeReview(state, onBack, { practiceViewModel.resetPractice() }, onOpenHistoryReports)
        state.reviewGenerating -> Column(Modifier.fillMaxSize(), Arrangement.Center, Alignment.CenterHorizontally) {
            CircularProgressIndicator()
            Text("AI点评生成中…", modifier = Modifier.padding(top = 12.dp))
        }
        state.isPracticing -> PracticeSession(state, practiceViewModel)
        else -> PracticeSetup(state, practiceViewModel)
    }
}

@Composable
private fun ColumnScope.PracticeSetup(state: PracticeUiState, vm: PracticeViewModel) {
    Column(
        Modifier.weight(1f).fillMaxWidth().verticalScroll(rememberScrollState()).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        Text("练习模式", fontWeight = FontWeight.Bold)
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            FilterChip(state.mode == "ai_customer", { vm.setMode("ai_customer") }, { Text("AI扮演客户") })
            FilterChip(state.mode == "ai_manager", { vm.setMode("ai_manager") }, { Text("AI扮演拜访人") })
            FilterChip(state.mode == "live_whisper", { vm.setMode("live_whisper") }, { Text("实战耳语") })
        }
        OutlinedTextField(state.companyInfo, vm::setCompanyInfo, Modifier.fillMaxWidth(), label = { Text("企业/客户名称") })
        OutlinedTextField(state.industry, vm::setIndustry, Modifier.fillMaxWidth(), label = { Text("行业") })
        OutlinedTextField(state.contactRole, vm::setContactInfo, Modifier.fillMaxWidth(), label = { Text("联系人职位") })
        OutlinedTextField(state.knownInfo, vm::setKnownInfo, Modifier.fillMaxWidth(), label = { Text("已知信息") })
        OutlinedTextField(state.visitPurpose, vm::setVisitPurpose, Modifier.fillMaxWidth(), label = { Text("拜访目的") })
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            OutlinedButton(onClick = { vm.researchCustomer() }, enabled = !state.researchLoading) {
                Text(if (state.researchLoading) "调研中…" else "AI调研客户")
            }
            OutlinedButton(onClick = { vm.researchProduct() }, enabled = !state.productResearchLoading) {
                Text(if (state.productResearchLoading) "调研中…" else "AI调研产品方案")
            }
        }
        state.researchError?.let { Text(it, color = MaterialTheme.colorScheme.error, fontSize = 13.sp) }
        state.productResearchError?.let { Text(it, color = MaterialTheme.colorScheme.error, fontSize = 13.sp) }
        OutlinedTextField(
            state.customerProfile, vm::setCustomerProfile, Modifier.fillMaxWidth(),
            label = { Text("客户画像") }, minLines = 3
        )
        Button(onClick = { vm.startPractice() }, modifier = Modifier.fillMaxWidth()) { Text("开始练习") }
    }
}

@Composable
private fun ColumnScope.PracticeSession(state: PracticeUiState, vm: PracticeViewModel) {
    var input by remember { mutableStateOf("") }
    LazyColumn(
        Modifier.weight(1f).fillMaxWidth().padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.spacedBy(6.dp)
    ) {
        items(state.messages, key = { it.id }) { msg ->
            val who = when (msg.role) {
                "suggestion" -> "教练"
                "professional" -> if (state.mode == "ai_manager") "AI拜访人" else "我"
                else -> if (state.mode == "ai_manager") "我" else "AI客户"
            }
            Card(Modifier.fillMaxWidth()) {
                Column(Modifier.padding(10.dp)) {
                    Text(who, fontSize = 11.sp, color = MaterialTheme.colorScheme.primary)
                    Text(msg.content, fontSize = 14.sp)
                }
            }
        }
        if (state.aiThinking) item { Text("AI思考中…", fontSize = 12.sp) }
    }
    state.whisperTip?.let { Text("提示：$it", modifier = Modifier.padding(horizontal = 16.dp), fontSize = 13.sp) }
    Row(Modifier.fillMaxWidth().padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
        OutlinedTextField(input, { input = it }, Modifier.weight(1f), placeholder = { Text("输入你要说的话") })
        TextButton(onClick = { vm.submitText(input); input = "" }) { Text("发送") }
        TextButton(onClick = { if (state.isMicRecording) vm.stopMicRecording() else vm.startMicRecording() }) {
            Text(if (state.isMicRecording) "停止" else "语音")
        }
    }
    Button(onClick = { vm.endAndReview() }, modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 4.dp)) {
        Text("结束并点评")
    }
}

private val skillLabels = listOf(
    "opening" to "开场建立关系",
    "discovery" to "需求挖掘",
    "recommendation" to "产品推荐",
    "objection" to "异议处理",
    "closing" to "结束语/促成",
)

@Composable
private fun ColumnScope.PracticeReview(
    state: PracticeUiState,
    onBack: () -> Unit,
    onRetry: () -> Unit,
    onOpenHistoryReports: (reportId: String, focus: String) -> Unit
) {
    val review = remember(state.reviewJson) {
        try { JsonParser.parseString(state.reviewJson).asJsonObject } catch (e: Exception) { JsonObject() }
    }
    fun number(obj: JsonObject?, key: String): Double = try { obj?.get(key)?.asDouble ?: 0.0 } catch (e: Exception) { 0.0 }
    fun list(key: String): List<String> = try {
        review.getAsJsonArray(key)?.map { if (it.isJsonPrimitive) it.asString else it.toString() } ?: emptyList()
    } catch (e: Exception) { emptyList() }
    Column(
        Modifier.weight(1f).fillMaxWidth().verticalScroll(rememberScrollState()).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        Text("练习复盘", fontWeight = FontWeight.Bold, fontSize = 18.sp)
        Text("${state.sceneName.ifBlank { "模拟拜访" }} · 用时 ${state.durationSeconds / 60}分${state.durationSeconds % 60}秒", fontSize = 12.sp)
        Text("综合评分 ${"%.1f".format(number(review, "overallScore"))}", fontWeight = FontWeight.Bold, fontSize = 16.sp)
        val summary = try { review.get("summary")?.asString ?: "" } catch (e: Exception) { "" }
        if (summary.isNotBlank()) Text(summary)
        Text("技能评分", fontWeight = FontWeight.Bold)
        val skills = try { review.getAsJsonObject("skillScores") } catch (e: Exception) { null }
        skillLabels.forEach { (key, label) -> Text("$label：${"%.1f".format(number(skills, key))}") }
        list("strengths").takeIf { it.isNotEmpty() }?.let { items ->
            Text("亮点", fontWeight = FontWeight.Bold)
            items.forEach { Text("· $it") }
        }
        list("improvements").takeIf { it.isNotEmpty() }?.let { items ->
            Text("待改进", fontWeight = FontWeight.Bold)
            items.forEach { Text("· $it") }
        }
        Row(horizontalArrangement = Arrangement.spacedBy(10.dp)) {
            OutlinedButton(onClick = onBack, modifier = Modifier.weight(1f)) { Text("返回") }
            Button(onClick = onRetry, modifier = Modifier.weight(1f)) { Text("再练一次") }
        }
        TextButton(onClick = { onOpenHistoryReports("", "practice") }) { Text("历史练习报告") }
    }
}
