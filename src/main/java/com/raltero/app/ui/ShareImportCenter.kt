/*
 * Builds the bottom sheet that offers destinations for an item shared into the app. The payload's
 * kind selects both a list of titled actions and a short summary line, each through a when with no
 * else, so adding a kind requires a branch in both. The card list is rebuilt on each composition,
 * and every card's click runs its action and then onDismiss.
 */
package com.raltero.app.ui

import android.net.Uri
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.raltero.app.ShareIntentBus.ShareKind
import com.raltero.app.SharePayload
import com.raltero.app.SharedUiState

/**
 * The share sheet ("分享内容导入") (ShareImportCenterBinding
 * calls it; ShareImportCenterSheetContent shows its body): the title, a summary of what was
 * shared, and one card per destination of its kind, each running its ShareCard*Action and then
 * closing the sheet.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun ShareImportCenter(
    payload: SharePayload,
    onDismiss: () -> Unit,
    onNavigate: (String) -> Unit,
    onImportKbFile: (Uri, String?, String?) -> Unit,
    onImportKbUrl: (String) -> Unit,
    onImportKbText: (String) -> Unit,
    onAnalyzeOfficeDoc: (Uri) -> Unit,
    onAnalyzeLink: (String) -> Unit,
) {
    // "导入知识库" appears for PDF, OFFICE_DOC, TEXT and LINK, but it calls a file, text or URL import
    // depending on the kind. PDF and OFFICE_DOC share the same file action.
    val cards: List<Pair<String, () -> Unit>> = when (payload.kind) {
        // AUDIO and VIDEO share one branch, so a shared video gets the same single audio-import
        // card.
        ShareKind.AUDIO, ShareKind.VIDEO -> listOf("音频导入" to ShareCardAudioImportAction(onNavigate))
        ShareKind.PDF -> listOf(
            "PDF 转 Word" to ShareCardPdfToWordAction(onNavigate),
            "导入知识库" to ShareCardKnowledgeFileAction(payload, onNavigate, onImportKbFile),
        )
        // This branch passes only onNavigate and never the payload, so the image is not handed
        // over here.
        ShareKind.IMAGE -> listOf(
            "拍照求助" to ShareCardPhotoHelpAction(onNavigate),
            // Photo help and document scan take the shared image in; dismissing the sheet drops it.
            "文档扫描" to ShareCardDocumentScanAction(onNavigate),
        )
        ShareKind.OFFICE_DOC -> listOf(
            "文档分析" to ShareCardOfficeDocAction(payload, onNavigate, onAnalyzeOfficeDoc),
            "导入知识库" to ShareCardKnowledgeFileAction(payload, onNavigate, onImportKbFile),
        )
        ShareKind.TEXT -> listOf(
            "文档分析" to ShareCardDocumentAnalysisAction(onNavigate),
            "导入知识库" to ShareCardKnowledgeTextAction(payload, onNavigate, onImportKbText),
        )
        // LINK is the only kind with four cards, and even its audio and PDF slot actions receive
        // the payload.
        ShareKind.LINK -> listOf(
            "链接分析" to ShareCardAnalyzeLinkAction(payload, onNavigate, onAnalyzeLink),
            "导入知识库" to ShareCardKnowledgeUrlAction(payload, onNavigate, onImportKbUrl),
            "音频导入" to ShareCardAudioSlotAction(payload, onNavigate),
            "PDF 转 Word" to ShareCardPdfSlotAction(payload, onNavigate),
        )
    }
    // The file kinds show sourceName when it is present and otherwise fall back to a generic
    // label.
    val summary = when (payload.kind) {
        ShareKind.AUDIO, ShareKind.VIDEO -> payload.sourceName ?: "音频/视频文件"
        ShareKind.PDF -> payload.sourceName ?: "PDF 文件"
        ShareKind.IMAGE -> payload.sourceName ?: "图片"
        ShareKind.OFFICE_DOC -> payload.sourceName ?: "办公文档"
        // For example, "Meeting notes\nline two" gives "Meeting notes", and a 120-character first
        // line is cut to 80. A null text gives the fallback, but an empty string gives an empty
        // summary, because lineSequence of "" yields one empty line.
        ShareKind.TEXT -> payload.text?.lineSequence()?.firstOrNull()?.take(80) ?: "文本内容"
        ShareKind.LINK -> payload.link ?: "链接"
    }
    // This lambda runs when the sheet is dismissed by swipe, back or scrim. Card clicks call
    // onDismiss directly and bypass it, so sharedImageUri stays set when a destination is chosen.
    ModalBottomSheet(onDismissRequest = { SharedUiState.sharedImageUri.value = null; onDismiss() }) {
        Column(
            modifier = Modifier.fillMaxWidth().padding(24.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            Text("分享内容导入", fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleLarge)
            // maxLines keeps a long link or file name to two lines.
            Text(summary, style = MaterialTheme.typography.bodyMedium, maxLines = 2)
            cards.forEach { (title, action) ->
                Card(modifier = Modifier.fillMaxWidth().clickable { action(); onDismiss() }) {
                    Text(title, modifier = Modifier.padding(16.dp))
                }
            }
        }
    }
}
