/*
 * Offers AI assistant panels for several pages, all drawn by one private AiAssistantPanel. The
 * public functions differ only in the scene title, the context supplier, the value that triggers a
 * reload and an extra hint. The panel keeps the advice and question-and-answer state and reloads
 * advice whenever the scene or the refresh key changes. It then passes its state, engine and scope
 * to AiAssistantPanelCardContent.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.raltero.app.engine.AiEngine

/** AI 导师入口：就当前场景（[contextProvider] 给出题目与作答情况）的 AI 助手面板，每作答一题重新给出建议 */
@Composable
fun AiTutorEntry(scene: String, contextProvider: () -> String, answeredCount: Int) {
    // Passing answeredCount as the refresh key makes each newly answered question reload the
    // advice.
    AiAssistantPanel(scene, contextProvider, answeredCount, "")
}

/**
 * AI 助手面板：卡片内容是 [AiAssistantPanelCardContent]（顾问建议与问答）。进入页面时、[refreshKey] 变化时
 * 自动加载建议（[AdviceLoader]；页面内容为空时不请求）。
 */
@Composable
private fun AiAssistantPanel(scene: String, buildContext: () -> String, refreshKey: Any?, extraHint: String) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // Built once with the application context, so the engine holds no reference to the activity.
    val aiEngine = remember { AiEngine(context.applicationContext) }
    val advice = remember { mutableStateOf("") }
    val adviceLoading = remember { mutableStateOf(false) }
    val briefMode = remember { mutableStateOf(true) }
    val qaInput = remember { mutableStateOf("") }
    val answerLoading = remember { mutableStateOf(false) }
    val answer = remember { mutableStateOf("") }
    // A change in scene or refreshKey cancels any load still running and starts a new one.
    LaunchedEffect(scene, refreshKey) {
        AdviceLoader(buildContext, aiEngine, scene, extraHint, advice, adviceLoading, briefMode)()
    }
    Card(Modifier.fillMaxWidth().padding(top = 12.dp)) {
        AiAssistantPanelCardContent(buildContext, scope, aiEngine, scene, extraHint, advice, adviceLoading, briefMode,
            qaInput, answerLoading, answer).invoke(this)
    }
}

/** 页面底部的 AI 助手：只在 [enabled] 时出现，上下文由 [getContext] 给出 */
@Composable
fun aiAssistantPanel(subjectLabel: String, getContext: () -> String, enabled: Boolean) {
    // The refresh key here is always true when reached, so advice reloads only when the subject
    // label changes.
    if (enabled) AiAssistantPanel(subjectLabel, getContext, enabled, "")
}

/** 页面底部的 AI 助手（试卷页：带上本次得分） */
@Composable
fun aiAssistantPanel(pageName: String, extraContext: () -> String, score: Int) {
    // The score is the refresh key, so each new score reloads the advice.
    AiAssistantPanel(pageName, extraContext, score, "")
}

/** 全局 AI 助手（首页）：[context] 给出使用者与首页概况，[instruction] 是给助手的固定要求 */
@Composable
fun aiAssistantPanel(title: String, context: () -> String, instruction: String) {
    // With a null refresh key, advice loads once per title, and the instruction goes to the panel
    // as its extra hint.
    AiAssistantPanel(title, context, null, instruction)
}
