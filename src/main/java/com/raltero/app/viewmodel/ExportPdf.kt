/*
 * Builds the report's HTML preview and saves it as a timestamped .html download, then toasts where
 * it went or why it failed; the user prints it to PDF from a browser.
 */
package com.raltero.app.viewmodel

import android.content.Context
import android.widget.Toast
import androidx.lifecycle.viewModelScope
import com.raltero.app.DownloadSaver
import com.raltero.app.engine.ReportType
import kotlinx.coroutines.launch

/**
 * 导出PDF：通过 generateHtmlPreview() 构建报告 HTML 并保存，
 * 供浏览器打开并打印为 PDF。
 */
fun ReportViewModel.exportPdf(context: Context) {
    viewModelScope.launch {
        try {
            val html = this@exportPdf.generateHtmlPreview()
            // With no report loaded, the label comes from an empty type string rather than
            // aborting.
            val file = "随身Agent_${ReportType.labelFor(_uiState.value.report?.reportType ?: "")}_${System.currentTimeMillis()}.html"
            val result = DownloadSaver.saveText(file, "text/html", html, context)
            Toast.makeText(
                context,
                if (result.success) "已导出到 ${result.displayPath}\n可用浏览器打开并打印为PDF" else "导出失败：${result.error}",
                Toast.LENGTH_LONG
            ).show()
        } catch (e: Exception) {
            Toast.makeText(context, "导出失败：${e.message}", Toast.LENGTH_SHORT).show()
        }
    }
}
