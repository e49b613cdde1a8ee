/*
 * Builds a plain-text export of the session records held in state, saves it through DownloadSaver
 * and reports the outcome with a Toast. The header shows the organisation, the export time, the
 * record count and any active member or time-range filter, followed by one numbered block per
 * record. The exporting flag is raised before any work and cleared in finally, so it is reset
 * whether saving succeeds, reports failure or throws.
 */
package com.raltero.app.ui

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.raltero.app.ui.quickrecording.formatDuration
import com.raltero.app.DownloadSaver
import com.raltero.app.data.OrgMembershipState

internal suspend fun exportRecords(
    context: Context,
    exporting: MutableState<Boolean>,
    orgState: State<OrgMembershipState>,
    records: MutableState<List<SessionRecord>>,
    selectedMemberName: MutableState<String?>,
    timeRangeFilter: MutableState<TimeRangeFilter>,
) {
    // Raised before any work; the finally block clears it on every path, including exceptions.
    exporting.value = true
    try {
        val sb = StringBuilder()
        val dateFmt = java.text.SimpleDateFormat("yyyy-MM-dd HH:mm", java.util.Locale.getDefault())
        sb.appendLine("随身Agent沟通记录导出")
        sb.appendLine("组织：${orgState.value.orgName}")
        sb.appendLine("导出时间：${dateFmt.format(java.util.Date())}")
        sb.appendLine("记录数：${records.value.size}")
        // Filter lines appear only when a filter is active: a null member name or
        // TimeRangeFilter.ALL adds nothing.
        if (selectedMemberName.value != null) sb.appendLine("筛选成员：${selectedMemberName.value}")
        if (timeRangeFilter.value != TimeRangeFilter.ALL) sb.appendLine("筛选时间：${timeRangeFilter.value.label}")
        sb.appendLine("=".repeat(40))
        sb.appendLine()
        // Numbering is 1-based, so index 0 is written as "1.". An empty list still produces the
        // header with a count of 0 and no record blocks.
        records.value.forEachIndexed { i, rec ->
            sb.appendLine("${i + 1}. ${rec.sceneName}")
            sb.appendLine("  操作人：${rec.memberName}")
            sb.appendLine("  对话数：${rec.messageCount}")
            sb.appendLine("  时长：${formatDuration(rec.durationSeconds)}")
            sb.appendLine("  时间：${rec.createdAtStr}")
            sb.appendLine()
        }
        // The second-precision timestamp gives a different file name to exports made in different
        // seconds.
        val ts = java.text.SimpleDateFormat("yyyyMMdd_HHmmss", java.util.Locale.getDefault()).format(java.util.Date())
        val fileName = "沟通记录_${ts}.txt"
        // saveText can report failure through success and error without throwing, so this branch
        // and the catch below both lead to a failure Toast.
        val exportResult = DownloadSaver.saveText(fileName, "text/plain", sb.toString(), context)
        if (exportResult.success) {
            android.widget.Toast.makeText(context, "已导出到 ${exportResult.displayPath}", android.widget.Toast.LENGTH_LONG).show()
        } else {
            android.widget.Toast.makeText(context, "导出失败${exportResult.error}", android.widget.Toast.LENGTH_LONG).show()
        }
    } catch (e: Exception) {
        // If the exception has no message, the string template prints "null" after the prefix.
        android.widget.Toast.makeText(context, "导出失败${e.message}", android.widget.Toast.LENGTH_LONG).show()
    } finally {
        exporting.value = false
    }
}
