package com.raltero.app.viewmodel;

import com.raltero.app.engine.OfflineModelManager;
import com.raltero.app.engine.ReportType;

import java.util.List;
import java.util.Map;

import util.NullChecks;

/**
 * Value object for the audio import UI. Every field is final, so a change means building a new
 * instance, for example with copy. Two instances are equal only when all 48 fields match.
 */
public final class AudioImportUiState {

    // 阶段
    public final AudioImportStep step;

    // ASR 模型
    public final boolean modelReady;
    public final OfflineModelManager.ModelType selectedModelType;
    /**
     * The constructor does not clamp this float. equals compares it with Float.compare rather than
     * ==.
     */
    public final float downloadProgress;
    public final String transcribePhase;
    /**
     * The constructor enforces no range for this field and no relation to transcribeTotal. A total
     * of 0 or a progress above the total is stored as given.
     */
    public final int transcribeProgress;
    public final int transcribeTotal;
    public final String transcribeMessage;

    // 引擎
    public final boolean isCloudTranscription;
    public final boolean isLocalFallback;
    public final String engineFallbackNote;

    // 解码
    public final long decodeProgressMs;
    /**
     * The constructor enforces no range for this field and no relation to decodeProgressMs.
     */
    public final long decodeTotalMs;

    // 转写
    public final List segments;
    public final String sceneName;
    public final String selectedSceneId;
    public final String selectedRole;
    public final String proLabel;
    public final String cliLabel;
    /**
     * The map is stored by reference like segments, so later changes to it show up in equals and
     * hashCode.
     */
    public final Map speakerRoles;
    public final int speakerCount;
    public final boolean speakerDiarizationAvailable;

    // 音频基本信息
    public final long audioDurationMs;
    public final String audioUri;
    /**
     * May be null; the constructor does not check it.
     */
    public final String enhancedAudioUri;
    public final boolean enhanceApplied;

    // 降噪
    public final String enhanceMode;
    /**
     * The list is stored by reference like segments, so later changes to it show up in equals and
     * hashCode.
     */
    public final List trimRegions;
    public final int enhancedSampleRate;
    public final String denoiseScene;
    public final boolean enhanceEnabled;
    public final boolean trimEnabled;

    // 降噪
    public final boolean enhanceBusy;
    public final float enhanceProgress;
    public final String enhanceStage;
    public final boolean enhanceOnlyMode;
    /**
     * May be null; the constructor does not check it.
     */
    public final String enhanceExportUri;

    /**
     * The constructor does not check this index against the size of segments. Any int, including a
     * negative one, is stored as given.
     */
    public final int playingSegmentIndex;
    public final boolean isPlaying;

    // 报告
    public final boolean generating;
    public final String generatedSessionId;
    public final String linkInput;
    public final ReportType reportType;
    public final boolean knowledgeDeposited;
    public final String depositMessage;

    public final String learningSummary;
    public final boolean summaryLoading;

    /**
     * May be null; the constructor does not check it.
     */
    public final String error;

    /**
     * Every reference parameter except enhancedAudioUri, enhanceExportUri and error is passed to
     * NullChecks.checkParameterNotNull before the first field is assigned. If a check fails, no
     * field of the new object has been set yet.
     */
    public AudioImportUiState(
            AudioImportStep step,
            boolean modelReady, OfflineModelManager.ModelType selectedModelType,
            float downloadProgress, String transcribePhase,
            int transcribeProgress, int transcribeTotal, String transcribeMessage,
            boolean isCloudTranscription, boolean isLocalFallback, String engineFallbackNote,
            long decodeProgressMs, long decodeTotalMs,
            List segments, String sceneName,
            String selectedSceneId, String selectedRole,
            String proLabel, String cliLabel,
            Map speakerRoles, int speakerCount,
            boolean speakerDiarizationAvailable,
            long audioDurationMs, String audioUri,
            String enhancedAudioUri, boolean enhanceApplied,
            String enhanceMode, List trimRegions,
            int enhancedSampleRate,
            String denoiseScene, boolean enhanceEnabled, boolean trimEnabled,
            boolean enhanceBusy, float enhanceProgress, String enhanceStage,
            boolean enhanceOnlyMode, String enhanceExportUri,
            int playingSegmentIndex, boolean isPlaying,
            boolean generating, String generatedSessionId,
            String linkInput, ReportType reportType,
            boolean knowledgeDeposited, String depositMessage,
            String learningSummary, boolean summaryLoading,
            String error) {
        // Keep this list and the nullable set in step with hashCode. It calls hashCode() directly
        // on step, selectedModelType and reportType, and only the three unchecked fields get an
        // explicit null branch there.
        NullChecks.checkParameterNotNull(step, "step");
        NullChecks.checkParameterNotNull(selectedModelType, "selectedModelType");
        NullChecks.checkParameterNotNull(transcribePhase, "transcribePhase");
        NullChecks.checkParameterNotNull(transcribeMessage, "transcribeMessage");
        NullChecks.checkParameterNotNull(engineFallbackNote, "engineFallbackNote");
        NullChecks.checkParameterNotNull(segments, "segments");
        NullChecks.checkParameterNotNull(sceneName, "sceneName");
        NullChecks.checkParameterNotNull(selectedSceneId, "selectedSceneId");
        NullChecks.checkParameterNotNull(selectedRole, "selectedRole");
        NullChecks.checkParameterNotNull(proLabel, "proLabel");
        NullChecks.checkParameterNotNull(cliLabel, "cliLabel");
        NullChecks.checkParameterNotNull(speakerRoles, "speakerRoles");
        NullChecks.checkParameterNotNull(audioUri, "audioUri");
        NullChecks.checkParameterNotNull(enhanceMode, "enhanceMode");
        NullChecks.checkParameterNotNull(trimRegions, "trimRegions");
        NullChecks.checkParameterNotNull(denoiseScene, "denoiseScene");
        NullChecks.checkParameterNotNull(enhanceStage, "enhanceStage");
        NullChecks.checkParameterNotNull(generatedSessionId, "generatedSessionId");
        NullChecks.checkParameterNotNull(linkInput, "linkInput");
        NullChecks.checkParameterNotNull(reportType, "reportType");
        NullChecks.checkParameterNotNull(depositMessage, "depositMessage");
        NullChecks.checkParameterNotNull(learningSummary, "learningSummary");
        this.step = step;
        this.modelReady = modelReady;
        this.selectedModelType = selectedModelType;
        this.downloadProgress = downloadProgress;
        this.transcribePhase = transcribePhase;
        this.transcribeProgress = transcribeProgress;
        this.transcribeTotal = transcribeTotal;
        this.transcribeMessage = transcribeMessage;
        this.isCloudTranscription = isCloudTranscription;
        this.isLocalFallback = isLocalFallback;
        this.engineFallbackNote = engineFallbackNote;
        this.decodeProgressMs = decodeProgressMs;
        this.decodeTotalMs = decodeTotalMs;
        this.segments = segments;
        this.sceneName = sceneName;
        this.selectedSceneId = selectedSceneId;
        this.selectedRole = selectedRole;
        this.proLabel = proLabel;
        this.cliLabel = cliLabel;
        this.speakerRoles = speakerRoles;
        this.speakerCount = speakerCount;
        this.speakerDiarizationAvailable = speakerDiarizationAvailable;
        this.audioDurationMs = audioDurationMs;
        this.audioUri = audioUri;
        this.enhancedAudioUri = enhancedAudioUri;
        this.enhanceApplied = enhanceApplied;
        this.enhanceMode = enhanceMode;
        this.trimRegions = trimRegions;
        this.enhancedSampleRate = enhancedSampleRate;
        this.denoiseScene = denoiseScene;
        this.enhanceEnabled = enhanceEnabled;
        this.trimEnabled = trimEnabled;
        this.enhanceBusy = enhanceBusy;
        this.enhanceProgress = enhanceProgress;
        this.enhanceStage = enhanceStage;
        this.enhanceOnlyMode = enhanceOnlyMode;
        this.enhanceExportUri = enhanceExportUri;
        this.playingSegmentIndex = playingSegmentIndex;
        this.isPlaying = isPlaying;
        this.generating = generating;
        this.generatedSessionId = generatedSessionId;
        this.linkInput = linkInput;
        this.reportType = reportType;
        this.knowledgeDeposited = knowledgeDeposited;
        this.depositMessage = depositMessage;
        this.learningSummary = learningSummary;
        this.summaryLoading = summaryLoading;
        this.error = error;
    }

    // Each set bit in mask/mask2 keeps the value of audioImportUiState instead of the given argument
    public static AudioImportUiState copy(AudioImportUiState audioImportUiState, AudioImportStep step, boolean modelReady, OfflineModelManager.ModelType selectedModelType, float downloadProgress, String transcribePhase, int transcribeProgress, int transcribeTotal, String transcribeMessage, boolean isCloudTranscription, boolean isLocalFallback, String engineFallbackNote, long decodeProgressMs, long decodeTotalMs, List segments, String sceneName, String selectedSceneId, String selectedRole, String proLabel, String cliLabel, Map speakerRoles, int speakerCount, boolean speakerDiarizationAvailable, long audioDurationMs, String audioUri, String enhancedAudioUri, boolean enhanceApplied, String enhanceMode, List trimRegions, int enhancedSampleRate, String denoiseScene, boolean enhanceEnabled, boolean trimEnabled, boolean enhanceBusy, float enhanceProgress, String enhanceStage, boolean enhanceOnlyMode, String enhanceExportUri, int playingSegmentIndex, boolean isPlaying, boolean generating, String generatedSessionId, String linkInput, ReportType reportType, boolean knowledgeDeposited, String depositMessage, String learningSummary, boolean summaryLoading, String error, int mask, int mask2) {
        if ((mask & 1) != 0) {
            step = audioImportUiState.step;
        }
        // A clear bit passes the argument straight to the constructor, so a null argument for a
        // checked field still goes through NullChecks.checkParameterNotNull even if the old value
        // was non-null. A new field needs the next free bit (mask2 bit 16 on), a parameter at the
        // same position here and in the constructor, and entries in equals, hashCode and toString.
        // A shifted bit can swap two fields of the same type without any compile error.
        return new AudioImportUiState(step, ((mask & 2) != 0 ? audioImportUiState.modelReady : modelReady), ((mask & 4) != 0 ? audioImportUiState.selectedModelType : selectedModelType), ((mask & 8) != 0 ? audioImportUiState.downloadProgress : downloadProgress), ((mask & 16) != 0 ? audioImportUiState.transcribePhase : transcribePhase), ((mask & 32) != 0 ? audioImportUiState.transcribeProgress : transcribeProgress), ((mask & 64) != 0 ? audioImportUiState.transcribeTotal : transcribeTotal), ((mask & 128) != 0 ? audioImportUiState.transcribeMessage : transcribeMessage), ((mask & 256) != 0 ? audioImportUiState.isCloudTranscription : isCloudTranscription), ((mask & 512) != 0 ? audioImportUiState.isLocalFallback : isLocalFallback), ((mask & 1024) != 0 ? audioImportUiState.engineFallbackNote : engineFallbackNote), ((mask & 2048) != 0 ? audioImportUiState.decodeProgressMs : decodeProgressMs), ((mask & 4096) != 0 ? audioImportUiState.decodeTotalMs : decodeTotalMs), ((mask & 8192) != 0 ? audioImportUiState.segments : segments), ((mask & 16384) != 0 ? audioImportUiState.sceneName : sceneName), ((mask & 32768) != 0 ? audioImportUiState.selectedSceneId : selectedSceneId), ((mask & 65536) != 0 ? audioImportUiState.selectedRole : selectedRole), ((mask & 131072) != 0 ? audioImportUiState.proLabel : proLabel), ((mask & 262144) != 0 ? audioImportUiState.cliLabel : cliLabel), ((mask & 524288) != 0 ? audioImportUiState.speakerRoles : speakerRoles), ((mask & 1048576) != 0 ? audioImportUiState.speakerCount : speakerCount), ((mask & 2097152) != 0 ? audioImportUiState.speakerDiarizationAvailable : speakerDiarizationAvailable), ((mask & 4194304) != 0 ? audioImportUiState.audioDurationMs : audioDurationMs), ((mask & 8388608) != 0 ? audioImportUiState.audioUri : audioUri), ((mask & 16777216) != 0 ? audioImportUiState.enhancedAudioUri : enhancedAudioUri), ((mask & 33554432) != 0 ? audioImportUiState.enhanceApplied : enhanceApplied), ((mask & 67108864) != 0 ? audioImportUiState.enhanceMode : enhanceMode), ((mask & 134217728) != 0 ? audioImportUiState.trimRegions : trimRegions), ((mask & 268435456) != 0 ? audioImportUiState.enhancedSampleRate : enhancedSampleRate), ((mask & 536870912) != 0 ? audioImportUiState.denoiseScene : denoiseScene), ((mask & 1073741824) != 0 ? audioImportUiState.enhanceEnabled : enhanceEnabled), ((-2147483648 & mask) != 0 ? audioImportUiState.trimEnabled : trimEnabled), ((mask2 & 1) != 0 ? audioImportUiState.enhanceBusy : enhanceBusy), ((mask2 & 2) != 0 ? audioImportUiState.enhanceProgress : enhanceProgress), ((mask2 & 4) != 0 ? audioImportUiState.enhanceStage : enhanceStage), ((mask2 & 8) != 0 ? audioImportUiState.enhanceOnlyMode : enhanceOnlyMode), ((mask2 & 16) != 0 ? audioImportUiState.enhanceExportUri : enhanceExportUri), ((mask2 & 32) != 0 ? audioImportUiState.playingSegmentIndex : playingSegmentIndex), ((mask2 & 64) != 0 ? audioImportUiState.isPlaying : isPlaying), ((mask2 & 128) != 0 ? audioImportUiState.generating : generating), ((mask2 & 256) != 0 ? audioImportUiState.generatedSessionId : generatedSessionId), ((mask2 & 512) != 0 ? audioImportUiState.linkInput : linkInput), ((mask2 & 1024) != 0 ? audioImportUiState.reportType : reportType), ((mask2 & 2048) != 0 ? audioImportUiState.knowledgeDeposited : knowledgeDeposited), ((mask2 & 4096) != 0 ? audioImportUiState.depositMessage : depositMessage), ((mask2 & 8192) != 0 ? audioImportUiState.learningSummary : learningSummary), ((mask2 & 16384) != 0 ? audioImportUiState.summaryLoading : summaryLoading), ((mask2 & 32768) != 0 ? audioImportUiState.error : error));
    }

    /**
     * Only some fields have accessors; the rest are read through their public final fields.
     */
    public final long getAudioDurationMs() {
        return this.audioDurationMs;
    }

    public final String getAudioUri() {
        return this.audioUri;
    }

    public final String getCliLabel() {
        return this.cliLabel;
    }

    public final String getDenoiseScene() {
        return this.denoiseScene;
    }

    public final boolean isEnhanceBusy() {
        return this.enhanceBusy;
    }

    public final boolean isEnhanceEnabled() {
        return this.enhanceEnabled;
    }

    public final String getLinkInput() {
        return this.linkInput;
    }

    public final boolean isModelReady() {
        return this.modelReady;
    }

    public final String getProLabel() {
        return this.proLabel;
    }

    public final ReportType getReportType() {
        return this.reportType;
    }

    public final String getSceneName() {
        return this.sceneName;
    }

    public final List getSegments() {
        return this.segments;
    }

    public final String getSelectedRole() {
        return this.selectedRole;
    }

    public final String getSelectedSceneId() {
        return this.selectedSceneId;
    }

    public final Map getSpeakerRoles() {
        return this.speakerRoles;
    }

    public final boolean isTrimEnabled() {
        return this.trimEnabled;
    }

    /**
     * Checks every field in declaration order and returns at the first mismatch. The float fields
     * go through Float.compare, so NaN equals NaN, and 0.0f and -0.0f count as different.
     */
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof AudioImportUiState)) {
            return false;
        }
        AudioImportUiState audioImportUiState = (AudioImportUiState) object;
        if (this.step != audioImportUiState.step) {
            return false;
        } else if (this.modelReady != audioImportUiState.modelReady) {
            return false;
        } else if (this.selectedModelType != audioImportUiState.selectedModelType) {
            return false;
        } else if (Float.compare(this.downloadProgress, audioImportUiState.downloadProgress) != 0) {
            return false;
        } else if (!NullChecks.areEqual(this.transcribePhase, audioImportUiState.transcribePhase)) {
            return false;
        } else if (this.transcribeProgress != audioImportUiState.transcribeProgress) {
            return false;
        } else if (this.transcribeTotal != audioImportUiState.transcribeTotal) {
            return false;
        } else if (!NullChecks.areEqual(this.transcribeMessage, audioImportUiState.transcribeMessage)) {
            return false;
        } else if (this.isCloudTranscription != audioImportUiState.isCloudTranscription) {
            return false;
        } else if (this.isLocalFallback != audioImportUiState.isLocalFallback) {
            return false;
        } else if (!NullChecks.areEqual(this.engineFallbackNote, audioImportUiState.engineFallbackNote)) {
            return false;
        } else if (this.decodeProgressMs != audioImportUiState.decodeProgressMs) {
            return false;
        } else if (this.decodeTotalMs != audioImportUiState.decodeTotalMs) {
            return false;
        } else if (!NullChecks.areEqual(this.segments, audioImportUiState.segments)) {
            return false;
        } else if (!NullChecks.areEqual(this.sceneName, audioImportUiState.sceneName)) {
            return false;
        } else if (!NullChecks.areEqual(this.selectedSceneId, audioImportUiState.selectedSceneId)) {
            return false;
        } else if (!NullChecks.areEqual(this.selectedRole, audioImportUiState.selectedRole)) {
            return false;
        } else if (!NullChecks.areEqual(this.proLabel, audioImportUiState.proLabel)) {
            return false;
        } else if (!NullChecks.areEqual(this.cliLabel, audioImportUiState.cliLabel)) {
            return false;
        } else if (!NullChecks.areEqual(this.speakerRoles, audioImportUiState.speakerRoles)) {
            return false;
        } else if (this.speakerCount != audioImportUiState.speakerCount) {
            return false;
        } else if (this.speakerDiarizationAvailable != audioImportUiState.speakerDiarizationAvailable) {
            return false;
        } else if (this.audioDurationMs != audioImportUiState.audioDurationMs) {
            return false;
        } else if (!NullChecks.areEqual(this.audioUri, audioImportUiState.audioUri)) {
            return false;
        } else if (!NullChecks.areEqual(this.enhancedAudioUri, audioImportUiState.enhancedAudioUri)) {
            return false;
        } else if (this.enhanceApplied != audioImportUiState.enhanceApplied) {
            return false;
        } else if (!NullChecks.areEqual(this.enhanceMode, audioImportUiState.enhanceMode)) {
            return false;
        } else if (!NullChecks.areEqual(this.trimRegions, audioImportUiState.trimRegions)) {
            return false;
        } else if (this.enhancedSampleRate != audioImportUiState.enhancedSampleRate) {
            return false;
        } else if (!NullChecks.areEqual(this.denoiseScene, audioImportUiState.denoiseScene)) {
            return false;
        } else if (this.enhanceEnabled != audioImportUiState.enhanceEnabled) {
            return false;
        } else if (this.trimEnabled != audioImportUiState.trimEnabled) {
            return false;
        } else if (this.enhanceBusy != audioImportUiState.enhanceBusy) {
            return false;
        } else if (Float.compare(this.enhanceProgress, audioImportUiState.enhanceProgress) != 0) {
            return false;
        } else if (!NullChecks.areEqual(this.enhanceStage, audioImportUiState.enhanceStage)) {
            return false;
        } else if (this.enhanceOnlyMode != audioImportUiState.enhanceOnlyMode) {
            return false;
        } else if (!NullChecks.areEqual(this.enhanceExportUri, audioImportUiState.enhanceExportUri)) {
            return false;
        } else if (this.playingSegmentIndex != audioImportUiState.playingSegmentIndex) {
            return false;
        } else if (this.isPlaying != audioImportUiState.isPlaying) {
            return false;
        } else if (this.generating != audioImportUiState.generating) {
            return false;
        } else if (!NullChecks.areEqual(this.generatedSessionId, audioImportUiState.generatedSessionId)) {
            return false;
        } else if (!NullChecks.areEqual(this.linkInput, audioImportUiState.linkInput)) {
            return false;
        } else if (this.reportType != audioImportUiState.reportType) {
            return false;
        } else if (this.knowledgeDeposited != audioImportUiState.knowledgeDeposited) {
            return false;
        } else if (!NullChecks.areEqual(this.depositMessage, audioImportUiState.depositMessage)) {
            return false;
        } else if (!NullChecks.areEqual(this.learningSummary, audioImportUiState.learningSummary)) {
            return false;
        } else if (this.summaryLoading != audioImportUiState.summaryLoading) {
            return false;
        } else if (!NullChecks.areEqual(this.error, audioImportUiState.error)) {
            return false;
        }
        return true;
    }

    /**
     * Combines the same 48 fields as equals, in the same order, with multiplier 31. Any field
     * hashed here must also be compared in equals, or two equal states could get different hashes.
     */
    public final int hashCode() {
        int result = this.step.hashCode() * 31;
        result = androidx.camera.camera2.internal.n_2.g(this.modelReady, result, 31);
        result = (this.selectedModelType.hashCode() + result) * 31;
        result = androidx.camera.camera2.internal.n_2.b(this.downloadProgress, result, 31);
        result = androidx.camera.camera2.internal.n_2.f(this.transcribePhase, result, 31);
        result = androidx.camera.camera2.internal.n_2.c(this.transcribeProgress, result, 31);
        result = androidx.camera.camera2.internal.n_2.c(this.transcribeTotal, result, 31);
        result = androidx.camera.camera2.internal.n_2.f(this.transcribeMessage, result, 31);
        result = androidx.camera.camera2.internal.n_2.g(this.isCloudTranscription, result, 31);
        result = androidx.camera.camera2.internal.n_2.g(this.isLocalFallback, result, 31);
        result = androidx.camera.camera2.internal.n_2.f(this.engineFallbackNote, result, 31);
        result = androidx.camera.camera2.internal.n_2.d(this.decodeProgressMs, result, 31);
        result = androidx.camera.camera2.internal.n_2.d(this.decodeTotalMs, result, 31);
        result = androidx.compose.material3.b2_2.d(this.segments, result, 31);
        result = androidx.camera.camera2.internal.n_2.f(this.sceneName, result, 31);
        result = androidx.camera.camera2.internal.n_2.f(this.selectedSceneId, result, 31);
        result = androidx.camera.camera2.internal.n_2.f(this.selectedRole, result, 31);
        result = androidx.camera.camera2.internal.n_2.f(this.proLabel, result, 31);
        result = androidx.camera.camera2.internal.n_2.f(this.cliLabel, result, 31);
        result = androidx.media3.common.z0_2.d(this.speakerRoles, result, 31);
        result = androidx.camera.camera2.internal.n_2.c(this.speakerCount, result, 31);
        result = androidx.camera.camera2.internal.n_2.g(this.speakerDiarizationAvailable, result, 31);
        result = androidx.camera.camera2.internal.n_2.d(this.audioDurationMs, result, 31);
        result = androidx.camera.camera2.internal.n_2.f(this.audioUri, result, 31);
        // enhancedAudioUri, enhanceExportUri and error are the fields the constructor lets through
        // as null. They are hashed inline, with null counting as 0.
        String str = this.enhancedAudioUri;
        result = (result + (str == null ? 0 : str.hashCode())) * 31;
        result = androidx.camera.camera2.internal.n_2.g(this.enhanceApplied, result, 31);
        result = androidx.camera.camera2.internal.n_2.f(this.enhanceMode, result, 31);
        result = androidx.compose.material3.b2_2.d(this.trimRegions, result, 31);
        result = androidx.camera.camera2.internal.n_2.c(this.enhancedSampleRate, result, 31);
        result = androidx.camera.camera2.internal.n_2.f(this.denoiseScene, result, 31);
        result = androidx.camera.camera2.internal.n_2.g(this.enhanceEnabled, result, 31);
        result = androidx.camera.camera2.internal.n_2.g(this.trimEnabled, result, 31);
        result = androidx.camera.camera2.internal.n_2.g(this.enhanceBusy, result, 31);
        result = androidx.camera.camera2.internal.n_2.b(this.enhanceProgress, result, 31);
        result = androidx.camera.camera2.internal.n_2.f(this.enhanceStage, result, 31);
        result = androidx.camera.camera2.internal.n_2.g(this.enhanceOnlyMode, result, 31);
        String str2 = this.enhanceExportUri;
        result = (result + (str2 == null ? 0 : str2.hashCode())) * 31;
        result = androidx.camera.camera2.internal.n_2.c(this.playingSegmentIndex, result, 31);
        result = androidx.camera.camera2.internal.n_2.g(this.isPlaying, result, 31);
        result = androidx.camera.camera2.internal.n_2.g(this.generating, result, 31);
        result = androidx.camera.camera2.internal.n_2.f(this.generatedSessionId, result, 31);
        result = androidx.camera.camera2.internal.n_2.f(this.linkInput, result, 31);
        result = (this.reportType.hashCode() + result) * 31;
        result = androidx.camera.camera2.internal.n_2.g(this.knowledgeDeposited, result, 31);
        result = androidx.camera.camera2.internal.n_2.f(this.depositMessage, result, 31);
        result = androidx.camera.camera2.internal.n_2.f(this.learningSummary, result, 31);
        result = androidx.camera.camera2.internal.n_2.g(this.summaryLoading, result, 31);
        // The final term is added without a trailing multiply by 31.
        String str3 = this.error;
        return result + (str3 != null ? str3.hashCode() : 0);
    }

    /**
     * Prints every field through its own toString, so segments, URIs, linkInput and error text all
     * appear in the output.
     */
    public final String toString() {
        return "AudioImportUiState(step=" + this.step + ", modelReady=" + this.modelReady + ", selectedModelType=" + this.selectedModelType + ", downloadProgress=" + this.downloadProgress + ", transcribePhase=" + this.transcribePhase + ", transcribeProgress=" + this.transcribeProgress + ", transcribeTotal=" + this.transcribeTotal + ", transcribeMessage=" + this.transcribeMessage + ", isCloudTranscription=" + this.isCloudTranscription + ", isLocalFallback=" + this.isLocalFallback + ", engineFallbackNote=" + this.engineFallbackNote + ", decodeProgressMs=" + this.decodeProgressMs + ", decodeTotalMs=" + this.decodeTotalMs + ", segments=" + this.segments + ", sceneName=" + this.sceneName + ", selectedSceneId=" + this.selectedSceneId + ", selectedRole=" + this.selectedRole + ", proLabel=" + this.proLabel + ", cliLabel=" + this.cliLabel + ", speakerRoles=" + this.speakerRoles + ", speakerCount=" + this.speakerCount + ", speakerDiarizationAvailable=" + this.speakerDiarizationAvailable + ", audioDurationMs=" + this.audioDurationMs + ", audioUri=" + this.audioUri + ", enhancedAudioUri=" + this.enhancedAudioUri + ", enhanceApplied=" + this.enhanceApplied + ", enhanceMode=" + this.enhanceMode + ", trimRegions=" + this.trimRegions + ", enhancedSampleRate=" + this.enhancedSampleRate + ", denoiseScene=" + this.denoiseScene + ", enhanceEnabled=" + this.enhanceEnabled + ", trimEnabled=" + this.trimEnabled + ", enhanceBusy=" + this.enhanceBusy + ", enhanceProgress=" + this.enhanceProgress + ", enhanceStage=" + this.enhanceStage + ", enhanceOnlyMode=" + this.enhanceOnlyMode + ", enhanceExportUri=" + this.enhanceExportUri + ", playingSegmentIndex=" + this.playingSegmentIndex + ", isPlaying=" + this.isPlaying + ", generating=" + this.generating + ", generatedSessionId=" + this.generatedSessionId + ", linkInput=" + this.linkInput + ", reportType=" + this.reportType + ", knowledgeDeposited=" + this.knowledgeDeposited + ", depositMessage=" + this.depositMessage + ", learningSummary=" + this.learningSummary + ", summaryLoading=" + this.summaryLoading + ", error=" + this.error + ")";
    }
}
