package com.raltero.app.viewmodel;

import androidx.camera.camera2.internal.n_2;
import androidx.compose.material3.b2_2;

import checks.NullChecks;

import java.util.List;

/**
 * Immutable attendance screen state. records, distinctSpeakers and selectedDate must be non-null,
 * while error may be null.
 */
public final class AttendanceUiState {
    public final boolean loading;
    public final List records;
    public final List distinctSpeakers;
    public final String selectedDate;
    public final long totalDurationMs;
    public final int totalParticipants;
    public final String error;

    public AttendanceUiState(boolean loading, List records, List distinctSpeakers, String selectedDate, long totalDurationMs, int totalParticipants, String error) {
        NullChecks.requireParameter(records, "records");
        NullChecks.requireParameter(distinctSpeakers, "distinctSpeakers");
        NullChecks.requireParameter(selectedDate, "selectedDate");
        this.loading = loading;
        this.records = records;
        this.distinctSpeakers = distinctSpeakers;
        this.selectedDate = selectedDate;
        this.totalDurationMs = totalDurationMs;
        this.totalParticipants = totalParticipants;
        this.error = error;
    }

    /**
     * A set mask bit keeps the existing field and a clear bit takes the argument. Bits 1 to 64
     * follow field order from loading to error. For example, mask 126 (2+4+8+16+32+64) replaces
     * only loading, and mask 127 returns an equal copy.
     */
    public static AttendanceUiState copy(AttendanceUiState attendanceUiState, boolean loading, List records, List distinctSpeakers, String selectedDate, long totalDurationMs, int totalParticipants, String error, int mask) {
        boolean newLoading = (mask & 1) != 0 ? attendanceUiState.loading : loading;
        List newRecords = (mask & 2) != 0 ? attendanceUiState.records : records;
        List newSpeakers = (mask & 4) != 0 ? attendanceUiState.distinctSpeakers : distinctSpeakers;
        String newDate = (mask & 8) != 0 ? attendanceUiState.selectedDate : selectedDate;
        long newDuration = (mask & 16) != 0 ? attendanceUiState.totalDurationMs : totalDurationMs;
        int newParticipants = (mask & 32) != 0 ? attendanceUiState.totalParticipants : totalParticipants;
        String newError = (mask & 64) != 0 ? attendanceUiState.error : error;
        // A null source state throws here even when mask is 0 and no field of it was read above.
        attendanceUiState.getClass();
        // The checks run on the resolved values, so a null argument is accepted when its keep bit
        // is set.
        NullChecks.requireParameter(newRecords, "records");
        NullChecks.requireParameter(newSpeakers, "distinctSpeakers");
        NullChecks.requireParameter(newDate, "selectedDate");
        return new AttendanceUiState(newLoading, newRecords, newSpeakers, newDate, newDuration, newParticipants, newError);
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof AttendanceUiState)) {
            return false;
        }
        AttendanceUiState attendanceUiState = (AttendanceUiState) object;
        if (this.loading != attendanceUiState.loading) {
            return false;
        }
        if (!NullChecks.areEqual(this.records, attendanceUiState.records)) {
            return false;
        }
        if (!NullChecks.areEqual(this.distinctSpeakers, attendanceUiState.distinctSpeakers)) {
            return false;
        }
        if (!NullChecks.areEqual(this.selectedDate, attendanceUiState.selectedDate)) {
            return false;
        }
        if (this.totalDurationMs != attendanceUiState.totalDurationMs) {
            return false;
        }
        if (this.totalParticipants != attendanceUiState.totalParticipants) {
            return false;
        }
        if (!NullChecks.areEqual(this.error, attendanceUiState.error)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Fields are mixed in the order equals compares them. When a field is added, update equals
        // and hashCode together.
        int hashCode = Boolean.hashCode(this.loading) * 31;
        int mix = b2_2.d(this.records, hashCode, 31);
        int mix2 = b2_2.d(this.distinctSpeakers, mix, 31);
        int mixRef = n_2.f(this.selectedDate, mix2, 31);
        int mixLong = n_2.d(this.totalDurationMs, mixRef, 31);
        int mixInt = n_2.c(this.totalParticipants, mixLong, 31);
        String str = this.error;
        // A null error contributes 0.
        return mixInt + (str == null ? 0 : str.hashCode());
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("AttendanceUiState(loading=");
        sb.append(this.loading);
        sb.append(", records=");
        sb.append(this.records);
        sb.append(", distinctSpeakers=");
        sb.append(this.distinctSpeakers);
        sb.append(", selectedDate=");
        sb.append(this.selectedDate);
        sb.append(", totalDurationMs=");
        sb.append(this.totalDurationMs);
        sb.append(", totalParticipants=");
        sb.append(this.totalParticipants);
        sb.append(", error=");
        return ai.onnxruntime.a.q(sb, this.error, ")");
    }
}
