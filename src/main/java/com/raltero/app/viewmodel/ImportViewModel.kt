/*
 * Imports a conversation transcript, either pasted or read from a file, has the AI engine split it
 * into speaker turns, and then turns those turns into a stored session, its messages and an
 * analysis report. All screen progress lives in one immutable ImportUiState inside a
 * MutableStateFlow. Every method replaces that state through update and copy, and callers read it
 * through state. The intended order is updateRawText or importFromFile, then parseDialog,
 * optionally selectRole, then generateReport. generateReport stops with an error until parseDialog
 * has stored a parsed result, and the init block prepares API keys in the background.
 */
package com.raltero.app.viewmodel

import android.app.Application
import android.net.Uri
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.raltero.app.RalteRoApp
import com.raltero.app.cloud.CloudService
import com.raltero.app.cloud.SecureApiKeyHolder
import com.raltero.app.data.AiProviderConfig
import com.raltero.app.data.AppDatabase
import com.raltero.app.data.Message
import com.raltero.app.data.Report
import com.raltero.app.data.RespondentInfo
import com.raltero.app.data.Session
import com.raltero.app.engine.AiEngine
import com.raltero.app.engine.AiProviderManager
import com.raltero.app.engine.UnifiedMultimodalAi
import com.raltero.app.engine.backend.BackendFactory
import com.raltero.app.util.DateUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.apache.poi.hwpf.HWPFDocument
import org.apache.poi.hwpf.extractor.WordExtractor
import org.apache.poi.xwpf.extractor.XWPFWordExtractor
import org.apache.poi.xwpf.usermodel.XWPFDocument

class ImportViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * The cast requires the Application to be RalteRoApp, so constructing this ViewModel under any
     * other Application class throws ClassCastException.
     */
    private val database: AppDatabase = (application as RalteRoApp).database
    /**
     * The engine is fetched once, at construction, before the init coroutine below has set any
     * key.
     */
    private val engine: AiEngine = UnifiedMultimodalAi.engine()
    private val gson = Gson()

    private val _uiState = MutableStateFlow(ImportUiState())
    val state: StateFlow<ImportUiState> = _uiState.asStateFlow()

    /**
     * Key setup runs in a coroutine, so the constructor returns at once; nothing in parseDialog or
     * generateReport waits for it to finish.
     */
    init {
        viewModelScope.launch {
            val key = SecureApiKeyHolder.ensureKey()
            if (key.isNotBlank()) {
                UnifiedMultimodalAi.updateApiKey2(key)
            }
            // 确保 UniversalAiClient 也被初始化
            try {
                // The text-provider config is applied after the secure key, so a non-blank config
                // key replaces the key set just above.
                AiProviderManager.loadConfigs()
                val settings = AiProviderManager.textConfigState.value
                val cfg = AiProviderConfig.fromTextConfig(settings)
                if (cfg.apiKey.isNotBlank()) {
                    UnifiedMultimodalAi.updateApiKey2(cfg.apiKey)
                    UnifiedMultimodalAi.setUniversalClient(cfg)
                }
            } catch (e: Exception) {
                // Config loading failures are only logged; the ViewModel keeps working with
                // whatever key ensureKey supplied.
                android.util.Log.w("ImportViewModel", "UniversalAiClient init skipped: ${e.message}")
            }
        }
    }

    fun updateRawText(text: String) {
        // Clearing error here makes an old validation message disappear as soon as the user edits
        // the text.
        _uiState.update { it.copy(rawText = text, error = null) }
    }

    fun selectRole(role: String) {
        _uiState.update { it.copy(selectedRole = role) }
    }

    fun importFromFile(uri: Uri) {
        // parsing is set synchronously, before the coroutine starts, so the UI shows progress
        // immediately.
        _uiState.update { it.copy(parsing = true, error = null) }
        viewModelScope.launch {
            try {
                // The provider query and all stream reading run on the IO dispatcher; the result
                // is returned to the caller's context as text.
                val text = withContext(Dispatchers.IO) {
                    val contentResolver = getApplication<Application>().contentResolver
                    // Get file name from URI to determine type
                    val fileName = contentResolver.query(uri, null, null, null, null)?.use { cursor ->
                        val nameIndex = cursor.getColumnIndex(android.provider.OpenableColumns.DISPLAY_NAME)
                        // A missing DISPLAY_NAME column or an empty cursor yields an empty name,
                        // which falls through to the MIME-type branch.
                        if (nameIndex >= 0 && cursor.moveToFirst()) cursor.getString(nameIndex) ?: "" else ""
                    } ?: ""
                    // Lower-casing lets names such as REPORT.DOCX match the extension checks.
                    val lowerName = fileName.lowercase()

                    (contentResolver.openInputStream(uri) ?: throw Exception("无法打开文件")).use { inputStream ->
                        when {
                            // .txt / plain text
                            lowerName.endsWith(".txt") -> {
                                // Reads the whole stream with bufferedReader, which decodes as
                                // UTF-8 by default.
                                inputStream.bufferedReader().readText()
                            }
                            // .docx (OOXML Word)
                            lowerName.endsWith(".docx") -> {
                                val document = XWPFDocument(inputStream)
                                val extractor = XWPFWordExtractor(document)
                                // use closes the extractor once the text is read; the outer use
                                // also closes the input stream.
                                extractor.use { it.text }
                            }
                            // .doc (legacy Word)
                            lowerName.endsWith(".doc") -> {
                                val document = HWPFDocument(inputStream)
                                val extractor = WordExtractor(document)
                                extractor.use { it.text }
                            }
                            // Fallback by MIME type
                            else -> {
                                val mimeType = contentResolver.getType(uri) ?: ""
                                // For example, a file with no extension but type text/plain is
                                // read as text; any other type throws, and the catch below reports
                                // it.
                                if (mimeType.startsWith("text/")) {
                                    inputStream.bufferedReader().readText()
                                } else {
                                    throw Exception("暂不支持该文件格式（$fileName），请选择 .txtdocx .doc 文件")
                                }
                            }
                        }
                    }
                }

                when {
                    // Both checks use the untrimmed text, unlike parseDialog. For example, 20
                    // characters of which 10 are spaces pass here but are rejected later.
                    text.isBlank() -> {
                        _uiState.update { it.copy(parsing = false, error = "文件内容为空，无法解析") }
                    }
                    text.length < 15 -> {
                        _uiState.update { it.copy(parsing = false, error = "文件内容过短，请选择包含对话内容的文件") }
                    }
                    else -> {
                        // Only valid content overwrites rawText; on the two error branches the
                        // previous text stays in place.
                        _uiState.update { it.copy(rawText = text, parsing = false, error = null) }
                    }
                }
            } catch (e: Exception) {
                // This catch covers open failures, unsupported formats and POI parse errors, which
                // are all shown with a common prefix.
                Log.e("ImportViewModel", "importFromFile error: ${e.message}", e)
                val msg = e.message ?: "不支持的格式"
                _uiState.update { it.copy(parsing = false, error = "文件解析失败：$msg") }
            }
        }
    }

    fun parseDialog() {
        // Trimming affects only the checks and the text sent to the engine; the stored rawText is
        // left as typed.
        val text = _uiState.value.rawText.trim()
        if (text.isBlank()) {
            _uiState.update { it.copy(error = "请粘贴沟通记录文本") }
            return
        }
        if (text.length < 15) {
            _uiState.update { it.copy(error = "文本过短，请粘贴至少15字的对话内容") }
            return
        }
        _uiState.update { it.copy(parsing = true, error = null) }
        viewModelScope.launch {
            try {
                val result = engine.parseDialog(text)
                // A null result and a result with no turns are both treated as a parse failure.
                if (result != null && result.turns.isNotEmpty()) {
                    // The role found is "professional" whenever any detected role has that value;
                    // otherwise the first detected role is used, and with no detected roles the
                    // literal "professional" is used. For example, roles [client] gives "client".
                    val professionalRole = result.detectedRoles.find { it.role == "professional" }?.role
                        ?: result.detectedRoles.firstOrNull()?.role
                        ?: "professional"
                    _uiState.update {
                        it.copy(
                            parsing = false,
                            parsedResult = result,
                            selectedRole = professionalRole,
                            step = ImportStep.REVIEW_PARSED,
                            error = null
                        )
                    }
                } else {
                    _uiState.update {
                        it.copy(parsing = false, error = "AI 暂时无法解析这段文本，请补充格式后重试（如在每句话前加上说话人）")
                    }
                }
            } catch (e: Exception) {
                android.util.Log.e("ImportViewModel", "parseDialog error: ${e.message}", e)
                _uiState.update {
                    // Any exception ends parsing and leaves step unchanged, so the user stays on
                    // the input step.
                    it.copy(parsing = false, error = "解析失败${e.message}")
                }
            }
        }
    }

    /**
     * The callback receives the new session id, not the report; the report JSON is placed in state
     * instead.
     */
    fun generateReport(userRequirement: String, onReportGenerated: (String) -> Unit) {
        val currentState = _uiState.value
        // return inside run exits generateReport itself, so nothing below runs without a parsed
        // result.
        val parsed = currentState.parsedResult ?: run {
            _uiState.update { it.copy(error = "请先解析文本") }
            return
        }
        val selectedRole = currentState.selectedRole
        if (selectedRole.isBlank()) {
            _uiState.update { it.copy(error = "请选择你的角色") }
            return
        }

        // step moves to GENERATING before the coroutine starts, so the screen switches at once.
        _uiState.update { it.copy(step = ImportStep.GENERATING, generating = true, error = null) }
        viewModelScope.launch {
            try {
                val turns = parsed.turns
                // associateBy keeps the last entry for a duplicated role, so that entry's label
                // wins.
                val roles = parsed.detectedRoles.associateBy { it.role }
                val professional = roles["professional"]?.label ?: "服务方"
                val client = roles["client"]?.label ?: "服务对象"
                val sceneHint = parsed.sceneHint.ifBlank { "导入沟通记录" }

                // Convert ParsedDialogTurn to engine format
                val messages = turns.map { turn ->
                    val speaker = when (turn.role) {
                        "professional" -> professional
                        "client" -> client
                        else -> turn.speaker.ifBlank { "说话人" }
                    }
                    // Each pair holds a display label and a line of text. Turns with roles other
                    // than professional or client keep their own speaker name.
                    speaker to turn.text
                }

                // Save session and messages to DB
                val token = BackendFactory.backend?.apiClient?.sessionId ?: CloudService.userId
                val sessionId = "imp_${System.currentTimeMillis()}"
                val now = System.currentTimeMillis()
                val session = Session(
                    id = sessionId,
                    sceneName = sceneHint,
                    sceneId = "",
                    status = "completed",
                    messageCount = turns.size,
                    proLabel = professional,
                    cliLabel = client,
                    confirmedRolesJson = gson.toJson(mapOf("professional" to professional, "client" to client)),
                    sessionType = "import",
                    createdAt = now,
                    updatedAt = now,
                    creatorId = token
                )
                // The session and its messages are stored before analysis. If analyzeDialog later
                // throws, they remain in the database, and a retry stores another session under a
                // new id.
                database.sessionDao().insertSession(session)

                val dbMessages = turns.mapIndexed { index, turn ->
                    val speaker = when (turn.role) {
                        "professional" -> "professional"
                        "client" -> "client"
                        else -> "speaker"
                    }
                    // Roles are normalized to professional, client or speaker. Times are spaced
                    // one second apart to keep turn order, so the third turn (index 2) gets now +
                    // 2000.
                    Message(
                        id = "msg_${sessionId}_$index",
                        sessionId = sessionId,
                        role = speaker,
                        content = turn.text,
                        time = now + index * 1000L,
                        timeText = ""
                    )
                }
                database.messageDao().insertMessages(dbMessages)

                // A label from the detected roles is preferred. Without one, "client" maps to the
                // client label and any other role maps to the professional label.
                val selectedLabel = roles[selectedRole]?.label
                    ?: if (selectedRole == "client") client else professional
                val reportData = engine.analyzeDialog(
                    roleType = "general",
                    sceneTitle = sceneHint,
                    professionalName = professional,
                    clientName = client,
                    messages = messages,
                    analysisDepth = "从导入的沟通记录中分析",
                    selectedRole = selectedRole,
                    selectedRoleLabel = selectedLabel,
                    userRequirement = userRequirement
                )

                // This id comes from a separate clock read, so it can differ from the millisecond
                // used in sessionId.
                val reportId = "rpt_${System.currentTimeMillis()}"
                // The content key records whether the user gave a custom requirement: customReport
                // when one was given, review otherwise.
                val structuredScore = if (userRequirement.isNotBlank()) mapOf("customReport" to reportData) else mapOf("review" to reportData)
                val report = Report(
                    id = reportId,
                    sessionId = sessionId,
                    sceneName = sceneHint,
                    reportType = "import_analysis",
                    content = structuredScore,
                    respondentInfo = RespondentInfo(),
                    createdAtStr = DateUtils.formatNow(),
                    createdAt = now,
                    updatedAt = now
                )
                database.reportDao().insertReport(report)

                val reportJson = reportData

                // DONE is published before the callback runs, so a screen observing state sees the
                // finished report first.
                _uiState.update {
                    it.copy(
                        step = ImportStep.DONE,
                        generating = false,
                        generatedReportJson = reportJson,
                        generatedSessionId = sessionId,
                        error = null
                    )
                }
                // Navigate after the state has been updated
                android.os.Handler(android.os.Looper.getMainLooper()).post {
                    // Posting to the main looper runs the callback on the main thread, on a later
                    // loop turn than the state update above.
                    onReportGenerated(sessionId)
                }
            } catch (e: Exception) {
                Log.e("ImportViewModel", "generateReport error: ${e.message}", e)
                // Returning to REVIEW_PARSED keeps parsedResult and selectedRole, so the user can
                // retry without parsing again.
                _uiState.update {
                    it.copy(
                        step = ImportStep.REVIEW_PARSED,
                        generating = false,
                        error = "报告生成失败：${e.message}"
                    )
                }
            }
        }
    }
}
