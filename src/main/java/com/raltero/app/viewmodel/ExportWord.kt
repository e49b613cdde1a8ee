/*
 * Saves the loaded report, rendered by buildWordHtml, as a timestamped .doc download typed
 * application/msword, and reports the outcome in a toast.
 */
package com.raltero.app.viewmodel

import android.content.Context
import android.widget.Toast
import androidx.lifecycle.viewModelScope
import com.raltero.app.DownloadSaver
import com.raltero.app.engine.ReportType
import kotlinx.coroutines.launch

/**
 * 导出Word：通过 buildDocContent() 构建报告内容，
 * 保存为 .doc 文件（MIME application/msword）。
 */
fun ReportViewModel.exportWordJob(context: Context) {
    viewModelScope.launch {
        try {
            val r = _uiState.value.report
            // Unlike the PDF export, a missing report stops here with a short toast and nothing is
            // written.
            if (r == null) {
                Toast.makeText(context, "报告为空，无法导出", Toast.LENGTH_SHORT).show()
                return@launch
            }
            val result = DownloadSaver.saveText(
                "随身Agent_${ReportType.labelFor(r.reportType)}_${System.currentTimeMillis()}.doc",
                "application/msword", this@exportWordJob.buildWordHtml(r), context
            )
            Toast.makeText(
                context,
                if (result.success) "已导出到 ${result.displayPath}" else "导出失败：${result.error}",
                Toast.LENGTH_LONG
            ).show()
        } catch (e: Exception) {
            // Thrown errors get a short toast, while save failures returned in the result get a
            // long one.
            Toast.makeText(context, "导出失败：${e.message}", Toast.LENGTH_SHORT).show()
        }
    }
}
