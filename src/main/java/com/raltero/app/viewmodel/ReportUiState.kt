/*
 * Holds the report screen's state. The defaults describe nothing loaded: no report, no error and
 * no editing. editFields and editRespondent sit beside the isEditing and isEditingRespondent
 * flags. editingMessageId and editingMessageContent track one transcript message under edit.
 * reportType starts as ReportType.AUTO and userRequirement starts blank.
 */
package com.raltero.app.viewmodel

import com.raltero.app.data.Message
import com.raltero.app.data.Report
import com.raltero.app.data.ReportVersion
import com.raltero.app.data.RespondentInfo
import com.raltero.app.engine.ReportType

data class ReportUiState(
    val report: Report? = null,
    val loading: Boolean = false,
    val isEditing: Boolean = false,
    val editFields: Map<String, String> = emptyMap(),
    val isEditingRespondent: Boolean = false,
    val editRespondent: RespondentInfo = RespondentInfo(),
    val versions: List<ReportVersion> = emptyList(),
    val error: String? = null,
    val originalMessages: List<Message> = emptyList(),
    val isLoadingOriginalMessages: Boolean = false,
    val proLabel: String = "服务方",
    val cliLabel: String = "服务对象",
    val confirmedRoles: Map<String, String> = emptyMap(),
    val voiceprintIdMap: Map<String, String> = emptyMap(),
    val sessionLocationAddress: String? = null,
    val sessionAudioUri: String? = null,
    val regenerating: Boolean = false,
    val editingMessageId: String? = null,
    val editingMessageContent: String = "",
    val reportType: ReportType = ReportType.AUTO,
    val userRequirement: String = "",
)
