/*
 * Hotword library screen. It collects the global and session word flows from HotwordLibraryHolder.
 * It suggests labeled voiceprint names not yet among the global words. The user can add words by
 * typing, by tapping a suggestion or through a bulk-import dialog, and can export the global list
 * through a share chooser. Single adds go through HotwordLibraryHolder.store.add, whose Boolean
 * result picks the snackbar text; messages are shown by launching on the remembered scope.
 */
package com.raltero.app.ui

import android.content.Intent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SuggestionChip
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.raltero.app.RalteRoApp
import com.raltero.app.cloud.CloudService
import com.raltero.app.engine.backend.BackendFactory
import hotword.HotwordLibraryHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Route "hotword-library": the global hotwords (kept, at most 100) and this session's hotwords,
 * which the cloud recognizer sends with each recording.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun HotwordLibraryScreen(onBack: () -> Unit) {
    val global = HotwordLibraryHolder.hotwords.collectAsState()
    val session = HotwordLibraryHolder.sessionWords.collectAsState()
    val input = remember { mutableStateOf("") }
    val snackbarHostState = remember { SnackbarHostState() }
    val scope = rememberCoroutineScope()
    val context = LocalContext.current
    val showImportDialog = remember { mutableStateOf(false) }
    val importText = remember { mutableStateOf("") }
    // Suggested: the names of labeled voiceprints that aren't hotwords yet.
    val suggestions = remember { mutableStateOf(emptyList<String>()) }
    // Keyed on the global list, so suggestions are recomputed whenever it changes and a name drops
    // out once added. userId falls back to CloudService.userId when the backend or its apiClient
    // is null. For example, speakers ["张老师", "", "张老师"] with 张老师 already global give no
    // suggestions.
    LaunchedEffect(global.value) {
        val userId = BackendFactory.backend?.apiClient?.userId ?: CloudService.userId
        suggestions.value = RalteRoApp.instance.database.voiceprintDao().getLabeledVoiceprints(userId)
            .map { it.speakerName }.filter { it.isNotBlank() && it !in global.value }.distinct()
    }

    // The body is delegated to HotwordLibraryContent, which receives every piece of state the
    // screen holds.
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text("热词库") },
                navigationIcon = { IconButton(onClick = onBack) { HotwordLibraryScreenLambda2() } },
                actions = {
                    IconButton(onClick = { showImportDialog.value = true }) { HotwordLibraryScreenLambda3() }
                    IconButton(onClick = {
                        // The global words as they stand at the tap, one a line.
                        val send = Intent(Intent.ACTION_SEND)
                        send.type = "text/plain"
                        send.putExtra(Intent.EXTRA_TEXT, global.value.joinToString("\n"))
                        send.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        context.startActivity(Intent.createChooser(send, "导出热词"))
                    }) { HotwordLibraryScreenLambda4() }
                }
            )
        },
        snackbarHost = { SnackbarHost(snackbarHostState) }
    ) { padding ->
        HotwordLibraryContent(padding, suggestions.value, scope, snackbarHostState, input, session, global)
    }
    // The import dialog is composed only while the flag is true; its lambdas share the flag, the
    // text, the scope and the snackbar host.
    if (showImportDialog.value) {
        AlertDialog(
            onDismissRequest = HotwordImportDismissLambda(showImportDialog),
            title = { Text("批量导入热词") },
            text = { HotwordImportTextFieldLambda(importText)() },
            confirmButton = { HotwordImportDialogLambda(importText, showImportDialog, scope, snackbarHostState)() },
            dismissButton = { HotwordImportConfirmLambda(showImportDialog)() },
        )
    }
}

/** Shows [message] in the screen's snackbar. */
internal fun notifySnackbar(scope: CoroutineScope, snackbarHostState: SnackbarHostState, message: String) {
    // Launching on the given scope lets click handlers, which can't suspend, still show a message.
    scope.launch { HotwordSnackbarNotify(snackbarHostState, message) }
}

/** The suggested words as chips; a tap adds one to the global words. */
@OptIn(ExperimentalLayoutApi::class)
@Composable
internal fun SuggestionsSection(suggestions: List<String>, scope: CoroutineScope, snackbarHostState: SnackbarHostState) {
    Column {
        Text("智能推荐（来自声纹档案中的人名/称谓）", style = MaterialTheme.typography.titleSmall)
        FlowRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // Each tap tries to add its word. A false result is reported as the word already being
            // in the library.
            suggestions.forEach { word ->
                SuggestionChip(onClick = {
                    val ok = HotwordLibraryHolder.store.add(word)
                    notifySnackbar(scope, snackbarHostState, if (ok) "已加入热词：$word" else "「$word」已在热词库中")
                }, label = { Text(word) })
            }
        }
    }
}

/** A word typed in and added to the global words. */
@Composable
internal fun InputSection(input: MutableState<String>, scope: CoroutineScope, snackbarHostState: SnackbarHostState) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        OutlinedTextField(input.value, { input.value = it }, Modifier.weight(1f), placeholder = { Text("输入热词") })
        // The input is trimmed before the add. The field is cleared only on success, so rejected
        // text stays for editing.
        Button(onClick = {
            val v = input.value.trim()
            val ok = HotwordLibraryHolder.store.add(v)
            if (ok) input.value = ""
            notifySnackbar(scope, snackbarHostState, if (ok) "已添加：$v" else "添加失败：重复或已达上限 100")
        }, content = HotwordLibraryScreenLambda7)
    }
}

@Composable
internal fun SessionSection(session: State<List<String>>) {
    // Only the title and the count of session words are shown here.
    Text("本次会话热词（仅本次生效，退出清空） · ${session.value.size}", style = MaterialTheme.typography.titleSmall)
}

@Composable
internal fun HotwordRow(word: String, onRemove: () -> Unit) {
    // The row's layout and its remove action are drawn by HotwordRowContentLambda.
    HotwordRowContentLambda(word, onRemove)()
}
