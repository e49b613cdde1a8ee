package com.raltero.app.viewmodel;

import util.Checks;

/**
 * Immutable UI state for a quick recording: an optional error message and the path of the
 * recording in progress. Either field may be null.
 */
public final class QuickRecordingUiState {
    public final String error;
    public final String currentRecordingPath;

    public QuickRecordingUiState(String error, String currentRecordingPath) {
        this.error = error;
        this.currentRecordingPath = currentRecordingPath;
    }

    // Bit 1 keeps the current error, bit 2 keeps the current path; an unset bit 2 clears the path.
    public static QuickRecordingUiState copy$default(QuickRecordingUiState quickRecordingUiState, String error, int mask) {
        // With bit 1 clear, the passed error is used as is, so passing null clears the error.
        String newError = error;
        if ((mask & 1) != 0) {
            newError = quickRecordingUiState.error;
        }
        String newPath = null;
        if ((mask & 2) != 0) {
            newPath = quickRecordingUiState.currentRecordingPath;
        }
        // Throws NullPointerException for a null source state even when no mask bit is set.
        quickRecordingUiState.getClass();
        return new QuickRecordingUiState(newError, newPath);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof QuickRecordingUiState)) {
            return false;
        }
        QuickRecordingUiState quickRecordingUiState = (QuickRecordingUiState) other;
        if (!Checks.areEqual(this.error, quickRecordingUiState.error)) {
            return false;
        }
        if (Checks.areEqual(this.currentRecordingPath, quickRecordingUiState.currentRecordingPath)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        String error = this.error;
        // The hash is 31 * hash(error) + hash(path), with 0 for a null field, so it agrees with
        // equals.
        int pathHash = 0;
        int errorHash = (error == null ? 0 : error.hashCode()) * 31;
        String path = this.currentRecordingPath;
        if (path != null) {
            pathHash = path.hashCode();
        }
        return errorHash + pathHash;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("QuickRecordingUiState(error=");
        sb.append(this.error);
        sb.append(", currentRecordingPath=");
        return ai.onnxruntime.a.q(sb, this.currentRecordingPath, ")");
    }
}
