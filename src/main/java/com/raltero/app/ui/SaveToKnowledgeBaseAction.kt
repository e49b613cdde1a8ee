/*
 * Click handler that stores the OCR text in the current organisation's knowledge base as a
 * Markdown file. Guards reject a missing organisation, missing upload permission and empty text,
 * each by setting the message and returning. Otherwise an IO coroutine uploads the file and
 * reports the result through the message and the uploading flag.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.raltero.app.engine.KnowledgeBaseManager
import com.raltero.app.engine.OrganizationManager
import com.raltero.app.viewmodel.RecognitionSuccess
import com.raltero.app.viewmodel.ViewModelMarker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** 扫描入库: 将 OCR 识别出的纯文本内容保存到组织知识库 */
private class SaveToKnowledgeBaseAction(
    private val scope: CoroutineScope,
    private val kbUploadMsg: MutableState<String?>,
    private val ocrState: State<ViewModelMarker>,
    private val isUploadingKb: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        val orgId = OrganizationManager.getCurrentOrgId()
        // Guards run in this order, so a missing organisation is reported first.
        if (orgId.isEmpty()) {
            kbUploadMsg.value = "请先加入或创建组织后再存入知识库"
            return
        }
        if (!OrganizationManager.canUploadKb) {
            kbUploadMsg.value = "当前组织未开放成员上传知识库，或您无权限"
            return
        }
        val s = ocrState.value
        // Whitespace-only text is rejected, and the Success value captured here is what gets
        // uploaded.
        if (s !is RecognitionSuccess || s.plainText.isBlank()) {
            kbUploadMsg.value = "未识别出可沉淀的文字内容"
            return
        }
        scope.launch(Dispatchers.IO) {
            isUploadingKb.value = true
            kbUploadMsg.value = null
            try {
                // With pattern yyyyMMdd_HHmmss, the file becomes doc_scan_<stamp>.md and the title
                // gets the same stamp.
                val ts = java.text.SimpleDateFormat("yyyyMMdd_HHmmss", java.util.Locale.getDefault()).format(java.util.Date())
                val fileName = "doc_scan_$ts.md"
                val title = "扫描文档_$ts"
                val md = "# $title\n\n${s.plainText}"
                val bytes = md.toByteArray(Charsets.UTF_8)
                val ok = KnowledgeBaseManager.uploadDocument(fileName, title, bytes, "text/markdown", null)
                kbUploadMsg.value = if (ok) null else (KnowledgeBaseManager.error.value ?: "存入失败")
            } catch (e: Exception) {
                kbUploadMsg.value = "存入失败: ${e.message}"
            } finally {
                // This is in finally, so the flag clears on success, on failure or on an
                // exception.
                isUploadingKb.value = false
            }
        }
    }
}
