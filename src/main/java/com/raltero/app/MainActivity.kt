/*
 * Handles files, text and links shared into the app with ACTION_SEND and hands each one to the UI
 * as a single pending SharePayload. The handler checks the MIME type in a fixed order: audio or
 * video, PDF, image, office document, text, generic octet-stream, and anything else is only
 * logged. Where possible, stream content is first copied into a subfolder of filesDir; if the copy
 * fails, the original URI is passed on. Most branches also set a matching SharedUiState field
 * before publish replaces the pending payload. Plain text is routed to chat or document analysis
 * by the isChatLog heuristics.
 */
package com.raltero.app

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.fragment.app.FragmentActivity
import com.raltero.app.ShareIntentBus.ShareKind
import java.io.BufferedReader
import java.io.File
import java.io.FileOutputStream
import java.io.InputStreamReader
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 分享路由：
 * - URL → 链接分析
 * - 普通文本 → 文档分析 / 聊天分析（按内容识别）
 * - 音频/视频、PDF、图片、文档 → 复制到内部存储后分发
 */
class MainActivity : FragmentActivity() {

    internal val logTag = "MainActivity"

    private val debugReceiver = DebugBroadcastReceiver(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()

        // 处理分享 Intent
        val sharedIntent = intent
        // This runs only on a fresh start, because after a configuration change the activity still
        // holds the same intent and would publish the share a second time.
        if (savedInstanceState == null) {
            // The handler runs on a new IO-dispatcher scope, so content-resolver queries and file
            // copies stay off the main thread.
            CoroutineScope(Dispatchers.IO).launch { handleSharedAudioIntent(sharedIntent) }
        }

        // 处理通知点击深链（打开系统消息对话框）
        intent?.getBooleanExtra("open_system_messages", false)?.takeIf { it }?.let {
            // The flag is only ever set to true here; a missing or false extra leaves any earlier
            // value untouched.
            SharedUiState.showSystemMessagesDialog.value = true
        }


        setContent { MainActivityOnCreate1(this)() }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent makes later reads of `intent` return this newest share rather than the intent
        // the activity was first started with.
        setIntent(intent)
        // Unlike onCreate, there is no saved-state guard here, so every delivered intent is
        // routed.
        CoroutineScope(Dispatchers.IO).launch { handleSharedAudioIntent(intent) }

        // 处理通知点击深链（打开系统消息对话框）
        intent.getBooleanExtra("open_system_messages", false).takeIf { it }?.let {
            SharedUiState.showSystemMessagesDialog.value = true
        }
    }

    /**
     * The method appends one line, such as "[14:03:07.512] [MainActivity] text", to the log file.
     * Any Throwable is swallowed, so a logging failure can never stop the share routing.
     */
    private fun writeFileLog(logFile: File, message: String) {
        try {
            val logEntry = "[${SimpleDateFormat("HH:mm:ss.SSS", Locale.US).format(Date())}] [MainActivity] $message\n"
            java.io.FileWriter(logFile, true).use { it.write(logEntry) }
        } catch (e: Throwable) {
            // 调试日志写入失败时忽略
        }
    }

    /**
     * Only ACTION_SEND is routed; any other action produces just the first log line. Each MIME
     * branch ends with return, so the first matching branch is the only one that runs.
     */
    private suspend fun handleSharedAudioIntent(intent: Intent?) {
        val logFile = File(applicationContext.filesDir, "raltero_debug.log")
        writeFileLog(logFile, "handleSharedAudioIntent: action=${intent?.action}, type=${intent?.type}")
        if (intent?.action == Intent.ACTION_SEND) {
            // A missing type becomes "", which matches no branch and ends up in the
            // unsupported-type log.
            val type = intent.type ?: ""

            // 音频/视频分享
            if (type.startsWith("audio/") || type.startsWith("video/")) {
                val sharedUri: Uri? = intent.getParcelableExtra(Intent.EXTRA_STREAM)
                writeFileLog(logFile, "SEND audio/video: sharedUri=$sharedUri")
                if (sharedUri != null) {
                    Log.i(logTag, "Received shared audio/video file: $sharedUri (type=$type)")
                    // Audio and video both go to the "audio" folder; only the published kind
                    // differs.
                    val kind = if (type.startsWith("audio/")) ShareKind.AUDIO else ShareKind.VIDEO
                    try {
                        val newUri = withContext(Dispatchers.IO) {
                            // If the copied name ends in none of these audio extensions,
                            // copyUriToInternal appends ".mp3", which is the first entry in the
                            // list.
                            copyUriToInternal(sharedUri, "audio", listOf(".mp3", ".m4a", ".wav", ".aac", ".ogg", ".amr", ".flac", ".wma", ".opus"))
                        }
                        // The SharedUiState field is written before publish, so a reader triggered
                        // by the payload already sees the URI.
                        SharedUiState.sharedAudioUri.value = newUri
                        publish(kind, sharedUri = newUri, mime = type)
                        writeFileLog(logFile, "Shared audio/video copied to internal: $newUri")
                        Log.i(logTag, "Shared audio/video copied to internal: $newUri")
                    } catch (e: Exception) {
                        writeFileLog(logFile, "Failed to copy shared audio: ${e.message}, using original URI")
                        Log.w(logTag, "Failed to copy shared audio, using original URI: ${e.message}", e)
                        // In the fallback path, the original URI may stop being readable once the
                        // sender's grant ends; that risk is why the copy is tried first.
                        SharedUiState.sharedAudioUri.value = sharedUri
                        publish(kind, sharedUri = sharedUri, mime = type)
                    }
                }
                return
            }

            // PDF 分享 → 复制到内部存储
            if (type == "application/pdf") {
                val sharedUri = intent.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)
                writeFileLog(logFile, "SEND pdf: sharedUri=$sharedUri")
                if (sharedUri != null) {
                    Log.i(logTag, "Received shared PDF file: $sharedUri")
                    try {
                        val newUri = withContext(Dispatchers.IO) {
                            copyUriToInternal(sharedUri, "document", listOf(".pdf"))
                        }
                        SharedUiState.sharedPdfUri.value = newUri

                        publish(ShareKind.PDF, sharedUri = newUri, mime = type)
                        writeFileLog(logFile, "Shared PDF copied to internal: $newUri")
                        Log.i(logTag, "Shared PDF copied to internal: $newUri")
                    } catch (e: Exception) {
                        writeFileLog(logFile, "Failed to copy shared PDF: ${e.message}, using original URI")
                        Log.w(logTag, "Failed to copy shared PDF, using original URI: ${e.message}", e)
                        SharedUiState.sharedPdfUri.value = sharedUri
                        publish(ShareKind.PDF, sharedUri = sharedUri, mime = type)
                    }
                }
                return
            }

            // 图片分享
            if (type.startsWith("image/")) {
                val sharedUri: Uri? = intent.getParcelableExtra(Intent.EXTRA_STREAM)
                writeFileLog(logFile, "SEND image: sharedUri=$sharedUri")
                if (sharedUri != null) {
                    Log.i(logTag, "Received shared image: $sharedUri (type=$type)")
                    // 尝试复制到内部存储
                    // 如果复制失败，使用原始 URI（可能可读）
                    val finalUri = try {
                        withContext(Dispatchers.IO) {
                            copyUriToInternal(sharedUri, "image", listOf(".jpg", ".jpeg", ".png", ".gif", ".webp", ".bmp"))
                        }
                    } catch (e: Exception) {
                        writeFileLog(logFile, "Failed to copy shared image: ${e.message}, using original URI")
                        Log.w(logTag, "Failed to copy shared image, using original URI: ${e.message}", e)
                        sharedUri  // 使用原始 URI
                    }
                    SharedUiState.sharedImageUri.value = finalUri
                    publish(ShareKind.IMAGE, sharedUri = finalUri, mime = type)
                }
                return
            }

            // 是否为 Office 等文档类型；PDF、文本、图片不算在内
            val isOfficeDoc = type.lowercase().let { t ->
                if (t == "application/pdf" ||
                    t.startsWith("text/") ||
                    t.startsWith("image/")
                ) {
                    false
                } else {
                    // application/json counts as a document here. A shared JSON file with that
                    // MIME type therefore goes to the office path, while a ".json" file sent as
                    // octet-stream is read as text.
                    t.startsWith("application/msword") ||  // Word 旧版 .doc
                    t.contains("wordprocessingml") ||         // Word 新版 .docx
                    t.startsWith("application/vnd.ms-excel") || // Excel 旧版 .xls
                    t.contains("spreadsheetml") ||            // Excel 新版 .xlsx
                    t.startsWith("application/vnd.ms-powerpoint") || // PowerPoint 旧版 .ppt
                    t.contains("presentationml") ||            // PowerPoint 新版 .pptx
                    t == "application/rtf" ||                 // RTF
                    t == "application/json"                   // JSON
                }
            }

            if (!isOfficeDoc) {
                // Any text/ subtype is accepted; the content comes from EXTRA_TEXT, not from a
                // stream.
                if (type.startsWith("text/") || type == "text/plain") {
                    val sharedText = intent.getStringExtra(Intent.EXTRA_TEXT)
                    writeFileLog(logFile, "SEND text: sharedText=${sharedText?.take(200)}")
                    if (sharedText != null && sharedText.isNotBlank()) {
                        // 提取 URL（如果存在）
                        val urlMatch = Regex("https?://[^\\s<>\"']+", RegexOption.IGNORE_CASE)
                            .find(sharedText)
                        val url = urlMatch?.value
                        writeFileLog(logFile, "Extracted URL: $url")

                        if (url != null) {
                            // 包含 URL → URL 链路
                            Log.i(logTag, "Received shared link: $url")
                            // The link path publishes only the URL; it sets no SharedUiState
                            // field.
                            publish(ShareKind.LINK, sharedUrl = url)
                        } else {
                            // 无 URL 的纯文本 → 文档分析或聊天分析
                            val textKind = if (isChatLog(sharedText)) "chat" else "doc"
                            writeFileLog(logFile, "Shared text without URL, route to ${if (textKind == "chat") "chat analysis" else "document analysis"}")
                            Log.i(logTag, "Received plain text (no URL) -> $textKind: ${sharedText.take(100)}")
                            SharedUiState.sharedText.value = sharedText
                            // docAnalysisKind is set before publish so that the consumer can tell
                            // chat text from document text.
                            SharedUiState.docAnalysisKind.value = textKind
                            publish(ShareKind.TEXT, sharedText = sharedText)
                        }
                    }
                    return
                }

                if (type.startsWith("application/octet-stream")) {
                    // 通用 MIME：通过 ContentResolver 解析 display name 后缀来判断具体类型
                    val genericUri = intent.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)
                    if (genericUri != null) {
                        val displayName = try {
                            // The query passes a null projection, which asks for every column.
                            // "_display_name" is the value of OpenableColumns.DISPLAY_NAME, and a
                            // failed query simply leaves the name null.
                            contentResolver.query(genericUri, null, null, null, null)?.use { cursor ->
                                val nameIndex = cursor.getColumnIndex("_display_name")
                                if (nameIndex >= 0 && cursor.moveToFirst()) cursor.getString(nameIndex) else null
                            }
                        } catch (e: Exception) {
                            null
                        }
                        // With no display name, lowerName is "". That matches no extension list,
                        // so the file falls into the document branch below.
                        val lowerName = (displayName ?: "").lowercase(Locale.ROOT)
                        writeFileLog(logFile, "SEND octet-stream: uri=$genericUri name=$lowerName")
                        val textExtensions = listOf(".txt", ".md", ".json", ".csv", ".log", ".text")
                        val audioExtensions = listOf(".mp3", ".m4a", ".wav", ".aac", ".ogg", ".amr", ".flac", ".wma", ".opus")
                        if (textExtensions.any { lowerName.endsWith(it) }) {
                            // 文本文件 → 读取内容后按纯文本处理
                            try {
                                // The whole file is read as UTF-8. readTextFromUri already returns
                                // null on failure, so an empty or unreadable file publishes
                                // nothing.
                                val content = readTextFromUri(genericUri)
                                if (content != null && content.isNotBlank()) {
                                    val textKind = if (isChatLog(content)) "chat" else "doc"
                                    Log.i(logTag, "Shared generic text file -> $textKind: $lowerName")
                                    SharedUiState.sharedText.value = content
                                    SharedUiState.docAnalysisKind.value = textKind
                                    publish(ShareKind.TEXT, sharedText = content)
                                } else {
                                    writeFileLog(logFile, "Shared generic text file is empty: $lowerName")
                                }
                            } catch (e: Exception) {
                                writeFileLog(logFile, "Failed to read shared text file: ${e.message}")
                                Log.w(logTag, "Failed to read shared text file: ${e.message}", e)
                            }
                        } else if (audioExtensions.any { lowerName.endsWith(it) }) {
                            // 音频文件 → 复制失败时使用原始 URI
                            try {
                                val newUri = withContext(Dispatchers.IO) {
                                    // Passing audioExtensions makes a copy with an unknown suffix
                                    // get ".mp3". The published MIME stays
                                    // "application/octet-stream" even though the kind is AUDIO.
                                    copyUriToInternal(genericUri, "audio", audioExtensions)
                                }
                                SharedUiState.sharedAudioUri.value = newUri
                                publish(ShareKind.AUDIO, sharedUri = newUri, mime = type)
                                writeFileLog(logFile, "Shared generic audio copied: $newUri")
                            } catch (e: Exception) {
                                SharedUiState.sharedAudioUri.value = genericUri
                                publish(ShareKind.AUDIO, sharedUri = genericUri, mime = type)
                            }
                        } else {
                            // 其他文件 → 按文档处理
                            try {
                                val newUri = withContext(Dispatchers.IO) {
                                    // The copy keeps the sender's extension, and ".docx" is
                                    // appended when that extension is not in this list. For
                                    // example, a name ending in ".zip" becomes
                                    // "shared_document_<millis>.zip.docx".
                                    copyUriToInternal(genericUri, "document", listOf(".docx", ".doc", ".xlsx", ".pptx"))
                                }
                                // Unlike the typed document path, this branch sets no
                                // SharedUiState. If the copy fails, the original URI is published
                                // instead.
                                publish(ShareKind.OFFICE_DOC, sharedUri = newUri, mime = type)
                                writeFileLog(logFile, "Shared generic file treated as doc: $newUri")
                            } catch (e: Exception) {
                                writeFileLog(logFile, "Failed to handle generic file: ${e.message}")
                                publish(ShareKind.OFFICE_DOC, sharedUri = genericUri, mime = type)
                            }
                        }
                    }
                    // If EXTRA_STREAM is null, nothing is published for the octet-stream type.
                    return
                }

                // 不支持的文件类型不抛异常，记录日志即可
                writeFileLog(logFile, "Received SEND with unsupported type: $type")
                Log.w(logTag, "Received SEND with unsupported type: $type")
                return
            }

            // Office/文档文件（docx/xlsx/pptx 等）
            val docUri = intent.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)
            writeFileLog(logFile, "SEND doc: type=$type sharedUri=$docUri")
            if (docUri != null) {
                Log.i(logTag, "Received shared document: $docUri (type=$type)")
                // 复制到内部存储（和 PDF 路径一致）
                // 如果复制失败，使用原始 URI（可能可读）
                val finalUri = try {
                    withContext(Dispatchers.IO) {
                        copyUriToInternal(docUri, "document", listOf(".docx", ".doc", ".xlsx", ".pptx"))
                    }
                } catch (e: Exception) {
                    writeFileLog(logFile, "Failed to copy shared doc: ${e.message}, using original URI")
                    Log.w(logTag, "Failed to copy shared doc, using original URI: ${e.message}", e)
                    docUri  // 使用原始 URI
                }
                // This path only publishes the payload; it stores the URI in no SharedUiState
                // field.
                publish(ShareKind.OFFICE_DOC, sharedUri = finalUri, mime = type)
            }
            return
        }
    }

    /**
     * The method samples a long line list into at most 2000 characters. It keeps a head, a middle
     * and a tail window, each total/3 lines long, joined by "\n...\n".
     */
    internal fun summarizeLines(lines: List<String>): String {
        if (lines.isEmpty()) return ""
        // A list of up to five lines is joined whole, with only the character cap applied.
        if (lines.size <= 5) return lines.joinToString("\n").take(2000)

        val total = lines.size
        val sampleWindow = (total / 3).coerceAtLeast(1)
        val headSize = sampleWindow
        val midStart = (total / 2 - sampleWindow / 2).coerceAtLeast(0)
        val midEnd = (midStart + sampleWindow).coerceAtMost(total)
        val tailStart = (total - sampleWindow).coerceAtLeast(0)

        val head = lines.subList(0, headSize)
        val middle = lines.subList(midStart, midEnd)
        val tail = lines.subList(tailStart, total)

        // Each segment is limited to 666 characters. Three full segments plus two 5-character
        // separators come to 2008, so the final take(2000) can trim up to 8 characters from the
        // tail.
        val segmentLimit = (2000 / 3).coerceAtLeast(200)
        return buildString {
            append(head.joinToString("\n").take(segmentLimit))
            append("\n...\n")
            append(middle.joinToString("\n").take(segmentLimit))
            append("\n...\n")
            append(tail.joinToString("\n").take(segmentLimit))
        }.take(2000)
    }

    /**
     * The method judges chat text with ordered checks. Any single passing check returns true; if
     * none passes, the text is treated as a document.
     */
    private fun isChatLog(text: String): Boolean {
        if (text.isBlank()) return false
        // trim drops leading and trailing blank lines first, and fewer than three non-blank lines
        // are never treated as chat.
        val lines = text.trim().lines()
        if (lines.isEmpty()) return false
        val contentLines = lines.count { it.isNotBlank() }
        if (contentLines < 3) return false

        val chatPlaceholders = listOf(
            "聊天记录",
            "撤回了一条消息",
            "[图片]",
            "[语音]",
            "[视频]",
            "[文件]",
            "[链接]",
            "[表情]",
            "[转账]",
            "[红包]",
            "[引用]"
        )
        // A single placeholder anywhere in the text is enough to classify it as chat.
        if (chatPlaceholders.any { text.contains(it) }) return true

        // Times with half-width or full-width colons both count, such as "9:05" or "12：30：11". Two
        // such matches anywhere in the text qualify it.
        val timeRegex = Regex("\\d{1,2}[:：]\\d{2}([:：]\\d{2})?")
        val timeCount = timeRegex.findAll(text).count()
        if (timeCount >= 2) return true

        // One year-first date, such as 2023-1-5 or 2023/01/05, is enough to mark the text as chat.
        val dateRegex = Regex("\\d{4}[-/]\\d{1,2}[-/]\\d{1,2}")
        if (dateRegex.containsMatchIn(text)) return true

        val namePrefixCount = lines.count { it.contains("：") || it.contains(":") }
        // For example, "Ann: hi\nBob: hey\nAnn: ok" has three colon lines but only three lines in
        // total. With no time, date or placeholder, it is treated as a document. Blank lines do
        // count toward the five-line minimum.
        if (namePrefixCount >= 3 && lines.size >= 5) return true

        return false
    }

    fun copyUriToCache(uri: Uri, folder: String, prefix: String, ext: String?): Uri {
        val context = applicationContext
        
        // 尝试从 Content URI 获取原始文件名
        val originalFileName = try {
            context.contentResolver.query(uri, null, null, null, null)?.use { cursor ->
                val nameIndex = cursor.getColumnIndex(android.provider.OpenableColumns.DISPLAY_NAME)
                if (nameIndex >= 0 && cursor.moveToFirst()) {
                    cursor.getString(nameIndex)
                } else {
                    null
                }
            }
        } catch (e: Exception) {
            null
        }
        
        // 提取文件扩展名：优先使用原始文件名的扩展名，否则使用 URI 最后一段路径的扩展名
        val actualExt = if (!originalFileName.isNullOrBlank() && originalFileName.contains(".")) {
            originalFileName.substringAfterLast(".")
        } else {
            val lastSegment = uri.lastPathSegment ?: ""
            if (lastSegment.contains(".")) {
                lastSegment.substringAfterLast(".")
            } else {
                ""
            }
        }
        
        // 优先使用传入的ext，如果传入的ext为空则使用实际扩展名
        val finalExt = if (!ext.isNullOrBlank()) {
            ext
        } else {
            actualExt
        }
        
        val fileName =
            if (finalExt.isNotBlank()) "${prefix}_${System.currentTimeMillis()}.$finalExt" else "${prefix}_${System.currentTimeMillis()}"
        val targetFile = File(context.filesDir, "$folder/$fileName")
        // mkdirs creates the folder on first use; if the directory already exists, nothing
        // changes.
        targetFile.parentFile?.mkdirs()

        // The stream is copied in full. An exception thrown partway through leaves a partial file
        // on disk and propagates to the caller, which then uses the original URI.
        context.contentResolver.openInputStream(uri)?.use { input ->
            FileOutputStream(targetFile).use { output ->
                input.copyTo(output)
            }
        } ?: throw Exception("Cannot open input stream for URI: $uri")

        return Uri.fromFile(targetFile)
    }

    /**
     * Copies a shared file into filesDir/[folder]; a copy whose name ends in none of [extensions]
     * gets the first of them, so the readers of that folder recognise it.
     */
    private fun copyUriToInternal(uri: Uri, folder: String, extensions: List<String>): Uri {
        // copyUriToCache always returns a file URI, so its path is non-null here.
        val copied = File(copyUriToCache(uri, folder, "shared_$folder", null).path!!)
        // The match ignores case, so a copy ending in ".JPG" is kept as it is.
        if (extensions.any { copied.name.endsWith(it, ignoreCase = true) }) return Uri.fromFile(copied)
        val named = File(copied.path + extensions.first())
        // If the rename fails, the file is kept under its original name and its URI is returned
        // anyway.
        return Uri.fromFile(if (copied.renameTo(named)) named else copied)
    }

    private fun readTextFromUri(uri: Uri): String? {
        return try {
            // The method returns null both when the resolver gives no stream and when reading
            // throws; the exception is only logged.
            contentResolver.openInputStream(uri)?.use { input ->
                BufferedReader(InputStreamReader(input, Charsets.UTF_8)).use { reader ->
                    reader.readText()
                }
            }
        } catch (e: Exception) {
            Log.w(logTag, "readTextFromUri failed: ${e.message}", e)
            null
        }
    }

    fun publish(
        kind: ShareIntentBus.ShareKind,
        sharedUri: Uri? = null,
        mime: String = "",
        sharedText: String? = null,
        sharedUrl: String? = null
    ) {
        // Each call replaces the single pending payload, so a share that has not been consumed is
        // overwritten by the next one. SharePayload takes the URL before the text, unlike this
        // parameter list. Its last field is the final path segment, for example
        // "shared_audio_1700.mp3" for a copied file.
        SharedUiState.pendingSharePayload.value = SharePayload(
            kind,
            sharedUri,
            sharedUrl,
            sharedText,
            mime,
            sharedUri?.path?.takeIf { it.isNotBlank() }?.let { File(it).name }
        )
    }

    /**
     * 格式化时长（毫秒）为 m:ss 格式
     */
    internal fun formatDuration(durationMs: Long): String {
        // Integer division drops milliseconds and leftover seconds: 125900 ms gives 125 s, which
        // formats as "2:05". Minutes are not wrapped into hours, so 3600000 ms gives "60:00".
        val totalSeconds = durationMs / 1000
        val mins = totalSeconds / 60
        val secs = totalSeconds % 60
        return String.format("%d:%02d", mins, secs)
    }
}
