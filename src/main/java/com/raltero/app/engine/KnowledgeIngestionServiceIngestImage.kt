package com.raltero.app.engine

import android.util.Log
import com.raltero.app.data.KnowledgeItemKind
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Moved out of KnowledgeIngestionService: its OCR call needs TeleAiOcrClient, whose body is missing.
/**
 * 图片识别（OCR）后导入，写入个人/组织知识库。
 */
suspend fun KnowledgeIngestionService.ingestImage(
    base64Image: String,
    title: String,
    scope: Scope,
    meetingUserId: String
): IngestResult {
    // An OCR exception other than cancellation becomes an empty string, so it gets the same "no text recognised"
    // result as an image without text.
    val rawText = try {
        withContext(Dispatchers.IO) { OcrEngineManager.recognizeAndProcessFlat(base64Image) }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        Log.w("KnowledgeIngestion", "OCR failed: ${e.message}")
        ""
    }
    if (rawText.isBlank()) {
        return IngestResult(false, "图片未识别出文字，请确认图片清晰", "")
    }
    // The title is filled here, so the kind-label fallback in ingestTextItem never applies to
    // images.
    val finalTitle = title.ifBlank {
        "图片识别 ${SimpleDateFormat("MM-dd HH:mm", Locale.CHINA).format(Date())}"
    }
    return ingestTextItem(
        content = rawText,
        title = finalTitle,
        kind = KnowledgeItemKind.KEY_POINT,
        scope = scope
    )
}
