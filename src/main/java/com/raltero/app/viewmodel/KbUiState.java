package com.raltero.app.viewmodel;

import intrinsics.NullChecks;

/**
 * error may be null; uploadProgress is checked non-null on every construction path.
 */
public final class KbUiState {
    public final String error;
    public final String uploadProgress;

    public KbUiState(String error, String uploadProgress) {
        NullChecks.checkNotNullParameter(uploadProgress, "uploadProgress");
        this.error = error;
        this.uploadProgress = uploadProgress;
    }

    // Bit 0 of mask takes error from the source, bit 1 takes uploadProgress.
    public static KbUiState copy$default(KbUiState kbUiState, String error, String uploadProgress, int mask) {
        if ((mask & 1) != 0) {
            error = kbUiState.error;
        }
        if ((mask & 2) != 0) {
            uploadProgress = kbUiState.uploadProgress;
        }
        // Checked after merging, so a null uploadProgress is rejected unless bit 1 replaces it
        // with the source's value.
        NullChecks.checkNotNullParameter(uploadProgress, "uploadProgress");
        return new KbUiState(error, uploadProgress);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof KbUiState)) {
            return false;
        }
        KbUiState other = (KbUiState) obj;
        if (!NullChecks.areEqual(this.error, other.error)) {
            return false;
        }
        if (!NullChecks.areEqual(this.uploadProgress, other.uploadProgress)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A null error hashes as 0, matching equals treating two null errors as equal.
        int result = (this.error == null ? 0 : this.error.hashCode()) * 31;
        return this.uploadProgress.hashCode() + result;
    }

    @Override
    public final String toString() {
        return ai.onnxruntime.a.q(new StringBuilder("KbUiState(error=").append(this.error).append(", uploadProgress="), this.uploadProgress, ")");
    }
}
