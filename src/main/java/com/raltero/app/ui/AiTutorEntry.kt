package com.raltero.app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.raltero.app.ui.components.MarkdownText
import com.raltero.app.viewmodel.SyncAiEngineProvider
import kotlinx.coroutines.launch

/** AI 导师入口：就当前场景（[contextProvider] 给出题目与作答情况）向 AI 提问 */
@Composable
fun AiTutorEntry(scene: String, contextProvider: () -> String, answeredCount: Int) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    var question by remember { mutableStateOf("") }
    var answer by remember { mutableStateOf("") }
    var asking by remember { mutableStateOf(false) }
    Card(Modifier.fillMaxWidth().padding(top = 12.dp)) {
        Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Text("AI 导师 · $scene", style = MaterialTheme.typography.titleSmall)
            Text(if (answeredCount > 0) "已作答 $answeredCount 题，有不懂的地方可以问我" else "做题遇到困难？可以问我思路", style = MaterialTheme.typography.bodySmall)
            OutlinedTextField(value = question, onValueChange = { question = it }, modifier = Modifier.fillMaxWidth(), placeholder = { Text("输入你的问题") })
            OutlinedButton(enabled = question.isNotBlank() && !asking, onClick = {
                asking = true
                scope.launch {
                    answer = try {
                        SyncAiEngineProvider(context.applicationContext as android.app.Application, "AiTutor")()
                            .askTutor(scene, contextProvider(), question)
                    } catch (e: Exception) {
                        "AI 导师暂时无法回答：${e.message}"
                    }
                    asking = false
                }
            }) { Text("问 AI 导师") }
            if (asking) CircularProgressIndicator()
            if (answer.isNotBlank()) MarkdownText(text = answer)
        }
    }
}

/** 页面底部的 AI 助手：只在 [enabled] 时出现，上下文由 [getContext] 给出 */
@Composable
fun aiAssistantPanel(subjectLabel: String, getContext: () -> String, enabled: Boolean) {
    if (enabled) AiTutorEntry(scene = subjectLabel, contextProvider = getContext, answeredCount = 0)
}

/** 页面底部的 AI 助手（试卷页：带上本次得分） */
@Composable
fun aiAssistantPanel(pageName: String, extraContext: () -> String, score: Int) {
    AiTutorEntry(scene = pageName, contextProvider = extraContext, answeredCount = 0)
}

/** 全局 AI 助手（首页）：[context] 给出使用者与首页概况，[instruction] 是给助手的固定要求 */
@Composable
fun aiAssistantPanel(title: String, context: () -> String, instruction: String) {
    AiTutorEntry(scene = title, contextProvider = { instruction + "\n" + context() }, answeredCount = 0)
}
