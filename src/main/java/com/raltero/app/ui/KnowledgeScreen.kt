/*
 * Drives the organization knowledge-base screen: search and Q&A, uploading files and links, the
 * document list with delete, depositing past sessions, and storage settings for admins.
 * KnowledgeScreen gathers state from three places: flows in OrganizationManager and
 * KnowledgeBaseManager, KnowledgeBaseViewModel, and local remembered holders. It passes the
 * holders into KnowledgeScreenBody and the top bar, and those pieces write back into them. When
 * the organization id changes, the screen reloads its data, then its history, and then starts
 * taking in shared links and files. The smaller composables below draw single sections and rely on
 * KnowledgeBaseManager for search, storage config, stats and deposits. Two dialogs, for URL import
 * and for delete confirmation, are driven by flags kept in KnowledgeScreen.
 */
package com.raltero.app.ui

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.foundation.lazy.LazyItemScope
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
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.raltero.app.viewmodel.KnowledgeBaseViewModel
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.Share
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Surface
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.ui.text.input.KeyboardType
import com.raltero.app.cloud.CloudService
import com.raltero.app.data.KbDocument
import com.raltero.app.admin.AdminConfigManager
import com.raltero.app.data.KbSearchResult
import com.raltero.app.data.KbStats
import com.raltero.app.data.OrgMembershipState
import com.raltero.app.data.Session
import com.raltero.app.engine.KnowledgeBaseManager
import com.raltero.app.engine.OrganizationManager
import com.raltero.app.engine.backend.BackendFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** 读取选中文件的字节、显示名与 MIME 类型。 */
internal fun readUploadFile(context: Context, uri: Uri): Triple<ByteArray, String, String> {
    // The display name is taken from the provider when it has one. If the cursor is null, empty,
    // or holds a null name, the name falls back to the URI's last path segment, and then to
    // "document".
    val resolver = context.contentResolver
    val name = resolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use { c ->
        if (c.moveToFirst() && !c.isNull(0)) c.getString(0) else null
    } ?: uri.lastPathSegment ?: "document"
    // The whole file is read into memory. A stream that cannot be opened yields an empty array
    // rather than an error.
    val bytes = resolver.openInputStream(uri)?.use { it.readBytes() } ?: ByteArray(0)
    // When the resolver reports no type, the file is sent as application/octet-stream.
    return Triple(bytes, name, resolver.getType(uri) ?: "application/octet-stream")
}

/** A search query handed to the knowledge screen from outside it (TodoListState): the found passages' references go into [result]. */
internal suspend fun knowledgeScreenSearch(query: String, result: MutableState<String?>) {
    // Searches with the admin-set top-K from AdminConfigManager.kbOrgTopK and writes the formatted
    // references into result. Because the function suspends, it runs on the caller's coroutine.
    result.value = KnowledgeBaseManager.formatReferences(KnowledgeBaseManager.search(query, AdminConfigManager.kbOrgTopK))
}

/**
 * 组织知识库：个人空间只见开通提示；组织成员可检索问答、链接导入、上传文档、查看与删除文档，
 * 并把历史会话沉淀入库；管理员另可配置存储。
 */
@Composable
fun KnowledgeScreen(
    onBack: () -> Unit,
    onNavigateToPersonalKnowledge: () -> Unit,
    onNavigateToKnowledgeScan: () -> Unit
) {
    val viewModel: KnowledgeBaseViewModel = viewModel()
    val context = LocalContext.current
    // Both scopes belong to this composition and are cancelled when KnowledgeScreen leaves it.
    // Searches run on kbSearchScope, and other work runs on scope.
    val scope = rememberCoroutineScope()
    val kbSearchScope = rememberCoroutineScope()
    val orgState = OrganizationManager.membershipStateFlow.collectAsState()
    // KnowledgeBaseViewModel hands on KnowledgeBaseManager's flows under its engine* names.
    val documents = viewModel.engineStatus.collectAsState()
    val stats = viewModel.engineProgress.collectAsState()
    val loading = viewModel.engineError.collectAsState()
    val uploading = viewModel.engineReady.collectAsState()
    // The error is read straight from KnowledgeBaseManager, not through the view model.
    val error = KnowledgeBaseManager.error.collectAsState()
    // These holders use plain remember, so the query, answers, dialog flags and history reset when
    // the activity is recreated.
    val kbQuery = remember { mutableStateOf("") }
    val kbSearching = remember { mutableStateOf(false) }
    val kbAnswer = remember { mutableStateOf("") }
    val kbAnswering = remember { mutableStateOf(false) }
    val kbSearchResults = remember { mutableStateOf<List<KbSearchResult>>(emptyList()) }
    val uploadProgress = remember { mutableStateOf("") }
    val showStorageConfig = remember { mutableStateOf(false) }
    val showImportUrlDialog = remember { mutableStateOf(false) }
    val importUrl = remember { mutableStateOf("") }
    val importTitle = remember { mutableStateOf("") }
    // While this holds null, no delete dialog is shown. A document id opens the dialog for that
    // document.
    val showDeleteId = remember { mutableStateOf<String?>(null) }
    val historyLoading = remember { mutableStateOf(false) }
    val historySessions = remember { mutableStateOf<List<Session>>(emptyList()) }
    val depositMsg = remember { mutableStateOf<String?>(null) }
    // GetContent returns one URI, and FilePickerCallback handles it with the screen's scope, the
    // progress text and the context.
    val filePicker = rememberLauncherForActivityResult(
        ActivityResultContracts.GetContent(),
        FilePickerCallback(scope, uploadProgress, context)
    )
    // The effect is keyed on orgId. Switching organization cancels the running effect, including
    // the share collectors, and starts it again for the new organization.
    LaunchedEffect(orgState.value.orgId) {
        loadKnowledgeData(orgState)
        // The loading flag brackets the history load, so HistorySection shows its bar while the
        // load runs.
        historyLoading.value = true
        loadHistorySessions(orgState, historySessions)
        historyLoading.value = false
        // A share's 导入知识库 (a file or a link) is taken once the lists have loaded, so that their
        // load doesn't overwrite the list the upload reloads.
        launch { collectSharedLinks(scope, uploadProgress) }
        // This call runs in the effect's own coroutine, after the link collector has been started
        // beside it.
        collectSharedUploads(scope, context, uploadProgress)
    }

    // The top bar receives the dialog and config flags so its actions can open the storage config
    // and the URL import dialog, and it receives the picker to start uploads.
    Scaffold(
        topBar = { KnowledgeScreenContent(onBack, orgState, showStorageConfig, showImportUrlDialog, uploading, filePicker) }
    ) { padding ->
        KnowledgeScreenBody(
            padding, orgState, onNavigateToPersonalKnowledge, onNavigateToKnowledgeScan,
            kbQuery, kbSearching, kbSearchScope, kbAnswer, kbAnswering, kbSearchResults,
            error, uploadProgress, uploading, showStorageConfig, stats, filePicker, documents, loading,
            showDeleteId, historyLoading, historySessions, scope, depositMsg
        )
    }

    if (showImportUrlDialog.value) {
        AlertDialog(
            onDismissRequest = { showImportUrlDialog.value = false },
            title = { Text("链接导入") },
            text = {
                Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                    // The URL field holds its text in importUrl. Single-line input keeps Enter
                    // from adding a newline.
                    OutlinedTextField(
                        importUrl.value, { importUrl.value = it },
                        label = { Text("网页URL") },
                        placeholder = { Text("https://example.com/article") },
                        singleLine = true
                    )
                    // The title is optional. The placeholder says that a blank title is taken from
                    // the URL.
                    OutlinedTextField(
                        importTitle.value, { importTitle.value = it },
                        label = { Text("标题（可选）") },
                        placeholder = { Text("留空则自动从URL提取") },
                        singleLine = true
                    )
                }
            },
            confirmButton = ImportConfirmButton(importUrl, uploading, scope, importTitle, showImportUrlDialog, uploadProgress).let { b -> { b() } },
            dismissButton = { TextButton(onClick = { showImportUrlDialog.value = false }) { Text("取消") } }
        )
    }
    // The document is looked up by id. It can be null if the list changed after the dialog opened,
    // and both KbDocumentDeleteConfirmText and DeleteConfirmButton receive that possibly-null
    // value.
    showDeleteId.value?.let { docId ->
        val doc = documents.value.find { it.id == docId }
        AlertDialog(
            onDismissRequest = { showDeleteId.value = null },
            title = { Text("删除文档") },
            text = { KbDocumentDeleteConfirmText(doc)() },
            confirmButton = DeleteConfirmButton(scope, docId, doc, showDeleteId).let { b -> { b() } },
            dismissButton = { DeleteDismissButton(showDeleteId)() }
        )
    }
}

@Composable
internal fun PersonalKnowledgeBanner(onNavigateToPersonalKnowledge: () -> Unit) {
    Card(Modifier.fillMaxWidth()) {
        Column { PersonalKnowledgeCard(onNavigateToPersonalKnowledge) }
    }
}

@Composable
internal fun KnowledgeScanBanner(onNavigateToKnowledgeScan: () -> Unit) {
    // The whole card is the tap target for opening the scan screen, and its content comes from
    // KnowledgeScreenLambda6.
    Card(onClick = onNavigateToKnowledgeScan, modifier = Modifier.fillMaxWidth(), content = KnowledgeScreenLambda6)
}

/** 知识库问答卡（KbSearchItemLambda）：检索在 [kbSearchScope] 上由 KbSearchAction 运行 */
@Composable
internal fun LazyItemScope.KnowledgeSearchSection(
    kbQuery: MutableState<String>,
    kbSearching: MutableState<Boolean>,
    kbSearchScope: CoroutineScope,
    kbAnswer: MutableState<String>,
    kbAnswering: MutableState<Boolean>,
    kbSearchResults: MutableState<List<KbSearchResult>>,
) {
    // The built lambda is invoked with this LazyItemScope as its receiver, so the search card is
    // drawn inside the current list item.
    KbSearchItemLambda(kbQuery, kbSearching, kbSearchScope, kbAnswer, kbAnswering, kbSearchResults)(this)
}

@Composable
internal fun ErrorMessage(error: State<String?>) {
    // A null error is shown as an empty Text, which still takes up one line.
    Text(error.value ?: "", color = MaterialTheme.colorScheme.error, fontSize = 13.sp)
}

@Composable
internal fun UploadProgressRow(uploading: State<Boolean>, uploadProgress: MutableState<String>) {
    Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        // The spinner shows only during an upload, while the progress text is always drawn and can
        // be empty.
        if (uploading.value) CircularProgressIndicator(Modifier.padding(2.dp))
        Text(uploadProgress.value, fontSize = 13.sp)
    }
}

/** 管理员的存储配置（天翼云 OBS）：读入当前配置，可测试与保存。 */
@Composable
internal fun StorageConfigSection() {
    val scope = rememberCoroutineScope()
    val current = KnowledgeBaseManager.storageConfig.collectAsState()
    // Each field is keyed on the stored config, so after a save or any other change to it, the
    // fields reload and unsaved edits are lost.
    val bucket = remember(current.value) { mutableStateOf(current.value.bucket) }
    val region = remember(current.value) { mutableStateOf(current.value.region) }
    val endpoint = remember(current.value) { mutableStateOf(current.value.endpoint) }
    val accessKeyId = remember(current.value) { mutableStateOf(current.value.accessKeyId) }
    val secretAccessKey = remember(current.value) { mutableStateOf(current.value.secretAccessKey) }
    val publicBaseUrl = remember(current.value) { mutableStateOf(current.value.publicBaseUrl) }
    val pathPrefix = remember(current.value) { mutableStateOf(current.value.pathPrefix) }
    val maxStorageMb = remember(current.value) { mutableStateOf(current.value.maxStorageMb.toString()) }
    val message = remember { mutableStateOf<String?>(null) }
    // The config is built as a copy of the stored one with every field trimmed. A max size that is
    // not a number, such as "abc", keeps the stored value instead of failing.
    fun config() = current.value.copy(
        bucket = bucket.value.trim(), region = region.value.trim(), endpoint = endpoint.value.trim(),
        accessKeyId = accessKeyId.value.trim(), secretAccessKey = secretAccessKey.value.trim(),
        publicBaseUrl = publicBaseUrl.value.trim(), pathPrefix = pathPrefix.value.trim(),
        maxStorageMb = maxStorageMb.value.trim().toIntOrNull() ?: current.value.maxStorageMb
    )
    Card(Modifier.fillMaxWidth()) {
        Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(6.dp)) {
            // 腾讯云COS 已停用，只可选天翼云磁盘存储
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The old option is drawn selected = false and disabled, so it cannot be picked.
                RadioButton(selected = false, onClick = null, enabled = false)
                Text("腾讯云COS(已停用)", color = MaterialTheme.colorScheme.onSurfaceVariant)
            }
            Row(verticalAlignment = Alignment.CenterVertically) {
                // Passing onClick = null makes the radio a plain indicator of the one available
                // option.
                RadioButton(selected = true, onClick = null)
                Text("天翼云磁盘存储", fontWeight = FontWeight.Bold)
            }
            ObsConfigFieldsContent(
                bucket.value, { bucket.value = it }, region.value, { region.value = it },
                endpoint.value, { endpoint.value = it }, accessKeyId.value, { accessKeyId.value = it },
                secretAccessKey.value, { secretAccessKey.value = it }, publicBaseUrl.value, { publicBaseUrl.value = it }
            )()
            OutlinedTextField(pathPrefix.value, { pathPrefix.value = it }, label = { Text("存储路径前缀") }, placeholder = { Text("kb") }, singleLine = true)
            OutlinedTextField(
                maxStorageMb.value, { maxStorageMb.value = it }, label = { Text("最大存储容量(MB)") }, placeholder = { Text("500") },
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number), singleLine = true
            )
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // The result pair becomes the message. For example, (false, "timeout") shows
                // 测试失败：timeout, and a blank message gives just 测试通过 or 测试失败.
                OutlinedButton(onClick = {
                    scope.launch { message.value = KnowledgeBaseManager.testStorageConfig(config()).let { (ok, msg) -> (if (ok) "测试通过" else "测试失败") + if (msg.isNotBlank()) "：$msg" else "" } }
                }) { Text("测试") }
                // Saving reports only success or failure and adds no detail.
                Button(onClick = {
                    scope.launch { message.value = if (KnowledgeBaseManager.saveStorageConfig(config())) "保存成功" else "保存失败" }
                }) { Text("保存") }
            }
            message.value?.let { Text(it, fontSize = 12.sp) }
        }
    }
}

@Composable
internal fun StatsSection(stats: State<KbStats?>) {
    // Before stats arrive, a default KbStats is shown.
    val s = stats.value ?: KbStats()
    Card(Modifier.fillMaxWidth()) {
        Column(Modifier.padding(12.dp)) {
            Text("文档 ${s.totalDocuments} · 就绪 ${s.readyDocuments} · 处理中 ${s.processingDocuments} · 失败 ${s.failedDocuments}", fontSize = 13.sp)
            Text("片段 ${s.totalChunks} · 存储 ${s.storageDisplay}", fontSize = 12.sp, color = MaterialTheme.colorScheme.onSurfaceVariant)
            // The percentage is scaled to 0–1 and clamped, so 130 fills the bar and a negative
            // value leaves it empty.
            LinearProgressIndicator(progress = { (s.usagePercent / 100f).coerceIn(0f, 1f) }, modifier = Modifier.fillMaxWidth().padding(top = 6.dp))
        }
    }
}

@Composable
internal fun UploadActions(orgState: State<OrgMembershipState>, uploading: State<Boolean>, filePicker: ManagedActivityResultLauncher<String, Uri?>) {
    Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
        Button(
            onClick = { filePicker.launch("*/*") },
            enabled = !uploading.value && !orgState.value.isPersonal,
            modifier = Modifier.fillMaxWidth()
        ) { Text("上传文档") }
        Card(Modifier.fillMaxWidth()) { KnowledgeInfoCardContent() }
    }
}

/** 知识库说明：只存提炼文本的提示，及支持的格式与处理方式。 */
@Composable
private fun KnowledgeInfoCardContent() {
    Column(Modifier.padding(16.dp)) {
        Text("知识库说明", fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleSmall)
        // The info note sits on the primary container colour at 45% alpha, so it stands apart from
        // the bullet list below it.
        Surface(
            Modifier.padding(top = 8.dp).fillMaxWidth(),
            shape = RoundedCornerShape(8.dp),
            color = MaterialTheme.colorScheme.primaryContainer.copy(alpha = 0.45f)
        ) {
            Row(Modifier.padding(8.dp), verticalAlignment = Alignment.Top) {
                Icon(Icons.Filled.Info, null, Modifier.padding(end = 8.dp), tint = MaterialTheme.colorScheme.primary)
                Text("知识库只保存提炼后的内容文本（识别/转写/摘要），不保存原文件（图片、录音、文档原件由您自行保留）", fontSize = 12.sp, color = MaterialTheme.colorScheme.primary)
            }
        }
        Spacer(Modifier.height(8.dp))
        KbInfoItem("支持PDF、Word、TXT、Markdown格式")
        KbInfoItem("支持网页链接导入（自动提取正文）")
        KbInfoItem("上传后自动提取文本、切片、向量化")
        KbInfoItem("AI生成建议时自动检索相关知识片段")
        KbInfoItem("不同组织知识库相互隔离")
    }
}

@Composable
private fun KbInfoItem(text: String) {
    Text("• $text", fontSize = 13.sp, color = MaterialTheme.colorScheme.onSurfaceVariant, modifier = Modifier.padding(vertical = 2.dp))
}

@Composable
internal fun EmptyDocumentsHint(orgState: State<OrgMembershipState>) {
    Column(Modifier.fillMaxWidth().padding(16.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        // A blank organization name falls back to 组织.
        Text("${orgState.value.orgName.ifBlank { "组织" }}知识库暂无文档", color = MaterialTheme.colorScheme.onSurfaceVariant)
        Text("支持PDF、Word、TXT、Markdown格式，支持网页链接导入（自动提取正文）", fontSize = 12.sp, color = MaterialTheme.colorScheme.onSurfaceVariant)
    }
}

@Composable
internal fun DocumentItem(document: KbDocument, isAdmin: Boolean, onDeleteClick: () -> Unit, onShareClick: () -> Unit) {
    val doc = document
    // The current user id comes from the backend's API client when one is set, and from
    // CloudService otherwise.
    val me = BackendFactory.backend?.apiClient?.userId ?: CloudService.userId
    Card(Modifier.fillMaxWidth()) {
        Row(Modifier.padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
            Column(Modifier.weight(1f)) {
                Text(doc.title.ifBlank { doc.fileName }, fontWeight = FontWeight.Medium)
                // Ready is checked first, then failed. Any other state is shown as 处理中.
                val status = when {
                    doc.isReady -> "已就绪 · ${doc.chunkCount} 个片段"
                    doc.isFailed -> "失败：${doc.errorMessage}"
                    else -> "处理中"
                }
                Text("$status · ${doc.uploadedByName} ${doc.uploadedAtStr}", fontSize = 12.sp, color = MaterialTheme.colorScheme.onSurfaceVariant)
            }
            IconButton(onClick = onShareClick) { Icon(Icons.Filled.Share, contentDescription = "分享") }
            // Delete shows for admins, or for the uploader. An empty uploadedBy never matches, so
            // such documents show delete only to admins.
            if (isAdmin || (doc.uploadedBy.isNotEmpty() && doc.uploadedBy == me)) {
                TextButton(onClick = onDeleteClick) { Text("删除", color = MaterialTheme.colorScheme.error) }
            }
        }
    }
}

/** 历史会话沉淀：把近期完成的会话整理成文档存入组织知识库。 */
@Composable
internal fun HistorySection(
    historyLoading: MutableState<Boolean>,
    historySessions: MutableState<List<Session>>,
    scope: CoroutineScope,
    depositMsg: MutableState<String?>,
) {
    Column(verticalArrangement = Arrangement.spacedBy(6.dp)) {
        Text("历史沉淀", fontWeight = FontWeight.Bold)
        depositMsg.value?.let { Text(it, fontSize = 12.sp, color = MaterialTheme.colorScheme.primary) }
        // During loading the bar replaces the empty hint, but any sessions already in the list are
        // still drawn below it.
        if (historyLoading.value) LinearProgressIndicator(Modifier.fillMaxWidth())
        else if (historySessions.value.isEmpty()) Text("暂无可沉淀的历史会话", fontSize = 12.sp, color = MaterialTheme.colorScheme.onSurfaceVariant)
        historySessions.value.forEach { session ->
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(session.sceneName.ifBlank { "通用沟通" }, Modifier.weight(1f), fontSize = 13.sp)
                // Each deposit runs on its own coroutine, and the message from the latest one to
                // finish replaces depositMsg.
                TextButton(onClick = { scope.launch { depositMsg.value = KnowledgeBaseManager.depositSessionToKb(session.id) } }) { Text("沉淀") }
            }
        }
    }
}
