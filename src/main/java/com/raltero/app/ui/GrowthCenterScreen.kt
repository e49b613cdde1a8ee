/*
 * Shows the user's ability growth and the organization's best practices, followed by buttons that
 * open related screens. On first composition, and again whenever the user id changes, a
 * LaunchedEffect loads the growth track and then the best practices into remembered state. It then
 * clears the loading flag, and the lazy list reacts to that state. The growth card appears only
 * once a result exists. The empty-practices message waits until loading has ended.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Card
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.raltero.app.cloud.CloudService
import com.raltero.app.engine.backend.BackendFactory
import com.raltero.app.data.PersonalKnowledgeItem
import com.raltero.app.engine.innovation.BestPracticeService
import com.raltero.app.engine.innovation.GrowthResult
import com.raltero.app.engine.innovation.GrowthTrackingService

/**
 * Maps ability keys to Chinese labels; a key missing here is shown as the raw key.
 */
private val abilityNames = mapOf(
    "communication" to "沟通表达",
    "insight" to "需求洞察",
    "objection" to "异议处理",
    "knowledge" to "知识积累",
    "practice" to "模拟演练",
    "review" to "复盘总结"
)

/**
 * 路由 growth-center 的正文（AppNavigationRoute123）：能力成长轨迹、组织最佳实践，以及知识、话术、
 * 记忆、考勤各入口。
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun growthCenterScreen(
    onBack: () -> Unit,
    onKnowledgeBase: () -> Unit,
    onPersonalKnowledge: () -> Unit,
    onScripts: () -> Unit,
    onAiMemory: () -> Unit,
    onVoiceprintAttendance: () -> Unit,
    onScriptCards: () -> Unit
) {
    // The backend API client's user id is preferred, and CloudService's id is used when the
    // backend or its client is absent.
    val userId = BackendFactory.backend?.apiClient?.userId ?: CloudService.userId
    val growth = remember { mutableStateOf<GrowthResult?>(null) }
    val practices = remember { mutableStateOf<List<PersonalKnowledgeItem>>(emptyList()) }
    val loading = remember { mutableStateOf(true) }
    // The two loads run one after the other, and loading clears only after both have returned.
    LaunchedEffect(userId) {
        // The growth track is requested with 30 as its second argument.
        growth.value = GrowthTrackingService.getGrowthTrack(userId, 30)
        // Best practices are searched with a limit of 10 and an empty query.
        practices.value = BestPracticeService.searchBestPractices(10, "", userId)
        loading.value = false
    }
    Scaffold(
        topBar = {
            TopAppBar(
                title = GrowthCenterLambda1,
                navigationIcon = {
                    IconButton(onClick = onBack) { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "返回") }
                }
            )
        }
    ) { padding ->
        LazyColumn(
            Modifier.fillMaxSize().padding(padding).padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.spacedBy(10.dp)
        ) {
            // The progress bar is the first item for as long as the loads are running.
            if (loading.value) item { LinearProgressIndicator(Modifier.fillMaxWidth()) }
            // A null result, before loading or after a null return, omits the whole growth card.
            growth.value?.let { result ->
                item {
                    Card(Modifier.fillMaxWidth()) {
                        Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
                            Text("能力成长轨迹", fontWeight = FontWeight.Bold)
                            // Scores appear in the map's iteration order, each as label and value,
                            // for example "沟通表达：80".
                            result.currentScores.forEach { (key, score) ->
                                Text("${abilityNames[key] ?: key}：$score", fontSize = 13.sp)
                            }
                            // A blank summary is skipped so the card doesn't show an empty line.
                            if (result.summary.isNotBlank()) Text(result.summary, fontSize = 13.sp)
                            result.recommendations.forEach { Text("· $it", fontSize = 12.sp) }
                        }
                    }
                }
            }
            // This is the knowledge-graph header card, drawn with GrowthCenterLambda12.
            item { Card(Modifier.fillMaxWidth(), content = GrowthCenterLambda12) }
            // The loading check keeps "暂无最佳实践" from showing before the search has returned.
            if (!loading.value && practices.value.isEmpty()) item { Text("暂无最佳实践", fontSize = 13.sp) }
            // Each practice becomes a card that shows only its title.
            items(practices.value) { practice ->
                Card(Modifier.fillMaxWidth()) {
                    Text(practice.title, Modifier.padding(12.dp), fontSize = 14.sp)
                }
            }
            // The entry buttons are grouped in one item so they keep a tighter 6dp spacing than
            // the list's 10dp.
            item {
                Column(verticalArrangement = Arrangement.spacedBy(6.dp)) {
                    OutlinedButton(onClick = onScriptCards, modifier = Modifier.fillMaxWidth()) { Text("话术卡") }
                    OutlinedButton(onClick = onScripts, modifier = Modifier.fillMaxWidth()) { Text("话术收藏") }
                    OutlinedButton(onClick = onKnowledgeBase, modifier = Modifier.fillMaxWidth()) { Text("知识库") }
                    OutlinedButton(onClick = onPersonalKnowledge, modifier = Modifier.fillMaxWidth()) { Text("个人知识") }
                    OutlinedButton(onClick = onAiMemory, modifier = Modifier.fillMaxWidth()) { Text("AI记忆") }
                    OutlinedButton(onClick = onVoiceprintAttendance, modifier = Modifier.fillMaxWidth()) { Text("声纹考勤") }
                }
            }
        }
    }
}
