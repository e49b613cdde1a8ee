package com.raltero.app.viewmodel

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.raltero.app.data.ReportVersion
import com.raltero.app.engine.backend.CtyunBackendAdapter
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/** 报告管理 ViewModel — 编辑/版本管理/回溯/消息管理 */
class ReportViewModel(private val backendClient: CtyunBackendAdapter) : ViewModel() {
    fun revertToVersion(version: Int) {
        viewModelScope.launch {
            val currentReport = _uiState.value.report ?: return@launch

            // An unknown version number leaves the report and its history untouched.
            val snapshot = database.reportVersionDao().getVersion(currentReport.id, version) ?: return@launch

            // Reverting never rewrites history. It appends a new version with the snapshot's
            // content, so a report at v5 reverted to v2 becomes v6 holding v2's content and
            // respondent info, and the withdrawn flag is cleared.
            val newVersionNo = currentReport.version + 1
            val updatedReport = currentReport.copy(
                content = snapshot.content,
                respondentInfo = snapshot.respondentInfo,
                modifiedAt = System.currentTimeMillis(),
                version = newVersionNo,
                isWithdrawn = false
            )
            database.reportDao().updateReport(updatedReport)
            database.reportVersionDao().insertVersion(
                ReportVersion(id = "rv_${System.currentTimeMillis()}", reportId = currentReport.id, version = newVersionNo, content = snapshot.content, respondentInfo = snapshot.respondentInfo, changeNote = "回溯到v$version", editor = "")
            )
            // Re-read after the insert so the version list shown includes the entry just written.
            val versions = database.reportVersionDao().getVersions(currentReport.id)
            _uiState.update { it.copy(report = updatedReport, editRespondent = updatedReport.respondentInfo, reportVersions = versions) }
        }
    }

    fun saveEdit() {
        viewModelScope.launch {
            val cur = _uiState.value.report ?: return@launch

            val newVersion = cur.version + 1
            val currentEditFields = _uiState.value.editFields
            val updated = cur.copy(
                content = currentEditFields,
                modifiedAt = System.currentTimeMillis(),
                version = newVersion,
                changeLog = appendChangeLog(cur.changeLog, "编辑字段")
            )
            database.reportDao().updateReport(updated)
            // This version id is built from the report id and the new number, so report "r1"
            // moving to v4 gets "r1_v4".
            database.reportVersionDao().insertVersion(
                ReportVersion(id = "${cur.id}_v${newVersion}", reportId = cur.id, version = newVersion, content = _uiState.value.editFields, respondentInfo = cur.respondentInfo, changeNote = "编辑字段", editor = "")
            )
            val versions = database.reportVersionDao().getVersions(cur.id)
            _uiState.update { it.copy(report = updated, isEditing = false, reportVersions = versions) }
        }
    }

    fun saveMessageEdit(newContent: String, msgId: String) {
        viewModelScope.launch {
            try {
                // An id not among the loaded messages is ignored and nothing is written.
                val msg = _uiState.value.originalMessages.firstOrNull { it.id == msgId } ?: return@launch
                database.messageDao().updateMessage(msg.copy(content = newContent))
                // Reload messages from DB
                val sessionId = _uiState.value.report?.sessionId ?: return@launch
                val fresh = database.messageDao().getMessagesList(sessionId)
                _uiState.update { it.copy(originalMessages = fresh, editingMessageId = "", editingMessageContent = "") }
                Log.i("ReportVM", "Message updated: id=$msgId, newContentLen=${newContent.length}")
            } catch (e: Exception) {
                // Editing state is cleared on failure as well, so the editor closes either way.
                _uiState.update { it.copy(error = "保存失败${e.message}", editingMessageId = "", editingMessageContent = "") }
            }
        }
    }

    fun saveRespondent() {
        viewModelScope.launch {
            val cur = _uiState.value.report ?: return@launch

            val newVersion = cur.version + 1
            val currentEditRespondent = _uiState.value.editRespondent
            val updated = cur.copy(
                respondentInfo = currentEditRespondent,
                modifiedAt = System.currentTimeMillis(),
                version = newVersion,
                changeLog = appendChangeLog(cur.changeLog, "编辑受访者信息")
            )
            database.reportDao().updateReport(updated)
            database.reportVersionDao().insertVersion(
                ReportVersion(id = "rv_${System.currentTimeMillis()}", reportId = cur.id, version = newVersion, content = cur.content, respondentInfo = _uiState.value.editRespondent, changeNote = "编辑受访者信息", editor = "")
            )
            val versions = database.reportVersionDao().getVersions(cur.id)
            _uiState.update { it.copy(report = updated, isRespondentEditing = false, reportVersions = versions) }
            // 同步受访者信息到后端 session
            try {
                val info = _uiState.value.editRespondent
                val sessionId = cur.sessionId
                // Runs only after the local save and UI update. A failure is just logged, so the
                // new local version stands even if the backend session keeps the old info.
                backendClient.updateSessionInfo(sessionId, mapOf(
                    "name" to info.name, "phone" to info.phone, "address" to info.address,
                    "age" to info.age, "position" to info.position, "gender" to info.gender,
                    "department" to info.department
                ))
            } catch (e: Exception) { Log.d("ReportVM", "Cloud sync respondent failed: ${e.message}") }
        }
    }

}
