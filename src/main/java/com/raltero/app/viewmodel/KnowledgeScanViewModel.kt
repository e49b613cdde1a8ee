/*
 * Finds recent document files on shared storage, ranks them by keywords in their file names, and
 * turns the ones the user selects into knowledge entries. scanRecent walks the directory tree on
 * the IO dispatcher, then publishes a sorted candidate list into the UI state. processSelected
 * reads the selected flags back from that state and handles the items one at a time: extract text,
 * summarise it with the LLM, then store and share the summary. A SharedPreferences flag keyed by
 * type and URI is written only after an item is stored. The scan reads that flag to hide items
 * that were already handled.
 */
package com.raltero.app.viewmodel

import android.app.Application
import android.net.Uri
import android.util.Base64
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.raltero.app.RalteRoApp
import com.raltero.app.billing.UsageMeter
import com.raltero.app.cloud.CloudService
import com.raltero.app.data.AsrEngineConfig
import com.raltero.app.engine.AudioDecoder
import com.raltero.app.engine.DocumentExtractor
import com.raltero.app.engine.OfflineModelManager
import com.raltero.app.engine.OfflineTranscriptionEngine
import com.raltero.app.engine.SedimentTags
import com.raltero.app.engine.SedimentationBus
import com.raltero.app.engine.SedimentationBus.SedimentType
import com.raltero.app.engine.UnifiedMultimodalAi
import com.raltero.app.engine.backend.BackendFactory
import com.raltero.app.util.CloudSessionSync
import java.io.File
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

/**
 * 知识库批量扫描与提炼
 *
 * 扫描手机本地的文档、截图、录音，用 OCR / 转写 / AI 摘要提取知识点，
 * 使用"知识扫描"场景标签入库。
 *
 * 已处理记录保存在 SharedPreferences "kb_scan" 中（按类型与 URI 去重），
 * 不重复入库。
 */
class KnowledgeScanViewModel(app: Application) : AndroidViewModel(app) {
    /**
     * The database is only passed on to CloudSessionSync when a finished summary is recorded.
     */
    private val database = (app as RalteRoApp).database
    private val llmClient = UnifiedMultimodalAi
    private val _uiState = MutableStateFlow(KnowledgeScanUiState())
    val uiState: StateFlow<KnowledgeScanUiState> = _uiState.asStateFlow()
    /**
     * Gives code in the same module write access to the state flow that the UI observes.
     */
    internal val mutableState get() = _uiState

    // 1 年（毫秒）
    private val retentionMs: Long = 365L * 24 * 60 * 60 * 1000

    // 已处理 URI 记录（避免重复扫描）
    private val prefs = app.getSharedPreferences("kb_scan", android.content.Context.MODE_PRIVATE)
    private fun prefKey(item: ScanItem) = "proc_${item.type}_${item.uri}"

    /** 列表过滤：最小文件大小（MB） */
    fun setMinSizeMB(mb: Int) { _uiState.update { it.copy(filterMinSizeMB = mb.coerceIn(0, 10 * 1024)) } }

    /** 手动扫描近期素材 */
    fun scanRecent() {
        viewModelScope.launch {
            // Clears the previous list and error first, so the UI never shows stale candidates
            // while a scan is running.
            _uiState.update { it.copy(isScanning = true, scanPhase = "scanning", items = emptyList(), error = null) }

            // Files last modified more than 365 days before now fail the filter in scanDirectory.
            val cutoff = System.currentTimeMillis() - retentionMs
            val items = mutableListOf<ScanItem>()
            val seenPaths = HashSet<String>()

            withContext(Dispatchers.IO) {
                // The walk starts at the root of external storage and recurses into every readable
                // subdirectory.
                val base = android.os.Environment.getExternalStorageDirectory()
                val extensions = setOf("txt", "md", "csv", "json", "log", "pdf", "doc", "docx", "ppt", "pptx", "xls", "xlsx")
                scanDirectory(base, extensions, cutoff, seenPaths, items)
            }

            // sortByDescending is stable, so files with the same score keep their directory-walk
            // order. High-keyword files (score 90) come before neutral ones (score 50).
            items.sortByDescending { it.relevanceScore }
            _uiState.update { it.copy(isScanning = false, items = items) }
            // An empty result is shown as an error message, so the UI tells the user why the list
            // is empty.
            if (items.isEmpty()) {
                _uiState.update { it.copy(error = "近期未发现新的可提炼文件。可扩大时间范围后重试。") }
            }
        }
    }

    // 递归遍历目录，按扩展名、大小、修改时间与文件名相关性筛选候选文件
    private fun scanDirectory(dir: File, extensions: Set<String>, cutoff: Long,
                              seen: HashSet<String>, results: MutableList<ScanItem>) {
        // The 200 limit is checked only when a directory is entered. Files inside the directory
        // currently being walked can still push the list past 200.
        if (results.size >= 200) return
        // listFiles returns null for unreadable or non-directory paths, and that branch is then
        // skipped silently.
        val files = dir.listFiles() ?: return
        for (file in files) {
            try {
                if (file.isDirectory) {
                    scanDirectory(file, extensions, cutoff, seen, results)
                } else {
                    val ext = file.name.lowercase().substringAfterLast(".", "")
                    // A file qualifies only if its extension is in the set, its size is between 1
                    // KiB and 60 MiB inclusive, and it was modified on or after the cutoff.
                    if (ext in extensions && file.length() >= 1024 && file.length() <= 60 * 1024 * 1024 && file.lastModified() >= cutoff) {
                        val path = file.absolutePath
                        // Paths are deduplicated by absolute path across the whole walk.
                        if (path in seen) continue
                        seen.add(path)

                        val (relevance, score) = scoreByFileName(file.name)
                        // Only names matching a low keyword (score 15) are dropped. Neutral names
                        // (score 50) pass.
                        if (score < 30) continue  // 过滤低相关性文件

                        // The id uses the current size of the seen set. That set grows for every
                        // path that passes the size, extension and date filter, so ids are unique
                        // but not contiguous.
                        val item = ScanItem(
                            id = "doc_${seen.size}",
                            type = "document",
                            name = file.name,
                            uri = Uri.fromFile(file).toString(),
                            sizeBytes = file.length(),
                            lastModified = file.lastModified(),
                            relevance = relevance,
                            relevanceScore = score,
                            selected = false,
                        )
                        // 跳过已处理过的
                        if (!prefs.getBoolean(prefKey(item), false)) {
                            results.add(item)
                        }
                    }
                }
            } catch (_: Exception) {}
        }
    }

    private fun scoreByFileName(name: String): Pair<String, Int> {
        val lower = name.lowercase()
        val highKw = listOf(
            "合同", "协议", "作业", "笔记", "课件", "讲义", "报告", "发票", "简历",
            "证书", "会议", "录音", "课程", "总结", "方案", "面试", "培训", "学习",
            "知识点", "试题", "答案", "教材", "论文", "文献", "教案", "板书", "资料",
            "手册", "清单", "plan", "report", "lecture", "note", "lesson", "study",
            "resume", "course", "training", "contract", "invoice",
        )
        val lowKw = listOf(
            "表情", "表情包", "screenshot", "截图", "wallpaper", "壁纸", "icon",
            "tmp", "cache", "笑话", "gif", "emoji", "二维码", "qr", "自拍", "selfie",
            "美食", "风景", "宠物", "萌图", "meme"
        )
        return when {
            // High keywords are checked first, so a name matching both lists counts as high. For
            // example, screenshot_report.pdf contains "report" and scores 90, even though
            // "screenshot" is also a low keyword.
            highKw.any { lower.contains(it) } -> "高" to 90
            lowKw.any { lower.contains(it) } -> "低" to 15
            else -> "中" to 50
        }
    }

    /** 提炼选中的素材，入库"知识扫描"场景 */
    fun processSelected() {
        // Selection is read from the current state snapshot before launching, so later changes to
        // the list do not affect this run.
        val selected = _uiState.value.items.filter { it.selected }
        // Returns without starting a coroutine, and only sets the error text.
        if (selected.isEmpty()) {
            _uiState.update { it.copy(error = "请先勾选要入库的文件") }
            return
        }
        viewModelScope.launch {
        _uiState.update {
            it.copy(
                isProcessing = true,
                processDone = 0,
                processTotal = selected.size,
                processLog = emptyList(),
                processCompleted = false,
                error = null,
            )
        }
        val log = mutableListOf<String>()
        var ok = 0
        // Items are processed one after another, so the progress counter always moves in order.
        for ((idx, item) in selected.withIndex()) {
            val result = processItem(item)
            // 只有真正入库（"✓"开头）才标记已处理；失败的下次仍可重试
            if (result.startsWith("✓")) {
                // apply() writes asynchronously. The flag is in memory right away, so a rescan in
                // the same process already skips this item.
                prefs.edit().putBoolean(prefKey(item), true).apply()
                ok++
            }
            log += result
            // toList copies the log, so each emitted state holds its own list instead of the
            // mutable one that keeps growing.
            _uiState.update { s ->
                s.copy(processLog = log.toList(), processDone = idx + 1, processMsg = "$result（${idx + 1}/${selected.size}）")
            }
        }
        // processCompleted is true when at least one item succeeded, even if others failed.
        _uiState.update { s ->
            s.copy(isProcessing = false, processCompleted = ok > 0,
                processMsg = "完成：成功 ${ok}/${selected.size} 条")
        }
        }
    }

    /** 处理单个条目：提取内容 → LLM 摘要 → 入库+分享 */
    private suspend fun processItem(item: ScanItem): String {
        return try {
            // An unrecognised type yields an empty string, which is reported as "no content
            // extracted".
            val text = when (item.type) {
                "audio" -> processAudio(item)
                "image" -> processImage(item)
                "document" -> processDocument(item)
                else -> ""
            }
            if (text.isBlank()) {
                Log.w("KnowledgeScan", "processItem: ${item.name} no text extracted")
                return "✗ ${item.name}：未能提取到内容"
            }
            val summary = summarize(text, item.type)
            if (summary.isBlank()) return "✗ ${item.name}：AI 摘要失败"
            sediment(item, summary)
            "✓ ${item.name}：已提炼入库"
        } catch (e: CancellationException) {
            // Cancellation is rethrown so the coroutine actually stops; otherwise the generic
            // catch below would record it as a normal item failure.
            throw e
        } catch (e: Exception) {
            Log.e("KnowledgeScan", "processItem failed: ${item.name}", e)
            "✗ ${item.name}：${e.message ?: "处理异常"}"
        }
    }

    // ── 三类来源的文本提取 ─────────────────────

    private suspend fun processAudio(item: ScanItem): String {
        val uri = Uri.parse(item.uri)
        val decoded = withContext(Dispatchers.IO) { AudioDecoder.decode(getApplication(), uri) }
        if (!decoded.success) return ""
        // The decoder returns PCM either as a temporary file or as an in-memory array, and both
        // cases end up as one byte array.
        val pcm = if (decoded.pcmFile != null) {
            withContext(Dispatchers.IO) { decoded.pcmFile.readBytes() }
        } else decoded.pcmBytes
        if (pcm.isEmpty()) return ""
        UsageMeter.recordAsrMinutes((pcm.size / 2) / 16000)

        val modelDir = OfflineModelManager.getModelDirPath(getApplication())
        val modelType = OfflineModelManager.getSelectedModelType(getApplication())
        val engine = OfflineTranscriptionEngine(getApplication(), AsrEngineConfig.defaultImportAudio())
        // The try/finally also covers the early return when initialisation fails, so the engine is
        // released on every path.
        try {
            val ready = withContext(Dispatchers.IO) { engine.initialize(modelDir, modelType) }
            if (!ready) return ""
            val texts = withContext(Dispatchers.IO) { engine.transcribe(pcm) {} }
            // Each segment becomes one line with its start time. For example, a segment starting
            // at 65000 ms becomes "[1:05] text".
            return texts.joinToString("\n") { "[${it.timeString}] ${it.text}" }.trim()
        } finally {
            // NonCancellable lets release finish even when the coroutine was cancelled during
            // initialisation or transcription.
            withContext(NonCancellable + Dispatchers.IO) { engine.release() }
        }
    }

    private suspend fun processImage(item: ScanItem): String {
        val uri = Uri.parse(item.uri)
        // A missing stream (null) and a read exception both end in an empty string, which the
        // caller reports as no content.
        val bytes = try {
            getApplication<Application>().contentResolver.openInputStream(uri)?.use { it.readBytes() }
        } catch (e: Exception) { Log.w("KnowledgeScan", "readBytes failed: ${e.message}"); null } ?: return ""
        // Images larger than 8 MiB are skipped before any Base64 encoding or network call.
        if (bytes.size > 8 * 1024 * 1024) return ""
        val base64 = Base64.encodeToString(bytes, Base64.NO_WRAP)
        val result = llmClient.chatWithImage(
            base64,
            "请识别图片中的所有文字内容，按从上到下、从左到右的阅读顺序输出。\n\n" +
            "要求：\n" +
            "1. 只输出识别的纯文本，不要添加任何解释、说明或评论\n" +
            "2. 保持原文的段落结构，段落之间用空行分隔\n" +
            "3. 中文、英文、数字、符号混合时，严格按照原样转写\n" +
            "4. 表格内容按行列顺序输出，每行用换行分隔\n" +
            "5. 字迹不清或无法识别处，用\"（此处不清）\"标注，不要臆造内容\n" +
            "6. 不要输出Markdown格式、代码围栏或JSON，直接输出纯文本",
            featureId = "doc_scan", temperature = 0.1, maxTokens = 4096
        )
        // A failed chat result collapses to an empty string, the same signal used by the other
        // extractors.
        return if (result.success) result.content.trim() else ""
    }

    private suspend fun processDocument(item: ScanItem): String {
        val uri = Uri.parse(item.uri)
        return DocumentExtractor.extract(getApplication(), uri, item.name) ?: ""
    }

    /** 用 LLM 从原始文本中提炼结构化知识摘要 */
    private suspend fun summarize(text: String, type: String): String {
        val kindLabel = when (type) {
            "audio" -> "音频转写内容"
            "image" -> "图片OCR内容"
            "document" -> "文档内容"
            else -> "内容"
        }
        // The text is cut to the first 6000 UTF-16 characters, so only the start of a long file
        // reaches the prompt.
        val clipped = if (text.length > 6000) text.take(6000) else text
        val prompt = "以下是从${kindLabel}中提取的内容。请结合使用者的职业成长，提炼出核心知识点、要点和可复用建议，" +
                "输出结构化的知识摘要（不超过 300 字，使用 Markdown 小标题与要点列表）：\n\n$clipped"
        // The caller treats a blank reply as a summary failure, so nothing is stored for that
        // item.
        val summary = llmClient.simpleChat(prompt, "general_text")
        return summary.trim()
    }

    /** 写入本地 sediment + 分享到知识之海 + 强证据云同步 */
    private suspend fun sediment(item: ScanItem, summary: String) {
        // Falls back to an empty id when the backend has no user id.
        val ownerId = BackendFactory.backend?.apiClient?.userId ?: ""
        val typeLabel = when (item.type) { "audio" -> "音频"; "image" -> "图片"; "document" -> "文档"; else -> "文件" }
        val title = "【扫描·$typeLabel】${item.name}"
        val tags = SedimentTags(
            scene = "知识扫描",
            ability = "知识学习",
            extra = mapOf("type" to "kb_scan", "sourceType" to item.type)
        )
        // uploadToOrg is true, so every scanned summary is also shared beyond the local store.
        SedimentationBus.sediment(
            SedimentType.KEY_POINT, title, summary, tags,
            uploadToOrg = true, source = "知识扫描", userId = ownerId
        )

        // 强证据云同步
        val backend = BackendFactory.getBackend(getApplication())
        val sourceId = "知识扫描·${item.name}"
        CloudSessionSync.recordKnowledgeEvent(
            backend, database,
            title = sourceId,
            summary = summary.take(80),
            detail = summary
        )
    }
}

/** The segment's start as m:ss, the time label of each transcribed line. */
private val com.raltero.app.engine.TranscriptSegment.timeString: String
    get() = "%d:%02d".format(startMs / 60000, startMs / 1000 % 60)
