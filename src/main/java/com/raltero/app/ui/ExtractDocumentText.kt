package com.raltero.app.ui

import android.content.Context
import com.raltero.app.KbImportRequest
import com.raltero.app.engine.DocumentExtractor

/** 提取文档文本 */
internal suspend fun extractDocumentText(context: Context, req: KbImportRequest, fileName: String): String? =
    DocumentExtractor.extract(context, req.uri, fileName)
