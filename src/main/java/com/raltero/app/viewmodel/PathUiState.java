/*
 * Holds learning-path screen state as an immutable value: a loading flag, a nullable path and
 * error, and the selected grade, subject and subject code. New states come from the constructor or
 * from copy, which starts from an existing state and uses a bitmask to choose which fields carry
 * over. equals and hashCode cover every field, so states built from the same values compare equal.
 */
package com.raltero.app.viewmodel;

import kotlin.jvm.internal.Intrinsics;

public final class PathUiState {
    public final boolean isLoading;
    public final com.raltero.app.engine.LearningPath path;
    public final String error;
    public final int selectedGrade;
    public final String selectedSubject;
    public final String selectedSubjectCode;

    public PathUiState(boolean isLoading,
                       com.raltero.app.engine.LearningPath path,
                       String error,
                       int selectedGrade,
                       String selectedSubject,
                       String selectedSubjectCode) {
        // Only subject and subject code are checked here; path and error are left nullable.
        Intrinsics.checkNotNullParameter(selectedSubject, "selectedSubject");
        Intrinsics.checkNotNullParameter(selectedSubjectCode, "selectedSubjectCode");
        this.isLoading = isLoading;
        this.path = path;
        this.error = error;
        this.selectedGrade = selectedGrade;
        this.selectedSubject = selectedSubject;
        this.selectedSubjectCode = selectedSubjectCode;
    }

    // Each set bit in mask keeps the corresponding value of source instead of the argument
    public static PathUiState copy(PathUiState source,
                                   boolean isLoading,
                                   com.raltero.app.engine.LearningPath path,
                                   String error,
                                   int selectedGrade,
                                   String selectedSubject,
                                   String selectedSubjectCode,
                                   int mask) {
        // Bit values follow field order: 1 isLoading, 2 path, 4 error, 8 selectedGrade, 16
        // selectedSubject, 32 selectedSubjectCode. For mask 5 (1|4) the result keeps source's
        // isLoading and error and takes the other four from the arguments; mask 0 uses every
        // argument and mask 63 copies source.
        return new PathUiState(
                (mask & 1) != 0 ? source.isLoading : isLoading,
                (mask & 2) != 0 ? source.path : path,
                (mask & 4) != 0 ? source.error : error,
                (mask & 8) != 0 ? source.selectedGrade : selectedGrade,
                (mask & 16) != 0 ? source.selectedSubject : selectedSubject,
                (mask & 32) != 0 ? source.selectedSubjectCode : selectedSubjectCode);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof PathUiState)) return false;
        PathUiState other = (PathUiState) o;
        // Primitives compare with ==, references with areEqual, so two null paths or two null
        // errors count as equal.
        return this.isLoading == other.isLoading
                && Intrinsics.areEqual(this.path, other.path)
                && Intrinsics.areEqual(this.error, other.error)
                && this.selectedGrade == other.selectedGrade
                && Intrinsics.areEqual(
                        this.selectedSubject, other.selectedSubject)
                && Intrinsics.areEqual(
                        this.selectedSubjectCode, other.selectedSubjectCode);
    }

    @Override
    public int hashCode() {
        int result = Boolean.hashCode(isLoading);
        // A null field adds 0, which keeps hashCode consistent with equals when path or error is
        // null.
        result = result * 31 + (path == null ? 0 : path.hashCode());
        result = result * 31 + (error == null ? 0 : error.hashCode());
        result = result * 31 + selectedGrade;
        result = result * 31 + (selectedSubject == null ? 0 : selectedSubject.hashCode());
        result = result * 31 + (selectedSubjectCode == null ? 0 : selectedSubjectCode.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // The builder stops after the last label; the subject code value and the closing
        // parenthesis are passed to endWith.
        return com.raltero.app.util.ToStringEnds.endWith(new StringBuilder("PathUiState(isLoading=").append(isLoading).append(", path=").append(path)
                .append(", error=").append(error).append(", selectedGrade=").append(selectedGrade)
                .append(", selectedSubject=").append(selectedSubject).append(", selectedSubjectCode="),
                selectedSubjectCode, ")");
    }
}
