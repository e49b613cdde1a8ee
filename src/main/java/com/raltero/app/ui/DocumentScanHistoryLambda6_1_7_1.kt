/*
 * Suspend body that uploads the record's plainText to KnowledgeBaseManager and reports the outcome
 * through two shared states. isUploadingKbState stays true for the whole attempt. kbUploadMsgState
 * ends null on success and holds an error text otherwise.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState
import com.raltero.app.data.DocumentScanRecord
import com.raltero.app.engine.KnowledgeBaseManager
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.CoroutineScope

internal class DocumentScanHistoryLambda6_1_7_1(
    private val currentRec: DocumentScanRecord,
    private val isUploadingKbState: MutableState<Boolean>,
    private val kbUploadMsgState: MutableState<String?>,
) : suspend (CoroutineScope) -> Unit {
    // Saves the scanned text to the knowledge base as a Markdown document
    override suspend fun invoke(scope: CoroutineScope) {
        isUploadingKbState.value = true
        // The old message is cleared first so that a stale failure does not stay visible during a
        // new attempt.
        kbUploadMsgState.value = null
        try {
            // The timestamp resolves only to the second, so two saves within the same second
            // produce the same file name and title.
            val timestamp = SimpleDateFormat(
                "yyyyMMdd_HHmmss",
                Locale.getDefault()
            ).format(
                Date()
            )
            val fileName = "doc_scan_" + timestamp + ".md"
            val title = "扫描文档_" + timestamp
            // The content is the title as a level-one Markdown heading, then a blank line, then
            // the plain text. An empty plainText still yields a document with the heading.
            val content = "# " + title + "\n\n" + currentRec.plainText
            val bytes = content.toByteArray(Charsets.UTF_8)
            val ok = KnowledgeBaseManager.uploadDocument(
                fileName,
                title,
                bytes,
                "text/markdown",
                null
            )
            // On failure, the manager's current error value is used when it is non-null, and the
            // fixed fallback text otherwise.
            val msg = if (ok) null else (KnowledgeBaseManager.error.value ?: "存入失败")
            kbUploadMsgState.value = msg
        } catch (e: Exception) {
            // The exception message is appended after the fallback prefix. A null message appears
            // as the text null.
            kbUploadMsgState.value = "存入失败: " + e.message
        } finally {
            // The busy flag is reset on success, on failure and after a caught exception alike.
            isUploadingKbState.value = false
        }
    }
}
