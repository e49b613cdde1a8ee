/*
 * Builds the portrait screen from two sources: PortraitViewModel's state flow, collected as
 * Compose state, and a locally remembered growth-stats map filled by a separate loader. The
 * scrolling column renders top to bottom: loading text (which stops everything else), status
 * message, profile card, optional stats and scene-tag cards, radar, the two knowledge sections,
 * the training-plan entry, further view-model cards, the feedback card and optional correction
 * history. Several child cards receive the State holder itself rather than the snapshot s, while
 * the knowledge sections and profile card get values read from s.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import com.raltero.app.viewmodel.PortraitViewModel

/**
 * 路由 portrait：使用者画像与能力雷达。画像五维度（PortraitProfileCard）来自用户表，近30天成长统计，雷达取技能评分各维度平均；
 * 我的观点（本人语音沉淀）与学习内容（他人语音、分享的文档）两节知识卡，智能训练计划入口（training-plan）；
 * 反馈由 AI 重写画像，偏好条目可一键提炼。
 */
@Composable
fun PortraitScreen(navController: NavController) {
    val viewModel: PortraitViewModel = viewModel()
    val state = viewModel.state.collectAsState()
    // Keyed on Unit, so the load starts when the screen enters composition, not on each
    // recomposition. Leaving the screen and coming back starts it again.
    LaunchedEffect(Unit) { loadPortraitOnStart(viewModel) }
    val context = LocalContext.current
    // While this stays null the stats card is not drawn. Only a non-null map from the loader makes
    // it appear.
    val growthStats = remember { mutableStateOf<Map<String, Int>?>(null) }
    LaunchedEffect(Unit) { loadPortraitGrowthStats(context, growthStats) }
    Scaffold(topBar = { PortraitTopBar(onBack = { navController.popBackStack() }) }) { padding ->
        val s = state.value
        Column(
            Modifier.fillMaxSize().padding(padding).verticalScroll(rememberScrollState()).padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.spacedBy(10.dp)
        ) {
            // return@Column ends the column's content early, so while loading, even the status
            // message and cards are skipped.
            if (s.loading) {
                Text("正在加载画像...")
                return@Column
            }
            // The same text slot serves errors and notices; messageIsError only picks the colour.
            s.message?.let {
                Text(it, color = if (s.messageIsError) MaterialTheme.colorScheme.error else MaterialTheme.colorScheme.primary, fontSize = 13.sp)
            }
            val user = s.user
            Card(Modifier.fillMaxWidth()) {
                // PortraitProfileCard(user) returns a lambda, which is then invoked with this
                // Card's ColumnScope as receiver.
                if (user == null) Text("暂无画像", Modifier.padding(16.dp)) else PortraitProfileCard(user)(this)
                // orEmpty turns a null user into "", so a missing user and a blank summary both
                // show the same placeholder sentence.
                Text(
                    user?.portraitSummary.orEmpty().ifBlank { "暂无画像摘要。完成一次沟通并生成报告后，画像会自动建立。" },
                    fontSize = 13.sp, modifier = Modifier.padding(start = 16.dp, end = 16.dp, bottom = 16.dp)
                )
            }
            // Shown for any non-null map, so an empty map still produces a card.
            growthStats.value?.let { stats -> Card(Modifier.fillMaxWidth()) { PortraitStatsCard(stats)(this) } }
            // The tag card appears only when there is at least one tag. It is handed state, not s.
            if (s.sceneTags.isNotEmpty()) Card(Modifier.fillMaxWidth()) { PortraitSceneTagsCard(state) }
            Card(Modifier.fillMaxWidth()) { PortraitRadarCard(state) }
            // Each knowledge item is reduced to a title/content pair; no other fields reach the
            // section.
            KnowledgeSection("我的观点", "来自您本人语音的要点与观点", s.myOpinions.map { it.title to it.content }, ViewpointAccent)
            KnowledgeSection("学习内容", "他人语音及分享的图片/文档/语音沉淀", s.learningContent.map { it.title to it.content }, LearningAccent)
            // navigate() resolves the route string "training-plan" against the nav graph, so it
            // must match the registered route exactly.
            Card(onClick = { navController.navigate("training-plan") }, modifier = Modifier.fillMaxWidth()) { PortraitScreenLambda3(this) }
            Card(Modifier.fillMaxWidth()) { PortraitCardContent(state, viewModel) }
            Card(Modifier.fillMaxWidth()) {
                Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(6.dp)) {
                    Text("画像反馈", fontWeight = FontWeight.Bold)
                    PortraitStatusContent(viewModel, state).Content()
                    // Disabled while s.submitting is true, so another tap cannot start a second
                    // submission until the flag clears.
                    Button(onClick = { viewModel.submitFeedback() }, enabled = !s.submitting) { SubmitButtonContent(state) }
                }
            }
            // The correction history card is drawn only when the log has entries.
            if (s.correctionLog.isNotEmpty()) Card(Modifier.fillMaxWidth()) { PortraitHistoryContent(state) }
        }
    }
}
