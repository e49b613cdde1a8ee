package com.raltero.app.viewmodel;

import java.util.List;

/**
 * Immutable snapshot of the learning screen's 25 fields; every update builds a new instance,
 * usually through copy. The lists are stored as given, so mutating one afterwards changes this
 * state's equals and hashCode.
 */
public final class LearningUiState {
    public final String url;
    public final boolean isPlaying;
    public final boolean isRecognizing;
    public final int recordingSeconds;
    public final long playbackPosition;
    public final long duration;
    public final List messages;
    public final boolean aiProcessing;
    public final List latestSuggestions;
    public final String stage;
    public final String progress;
    public final String sceneName;
    public final boolean sceneDetected;
    public final String proLabel;
    public final String cliLabel;
    public final String selectedSceneId;
    public final boolean playerCollapsed;
    public final boolean phonePaused;
    public final String savedSessionId;
    public final boolean reportGenerating;
    public final int aiMinutesRemaining;
    public final String memberLevel;
    public final boolean cloudSyncEnabled;
    public final boolean aiExhausted;
    public final String error;

    /**
     * savedSessionId and error are the only reference fields that hashCode treats as nullable. The
     * other ten reference fields are dereferenced there directly.
     */
    public LearningUiState(String url, boolean isPlaying, boolean isRecognizing, int recordingSeconds, long playbackPosition, long duration, List messages, boolean aiProcessing, List latestSuggestions, String stage, String progress, String sceneName, boolean sceneDetected, String proLabel, String cliLabel, String selectedSceneId, boolean playerCollapsed, boolean phonePaused, String savedSessionId, boolean reportGenerating, int aiMinutesRemaining, String memberLevel, boolean cloudSyncEnabled, boolean aiExhausted, String error) {
        b7.a.o(url, "url");
        b7.a.o(messages, "messages");
        b7.a.o(latestSuggestions, "latestSuggestions");
        b7.a.o(stage, "stage");
        b7.a.o(progress, "progress");
        b7.a.o(sceneName, "sceneName");
        b7.a.o(proLabel, "proLabel");
        b7.a.o(cliLabel, "cliLabel");
        b7.a.o(selectedSceneId, "selectedSceneId");
        b7.a.o(memberLevel, "memberLevel");
        this.url = url;
        this.isPlaying = isPlaying;
        this.isRecognizing = isRecognizing;
        this.recordingSeconds = recordingSeconds;
        this.playbackPosition = playbackPosition;
        this.duration = duration;
        this.messages = messages;
        this.aiProcessing = aiProcessing;
        this.latestSuggestions = latestSuggestions;
        this.stage = stage;
        this.progress = progress;
        this.sceneName = sceneName;
        this.sceneDetected = sceneDetected;
        this.proLabel = proLabel;
        this.cliLabel = cliLabel;
        this.selectedSceneId = selectedSceneId;
        this.playerCollapsed = playerCollapsed;
        this.phonePaused = phonePaused;
        this.savedSessionId = savedSessionId;
        this.reportGenerating = reportGenerating;
        this.aiMinutesRemaining = aiMinutesRemaining;
        this.memberLevel = memberLevel;
        this.cloudSyncEnabled = cloudSyncEnabled;
        this.aiExhausted = aiExhausted;
        this.error = error;
    }

    // Each set bit in mask keeps the corresponding value of state; fields without an argument fall back to null, 0 or false
    public static LearningUiState copy(LearningUiState state, boolean isPlaying, boolean isRecognizing, int recordingSeconds, List messages, boolean aiProcessing, List latestSuggestions, String stage, String progress, String sceneName, boolean sceneDetected, String proLabel, String cliLabel, boolean phonePaused, String savedSessionId, int aiMinutesRemaining, String memberLevel, boolean cloudSyncEnabled, boolean aiExhausted, String error, int mask) {
        // Bit i stands for the i-th field in declaration order: 1 url, 2 isPlaying, 4
        // isRecognizing, and so on up to 16777216 for error. A mask of 33554431 (all 25 bits)
        // returns an equal copy whatever the other arguments are.
        String newUrl;
        // url, playbackPosition, duration, selectedSceneId, playerCollapsed and reportGenerating
        // have no argument. To keep them, a caller must set bits 1, 16, 32, 32768, 65536 and
        // 524288, which sum to 622641; leaving any of these bits out resets that field.
        if ((mask & 1) != 0) {
            newUrl = state.url;
        } else {
            newUrl = null;
        }
        boolean newIsPlaying;
        if ((mask & 2) != 0) {
            newIsPlaying = state.isPlaying;
        } else {
            newIsPlaying = isPlaying;
        }
        boolean newIsRecognizing;
        if ((mask & 4) != 0) {
            newIsRecognizing = state.isRecognizing;
        } else {
            newIsRecognizing = isRecognizing;
        }
        int newRecordingSeconds;
        if ((mask & 8) != 0) {
            newRecordingSeconds = state.recordingSeconds;
        } else {
            newRecordingSeconds = recordingSeconds;
        }
        long newPlaybackPosition;
        // When bit 16 is clear, playbackPosition resets to 0L; there is no argument to pass a
        // position through.
        if ((mask & 16) != 0) {
            newPlaybackPosition = state.playbackPosition;
        } else {
            newPlaybackPosition = 0L;
        }
        long newDuration;
        // When bit 32 is clear, duration also resets to 0L.
        if ((mask & 32) != 0) {
            newDuration = state.duration;
        } else {
            newDuration = 0L;
        }
        List newMessages;
        // When bit 64 is clear, the argument list is used as is, not merged with state.messages.
        if ((mask & 64) != 0) {
            newMessages = state.messages;
        } else {
            newMessages = messages;
        }
        boolean newAiProcessing;
        if ((mask & 128) != 0) {
            newAiProcessing = state.aiProcessing;
        } else {
            newAiProcessing = aiProcessing;
        }
        List newLatestSuggestions;
        if ((mask & 256) != 0) {
            newLatestSuggestions = state.latestSuggestions;
        } else {
            newLatestSuggestions = latestSuggestions;
        }
        String newStage;
        if ((mask & 512) != 0) {
            newStage = state.stage;
        } else {
            newStage = stage;
        }
        String newProgress;
        if ((mask & 1024) != 0) {
            newProgress = state.progress;
        } else {
            newProgress = progress;
        }
        String newSceneName;
        if ((mask & 2048) != 0) {
            newSceneName = state.sceneName;
        } else {
            newSceneName = sceneName;
        }
        boolean newSceneDetected;
        if ((mask & 4096) != 0) {
            newSceneDetected = state.sceneDetected;
        } else {
            newSceneDetected = sceneDetected;
        }
        String newProLabel;
        if ((mask & 8192) != 0) {
            newProLabel = state.proLabel;
        } else {
            newProLabel = proLabel;
        }
        String newCliLabel;
        if ((mask & 16384) != 0) {
            newCliLabel = state.cliLabel;
        } else {
            newCliLabel = cliLabel;
        }
        String newSelectedSceneId;
        if ((mask & 32768) != 0) {
            newSelectedSceneId = state.selectedSceneId;
        } else {
            newSelectedSceneId = null;
        }
        boolean newPlayerCollapsed;
        if ((mask & 65536) != 0) {
            newPlayerCollapsed = state.playerCollapsed;
        } else {
            newPlayerCollapsed = false;
        }
        boolean newPhonePaused;
        if ((mask & 131072) != 0) {
            newPhonePaused = state.phonePaused;
        } else {
            newPhonePaused = phonePaused;
        }
        String newSavedSessionId;
        // When bit 262144 is clear, savedSessionId comes from the argument, so passing null clears
        // it. It is one of the two nullable fields.
        if ((mask & 262144) != 0) {
            newSavedSessionId = state.savedSessionId;
        } else {
            newSavedSessionId = savedSessionId;
        }
        boolean newReportGenerating;
        if ((mask & 524288) != 0) {
            newReportGenerating = state.reportGenerating;
        } else {
            newReportGenerating = false;
        }
        int newAiMinutesRemaining;
        if ((mask & 1048576) != 0) {
            newAiMinutesRemaining = state.aiMinutesRemaining;
        } else {
            newAiMinutesRemaining = aiMinutesRemaining;
        }
        String newMemberLevel;
        if ((mask & 2097152) != 0) {
            newMemberLevel = state.memberLevel;
        } else {
            newMemberLevel = memberLevel;
        }
        boolean newCloudSyncEnabled;
        if ((mask & 4194304) != 0) {
            newCloudSyncEnabled = state.cloudSyncEnabled;
        } else {
            newCloudSyncEnabled = cloudSyncEnabled;
        }
        boolean newAiExhausted;
        if ((mask & 8388608) != 0) {
            newAiExhausted = state.aiExhausted;
        } else {
            newAiExhausted = aiExhausted;
        }
        String newError;
        // When bit 16777216 is clear, error likewise takes the argument, so passing null clears
        // it.
        if ((mask & 16777216) != 0) {
            newError = state.error;
        } else {
            newError = error;
        }
        // These run on the merged values, after the mask has picked each field, not on the raw
        // arguments.
        b7.a.o(newUrl, "url");
        b7.a.o(newMessages, "messages");
        b7.a.o(newLatestSuggestions, "latestSuggestions");
        b7.a.o(newStage, "stage");
        b7.a.o(newProgress, "progress");
        b7.a.o(newSceneName, "sceneName");
        b7.a.o(newProLabel, "proLabel");
        b7.a.o(newCliLabel, "cliLabel");
        b7.a.o(newSelectedSceneId, "selectedSceneId");
        b7.a.o(newMemberLevel, "memberLevel");
        // Argument order must match the constructor's parameter order exactly. Several neighbours
        // share a type, so a swap still compiles.
        LearningUiState result = new LearningUiState(newUrl, newIsPlaying, newIsRecognizing, newRecordingSeconds, newPlaybackPosition, newDuration, newMessages, newAiProcessing, newLatestSuggestions, newStage, newProgress, newSceneName, newSceneDetected, newProLabel, newCliLabel, newSelectedSceneId, newPlayerCollapsed, newPhonePaused, newSavedSessionId, newReportGenerating, newAiMinutesRemaining, newMemberLevel, newCloudSyncEnabled, newAiExhausted, newError);
        return result;
    }

    /**
     * Returns the stored list itself, not a copy.
     */
    public final List getMessages() {
        return this.messages;
    }

    public final boolean isSceneDetected() {
        return this.sceneDetected;
    }

    public final String getSceneName() {
        return this.sceneName;
    }

    @Override
    public boolean equals(Object o) {
        boolean result;
        LearningUiState other;
        matched: {
            if (this != o) {
                if (o instanceof LearningUiState) {
                    other = (LearningUiState) o;
                    // Compares all 25 fields in declaration order. Identity short-circuits, and a
                    // full match breaks out of the labelled block to the true return.
                    if (b7.a.g(this.url, other.url) && this.isPlaying == other.isPlaying && this.isRecognizing == other.isRecognizing && this.recordingSeconds == other.recordingSeconds && this.playbackPosition == other.playbackPosition && this.duration == other.duration && b7.a.g(this.messages, other.messages) && this.aiProcessing == other.aiProcessing && b7.a.g(this.latestSuggestions, other.latestSuggestions) && b7.a.g(this.stage, other.stage) && b7.a.g(this.progress, other.progress) && b7.a.g(this.sceneName, other.sceneName) && this.sceneDetected == other.sceneDetected && b7.a.g(this.proLabel, other.proLabel) && b7.a.g(this.cliLabel, other.cliLabel) && b7.a.g(this.selectedSceneId, other.selectedSceneId) && this.playerCollapsed == other.playerCollapsed && this.phonePaused == other.phonePaused && b7.a.g(this.savedSessionId, other.savedSessionId) && this.reportGenerating == other.reportGenerating && this.aiMinutesRemaining == other.aiMinutesRemaining && b7.a.g(this.memberLevel, other.memberLevel) && this.cloudSyncEnabled == other.cloudSyncEnabled && this.aiExhausted == other.aiExhausted && b7.a.g(this.error, other.error)) {
                        break matched;
                    }
                }
                result = false;
                return result;
            }
        }
        result = true;
        return result;
    }

    @Override
    public int hashCode() {
        // Mixes the same 25 fields that equals compares, in the same order, with multiplier 31;
        // only savedSessionId and error are null-guarded. Any new field must be added to the
        // constructor, the copy mask (next bit 33554432), equals, hashCode and toString together.
        int hash = this.url.hashCode();
        hash = hash * 31 + Boolean.hashCode(this.isPlaying);
        hash = hash * 31 + Boolean.hashCode(this.isRecognizing);
        // Int fields are added raw. Multiplying by 31 wraps silently on overflow, which does not
        // matter for a hash.
        hash = hash * 31 + this.recordingSeconds;
        // Long.hashCode folds the high and low 32 bits together, so values beyond int range still
        // spread.
        hash = hash * 31 + Long.hashCode(this.playbackPosition);
        hash = hash * 31 + Long.hashCode(this.duration);
        hash = hash * 31 + this.messages.hashCode();
        hash = hash * 31 + Boolean.hashCode(this.aiProcessing);
        hash = hash * 31 + this.latestSuggestions.hashCode();
        hash = hash * 31 + this.stage.hashCode();
        hash = hash * 31 + this.progress.hashCode();
        hash = hash * 31 + this.sceneName.hashCode();
        hash = hash * 31 + Boolean.hashCode(this.sceneDetected);
        hash = hash * 31 + this.proLabel.hashCode();
        hash = hash * 31 + this.cliLabel.hashCode();
        hash = hash * 31 + this.selectedSceneId.hashCode();
        hash = hash * 31 + Boolean.hashCode(this.playerCollapsed);
        hash = hash * 31 + Boolean.hashCode(this.phonePaused);
        hash = hash * 31 + (this.savedSessionId == null ? 0 : this.savedSessionId.hashCode());
        hash = hash * 31 + Boolean.hashCode(this.reportGenerating);
        hash = hash * 31 + this.aiMinutesRemaining;
        hash = hash * 31 + this.memberLevel.hashCode();
        hash = hash * 31 + Boolean.hashCode(this.cloudSyncEnabled);
        hash = hash * 31 + Boolean.hashCode(this.aiExhausted);
        hash = hash * 31 + (this.error == null ? 0 : this.error.hashCode());
        return hash;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("LearningUiState(url=");
        builder.append(this.url);
        builder.append(", isPlaying=");
        builder.append(this.isPlaying);
        builder.append(", isRecognizing=");
        builder.append(this.isRecognizing);
        builder.append(", recordingSeconds=");
        builder.append(this.recordingSeconds);
        builder.append(", playbackPosition=");
        builder.append(this.playbackPosition);
        builder.append(", duration=");
        builder.append(this.duration);
        builder.append(", messages=");
        builder.append(this.messages);
        builder.append(", aiProcessing=");
        builder.append(this.aiProcessing);
        builder.append(", latestSuggestions=");
        builder.append(this.latestSuggestions);
        builder.append(", stage=");
        builder.append(this.stage);
        builder.append(", progress=");
        builder.append(this.progress);
        builder.append(", sceneName=");
        builder.append(this.sceneName);
        builder.append(", sceneDetected=");
        builder.append(this.sceneDetected);
        builder.append(", proLabel=");
        builder.append(this.proLabel);
        builder.append(", cliLabel=");
        builder.append(this.cliLabel);
        builder.append(", selectedSceneId=");
        builder.append(this.selectedSceneId);
        builder.append(", playerCollapsed=");
        builder.append(this.playerCollapsed);
        builder.append(", phonePaused=");
        builder.append(this.phonePaused);
        builder.append(", savedSessionId=");
        builder.append(this.savedSessionId);
        builder.append(", reportGenerating=");
        builder.append(this.reportGenerating);
        builder.append(", aiMinutesRemaining=");
        builder.append(this.aiMinutesRemaining);
        builder.append(", memberLevel=");
        builder.append(this.memberLevel);
        builder.append(", cloudSyncEnabled=");
        builder.append(this.cloudSyncEnabled);
        builder.append(", aiExhausted=");
        builder.append(this.aiExhausted);
        builder.append(", error=");
        String text = ai.onnxruntime.a.q(builder, this.error, ")");
        return text;
    }

}
