package com.raltero.app

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.fragment.app.FragmentActivity
import java.io.BufferedReader
import java.io.File
import java.io.FileOutputStream
import java.io.InputStreamReader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MainActivity : FragmentActivity() {

    internal val logTag = "MainActivity"

    private val debugReceiver = DebugBroadcastReceiver(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()

        // 处理分享 Intent
        val sharedIntent = intent
        CoroutineScope(Dispatchers.IO).launch { handleSharedAudioIntent(sharedIntent) }

        // 处理通知点击深链（打开系统消息对话框）
        intent?.getBooleanExtra("open_system_messages", false)?.takeIf { it }?.let {
            SharedUiState.showSystemMessagesDialog.value = true
        }


        setContent { AppContainer() }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        CoroutineScope(Dispatchers.IO).launch { handleSharedAudioIntent(intent) }

        // 处理通知点击深链（打开系统消息对话框）
        intent.getBooleanExtra("open_system_messages", false).takeIf { it }?.let {
            SharedUiState.showSystemMessagesDialog.value = true
        }
    }

    private suspend fun handleSharedAudioIntent(intent: Intent?) {
        val action = intent?.action ?: return
        if (action == Intent.ACTION_VIEW) return

        com.raltero.app.engine.ShareItemManager.processShareIntent(
            context = this@MainActivity,
            intent = intent,
            scenario = com.raltero.app.engine.ShareScenario.MAIN_PAGE
        ) { shareItem ->
            SharedUiState.pendingShareItem.value = shareItem
        }
    }

    private fun summarizeLines(lines: List<String>): String {
        if (lines.isEmpty()) return ""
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

        val segmentLimit = (2000 / 3).coerceAtLeast(200)
        return buildString {
            append(head.joinToString("\n").take(segmentLimit))
            append("\n...\n")
            append(middle.joinToString("\n").take(segmentLimit))
            append("\n...\n")
            append(tail.joinToString("\n").take(segmentLimit))
        }.take(2000)
    }

    private fun isChatLog(text: String): Boolean {
        if (text.isBlank()) return false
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
        if (chatPlaceholders.any { text.contains(it) }) return true

        val timeRegex = Regex("\\d{1,2}[:：]\\d{2}([:：]\\d{2})?")
        val timeCount = timeRegex.findAll(text).count()
        if (timeCount >= 2) return true

        val dateRegex = Regex("\\d{4}[-/]\\d{1,2}[-/]\\d{1,2}")
        if (dateRegex.containsMatchIn(text)) return true

        val namePrefixCount = lines.count { it.contains("：") || it.contains(":") }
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
        targetFile.parentFile?.mkdirs()

        context.contentResolver.openInputStream(uri)?.use { input ->
            FileOutputStream(targetFile).use { output ->
                input.copyTo(output)
            }
        } ?: throw Exception("Cannot open input stream for URI: $uri")

        return Uri.fromFile(targetFile)
    }

    private fun readSharedText(uri: Uri): String? {
        return try {
            contentResolver.openInputStream(uri)?.use { input ->
                BufferedReader(InputStreamReader(input, Charsets.UTF_8)).use { reader ->
                    reader.readText()
                }
            }
        } catch (e: Exception) {
            Log.w(logTag, "readSharedText failed: ${e.message}", e)
            null
        }
    }

    fun publishShare(
        kind: ShareIntentBus.ShareKind,
        uri: Uri? = null,
        mimeType: String = "",
        text: String? = null,
        link: String? = null
    ) {
        SharedUiState.pendingSharePayload.value = SharePayload(
            kind = kind,
            uri = uri,
            link = link,
            text = text,
            mimeType = mimeType,
            sourceName = uri?.path?.takeIf { it.isNotBlank() }?.let { File(it).name }
        )
    }

    /**
     * 格式化时长（毫秒）为 m:ss 格式
     */
    private fun formatDuration(durationMs: Long): String {
        val totalSeconds = durationMs / 1000
        val mins = totalSeconds / 60
        val secs = totalSeconds % 60
        return String.format("%d:%02d", mins, secs)
    }
}
