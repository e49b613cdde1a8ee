package com.raltero.app.ui;

import com.raltero.app.data.VoiceprintInfo;
import androidx.camera.camera2.internal.n_2;
import androidx.compose.material3.b2_2;
import textcomparison.NullChecks;

import java.util.ArrayList;
import java.util.List;

/**
 * Immutable snapshot of the voiceprint screen. Every field is final, so a change always produces a
 * new instance through the constructor or copy. Lists are kept as passed, not copied here, so
 * mutating one later also changes this state's equals and hashCode results.
 */
public final class VoiceprintUiState {
    public final List labeledVoiceprints;
    public final List unlabeledVoiceprints;
    public final boolean isProcessing;
    public final String processingMessage;
    public final String errorMessage;
    public final String discoveryMessage;
    public final boolean isRecording;
    public final String recordingMessage;
    public final String recordResult;
    public final List similarPairs;
    public final String mergeResult;
    public final VoiceprintInfo detailVoiceprint;
    public final List detailUtterances;
    public final int detailUtteranceCount;
    public final boolean detailHasMore;
    public final String detailSearchKeyword;
    public final boolean isDetailLoadingMore;
    public final boolean voiceprintModelReady;
    public final boolean modelDownloading;
    public final int modelDownloadProgress;

    /**
     * labeledVoiceprints, unlabeledVoiceprints, processingMessage, recordingMessage, similarPairs
     * and detailUtterances must be non-null. errorMessage, discoveryMessage, recordResult,
     * mergeResult, detailVoiceprint and detailSearchKeyword may be null. A new field must be added
     * to this constructor, to copy (next free bit 0x100000), and to equals, hashCode and toString
     * together.
     */
    public VoiceprintUiState(List labeledVoiceprints, List unlabeledVoiceprints, boolean isProcessing, String processingMessage, String errorMessage, String discoveryMessage, boolean isRecording, String recordingMessage, String recordResult, List similarPairs, String mergeResult, VoiceprintInfo detailVoiceprint, List detailUtterances, int detailUtteranceCount, boolean detailHasMore, String detailSearchKeyword, boolean isDetailLoadingMore, boolean voiceprintModelReady, boolean modelDownloading, int modelDownloadProgress) {
        NullChecks.checkNotNull(labeledVoiceprints, "labeledVoiceprints");
        NullChecks.checkNotNull(unlabeledVoiceprints, "unlabeledVoiceprints");
        NullChecks.checkNotNull(processingMessage, "processingMessage");
        NullChecks.checkNotNull(recordingMessage, "recordingMessage");
        NullChecks.checkNotNull(similarPairs, "similarPairs");
        NullChecks.checkNotNull(detailUtterances, "detailUtterances");
        this.labeledVoiceprints = labeledVoiceprints;
        this.unlabeledVoiceprints = unlabeledVoiceprints;
        this.isProcessing = isProcessing;
        this.processingMessage = processingMessage;
        this.errorMessage = errorMessage;
        this.discoveryMessage = discoveryMessage;
        this.isRecording = isRecording;
        this.recordingMessage = recordingMessage;
        this.recordResult = recordResult;
        this.similarPairs = similarPairs;
        this.mergeResult = mergeResult;
        this.detailVoiceprint = detailVoiceprint;
        this.detailUtterances = detailUtterances;
        this.detailUtteranceCount = detailUtteranceCount;
        this.detailHasMore = detailHasMore;
        this.detailSearchKeyword = detailSearchKeyword;
        this.isDetailLoadingMore = isDetailLoadingMore;
        this.voiceprintModelReady = voiceprintModelReady;
        this.modelDownloading = modelDownloading;
        this.modelDownloadProgress = modelDownloadProgress;
    }

    /** Copies {@code state}; each bit set in {@code mask} keeps the matching value of {@code state}. */
    public static VoiceprintUiState copy(VoiceprintUiState state, ArrayList labeledVoiceprints, ArrayList unlabeledVoiceprints, boolean isProcessing, String processingMessage, String errorMessage, String discoveryMessage, boolean isRecording, String recordingMessage, String recordResult, List similarPairs, String mergeResult, VoiceprintInfo detailVoiceprint, List detailUtterances, int detailUtteranceCount, boolean detailHasMore, String detailSearchKeyword, boolean isDetailLoadingMore, boolean voiceprintModelReady, boolean modelDownloading, int modelDownloadProgress, int mask) {
        // Bits follow the constructor's parameter order: bit 0 (1) is labeledVoiceprints and bit
        // 19 (0x80000) is modelDownloadProgress. Mask 0xFFFFF keeps every field. Mask 0xFFFFB
        // keeps all fields except isProcessing, which takes the passed value. Arguments for kept
        // fields are ignored, so callers may pass null or defaults for them.
        List newLabeledVoiceprints = (mask & 1) != 0 ? state.labeledVoiceprints : labeledVoiceprints;
        List newUnlabeledVoiceprints = (mask & 2) != 0 ? state.unlabeledVoiceprints : unlabeledVoiceprints;
        boolean newIsProcessing = (mask & 4) != 0 ? state.isProcessing : isProcessing;
        String newProcessingMessage = (mask & 8) != 0 ? state.processingMessage : processingMessage;
        String newErrorMessage = (mask & 0x10) != 0 ? state.errorMessage : errorMessage;
        String newDiscoveryMessage = (mask & 0x20) != 0 ? state.discoveryMessage : discoveryMessage;
        boolean newIsRecording = (mask & 0x40) != 0 ? state.isRecording : isRecording;
        String newRecordingMessage = (mask & 0x80) != 0 ? state.recordingMessage : recordingMessage;
        String newRecordResult = (mask & 0x100) != 0 ? state.recordResult : recordResult;
        List newSimilarPairs = (mask & 0x200) != 0 ? state.similarPairs : similarPairs;
        String newMergeResult = (mask & 0x400) != 0 ? state.mergeResult : mergeResult;
        VoiceprintInfo newDetailVoiceprint = (mask & 0x800) != 0 ? state.detailVoiceprint : detailVoiceprint;
        List newDetailUtterances = (mask & 0x1000) != 0 ? state.detailUtterances : detailUtterances;
        int newDetailUtteranceCount = (mask & 0x2000) != 0 ? state.detailUtteranceCount : detailUtteranceCount;
        boolean newDetailHasMore = (mask & 0x4000) != 0 ? state.detailHasMore : detailHasMore;
        String newDetailSearchKeyword = (mask & 0x8000) != 0 ? state.detailSearchKeyword : detailSearchKeyword;
        boolean newIsDetailLoadingMore = (mask & 0x10000) != 0 ? state.isDetailLoadingMore : isDetailLoadingMore;
        boolean newVoiceprintModelReady = (mask & 0x20000) != 0 ? state.voiceprintModelReady : voiceprintModelReady;
        boolean newModelDownloading = (mask & 0x40000) != 0 ? state.modelDownloading : modelDownloading;
        int newModelDownloadProgress = (mask & 0x80000) != 0 ? state.modelDownloadProgress : modelDownloadProgress;
        // The checks run on the merged values, so a null passed for a non-null field throws only
        // when that field's bit is clear.
        NullChecks.checkNotNull(newLabeledVoiceprints, "labeledVoiceprints");
        NullChecks.checkNotNull(newUnlabeledVoiceprints, "unlabeledVoiceprints");
        NullChecks.checkNotNull(newProcessingMessage, "processingMessage");
        NullChecks.checkNotNull(newRecordingMessage, "recordingMessage");
        NullChecks.checkNotNull(newSimilarPairs, "similarPairs");
        NullChecks.checkNotNull(newDetailUtterances, "detailUtterances");
        return new VoiceprintUiState(newLabeledVoiceprints, newUnlabeledVoiceprints, newIsProcessing, newProcessingMessage, newErrorMessage, newDiscoveryMessage, newIsRecording, newRecordingMessage, newRecordResult, newSimilarPairs, newMergeResult, newDetailVoiceprint, newDetailUtterances, newDetailUtteranceCount, newDetailHasMore, newDetailSearchKeyword, newIsDetailLoadingMore, newVoiceprintModelReady, newModelDownloading, newModelDownloadProgress);
    }

    /**
     * Compares all twenty fields. This must stay in step with hashCode so that equal states hash
     * alike.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof VoiceprintUiState)) {
            return false;
        }
        VoiceprintUiState voiceprintUiState = (VoiceprintUiState) other;
        if (!NullChecks.areEqual(this.labeledVoiceprints, voiceprintUiState.labeledVoiceprints)) {
            return false;
        }
        if (!NullChecks.areEqual(this.unlabeledVoiceprints, voiceprintUiState.unlabeledVoiceprints) || this.isProcessing != voiceprintUiState.isProcessing || !NullChecks.areEqual(this.processingMessage, voiceprintUiState.processingMessage)) {
            return false;
        }
        if (!NullChecks.areEqual(this.errorMessage, voiceprintUiState.errorMessage)) {
            return false;
        }
        if (!NullChecks.areEqual(this.discoveryMessage, voiceprintUiState.discoveryMessage) || this.isRecording != voiceprintUiState.isRecording || !NullChecks.areEqual(this.recordingMessage, voiceprintUiState.recordingMessage)) {
            return false;
        }
        if (!NullChecks.areEqual(this.recordResult, voiceprintUiState.recordResult)) {
            return false;
        }
        if (!NullChecks.areEqual(this.similarPairs, voiceprintUiState.similarPairs) || !NullChecks.areEqual(this.mergeResult, voiceprintUiState.mergeResult)) {
            return false;
        }
        if (!NullChecks.areEqual(this.detailVoiceprint, voiceprintUiState.detailVoiceprint)) {
            return false;
        }
        if (!NullChecks.areEqual(this.detailUtterances, voiceprintUiState.detailUtterances) || this.detailUtteranceCount != voiceprintUiState.detailUtteranceCount || this.detailHasMore != voiceprintUiState.detailHasMore) {
            return false;
        }
        return NullChecks.areEqual(this.detailSearchKeyword, voiceprintUiState.detailSearchKeyword) && this.isDetailLoadingMore == voiceprintUiState.isDetailLoadingMore && this.voiceprintModelReady == voiceprintUiState.voiceprintModelReady && this.modelDownloading == voiceprintUiState.modelDownloading && this.modelDownloadProgress == voiceprintUiState.modelDownloadProgress;
    }

    @Override
    public final int hashCode() {
        // The six non-null fields are hashed with no null test, which relies on the constructor
        // checks. Each step multiplies the running value by 31.
        int result = this.labeledVoiceprints.hashCode() * 31;
        result = b2_2.d(this.unlabeledVoiceprints, result, 31);
        result = n_2.g(this.isProcessing, result, 31);
        result = n_2.f(this.processingMessage, result, 31);
        String str = this.errorMessage;
        // A null nullable field adds 0 before the next multiply by 31, and int overflow wraps
        // silently.
        result = (result + (str == null ? 0 : str.hashCode())) * 31;
        String str2 = this.discoveryMessage;
        result = (result + (str2 == null ? 0 : str2.hashCode())) * 31;
        result = n_2.g(this.isRecording, result, 31);
        result = n_2.f(this.recordingMessage, result, 31);
        String str3 = this.recordResult;
        result = (result + (str3 == null ? 0 : str3.hashCode())) * 31;
        result = b2_2.d(this.similarPairs, result, 31);
        String str4 = this.mergeResult;
        result = (result + (str4 == null ? 0 : str4.hashCode())) * 31;
        VoiceprintInfo voiceprintInfo = this.detailVoiceprint;
        result = (result + (voiceprintInfo == null ? 0 : voiceprintInfo.hashCode())) * 31;
        result = b2_2.d(this.detailUtterances, result, 31);
        result = n_2.c(this.detailUtteranceCount, result, 31);
        result = n_2.g(this.detailHasMore, result, 31);
        String str5 = this.detailSearchKeyword;
        result = (result + (str5 != null ? str5.hashCode() : 0)) * 31;
        result = n_2.g(this.isDetailLoadingMore, result, 31);
        result = n_2.g(this.voiceprintModelReady, result, 31);
        result = n_2.g(this.modelDownloading, result, 31);
        // The last field is added without a trailing multiply, which closes the chain.
        return Integer.hashCode(this.modelDownloadProgress) + result;
    }

    @Override
    public final String toString() {
        // Output has the form VoiceprintUiState(name=value, ...), with fields in constructor
        // order. Null fields print as "null".
        StringBuilder builder = new StringBuilder("VoiceprintUiState(labeledVoiceprints=");
        builder.append(this.labeledVoiceprints);
        builder.append(", unlabeledVoiceprints=");
        builder.append(this.unlabeledVoiceprints);
        builder.append(", isProcessing=");
        builder.append(this.isProcessing);
        builder.append(", processingMessage=");
        builder.append(this.processingMessage);
        builder.append(", errorMessage=");
        builder.append(this.errorMessage);
        builder.append(", discoveryMessage=");
        builder.append(this.discoveryMessage);
        builder.append(", isRecording=");
        builder.append(this.isRecording);
        builder.append(", recordingMessage=");
        builder.append(this.recordingMessage);
        builder.append(", recordResult=");
        builder.append(this.recordResult);
        builder.append(", similarPairs=");
        builder.append(this.similarPairs);
        builder.append(", mergeResult=");
        builder.append(this.mergeResult);
        builder.append(", detailVoiceprint=");
        builder.append(this.detailVoiceprint);
        builder.append(", detailUtterances=");
        builder.append(this.detailUtterances);
        builder.append(", detailUtteranceCount=");
        builder.append(this.detailUtteranceCount);
        builder.append(", detailHasMore=");
        builder.append(this.detailHasMore);
        builder.append(", detailSearchKeyword=");
        builder.append(this.detailSearchKeyword);
        builder.append(", isDetailLoadingMore=");
        builder.append(this.isDetailLoadingMore);
        builder.append(", voiceprintModelReady=");
        builder.append(this.voiceprintModelReady);
        builder.append(", modelDownloading=");
        builder.append(this.modelDownloading);
        builder.append(", modelDownloadProgress=");
        return ai.onnxruntime.a.n(builder, this.modelDownloadProgress, ")");
    }
}
