/*
 * Rolls a desensitized report back to its content and respondent info from the newest stored
 * version whose change note lacks the desensitize marker. It then writes the restored report, adds
 * a matching version row and reloads the version list into UI state. It returns without changes if
 * there is no report, it is not desensitized, or no such version exists.
 */
package com.raltero.app.viewmodel

import com.raltero.app.data.ReportVersion
import kotlinx.coroutines.flow.update

internal suspend fun ReportViewModel.undoDesensitizeJob() {
        val current = _uiState.value.report ?: return
        if (!current.isDesensitized) return
        // Find the latest version that was not produced by a desensitize step
        val versions = _uiState.value.versions
        val preDesensitize = versions.sortedByDescending { it.version }
            .firstOrNull { !it.changeNote.contains("脱敏") } ?: return
        // For example, report version 4 becomes 5, and both the report and the new version row
        // carry 5.
        val newVersion = current.version + 1
        val restored = current.copy(
            content = preDesensitize.content,
            respondentInfo = preDesensitize.respondentInfo,
            version = newVersion,
            isDesensitized = false,
            changeLog = updateChangeLog(current.changeLog, "取消脱敏"),
            updatedAt = System.currentTimeMillis()
        )
        database.reportDao().updateReport(restored)
        database.reportVersionDao().insertVersion(ReportVersion(
            id = "rv_${System.currentTimeMillis()}", reportId = current.id, version = newVersion,
            content = preDesensitize.content, respondentInfo = preDesensitize.respondentInfo,
            changeNote = "取消脱敏", editorId = ""
        ))
        // Reading the versions back from the database makes the UI list include the row just
        // inserted.
        val all = database.reportVersionDao().getVersions(current.id)
        _uiState.update { it.copy(report = restored, editRespondent = restored.respondentInfo, versions = all) }
    }
