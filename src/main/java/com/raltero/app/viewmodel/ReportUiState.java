package com.raltero.app.viewmodel;

import com.raltero.app.data.Report;
import com.raltero.app.data.RespondentInfo;
import com.raltero.app.engine.ReportType;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * Snapshot of the report screen. Fields are final, but maps and lists are assigned as passed,
 * without copying, so their contents stay fixed only while callers leave them alone.
 */
public final class ReportUiState {
    public final Report report;
    public final boolean loading;
    public final boolean isEditing;
    public final Map<java.lang.String,java.lang.String> editFields;
    public final boolean isEditingRespondent;
    public final RespondentInfo editRespondent;
    public final List<com.raltero.app.data.ReportVersion> versions;
    public final String error;
    public final List originalMessages;
    public final boolean isLoadingOriginalMessages;
    public final String proLabel;
    public final String cliLabel;
    public final Map<java.lang.String,java.lang.String> confirmedRoles;
    public final Map<java.lang.String,java.lang.String> voiceprintIdMap;
    public final String sessionLocationAddress;
    public final String sessionAudioUri;
    public final boolean regenerating;
    public final String editingMessageId;
    public final String editingMessageContent;
    public final ReportType reportType;
    public final String userRequirement;

    /**
     * Parameter order matches field order and the bit order copy uses for its mask.
     */
    public ReportUiState(Report report, boolean loading, boolean isEditing,
    java.util.Map<java.lang.String, java.lang.String> editFields, boolean isEditingRespondent,
    RespondentInfo editRespondent,
    java.util.List<com.raltero.app.data.ReportVersion> versions,
    java.lang.String error,
    java.util.List originalMessages, boolean isLoadingOriginalMessages,
    java.lang.String proLabel,
    java.lang.String cliLabel,
    java.util.Map<java.lang.String, java.lang.String> confirmedRoles,
    java.util.Map<java.lang.String, java.lang.String> voiceprintIdMap,
    java.lang.String sessionLocationAddress,
    java.lang.String sessionAudioUri, boolean regenerating,
    java.lang.String editingMessageId,
    java.lang.String editingMessageContent,
    ReportType reportType,
    java.lang.String userRequirement) {
        super();
        this.report = report;
        this.loading = loading;
        this.isEditing = isEditing;
        this.editFields = editFields;
        this.isEditingRespondent = isEditingRespondent;
        this.editRespondent = editRespondent;
        this.versions = versions;
        this.error = error;
        this.originalMessages = originalMessages;
        this.isLoadingOriginalMessages = isLoadingOriginalMessages;
        this.proLabel = proLabel;
        this.cliLabel = cliLabel;
        this.confirmedRoles = confirmedRoles;
        this.voiceprintIdMap = voiceprintIdMap;
        this.sessionLocationAddress = sessionLocationAddress;
        this.sessionAudioUri = sessionAudioUri;
        this.regenerating = regenerating;
        this.editingMessageId = editingMessageId;
        this.editingMessageContent = editingMessageContent;
        this.reportType = reportType;
        this.userRequirement = userRequirement;
    }

    /**
     * Copies state, taking each field from state where its bit in mask is set.
     * reportType and userRequirement have no parameter and are null without their bits.
     */
    public static ReportUiState copy(ReportUiState state,
    Report report, boolean loading, boolean isEditing,
    java.util.LinkedHashMap<java.lang.String, java.lang.String> editFields, boolean isEditingRespondent,
    RespondentInfo editRespondent,
    java.util.List<com.raltero.app.data.ReportVersion> versions,
    java.lang.String error,
    java.util.List originalMessages, boolean isLoadingOriginalMessages,
    java.lang.String proLabel,
    java.lang.String cliLabel,
    java.util.Map<java.lang.String, java.lang.String> confirmedRoles,
    java.util.Map<java.lang.String, java.lang.String> voiceprintIdMap,
    java.lang.String sessionLocationAddress,
    java.lang.String sessionAudioUri, boolean regenerating,
    java.lang.String editingMessageId,
    java.lang.String editingMessageContent, int mask) {
        // Bit (1 << n) maps to the nth constructor parameter: 0x1 report, 0x2 loading, up to
        // 0x100000 userRequirement. Mask 0x1FFFFF returns an equal copy and ignores every
        // argument. Mask 0x1FFFFE keeps everything except report, which comes from the argument.
        Report newReport = (mask & 1) != 0 ? state.report : report;
        if ((mask & 2) != 0) {
            loading = state.loading;
        }
        if ((mask & 4) != 0) {
            isEditing = state.isEditing;
        }
        // Only the argument path needs a LinkedHashMap. A kept state value may be any Map.
        Map<String, String> newEditFields;
        if ((mask & 8) != 0) {
            newEditFields = state.editFields;
        } else {
            newEditFields = editFields;
        }
        boolean newIsEditingRespondent = (mask & 0x10) != 0 ? state.isEditingRespondent : isEditingRespondent;
        RespondentInfo newEditRespondent;
        if ((mask & 0x20) != 0) {
            newEditRespondent = state.editRespondent;
        } else {
            newEditRespondent = editRespondent;
        }
        List<com.raltero.app.data.ReportVersion> newVersions;
        if ((mask & 0x40) != 0) {
            newVersions = state.versions;
        } else {
            newVersions = versions;
        }
        String newError = (mask & 0x80) != 0 ? state.error : error;
        List newOriginalMessages;
        if ((mask & 0x100) != 0) {
            newOriginalMessages = state.originalMessages;
        } else {
            newOriginalMessages = originalMessages;
        }
        boolean newIsLoadingOriginalMessages = (mask & 0x200) != 0 ? state.isLoadingOriginalMessages : isLoadingOriginalMessages;
        String newProLabel;
        if ((mask & 0x400) != 0) {
            newProLabel = state.proLabel;
        } else {
            newProLabel = proLabel;
        }
        String newCliLabel;
        if ((mask & 0x800) != 0) {
            newCliLabel = state.cliLabel;
        } else {
            newCliLabel = cliLabel;
        }
        Map<String, String> newConfirmedRoles;
        if ((mask & 0x1000) != 0) {
            newConfirmedRoles = state.confirmedRoles;
        } else {
            newConfirmedRoles = confirmedRoles;
        }
        Map<String, String> newVoiceprintIdMap;
        if ((mask & 0x2000) != 0) {
            newVoiceprintIdMap = state.voiceprintIdMap;
        } else {
            newVoiceprintIdMap = voiceprintIdMap;
        }
        String newSessionLocationAddress;
        if ((mask & 0x4000) != 0) {
            newSessionLocationAddress = state.sessionLocationAddress;
        } else {
            newSessionLocationAddress = sessionLocationAddress;
        }
        String newSessionAudioUri;
        if ((mask & 0x8000) != 0) {
            newSessionAudioUri = state.sessionAudioUri;
        } else {
            newSessionAudioUri = sessionAudioUri;
        }
        boolean newRegenerating = (mask & 0x10000) != 0 ? state.regenerating : regenerating;
        String newEditingMessageId;
        if ((0x20000 & mask) != 0) {
            newEditingMessageId = state.editingMessageId;
        } else {
            newEditingMessageId = editingMessageId;
        }
        String newEditingMessageContent;
        if ((mask & 0x40000) != 0) {
            newEditingMessageContent = state.editingMessageContent;
        } else {
            newEditingMessageContent = editingMessageContent;
        }
        // Mask 0 therefore takes every argument and leaves both of these fields null.
        ReportType newReportType;
        if ((mask & 0x80000) != 0) {
            newReportType = state.reportType;
        } else {
            newReportType = null;
        }
        String newUserRequirement;
        if ((mask & 0x100000) != 0) {
            newUserRequirement = state.userRequirement;
        } else {
            newUserRequirement = null;
        }
        // loading and isEditing were reassigned in place above, so the parameters already hold the
        // chosen values.
        return new ReportUiState(newReport, loading, isEditing, newEditFields, newIsEditingRespondent,
                newEditRespondent, newVersions, newError, newOriginalMessages, newIsLoadingOriginalMessages,
                newProLabel, newCliLabel, newConfirmedRoles, newVoiceprintIdMap, newSessionLocationAddress,
                newSessionAudioUri, newRegenerating, newEditingMessageId, newEditingMessageContent, newReportType,
                newUserRequirement);
    }

    /**
     * Compares all 21 fields. Maps and lists compare by content through their own equals.
     */
    @java.lang.Override()
    public final boolean equals(java.lang.Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ReportUiState)) {
            return false;
        }
        ReportUiState state = (ReportUiState) other;
        if (!Objects.equals(report, state.report)) {
            return false;
        }
        if (loading != state.loading) {
            return false;
        }
        if (isEditing != state.isEditing) {
            return false;
        }
        if (!Objects.equals(editFields, state.editFields)) {
            return false;
        }
        if (isEditingRespondent != state.isEditingRespondent) {
            return false;
        }
        if (!Objects.equals(editRespondent, state.editRespondent)) {
            return false;
        }
        if (!Objects.equals(versions, state.versions)) {
            return false;
        }
        if (!Objects.equals(error, state.error)) {
            return false;
        }
        if (!Objects.equals(originalMessages, state.originalMessages)) {
            return false;
        }
        if (isLoadingOriginalMessages != state.isLoadingOriginalMessages) {
            return false;
        }
        if (!Objects.equals(proLabel, state.proLabel)) {
            return false;
        }
        if (!Objects.equals(cliLabel, state.cliLabel)) {
            return false;
        }
        if (!Objects.equals(confirmedRoles, state.confirmedRoles)) {
            return false;
        }
        if (!Objects.equals(voiceprintIdMap, state.voiceprintIdMap)) {
            return false;
        }
        if (!Objects.equals(sessionLocationAddress, state.sessionLocationAddress)) {
            return false;
        }
        if (!Objects.equals(sessionAudioUri, state.sessionAudioUri)) {
            return false;
        }
        if (regenerating != state.regenerating) {
            return false;
        }
        if (!Objects.equals(editingMessageId, state.editingMessageId)) {
            return false;
        }
        if (!Objects.equals(editingMessageContent, state.editingMessageContent)) {
            return false;
        }
        // reportType is compared by identity, not equals().
        if (reportType != state.reportType) {
            return false;
        }
        if (!Objects.equals(userRequirement, state.userRequirement)) {
            return false;
        }
        return true;
    }

    /**
     * Only report and error are null-checked. Every other reference field is dereferenced and must
     * be non-null to hash. That includes reportType and userRequirement, which copy leaves null
     * unless bits 0x80000 and 0x100000 are set.
     */
    @java.lang.Override()
    public final int hashCode() {
        int result = (report == null ? 0 : report.hashCode()) * 31;
        result = (Boolean.hashCode(loading) + result) * 31;
        result = (Boolean.hashCode(isEditing) + result) * 31;
        result = (editFields.hashCode() + result) * 31;
        result = (Boolean.hashCode(isEditingRespondent) + result) * 31;
        result = (editRespondent.hashCode() + result) * 31;
        result = (versions.hashCode() + result) * 31;
        result = (result + (error != null ? error.hashCode() : 0)) * 31;
        result = (originalMessages.hashCode() + result) * 31;
        result = (Boolean.hashCode(isLoadingOriginalMessages) + result) * 31;
        result = (proLabel.hashCode() + result) * 31;
        result = (cliLabel.hashCode() + result) * 31;
        result = (confirmedRoles.hashCode() + result) * 31;
        result = (voiceprintIdMap.hashCode() + result) * 31;
        result = (sessionLocationAddress.hashCode() + result) * 31;
        result = (sessionAudioUri.hashCode() + result) * 31;
        result = (Boolean.hashCode(regenerating) + result) * 31;
        result = (editingMessageId.hashCode() + result) * 31;
        result = (editingMessageContent.hashCode() + result) * 31;
        result = (reportType.hashCode() + result) * 31;
        return userRequirement.hashCode() + result;
    }

    /**
     * Collections print through their own toString, so long versions or originalMessages lists
     * make the output long.
     */
    @java.lang.Override()
    public final String toString() {
        return new StringBuilder("ReportUiState(report=").append(report).append(", loading=").append(loading)
                .append(", isEditing=").append(isEditing).append(", editFields=").append(editFields)
                .append(", isEditingRespondent=").append(isEditingRespondent).append(", editRespondent=")
                .append(editRespondent).append(", versions=").append(versions).append(", error=").append(error)
                .append(", originalMessages=").append(originalMessages).append(", isLoadingOriginalMessages=")
                .append(isLoadingOriginalMessages).append(", proLabel=").append(proLabel).append(", cliLabel=")
                .append(cliLabel).append(", confirmedRoles=").append(confirmedRoles).append(", voiceprintIdMap=")
                .append(voiceprintIdMap).append(", sessionLocationAddress=").append(sessionLocationAddress)
                .append(", sessionAudioUri=").append(sessionAudioUri).append(", regenerating=").append(regenerating)
                .append(", editingMessageId=").append(editingMessageId).append(", editingMessageContent=")
                .append(editingMessageContent).append(", reportType=").append(reportType)
                .append(", userRequirement=").append(userRequirement).append(")").toString();
    }
}
