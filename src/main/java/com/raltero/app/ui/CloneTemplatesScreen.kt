package com.raltero.app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Card
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import com.raltero.app.RalteRoApp

/**
 * 路由 clone-templates：销冠话术克隆。从已完成的练习中由 AI 提炼话术模板，
 * 模板可分发给全员（生成话术卡）或删除。
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CloneTemplatesScreen(navController: NavController) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val database = remember { (context.applicationContext as RalteRoApp).database }
    val templates by database.cloneTemplateDao().getAllTemplates().collectAsState(initial = emptyList())
    val completed by database.sessionDao().getSessionsByStatus("completed").collectAsState(initial = emptyList())
    val practiceSessions = completed.filter { it.sessionType == "practice" }
    val isExtracting = remember { mutableStateOf(false) }
    val onExtract = remember { SessionExtractHandler(scope, database, isExtracting, context) }
    val onDistribute = remember { TemplateDistributeHandler(scope, database) }
    val onDelete = remember { TemplateDeleteHandler(scope, database) }

    Scaffold(
        topBar = {
            TopAppBar(
                title = { CloneTemplateScreenLambda1() },
                navigationIcon = {
                    IconButton(onClick = { navController.popBackStack() }) { CloneTemplateScreenLambda2() }
                }
            )
        }
    ) { padding ->
        LazyColumn(
            Modifier.fillMaxSize().padding(padding).padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.spacedBy(10.dp)
        ) {
            if (isExtracting.value) item { LinearProgressIndicator(Modifier.fillMaxWidth()) }
            item { Text("从练习中提炼", fontWeight = FontWeight.Bold, modifier = Modifier.padding(top = 8.dp)) }
            if (practiceSessions.isEmpty()) item { Text("暂无已完成的练习", fontSize = 13.sp) }
            items(practiceSessions, key = { "s_" + it.id }) { session ->
                Row(Modifier.fillMaxWidth()) {
                    Text("${session.sceneName} · ${session.visitPurpose}", Modifier.weight(1f), fontSize = 14.sp)
                    TextButton(onClick = { onExtract(session) }, enabled = !isExtracting.value) { Text("提炼话术模板") }
                }
            }
            item { Text("话术模板", fontWeight = FontWeight.Bold, modifier = Modifier.padding(top = 8.dp)) }
            if (templates.isEmpty()) item { Text("暂无话术模板", fontSize = 13.sp) }
            items(templates, key = { it.id }) { template ->
                Card(Modifier.fillMaxWidth()) {
                    Column(Modifier.padding(12.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
                        Text(template.title, fontWeight = FontWeight.SemiBold)
                        Text(
                            "${template.sceneName} · ${template.category} · 原评分 ${template.overallScore}",
                            fontSize = 12.sp, color = MaterialTheme.colorScheme.onSurfaceVariant
                        )
                        if (template.distributeStatus == "distributed") {
                            Text("已分发 ${template.distributeCount} 次", fontSize = 12.sp, color = MaterialTheme.colorScheme.primary)
                        }
                        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                            OutlinedButton(onClick = { onDistribute(template) }) { with(CloneTemplateScreenLambda3) { invoke() } }
                            OutlinedButton(onClick = { onDelete(template) }) { with(CloneTemplateScreenLambda4) { invoke() } }
                        }
                    }
                }
            }
        }
    }
}
