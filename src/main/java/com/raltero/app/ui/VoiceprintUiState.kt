package com.raltero.app.ui

import com.raltero.app.data.SpeakerUtterance
import com.raltero.app.data.VoiceprintInfo

/**
 * Immutable snapshot of the voiceprint screen. Every field is read-only, so a change always
 * produces a new instance through the constructor or copy. Lists are kept as passed, not copied
 * here, so mutating one later also changes this state's equals and hashCode results.
 * errorMessage, discoveryMessage, recordResult, mergeResult, detailVoiceprint and
 * detailSearchKeyword may be null.
 */
data class VoiceprintUiState(
    val labeledVoiceprints: List<VoiceprintInfo> = emptyList(),
    val unlabeledVoiceprints: List<VoiceprintInfo> = emptyList(),
    val isProcessing: Boolean = false,
    val processingMessage: String = "",
    val errorMessage: String? = null,
    val discoveryMessage: String? = null,
    val isRecording: Boolean = false,
    val recordingMessage: String = "",
    val recordResult: String? = null,
    val similarPairs: List<VoiceprintPair> = emptyList(),
    val mergeResult: String? = null,
    val detailVoiceprint: VoiceprintInfo? = null,
    val detailUtterances: List<SpeakerUtterance> = emptyList(),
    val detailUtteranceCount: Int = 0,
    val detailHasMore: Boolean = false,
    val detailSearchKeyword: String? = null,
    val isDetailLoadingMore: Boolean = false,
    val voiceprintModelReady: Boolean = false,
    val modelDownloading: Boolean = false,
    val modelDownloadProgress: Int = 0,
    val recordingStatus: String = "",
    val successMessage: String? = null,
    val selectedUtterance: SpeakerUtterance? = null,
    val isGeneratingSummary: Boolean = false,
    val summaryProgress: String = ""
)
