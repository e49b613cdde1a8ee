package com.raltero.app.ui

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import com.raltero.app.util.ConvertResult
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout

private suspend fun startConvert(
    snackbarHostState: SnackbarHostState,
    converting: MutableState<Boolean>,
    progress: MutableState<Float>,
    stage: MutableState<String>,
    resultFile: MutableState<java.io.File?>,
    resultInfo: MutableState<String>,
    source: java.io.File?,
    context: android.content.Context,
    url: String?,
) {
    // Clears the previous run's result so it is not shown while a new conversion is running.
    converting.value = true
    progress.value = 0f
    stage.value = "准备中..."
    resultFile.value = null
    resultInfo.value = ""

    val r = try {
        // A timeout becomes an ordinary failed result, so the caller still reaches the reset and
        // snackbar below instead of being cancelled.
        withTimeout(90_000) { // 90 秒超时
            convertOnIo(source, context, url, progress, stage)
        }
    } catch (e: TimeoutCancellationException) {
        ConvertResult(null, 0, 0, 0, "转换超时：文档过大或格式过于复杂，请尝试拆分后重试")
    }
    // Cleared before showSnackbar, which suspends until the snackbar is dismissed.
    converting.value = false
    // Success is judged only by a non-null file. The error text is read only on failure.
    if (r.file != null) {
        resultFile.value = r.file
        resultInfo.value = "共 ${r.pageCount} 页，检测到 ${r.tableCount} 个表格，${r.imageCount} 张图片"
        snackbarHostState.showSnackbar("转换完成！${resultInfo.value}")
    } else {
        snackbarHostState.showSnackbar("转换失败：${r.error ?: "未知错误"}")
    }
}

/**
 * 把重活放到 IO 线程。
 */
private suspend fun convertOnIo(
    source: java.io.File?,
    context: android.content.Context,
    url: String?,
    progress: MutableState<Float>,
    stage: MutableState<String>,
): ConvertResult = withContext(kotlinx.coroutines.Dispatchers.IO) {
    // A picked file wins over a URL when both are given.
    if (source != null) {
        com.raltero.app.util.PdfToWordConverter.convertFromFile(source, context) { p, s ->
            progress.value = p; stage.value = s
        }
    } else if (!url.isNullOrBlank()) {
        com.raltero.app.util.PdfToWordConverter.convertFromUrl(url, context) { p, s ->
            progress.value = p; stage.value = s
        }
    } else {
        ConvertResult(null, 0, 0, 0, "请选择 PDF 文件或输入 URL")
    }
}
