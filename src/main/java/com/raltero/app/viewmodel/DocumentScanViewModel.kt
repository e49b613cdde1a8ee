/*
 * Runs a document scanning screen. Recognition, quick upload, re-recognition, saving and
 * knowledge-base upload each launch IO coroutines that publish into StateFlows, which the screen
 * observes. Reading aloud goes through one TtsEngine that lives as long as the view model and is
 * released in onCleared. Translation goes through an AI engine that is built on first use. Saved
 * scans are database rows keyed by getUserId, and records mirrors them live. parseScanResult crops
 * each figure from the bitmap into internal storage and writes the saved paths back into the
 * result JSON, and deleteRecord later reads those same JSON keys to delete the files.
 */
package com.raltero.app.viewmodel

import android.app.Application
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.raltero.app.RalteRoApp
import com.raltero.app.cloud.CloudService
import com.raltero.app.data.AppDatabase
import com.raltero.app.data.DocumentScanRecord
import com.raltero.app.engine.SyncAiEngine
import com.raltero.app.engine.TtsEngine
import com.raltero.app.engine.backend.BackendFactory
import com.raltero.app.util.DocumentScanUtils
import com.raltero.app.util.DocumentTextUtil
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * Document scan view model: holds scan, reading and translation state,
 * with a ViewModel-scoped TtsEngine.
 */
class DocumentScanViewModel(app: Application) : AndroidViewModel(app) {

    /**
     * The Application must be RalteRoApp, otherwise this cast throws while the view model is
     * being built.
     */
    internal val database = (app as RalteRoApp).database
    /**
     * Log tag, also used by the companion's parseScanResult through its model parameter.
     */
    internal val tag = "DocumentScanVM"

    /**
     * Built eagerly with the application context and released in onCleared, so no method may use
     * it after the view model is cleared.
     */
    private val ttsEngine = TtsEngine(getApplication())

    /**
     * The factory runs only when aiEngine is first read, for example by translateText. Keeping the
     * Lazy itself reachable lets package code call isInitialized() without forcing construction.
     */
    internal val syncAiEngineLazy = lazy { SyncAiEngineFactory(app, this).invoke() }
    internal val aiEngine: SyncAiEngine by syncAiEngineLazy  // lazy init
    /**
     * The single screen state. It is written from IO coroutines and, for the quick-upload
     * callback, from Main, so the last writer wins.
     */
    internal val _uiState = MutableStateFlow<DocumentScanUiState>(DocumentScanUiState.Idle)
    val uiState: StateFlow<DocumentScanUiState> = _uiState.asStateFlow()

    /**
     * Cleared by quickUploadMultiPage before a batch starts.
     */
    internal val _text = MutableStateFlow("")
    val text: StateFlow<String> = _text.asStateFlow()

    /**
     * True from startReading until speak returns or throws, or until stopReading resets it.
     */
    internal val _isReading = MutableStateFlow(false)
    val isReading: StateFlow<Boolean> = _isReading.asStateFlow()

    /**
     * Idle, Loading, Success or Error. It is kept apart from uiState so a translation never
     * replaces the recognition result.
     */
    internal val _translation = MutableStateFlow<DocumentScanTranslationState>(DocumentScanTranslationState.Idle)
    val translation: StateFlow<DocumentScanTranslationState> = _translation.asStateFlow()

    /** Flow of the current user's document scan records. */
    val records: StateFlow<List<DocumentScanRecord>> =
        database.documentScanRecordDao().getRecords(DocumentScanViewModel.getUserId())
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), emptyList())

    // 保存 on the recognition result (DocumentScanLambda10), running while true
    internal val _isSavingHistory = MutableStateFlow(false)
    val isSavingHistory: StateFlow<Boolean> = _isSavingHistory.asStateFlow()

    // 录入知识库 on the quick-upload result (DocumentScanResultContent), running while true
    internal val _isUploading = MutableStateFlow(false)
    val isUploading: StateFlow<Boolean> = _isUploading.asStateFlow()

    private val _actionState = MutableStateFlow<DocumentScanActionState>(DocumentScanActionState.Idle)
    val actionState: StateFlow<DocumentScanActionState> = _actionState.asStateFlow()

    // The history detail's re-parse (ReRecognize.kt): IdleState2, ReadyState while running, ScanSuccess or ErrorResult2
    internal val _selection = MutableStateFlow<ReportAction>(IdleState2.INSTANCE)
    val reRecognizeState: StateFlow<ReportAction> = _selection.asStateFlow()

    /**
     * Result of parseScanResult. On any parse failure the text fields are empty, blockCount is 0,
     * figures is empty and rawJson is the input unchanged.
     */
    data class ParsedDocument(
        val plainText: String,
        val notes: String,
        val blockCount: Int,
        val figures: List<FigureItem>,
        val rawJson: String,
    )

    /**
     * Re-recognize an existing record. Image should still be on storage.
     */
    fun reRecognizeImage(record: DocumentScanRecord) {
        // Stream reads and bitmap decoding block, so they run on IO. Unlike recognize, this does
        // not publish a Loading state first.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // Content and file URIs are read through the content resolver
                val bitmap = if (record.imagePath.startsWith("content://") || record.imagePath.startsWith("file://")) {
                    // openInputStream can return null, which leaves bitmap null and leads to the
                    // not-found error below.
                    val input = getApplication<Application>().contentResolver.openInputStream(Uri.parse(record.imagePath))
                    // use closes the stream even when decoding throws.
                    input?.use { BitmapFactory.decodeStream(it) }
                } else {
                    // A plain path is decoded only if the file exists; a missing file yields null
                    // rather than an exception.
                    File(record.imagePath).takeIf { it.exists() }?.let { file ->
                        DocumentScanUtils.decodeFile(file.absolutePath)
                    }
                }
                
                // A null bitmap covers both a missing file and a stream or decode that produced
                // nothing.
                if (bitmap != null) {
                    recognizeTask(bitmap, record.imagePath)
                } else {
                    _uiState.value = DocumentScanUiState.Error("原图未找到，无法重新识别")
                }
            } catch (e: Exception) {
                // Catches failures from opening, decoding or recognizeTask, and shows the
                // exception message in the error state.
                _uiState.value = DocumentScanUiState.Error("重新识别失败: ${e.message}")
            }
        }
    }

    /** העלאה מהירה של מסמך סרוק: imagePath + bitmap. */
    fun quickUpload(imagePath: String?, bitmap: Bitmap?) {
        // Set synchronously on the caller's thread so the screen shows progress before the
        // background work starts.
        _uiState.value = DocumentScanUiState.Loading("正在自动裁剪并矫正文档…")
        viewModelScope.launch(Dispatchers.IO) {
            // The callback receives the upload outcome and posts to Main. The outcome is applied
            // only if uiState is still QuickUploadSuccess at that moment; if the state is Error or
            // Loading, it is dropped.
            quickUploadTask(bitmap, imagePath) { success ->
                viewModelScope.launch(Dispatchers.Main) {
                    // Record whether the upload succeeded on the current success state
                    val current = _uiState.value
                    if (current is DocumentScanUiState.QuickUploadSuccess) {
                        _uiState.value = current.copy(uploadedToKb = success)
                    }
                }
            }
        }
    }

    /** מתחיל הקראה של הטקסט; טקסט ריק מתעלמים ממנו. */
    fun startReading(text: String) {
        // Returning before the flag is set means blank input never flips isReading.
        if (text.isBlank()) return
        // Set before launching so a caller sees reading as started immediately.
        _isReading.value = true
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // The trimmed input is spoken as is.
                val textToSpeak = text.trim()
                if (textToSpeak.isNotBlank()) {
                    // The finally below runs only after speak returns, so isReading stays true for
                    // as long as this call lasts.
                    ttsEngine.speak(textToSpeak)
                }
            } catch (e: Exception) {
                android.util.Log.w(tag, "TTS reading failed: ${e.message}")
            } finally {
                // Runs on success and on failure. If stopReading has already set false, this
                // writes false again.
                _isReading.value = false
            }
        }
    }

    /** עצירת הקראה: עוצר את ה-TTS ומאפס את isReading. */
    fun stopReading() {
        // Runs on the caller's thread. The reading coroutine's finally will also reset the flag
        // when speak returns.
        ttsEngine.stopPlayback()
        _isReading.value = false
    }

    /** תרגום טקסט; language אופציונלי. */
    fun translateText(text: String, language: String?) {
        // Blank input fails at once with no coroutine, and the Loading state is skipped.
        if (text.isBlank()) {
            _translation.value = DocumentScanTranslationState.Error("没有可翻译的文本")
            return
        }
        _translation.value = DocumentScanTranslationState.Loading
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // A null language asks the engine for the default target given here. The third
                // argument is always an empty string.
                val json = aiEngine.translateText(text, language ?: "中文", "")
                // With a language, the engine output is wrapped as a one-key JSON object: language
                // "English" and output "Hello" give {"English":"Hello"}. Without one, the raw
                // output is passed through, so the shape of Success.result depends on the caller.
                val langResult = if (language != null) {
                    val langJson = JsonObject().apply { addProperty(language, json) }
                    Gson().toJson(langJson)
                } else {
                    json
                }
                _translation.value = DocumentScanTranslationState.Success(langResult)
            } catch (e: Exception) {
                android.util.Log.e(tag, "AI translation failed", e)
                // Falls back to a fixed text when the exception has no message.
                _translation.value = DocumentScanTranslationState.Error("翻译失败: ${e.message ?: "未知错误"}")
            }
        }
    }

    /**
     * 保存: the recognized document goes into the history under the record id recognition gave it,
     * so saving again keeps one record.
     */
    fun saveToHistory(state: DocumentScanUiState) {
        // Any state other than Success is ignored without touching isSavingHistory.
        val s = state as? DocumentScanUiState.Success ?: return
        _isSavingHistory.value = true
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // A blank recordId gets a fresh UUID on every call, so repeated saves of such a
                // state insert separate rows. createdAt is the save time, not the recognition
                // time.
                database.documentScanRecordDao().insert(DocumentScanRecord(
                    id = s.recordId.ifBlank { java.util.UUID.randomUUID().toString() },
                    userId = getUserId(),
                    imagePath = s.imagePath,
                    jsonResult = s.rawJson,
                    plainText = s.plainText,
                    blockCount = s.blockCount,
                    createdAt = System.currentTimeMillis(),
                ))
            } catch (e: Exception) {
                android.util.Log.w(tag, "save to history failed: ${e.message}")
            } finally {
                // Reset in finally so a failed insert cannot leave the saving indicator on.
                _isSavingHistory.value = false
            }
        }
    }

    /** 收起译文 / 关闭: the translation (or its error) is put away. */
    fun clearTranslation() {
        // Drops any Success or Error so the translation panel returns to its initial state.
        _translation.value = DocumentScanTranslationState.Idle
    }

    /**
     * 录入知识库 from the quick-upload result: the text goes up as a markdown document, as the quick
     * upload sends it, and the result's flag shows the outcome.
     */
    fun uploadToKnowledgeBase(plainText: String) {
        // Set on the caller's thread before the coroutine starts.
        _isUploading.value = true
        viewModelScope.launch(Dispatchers.IO) {
            // The summary comes from the current state only if it is QuickUploadSuccess; otherwise
            // the summary section of the markdown is empty.
            val summary = (_uiState.value as? DocumentScanUiState.QuickUploadSuccess)?.summary.orEmpty()
            // Timestamp to the second in the default locale. It appears in both the title and the
            // file name, so two uploads within the same second share a file name.
            val ts = java.text.SimpleDateFormat("yyyyMMdd_HHmmss", java.util.Locale.getDefault()).format(java.util.Date())
            val title = "文图矫正_$ts"
            // Layout: a title heading, then a summary section, then the full text section.
            val markdown = "# $title\n\n## 内容摘要\n$summary\n\n## 完整内容\n$plainText"
            // Any exception from the upload counts as failure instead of ending the coroutine.
            val ok = try {
                com.raltero.app.engine.KnowledgeBaseManager.uploadDocument("doc_quick_$ts.md", title, markdown.toByteArray(), "text/markdown", null)
            } catch (e: Exception) {
                android.util.Log.w(tag, "upload to knowledge base failed: ${e.message}")
                false
            }
            val current = _uiState.value
            // ORed with the existing flag so a failed retry never clears an earlier success: true
            // || false stays true. Applied only if the state is still QuickUploadSuccess.
            if (current is DocumentScanUiState.QuickUploadSuccess) _uiState.value = current.copy(uploadedToKb = current.uploadedToKb || ok)
            // Reached on both outcomes, because the upload's exceptions are caught above.
            _isUploading.value = false
        }
    }

    /**
     * Playback is stopped before release so the engine is not freed while it is still speaking.
     */
    override fun onCleared() {
        ttsEngine.stopPlayback()
        ttsEngine.release()
    }

    /** Delete a record from the database (and clean up image files if applicable). */
    fun deleteRecord(id: String) {
        // Database and file I/O run on IO.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // A missing record skips all file cleanup, but deleteById below still runs.
                val record = database.documentScanRecordDao().getById(id)
                if (record != null) {
                    // Cleanup cropped images and figure images saved in internal storage
                    val json = runCatching { DocumentTextUtil.parseJsonLenient(record.jsonResult) }.getOrNull()
                    if (json != null) {
                        // This is the key parseScanResult writes. Only the last path segment is
                        // used, resolved in the doc_scans folder: ".../doc_scans/a.jpg" becomes
                        // "a.jpg".
                        json.getAsJsonPrimitive("scanned_image_path")?.asString?.let { path ->
                            if (path.isNotBlank()) {
                                val fileName = path.substringAfterLast("/")
                                DocumentScanUtils.deleteBitmap(getApplication(), "doc_scans", fileName)
                            }
                        }
                        // image_path is the key parseScanResult adds to each figure. Elements that
                        // are not objects, or that lack a path, are skipped.
                        json.getAsJsonArray("figures")?.forEach { el ->
                            val figureJson = el as? JsonObject
                            figureJson?.getAsJsonPrimitive("image_path")?.asString?.let { path ->
                                if (path.isNotBlank()) {
                                    val fileName = path.substringAfterLast("/")
                                    DocumentScanUtils.deleteBitmap(getApplication(), "doc_figures", fileName)
                                }
                            }
                        }
                    }

                    // Delete the source image (content/file URI or plain file path)
                    if (record.imagePath.isNotBlank()) {
                        // runCatching keeps a failed source-image delete from aborting the method
                        // before the row is removed.
                        runCatching {
                            when {
                                // URI-form paths are deleted through the content resolver;
                                // anything else is treated as a file path.
                                record.imagePath.startsWith("content://") || record.imagePath.startsWith("file://") -> {
                                    getApplication<Application>().contentResolver.delete(Uri.parse(record.imagePath), null, null)
                                }
                                else -> {
                                    File(record.imagePath).delete()
                                }
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                // Failures from getById or from cleanup are only logged.
                android.util.Log.w(tag, "Failed to cleanup scan images for record $id: ${e.message}")
            }
            // Sits outside the try, so the row is deleted even when cleanup failed.
            database.documentScanRecordDao().deleteById(id)
        }
    }

    /**
     * imagePath is null when the figure had no valid bbox or nothing was cropped or saved.
     */
    data class FigureItem(val caption: String, val type: String, val imagePath: String?)

    companion object {
        /**
         * Takes the backend client's userId when a backend and its apiClient exist, otherwise
         * CloudService.userId. Only an empty result falls back to "local_user"; for example, a
         * present but empty client userId gives "local_user" without consulting CloudService.
         */
        fun getUserId(): String {
            val backend = BackendFactory.backend
            return (backend?.apiClient?.userId ?: CloudService.userId)
                .ifEmpty { "local_user" }
        }

        /**
         * Parse scan result JSON, crop figure regions, and return structured data.
         */
        fun parseScanResult(
            model: DocumentScanViewModel,
            raw: String,
            bitmap: Bitmap,
            scannedImagePath: String?,
        ): ParsedDocument {
            // Any exception, including one from cropping or saving, returns the empty result
            // carrying the original raw text.
            return try {
                // Unparseable input returns early with the same empty result as a failure.
                val root = DocumentTextUtil.parseJsonLenient(raw)
                    ?: return ParsedDocument("", "", 0, emptyList(), raw)
                // Blocks are only counted here; their content stays in rawJson for Success.blocks.
                val blocks = root.getAsJsonArray("blocks")
                val plainText = root.getStringOrEmpty("plain_text")
                val notes = root.getStringOrEmpty("notes")

                // Crop figure regions and save to storage
                val figures = mutableListOf<FigureItem>()
                // return@forEach skips elements that are not objects and continues with the next
                // one.
                root.getAsJsonArray("figures")?.forEach { el ->
                    val figureJson = el as? JsonObject ?: return@forEach
                    val caption = figureJson.getStringOrEmpty("caption")
                    val type = figureJson.getStringOrEmpty("type")
                    val bboxArr = figureJson.getAsJsonArray("bbox")
                    // Cropping needs exactly four bbox entries. Entries that are missing or not
                    // numbers become 0f through parseFloat.
                    val cropped = if (bboxArr != null && bboxArr.size() == 4) {
                        val bbox = floatArrayOf(
                            bboxArr[0].parseFloat(),
                            bboxArr[1].parseFloat(),
                            bboxArr[2].parseFloat(),
                            bboxArr[3].parseFloat(),
                        )
                        DocumentScanUtils.cropRegion(bitmap, bbox)
                    } else null
                    // Each crop is saved under a new file name in doc_figures and then recycled;
                    // the source bitmap is not recycled here.
                    val savedPath = cropped?.let { crop ->
                        DocumentScanUtils.saveBitmap(
                            model.getApplication(), crop, "doc_figures", DocumentScanUtils.newImageFileName()
                        ).also { crop.recycle() }
                    }
                    
                    // Mutates the figure object inside root, so the re-serialized rawJson carries
                    // the path that deleteRecord later reads.
                    if (savedPath != null) {
                        figureJson.addProperty("image_path", savedPath)
                    }
                    
                    // A figure is listed even without an image, with a null path.
                    figures += FigureItem(caption, type, savedPath)
                }

                // Store the local scanned image path in the JSON result
                if (!scannedImagePath.isNullOrBlank()) {
                    // Stored so deleteRecord can find and remove the scanned image later.
                    root.addProperty("scanned_image_path", scannedImagePath)
                }

                // rawJson is the re-serialized root, so it differs from raw whenever paths were
                // added. Missing blocks count as 0.
                ParsedDocument(plainText, notes, blocks?.size() ?: 0, figures, Gson().toJson(root))
            } catch (e: Exception) {
                // Files already saved for earlier figures remain on storage when a later step
                // throws.
                android.util.Log.w(model.tag, "parseResult failed: ${e.message}")
                ParsedDocument("", "", 0, emptyList(), raw)
            }
        }

        /**
         * Null, JSON null or a value asFloat rejects gives 0f. A numeric string such as "12.5"
         * parses to 12.5.
         */
        private fun JsonElement?.parseFloat(): Float {
            if (this == null || isJsonNull) return 0f
            return try { asFloat } catch (_: Exception) { 0f }
        }

        /**
         * A missing key or JSON null gives "", as does any element that asString rejects.
         */
        private fun JsonObject.getStringOrEmpty(key: String): String {
            val el = get(key)
            return if (el == null || el.isJsonNull) "" else try { el.asString } catch (_: Exception) { "" }
        }
    }

    /**
     * Loading is set synchronously; recognizeTask then runs on IO.
     */
    fun recognize(imagePath: String?, bitmap: Bitmap?) {
        _uiState.value = DocumentScanUiState.Loading("正在校正文档并识别…")
        viewModelScope.launch(Dispatchers.IO) {
            recognizeTask(bitmap, imagePath)
        }
    }

    /**
     * 批量处理多页文档图片。
     */
    fun quickUploadMultiPage(originalBitmaps: List<Bitmap>) {
        // The status text includes the page count. The shared text is cleared before the batch
        // task starts.
        _uiState.value = DocumentScanUiState.Loading("正在批量处理 ${originalBitmaps.size} 页文档…")
        _text.value = ""
        viewModelScope.launch(Dispatchers.IO) {
            quickUploadMultiPageTask(originalBitmaps)
        }
    }
}

/**
 * Screen states published through uiState. Success.blocks re-parses rawJson on every read and
 * drops non-object blocks; stringOrEmpty accepts only primitives, so an object or array under type
 * or text becomes "".
 */
sealed class DocumentScanUiState {
    data object Idle : DocumentScanUiState()

    /** 一键拍照上传成功 */
    data class QuickUploadSuccess(
        val imagePath: String,
        val imageUri: Uri? = null,
        val uploadedToKb: Boolean = false,
        val uploadError: String? = null,
        val plainText: String = "",
        val summary: String = "",
    ) : DocumentScanUiState()

    /** 处理中，附带状态文字 */
    data class Loading(val status: String = "正在校正文档并识别…") : DocumentScanUiState()

    /** AI 识别成功 */
    data class Success(
        val basePath: String,
        val bitmap: Bitmap,
        val plainText: String,
        val notes: String,
        val blockCount: Int,
        val figures: List<DocumentScanViewModel.FigureItem>,
        val rawJson: String,
        val recordId: String = "",
        val imagePath: String = "",
    ) : DocumentScanUiState() {
        /** The recognized blocks of rawJson in order, as (type, text). */
        val blocks: List<Pair<String, String>>
            get() = DocumentTextUtil.parseJsonLenient(rawJson)?.getAsJsonArray("blocks")
                ?.mapNotNull { el -> (el as? JsonObject)?.let { it.stringOrEmpty("type") to it.stringOrEmpty("text") } }
                .orEmpty()
    }

    /** Error state */
    data class Error(val message: String) : DocumentScanUiState()
}

/** The screen's one-off action state; nothing is running. */
private fun JsonObject.stringOrEmpty(key: String): String = get(key)?.takeIf { it.isJsonPrimitive }?.asString.orEmpty()

/**
 * Only Idle exists, so actionState always holds Idle.
 */
sealed class DocumentScanActionState {
    data object Idle : DocumentScanActionState()
}

/**
 * Success.result is either the engine's raw output or a one-key JSON object, depending on whether
 * translateText got a language.
 */
sealed class DocumentScanTranslationState {
    data object Idle : DocumentScanTranslationState()
    data object Loading : DocumentScanTranslationState()
    data class Success(val result: String) : DocumentScanTranslationState()
    data class Error(val message: String) : DocumentScanTranslationState()
}
