package com.raltero.app.viewmodel;

import androidx.camera.camera2.internal.n_2;
import androidx.compose.material3.b2_2;

import checks.NullChecks;

import java.util.List;

/**
 * Screen state for input text, summary and question history. inputText, summary, depositMessage
 * and qaHistory must be non-null, while error may be null.
 */
public final class UiState {
    public final String inputText;
    public final boolean loadingDoc;
    public final boolean analyzing;
    public final String summary;
    public final String depositMessage;
    public final boolean qaLoading;
    public final List qaHistory;
    public final String error;
    public final boolean summaryBrief;
    public final boolean chatMode;

    public UiState(String inputText, boolean loadingDoc, boolean analyzing, String summary, String depositMessage, boolean qaLoading, List qaHistory, String error, boolean summaryBrief, boolean chatMode) {
        NullChecks.requireParameter(inputText, "inputText");
        NullChecks.requireParameter(summary, "summary");
        NullChecks.requireParameter(depositMessage, "depositMessage");
        NullChecks.requireParameter(qaHistory, "qaHistory");
        this.inputText = inputText;
        this.loadingDoc = loadingDoc;
        this.analyzing = analyzing;
        this.summary = summary;
        this.depositMessage = depositMessage;
        this.qaLoading = qaLoading;
        this.qaHistory = qaHistory;
        this.error = error;
        this.summaryBrief = summaryBrief;
        this.chatMode = chatMode;
    }

    /**
     * A set mask bit keeps the current field and a clear bit takes the argument: 1 inputText, 2
     * loadingDoc, 4 analyzing, 8 summary, 16 depositMessage, 32 qaLoading, 64 qaHistory, 128
     * error, 256 summaryBrief, 512 chatMode. For example, mask 891 (1023-4-128) replaces only
     * analyzing and error.
     */
    public static UiState copy(UiState state, String newInputText, boolean newLoadingDoc, boolean newAnalyzing, String newSummary, String newDepositMessage, boolean newQaLoading, List newQaHistory, String newError, boolean newSummaryBrief, boolean newChatMode, int mask) {
        boolean loadingDoc;
        boolean analyzing;
        boolean qaLoading;
        boolean summaryBrief;
        boolean chatMode;
        String inputText = (mask & 1) != 0 ? state.inputText : newInputText;
        if ((mask & 2) != 0) {
            loadingDoc = state.loadingDoc;
        } else {
            loadingDoc = newLoadingDoc;
        }
        if ((mask & 4) != 0) {
            analyzing = state.analyzing;
        } else {
            analyzing = newAnalyzing;
        }
        String summary = (mask & 8) != 0 ? state.summary : newSummary;
        String deposit = (mask & 16) != 0 ? state.depositMessage : newDepositMessage;
        if ((mask & 32) != 0) {
            qaLoading = state.qaLoading;
        } else {
            qaLoading = newQaLoading;
        }
        List history = (mask & 64) != 0 ? state.qaHistory : newQaHistory;
        String error = (mask & 128) != 0 ? state.error : newError;
        if ((mask & 256) != 0) {
            summaryBrief = state.summaryBrief;
        } else {
            summaryBrief = newSummaryBrief;
        }
        if ((mask & 512) != 0) {
            chatMode = state.chatMode;
        } else {
            chatMode = newChatMode;
        }
        // A null source state throws here even when mask is 0 and no field was read.
        state.getClass();
        // The checks run on the resolved values, so a null argument passes when its keep bit is
        // set.
        NullChecks.requireParameter(inputText, "inputText");
        NullChecks.requireParameter(summary, "summary");
        NullChecks.requireParameter(deposit, "depositMessage");
        NullChecks.requireParameter(history, "qaHistory");
        return new UiState(inputText, loadingDoc, analyzing, summary, deposit, qaLoading, history, error, summaryBrief, chatMode);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof UiState)) return false;
        UiState o = (UiState) other;
        if (!NullChecks.areEqual(this.inputText, o.inputText)) {
            return false;
        }
        if (this.loadingDoc != o.loadingDoc) {
            return false;
        }
        if (this.analyzing != o.analyzing) {
            return false;
        }
        if (!NullChecks.areEqual(this.summary, o.summary)) {
            return false;
        }
        if (!NullChecks.areEqual(this.depositMessage, o.depositMessage)) {
            return false;
        }
        if (this.qaLoading != o.qaLoading) {
            return false;
        }
        if (!NullChecks.areEqual(this.qaHistory, o.qaHistory)) {
            return false;
        }
        if (!NullChecks.areEqual(this.error, o.error)) {
            return false;
        }
        if (this.summaryBrief != o.summaryBrief) {
            return false;
        }
        if (this.chatMode != o.chatMode) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Fields are folded in declaration order, the same order equals uses. Update both methods
        // when a field is added.
        int hash1 = this.inputText.hashCode();
        int hash2 = n_2.g(this.loadingDoc, hash1 * 31, 31);
        int hash3 = n_2.g(this.analyzing, hash2, 31);
        int hash4 = n_2.f(this.summary, hash3, 31);
        int hash5 = n_2.f(this.depositMessage, hash4, 31);
        int hash6 = n_2.g(this.qaLoading, hash5, 31);
        int hash7 = b2_2.d(this.qaHistory, hash6, 31);
        String err = this.error;
        // A null error contributes 0 before the multiply by 31.
        int hash8 = (hash7 + (err == null ? 0 : err.hashCode())) * 31;
        int hash9 = n_2.g(this.summaryBrief, hash8, 31);
        // chatMode is added last, with no further multiply.
        return Boolean.hashCode(this.chatMode) + hash9;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("UiState(inputText=");
        sb.append(this.inputText);
        sb.append(", loadingDoc=");
        sb.append(this.loadingDoc);
        sb.append(", analyzing=");
        sb.append(this.analyzing);
        sb.append(", summary=");
        sb.append(this.summary);
        sb.append(", depositMessage=");
        sb.append(this.depositMessage);
        sb.append(", qaLoading=");
        sb.append(this.qaLoading);
        sb.append(", qaHistory=");
        sb.append(this.qaHistory);
        sb.append(", error=");
        sb.append(this.error);
        sb.append(", summaryBrief=");
        sb.append(this.summaryBrief);
        sb.append(", chatMode=");
        return ai.onnxruntime.a.r(sb, this.chatMode, ")");
    }
}
