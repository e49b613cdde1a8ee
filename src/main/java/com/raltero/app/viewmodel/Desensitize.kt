/*
 * Masks the current report's respondent fields and every content value, then persists the result
 * as the next version: the report row is overwritten, a version snapshot is inserted, and the
 * version list is reloaded into UI state.
 */
package com.raltero.app.viewmodel

import androidx.lifecycle.viewModelScope
import com.raltero.app.data.ReportVersion
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/** 一键脱敏：对受访者信息和报告内容逐项脱敏，保存为新版本并刷新版本列表 */
fun ReportViewModel.desensitizeJob() {
    viewModelScope.launch {
        val r = _uiState.value.report ?: return@launch
        // Already-masked reports are skipped, so repeated taps don't add versions.
        if (r.isDesensitized) return@launch
        val newInfo = r.respondentInfo.copy(
            name = desensitizeText(r.respondentInfo.name),
            phone = desensitizeText(r.respondentInfo.phone),
            address = desensitizeText(r.respondentInfo.address),
            age = desensitizeText(r.respondentInfo.age),
            position = desensitizeText(r.respondentInfo.position),
            department = desensitizeText(r.respondentInfo.department),
        )
        // 报告内容逐项脱敏
        val newContent = r.content.mapValues { (_, v) -> desensitizeText(v) }
        // Version 3 becomes 4; the same number goes on both the report and its snapshot.
        val newVer = r.version + 1
        val newLog = updateChangeLog(r.changeLog, "脱敏处理")
        val updated = r.copy(
            content = newContent, respondentInfo = newInfo,
            isDesensitized = true, updatedAt = System.currentTimeMillis(),
            version = newVer, changeLog = newLog,
        )
        database.reportDao().updateReport(updated)
        database.reportVersionDao().insertVersion(ReportVersion(
            id = "rv_${System.currentTimeMillis()}", reportId = r.id,
            version = newVer, content = newContent, respondentInfo = newInfo,
            changeNote = "脱敏处理",
        ))
        // Reloaded after the insert so the list shown includes the new snapshot.
        val vers = database.reportVersionDao().getVersions(r.id)
        _uiState.update { it.copy(report = updated, versions = vers) }
    }
}
