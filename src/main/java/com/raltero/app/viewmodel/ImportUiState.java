package com.raltero.app.viewmodel;

import androidx.camera.camera2.internal.n_2;

import checks.NullChecks;

import com.raltero.app.data.ParsedDialogResult;

/**
 * Import flow state. step, rawText, selectedRole, generatedReportJson and generatedSessionId must
 * be non-null, while parsedResult and error may be null.
 */
public final class ImportUiState {
    public final ImportStep step;
    public final String rawText;
    public final boolean parsing;
    public final ParsedDialogResult parsedResult;
    public final String selectedRole;
    public final boolean generating;
    public final String generatedReportJson;
    public final String generatedSessionId;
    public final String error;

    public ImportUiState(ImportStep step, String rawText, boolean parsing, ParsedDialogResult parsedResult, String selectedRole, boolean generating, String generatedReportJson, String generatedSessionId, String error) {
        NullChecks.requireParameter(step, "step");
        NullChecks.requireParameter(rawText, "rawText");
        NullChecks.requireParameter(selectedRole, "selectedRole");
        NullChecks.requireParameter(generatedReportJson, "generatedReportJson");
        NullChecks.requireParameter(generatedSessionId, "generatedSessionId");
        this.step = step;
        this.rawText = rawText;
        this.parsing = parsing;
        this.parsedResult = parsedResult;
        this.selectedRole = selectedRole;
        this.generating = generating;
        this.generatedReportJson = generatedReportJson;
        this.generatedSessionId = generatedSessionId;
        this.error = error;
    }

    /**
     * A set mask bit keeps the current field and a clear bit takes the argument: 1 step, 2
     * rawText, 4 parsing, 8 parsedResult, 16 selectedRole, 32 generating, 64 generatedReportJson,
     * 128 generatedSessionId, 256 error. For example, mask 499 (511-4-8) replaces only parsing and
     * parsedResult.
     */
    public static ImportUiState copy(ImportUiState state, ImportStep step, String rawText, boolean parsing, ParsedDialogResult parsedResult, String selectedRole, boolean generating, String generatedReportJson, String generatedSessionId, String error, int mask) {
        ImportStep importStep;
        if ((mask & 1) != 0) {
            importStep = state.step;
        } else {
            importStep = step;
        }
        String newRawText;
        if ((mask & 2) != 0) {
            newRawText = state.rawText;
        } else {
            newRawText = rawText;
        }
        boolean newParsing = (mask & 4) != 0 ? state.parsing : parsing;
        ParsedDialogResult newParsedResult = (mask & 8) != 0 ? state.parsedResult : parsedResult;
        String newSelectedRole = (mask & 16) != 0 ? state.selectedRole : selectedRole;
        boolean newGenerating = (mask & 32) != 0 ? state.generating : generating;
        String newReportJson = (mask & 64) != 0 ? state.generatedReportJson : generatedReportJson;
        String newSessionId = (mask & 128) != 0 ? state.generatedSessionId : generatedSessionId;
        String newError = (mask & 256) != 0 ? state.error : error;
        // A null source state throws here even if no bit caused a field read above.
        state.getClass();
        // The checks run on the resolved values and name the field whose result came out null.
        NullChecks.requireParameter(importStep, "step");
        NullChecks.requireParameter(newRawText, "rawText");
        NullChecks.requireParameter(newSelectedRole, "selectedRole");
        NullChecks.requireParameter(newReportJson, "generatedReportJson");
        NullChecks.requireParameter(newSessionId, "generatedSessionId");
        return new ImportUiState(importStep, newRawText, newParsing, newParsedResult, newSelectedRole, newGenerating, newReportJson, newSessionId, newError);
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof ImportUiState)) {
            return false;
        }
        ImportUiState importUiState = (ImportUiState) object;
        if (this.step != importUiState.step) {
            return false;
        }
        if (!NullChecks.areEqual(this.rawText, importUiState.rawText)) {
            return false;
        }
        if (this.parsing != importUiState.parsing) {
            return false;
        }
        if (!NullChecks.areEqual(this.parsedResult, importUiState.parsedResult)) {
            return false;
        }
        if (!NullChecks.areEqual(this.selectedRole, importUiState.selectedRole)) {
            return false;
        }
        if (this.generating != importUiState.generating) {
            return false;
        }
        if (!NullChecks.areEqual(this.generatedReportJson, importUiState.generatedReportJson)) {
            return false;
        }
        if (!NullChecks.areEqual(this.generatedSessionId, importUiState.generatedSessionId)) {
            return false;
        }
        if (!NullChecks.areEqual(this.error, importUiState.error)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hash1 = this.step.hashCode();
        int hash2 = n_2.f(this.rawText, hash1 * 31, 31);
        int hash3 = n_2.g(this.parsing, hash2, 31);
        ParsedDialogResult parsed = this.parsedResult;
        // A null parsedResult contributes 0 before the next multiply by 31. The same holds for a
        // null error at the end.
        int hash4 = (hash3 + (parsed == null ? 0 : parsed.hashCode())) * 31;
        int hash5 = n_2.f(this.selectedRole, hash4, 31);
        int hash6 = n_2.g(this.generating, hash5, 31);
        int hash7 = n_2.f(this.generatedReportJson, hash6, 31);
        int hash8 = n_2.f(this.generatedSessionId, hash7, 31);
        String err = this.error;
        return hash8 + (err != null ? err.hashCode() : 0);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ImportUiState(step=");
        sb.append(this.step);
        sb.append(", rawText=");
        sb.append(this.rawText);
        sb.append(", parsing=");
        sb.append(this.parsing);
        sb.append(", parsedResult=");
        sb.append(this.parsedResult);
        sb.append(", selectedRole=");
        sb.append(this.selectedRole);
        sb.append(", generating=");
        sb.append(this.generating);
        sb.append(", generatedReportJson=");
        sb.append(this.generatedReportJson);
        sb.append(", generatedSessionId=");
        sb.append(this.generatedSessionId);
        sb.append(", error=");
        return ai.onnxruntime.a.q(sb, this.error, ")");
    }

    /**
     * Defaults constructor where a set mask bit replaces the argument with a default. Bit 1 gives
     * ImportStep.INPUT, bit 2 an empty rawText, bit 16 an empty selectedRole, and bits 64 and 128
     * an empty report JSON and session ID. Whatever the mask, parsing and generating start false
     * and parsedResult and error start null.
     */
    public ImportUiState(String rawText, String selectedRole, int mask) {
        this((mask & 1) != 0 ? ImportStep.INPUT : null, (mask & 2) != 0 ? "" : rawText, false, null,
                (mask & 16) != 0 ? "" : selectedRole, false, (mask & 64) != 0 ? "" : null,
                (mask & 128) != 0 ? "" : null, null);
    }
}
