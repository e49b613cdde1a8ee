package com.raltero.app.ui;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

/**
 * Plain value holder whose equals, hashCode and toString cover all eight fields. The three
 * collections are never null. aiSuggestion and error may be null.
 */
public final class TeamShortfallUiState {
    public final boolean isLoading;
    public final List memberSummaries;
    public final Map teamAverage;
    public final List teamShortfalls;
    public final String aiSuggestion;
    public final boolean aiGenerating;
    public final boolean taskCreating;
    public final String error;

    public TeamShortfallUiState(boolean isLoading, List memberSummaries, Map teamAverage,
            List teamShortfalls, String aiSuggestion, boolean aiGenerating,
            boolean taskCreating, String error) {
        // Only the collections are checked. A null aiSuggestion or error is allowed, and equals
        // and hashCode handle it.
        Intrinsics.checkNotNullParameter(memberSummaries, "memberSummaries");
        Intrinsics.checkNotNullParameter(teamAverage, "teamAverage");
        Intrinsics.checkNotNullParameter(teamShortfalls, "teamShortfalls");
        this.isLoading = isLoading;
        this.memberSummaries = memberSummaries;
        this.teamAverage = teamAverage;
        this.teamShortfalls = teamShortfalls;
        this.aiSuggestion = aiSuggestion;
        this.aiGenerating = aiGenerating;
        this.taskCreating = taskCreating;
        this.error = error;
    }

    // Each set bit in the mask keeps the current value; isLoading is otherwise reset to false.
    public static TeamShortfallUiState copy(TeamShortfallUiState uiState, ArrayList memberSummaries,
            Map teamAverage, List teamShortfalls, String aiSuggestion, boolean aiGenerating,
            boolean taskCreating, String error, int i) {
        // Example: i = 0xFF gives a copy equal to uiState. i = 0xFE keeps everything but sets
        // isLoading to false. i = 0x7F takes the passed error, so passing null clears it.
        boolean loading = (i & 1) != 0 ? uiState.isLoading : false;
        List list;
        if ((i & 2) != 0) {
            list = uiState.memberSummaries;
        } else {
            list = memberSummaries;
        }
        Map mapValue;
        if ((i & 4) != 0) {
            mapValue = uiState.teamAverage;
        } else {
            mapValue = teamAverage;
        }
        List list2;
        if ((i & 8) != 0) {
            list2 = uiState.teamShortfalls;
        } else {
            list2 = teamShortfalls;
        }
        String stringValue = (i & 0x10) != 0 ? uiState.aiSuggestion : aiSuggestion;
        boolean booleanValue = (i & 0x20) != 0 ? uiState.aiGenerating : aiGenerating;
        boolean booleanValue2 = (i & 0x40) != 0 ? uiState.taskCreating : taskCreating;
        String stringValue2 = (i & 0x80) != 0 ? uiState.error : error;
        // These checks come after merging. A null argument is fine when its bit keeps the current
        // value, but it throws if the bit is clear.
        Intrinsics.checkNotNullParameter(list, "memberSummaries");
        Intrinsics.checkNotNullParameter(mapValue, "teamAverage");
        Intrinsics.checkNotNullParameter(list2, "teamShortfalls");
        return new TeamShortfallUiState(loading, list, mapValue, list2, stringValue,
                booleanValue, booleanValue2, stringValue2);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TeamShortfallUiState)) {
            return false;
        }
        TeamShortfallUiState other = (TeamShortfallUiState) o;
        if (this.isLoading != other.isLoading) {
            return false;
        }
        if (!Intrinsics.areEqual(this.memberSummaries, other.memberSummaries)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.teamAverage, other.teamAverage)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.teamShortfalls, other.teamShortfalls)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.aiSuggestion, other.aiSuggestion)) {
            return false;
        }
        if (this.aiGenerating != other.aiGenerating) {
            return false;
        }
        if (this.taskCreating != other.taskCreating) {
            return false;
        }
        return Intrinsics.areEqual(this.error, other.error);
    }

    @Override
    public final int hashCode() {
        // Fields are folded in the same order equals compares them, multiplying by 31 at each
        // step. A null suggestion or error adds 0, so it still hashes.
        int hash = Boolean.hashCode(this.isLoading) * 31;
        hash = androidx.compose.material3.b2_2.d(this.memberSummaries, hash, 31);
        hash = androidx.media3.common.z0_2.d(this.teamAverage, hash, 31);
        hash = androidx.compose.material3.b2_2.d(this.teamShortfalls, hash, 31);
        String suggestion = this.aiSuggestion;
        hash = (hash + (suggestion == null ? 0 : suggestion.hashCode())) * 31;
        hash = androidx.camera.camera2.internal.n_2.g(this.aiGenerating, hash, 31);
        hash = androidx.camera.camera2.internal.n_2.g(this.taskCreating, hash, 31);
        String errorText = this.error;
        return hash + (errorText != null ? errorText.hashCode() : 0);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("TeamShortfallUiState(isLoading=");
        builder.append(this.isLoading);
        builder.append(", memberSummaries=");
        builder.append(this.memberSummaries);
        builder.append(", teamAverage=");
        builder.append(this.teamAverage);
        builder.append(", teamShortfalls=");
        builder.append(this.teamShortfalls);
        builder.append(", aiSuggestion=");
        builder.append(this.aiSuggestion);
        builder.append(", aiGenerating=");
        builder.append(this.aiGenerating);
        builder.append(", taskCreating=");
        builder.append(this.taskCreating);
        builder.append(", error=");
        return ai.onnxruntime.a.q(builder, this.error, ")");
    }
}
