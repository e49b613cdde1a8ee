/*
 * Turns pasted, shared, picked or session-stored text into an AI summary, answers follow-up
 * questions and can save the result to the knowledge base. ChatScreen seeds
 * DocumentAnalysisViewModel once per session id. DocumentAnalysisContent then collects the view
 * model's uiState and draws every control from it. Each control calls a view model method, and the
 * screen redraws from the new state it emits. Only the draft question is held locally.
 */
package com.raltero.app.ui

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.raltero.app.SharedUiState
import com.raltero.app.viewmodel.DocumentAnalysisViewModel

/**
 * 路由 document-analysis：粘贴、分享或选取的文档 → AI 概要、追问，一键沉淀到知识库；document-analysis/{sessionId}
 * 载入该会话的记录作为待分析文本。The route bodies call it: `ChatRoute` with the shared text and its
 * kind, `SessionDetailRoute` with the session id (null when the route has none).
 */
@Composable
fun ChatScreen(onBack: () -> Unit, initialText: String = "", isChat: Boolean = false, sessionId: String? = null) {
    // viewModel() ties the instance to the current ViewModelStoreOwner, so its state outlives
    // recomposition.
    val viewModel: DocumentAnalysisViewModel = viewModel()
    // 分享或选取来的文档正文（链接已取回正文），取用后清空，避免返回时重复载入。
    LaunchedEffect(sessionId) {
        // A session id wins over initialText. The effect is keyed on sessionId only, so a change
        // to initialText alone does not reload.
        if (sessionId != null) viewModel.loadFromSession(sessionId)
        else if (initialText.isNotBlank()) {
            viewModel.setInput(initialText, isChat)
            // Only the shared-text path clears the shared value; loading from a session leaves it
            // untouched.
            SharedUiState.sharedText.value = null
        }
    }
    DocumentAnalysisContent(onBack, viewModel)
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun DocumentAnalysisContent(onBack: () -> Unit, viewModel: DocumentAnalysisViewModel) {
    val state by viewModel.uiState.collectAsState()
    val context = LocalContext.current
    val question = remember { mutableStateOf("") }
    // GetContent accepts any picked content. Cancelling yields null and changes nothing, and only
    // the second element of readUploadFile's pair goes to loadDocument.
    val picker = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        if (uri != null) viewModel.loadDocument(uri, readUploadFile(context, uri).second)
    }

    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text("文档分析") },
                navigationIcon = { IconButton(onClick = onBack, content = DocumentAnalysisScreenLambda1) }
            )
        }
    ) { padding ->
        LazyColumn(
            Modifier.fillMaxSize().padding(padding),
            contentPadding = PaddingValues(16.dp),
            verticalArrangement = Arrangement.spacedBy(10.dp)
        ) {
            item(content = DocumentAnalysisScreenLambda4)
            item {
                Row(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
                    // Switching mode resends the current text with the new flag, so the typed text
                    // is kept.
                    FilterChip(selected = !state.chatMode, onClick = { viewModel.setInput(state.inputText, false) }, label = { Text("文档") })
                    FilterChip(selected = state.chatMode, onClick = { viewModel.setInput(state.inputText, true) }, label = { Text("聊天记录") })
                    OutlinedButton(onClick = { picker.launch("*/*") }, enabled = !state.loadingDoc) { Text(if (state.loadingDoc) "读取中…" else "选取文件") }
                }
            }
            item {
                OutlinedTextField(
                    state.inputText,
                    { viewModel.setInput(it, state.chatMode) },
                    Modifier.fillMaxWidth().heightIn(min = 140.dp),
                    label = DocumentAnalysisScreenLambda5,
                    placeholder = DocumentAnalysisScreenLambda6
                )
            }
            item {
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    // Both summary buttons share the analyzing flag, so a brief and a detailed
                    // request cannot run at once.
                    Button(onClick = { viewModel.analyze(brief = true) }, enabled = !state.analyzing) { Text("精简概要") }
                    OutlinedButton(onClick = { viewModel.analyze(brief = false) }, enabled = !state.analyzing) { Text("详细概要") }
                    // This button has no enabled condition, so it stays clickable during analysis.
                    OutlinedButton(onClick = { viewModel.depositToKnowledgeBase() }, content = DocumentAnalysisScreenLambda7)
                }
            }
            // The error row exists only while the state carries a non-null error.
            state.error?.let { item { Text(it, color = MaterialTheme.colorScheme.error, fontSize = 13.sp) } }
            if (state.depositMessage.isNotBlank()) item { Text(state.depositMessage, color = MaterialTheme.colorScheme.primary, fontSize = 13.sp) }
            if (state.analyzing) item { DocumentAnalysisScreenLambda8() }
            if (state.summary.isNotBlank()) {
                item {
                    Card(Modifier.fillMaxWidth()) {
                        Column(Modifier.padding(14.dp)) {
                            Text("学习概要", fontWeight = FontWeight.Bold)
                            Text(state.summary, fontSize = 14.sp)
                        }
                    }
                }
            }
            // Items have no key, so rows are matched by position as the history grows.
            items(state.qaHistory) { qa ->
                Column {
                    Text("问：${qa.question}", fontWeight = FontWeight.Medium, fontSize = 14.sp)
                    Text(qa.answer, fontSize = 14.sp)
                }
            }
            item {
                Row {
                    OutlinedTextField(question.value, { question.value = it }, Modifier.weight(1f), placeholder = DocumentAnalysisScreenLambda2)
                    // The draft is cleared as soon as the question is handed to the view model,
                    // before any answer arrives. The button stays disabled while an answer is
                    // loading.
                    Button(
                        onClick = {
                            viewModel.askQuestion(question.value)
                            question.value = ""
                        },
                        enabled = !state.qaLoading,
                        modifier = Modifier.padding(start = 8.dp)
                    ) { Text("提问") }
                }
            }
            // The spinner appears below the question row while an answer is pending.
            if (state.qaLoading) item { DocumentAnalysisScreenLambda8() }
            item(content = DocumentAnalysisScreenLambda10)
        }
    }
}
