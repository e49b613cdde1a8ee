package com.raltero.app.viewmodel

import com.raltero.app.data.DetectedRole
import com.raltero.app.data.KbSearchResult
import com.raltero.app.data.Message
import com.raltero.app.data.Suggestion
import com.raltero.app.engine.ReportType

/**
 * Immutable snapshot of one session screen; every field is final and a change is made by building
 * a new instance through the constructor or copy. List and Map fields are stored as
 * passed, without a copy, so a caller that mutates such a collection afterwards changes this state
 * as well.
 */
data class SessionUiState(
    val sessionId: String = "",
    val sceneId: String = "",
    val sceneName: String = "通用沟通",
    val sceneDetected: Boolean = false,
    val sessionStatus: String = "active",
    val voiceprintArchiveEmpty: Boolean = false,
    val proLabel: String = "服务方",
    val cliLabel: String = "服务对象",
    val messages: List<Message> = emptyList(),
    val isRecording: Boolean = false,
    val recordingSeconds: Int = 0,
    val aiProcessing: Boolean = false,
    val helpProcessing: Boolean = false,
    val latestSuggestions: List<Suggestion> = emptyList(),
    val stage: String = "",
    val progress: String = "",
    val collectedInfo: List<String> = emptyList(),
    val loading: Boolean = false,
    val loadingText: String = "",
    val aiMinutesRemaining: Int = 0,
    val memberLevel: String = "free",
    val cloudSyncEnabled: Boolean = false,
    val aiExhausted: Boolean = false,
    /**
     * May be null, unlike most String fields here; equals and hashCode both accept a null value.
     */
    val error: String? = null,
    val selectedRole: String = "professional",
    val selectedRoleLabel: String = "",
    val confirmedRoles: Map<String, String> = emptyMap(),
    val detectedRoles: List<DetectedRole> = emptyList(),
    val showRoleConfirm: Boolean = false,
    val communicationPurpose: String = "",
    val suggestionsDismissed: Boolean = false,
    val roleLocked: Boolean = false,
    val suggestionLevel: String = "brief",
    val detectedIdentity: String = "",
    val detectedIdentityRole: String = "",
    val visitPurpose: String = "",
    val visitPurposeTemplateApplied: Boolean = false,
    val companyInfo: String = "",
    val industry: String = "",
    val contactRole: String = "",
    val knownInfo: String = "",
    val researchLoading: Boolean = false,
    /**
     * Nullable, like researchError, productResearchResult, productResearchError and
     * sceneDetectError.
     */
    val researchResult: String? = null,
    val researchError: String? = null,
    val productResearchLoading: Boolean = false,
    val productResearchResult: String? = null,
    val productResearchError: String? = null,
    val researchRevised: Boolean = false,
    val productResearchRevised: Boolean = false,
    val checkInPhotoPath: String = "",
    val checkInLocation: String = "",
    val checkInDone: Boolean = false,
    val asrMode: String = "cloud_xingchen",
    val reportType: ReportType = ReportType.AUTO,
    val periodicSummary: String = "",
    val periodicSummaryLoading: Boolean = false,
    val needsModelDownload: Boolean = false,
    val modelDownloading: Boolean = false,
    val modelDownloadProgress: Int = 0,
    val mainSpeakerId: Int = -1,
    /**
     * Nullable; hashCode folds a null value in as 0.
     */
    val sceneDetectError: String? = null,
    val kbSuggestions: List<KbSearchResult> = emptyList(),
    val kbHintVisible: Boolean = false,
    val kbHintExpanded: Boolean = false,
    val previousSessionHint: String = "",
    val currentSpeaker: String? = null,
    val awaitingUserChoice: Boolean = false,
    val sessionEnded: Boolean = false,
    val isEnding: Boolean = false,
    val endingMessage: String = "",
    val needsStateReset: Boolean = false,
    val reportContext: String = "",
    val isLocationFetching: Boolean = false,
    val locationNotice: String = "",
    /** The voiceprint archive's search text and the prompt diagnosis text; ResetSessionUiStateAction clears both. */
    val archiveSearchQuery: String = "",
    val promptDiagnosisText: String = "",
    // The customer's default profile as typed in the session's profile fields (TextFieldAction3-6).
    val defaultDisc: String = "",
    val defaultMbti: String = "",
    val customerTagsText: String = "",
    val customerTraitSummary: String = "",
) {
    /**
     * Exact, case-sensitive match on asrMode; any other mode, including one that differs only in
     * case, gives false. asrMode is never null, so no null case arises.
     */
    val isLocalZipformer: Boolean
        get() = asrMode == "local_zipformer"
}
