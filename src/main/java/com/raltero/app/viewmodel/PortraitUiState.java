package com.raltero.app.viewmodel;

import com.raltero.app.data.User;

import java.util.List;

import support.Checks;

/**
 * Immutable snapshot of the portrait screen. Lists are stored as passed, so a caller that mutates
 * one afterwards changes this state's equals and hashCode.
 */
public final class PortraitUiState {
    public final boolean loading;

    public final User user;

    public final List sceneTags;

    public final List correctionLog;

    public final String feedbackText;

    public final boolean submitting;

    public final String message;

    public final boolean messageIsError;

    public final List skillRecords;

    public final List myOpinions;

    public final List learningContent;

    public final List myPreferences;

    public final String preferenceSummary;

    public final boolean preferenceLoading;

    public final String preferenceError;

    /**
     * user, message and preferenceError may be null. Every other reference argument is checked as
     * non-null.
     */
    public PortraitUiState(boolean loading, User user, List sceneTags, List correctionLog, String feedbackText, boolean submitting, String message, boolean messageIsError, List skillRecords, List myOpinions, List learningContent, List myPreferences, String preferenceSummary, boolean preferenceLoading, String preferenceError) {
        Checks.checkNotNullParameter(sceneTags, "sceneTags");
        Checks.checkNotNullParameter(correctionLog, "correctionLog");
        Checks.checkNotNullParameter(feedbackText, "feedbackText");
        Checks.checkNotNullParameter(skillRecords, "skillRecords");
        Checks.checkNotNullParameter(myOpinions, "myOpinions");
        Checks.checkNotNullParameter(learningContent, "learningContent");
        Checks.checkNotNullParameter(myPreferences, "myPreferences");
        Checks.checkNotNullParameter(preferenceSummary, "preferenceSummary");
        this.loading = loading;
        this.user = user;
        this.sceneTags = sceneTags;
        this.correctionLog = correctionLog;
        this.feedbackText = feedbackText;
        this.submitting = submitting;
        this.message = message;
        this.messageIsError = messageIsError;
        this.skillRecords = skillRecords;
        this.myOpinions = myOpinions;
        this.learningContent = learningContent;
        this.myPreferences = myPreferences;
        this.preferenceSummary = preferenceSummary;
        this.preferenceLoading = preferenceLoading;
        this.preferenceError = preferenceError;
    }

    // Each set bit in mask keeps the value from state; loading is false unless bit 1 is set.
    public static PortraitUiState copy(PortraitUiState portraitUiState, User user, List sceneTags, List correctionLog, String feedbackText, boolean submitting, String message, boolean messageIsError, List skillRecords, List myOpinions, List learningContent, List myPreferences, String preferenceSummary, boolean preferenceLoading, String preferenceError, int mask) {
        // There is no loading parameter, so a copy can only keep loading or clear it. It can never
        // set loading to true.
        boolean loading = (mask & 1) != 0 ? portraitUiState.loading : false;
        if ((mask & 2) != 0) {
            user = portraitUiState.user;
        }
        if ((mask & 4) != 0) {
            sceneTags = portraitUiState.sceneTags;
        }
        if ((mask & 8) != 0) {
            correctionLog = portraitUiState.correctionLog;
        }
        if ((mask & 16) != 0) {
            feedbackText = portraitUiState.feedbackText;
        }
        if ((mask & 32) != 0) {
            submitting = portraitUiState.submitting;
        }
        if ((mask & 64) != 0) {
            message = portraitUiState.message;
        }
        if ((mask & 128) != 0) {
            messageIsError = portraitUiState.messageIsError;
        }
        if ((mask & 256) != 0) {
            skillRecords = portraitUiState.skillRecords;
        }
        if ((mask & 512) != 0) {
            myOpinions = portraitUiState.myOpinions;
        }
        if ((mask & 1024) != 0) {
            learningContent = portraitUiState.learningContent;
        }
        if ((mask & 2048) != 0) {
            myPreferences = portraitUiState.myPreferences;
        }
        if ((mask & 4096) != 0) {
            preferenceSummary = portraitUiState.preferenceSummary;
        }
        if ((mask & 8192) != 0) {
            preferenceLoading = portraitUiState.preferenceLoading;
        }
        if ((mask & 16384) != 0) {
            preferenceError = portraitUiState.preferenceError;
        }
        // These checks run after merging. A null argument is therefore accepted when its mask bit
        // keeps the stored value. For example, mask 18 (2 + 16) keeps user and feedbackText,
        // ignores those two arguments and sets loading to false.
        Checks.checkNotNullParameter(sceneTags, "sceneTags");
        Checks.checkNotNullParameter(correctionLog, "correctionLog");
        Checks.checkNotNullParameter(feedbackText, "feedbackText");
        Checks.checkNotNullParameter(skillRecords, "skillRecords");
        Checks.checkNotNullParameter(myOpinions, "myOpinions");
        Checks.checkNotNullParameter(learningContent, "learningContent");
        Checks.checkNotNullParameter(myPreferences, "myPreferences");
        Checks.checkNotNullParameter(preferenceSummary, "preferenceSummary");
        return new PortraitUiState(loading, user, sceneTags, correctionLog, feedbackText, submitting, message, messageIsError, skillRecords, myOpinions, learningContent, myPreferences, preferenceSummary, preferenceLoading, preferenceError);
    }

    public final List getCorrectionLog() {
        return this.correctionLog;
    }

    public final User getUser() {
        return this.user;
    }

    @Override
    public final int hashCode() {
        // Fields are folded in declaration order with multiplier 31, and null fields contribute 0.
        // Adding a field means updating the constructor, copy (with the next mask bit, 32768),
        // hashCode, equals and toString together.
        int i = Boolean.hashCode(this.loading) * 31;
        int i2 = (i + (this.user == null ? 0 : this.user.hashCode())) * 31;
        int d = androidx.compose.material3.b2_2.d(this.sceneTags, i2, 31);
        int d1 = androidx.compose.material3.b2_2.d(this.correctionLog, d, 31);
        int f = androidx.camera.camera2.internal.n_2.f(this.feedbackText, d1, 31);
        int g = androidx.camera.camera2.internal.n_2.g(this.submitting, f, 31);
        int i3 = (g + (this.message == null ? 0 : this.message.hashCode())) * 31;
        int g2 = androidx.camera.camera2.internal.n_2.g(this.messageIsError, i3, 31);
        int d2 = androidx.compose.material3.b2_2.d(this.skillRecords, g2, 31);
        int d3 = androidx.compose.material3.b2_2.d(this.myOpinions, d2, 31);
        int d4 = androidx.compose.material3.b2_2.d(this.learningContent, d3, 31);
        int d5 = androidx.compose.material3.b2_2.d(this.myPreferences, d4, 31);
        int f1 = androidx.camera.camera2.internal.n_2.f(this.preferenceSummary, d5, 31);
        int g3 = androidx.camera.camera2.internal.n_2.g(this.preferenceLoading, f1, 31);
        // The last field is added without a trailing multiplication by 31.
        String str = this.preferenceError;
        return g3 + (str != null ? str.hashCode() : 0);
    }

    @Override
    public final boolean equals(Object obj) {
        // Fields are compared in the same order as in hashCode, and lists use their own equality.
        // Equal states must keep producing equal hashes.
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PortraitUiState)) {
            return false;
        }
        PortraitUiState portraitUiState = (PortraitUiState) obj;
        if (this.loading != portraitUiState.loading) {
            return false;
        }
        if (!Checks.areEqual(this.user, portraitUiState.user)) {
            return false;
        }
        if (!Checks.areEqual(this.sceneTags, portraitUiState.sceneTags)) {
            return false;
        }
        if (!Checks.areEqual(this.correctionLog, portraitUiState.correctionLog)) {
            return false;
        }
        if (!Checks.areEqual(this.feedbackText, portraitUiState.feedbackText)) {
            return false;
        }
        if (this.submitting != portraitUiState.submitting) {
            return false;
        }
        if (!Checks.areEqual(this.message, portraitUiState.message)) {
            return false;
        }
        if (this.messageIsError != portraitUiState.messageIsError) {
            return false;
        }
        if (!Checks.areEqual(this.skillRecords, portraitUiState.skillRecords)) {
            return false;
        }
        if (!Checks.areEqual(this.myOpinions, portraitUiState.myOpinions)) {
            return false;
        }
        if (!Checks.areEqual(this.learningContent, portraitUiState.learningContent)) {
            return false;
        }
        if (!Checks.areEqual(this.myPreferences, portraitUiState.myPreferences)) {
            return false;
        }
        if (!Checks.areEqual(this.preferenceSummary, portraitUiState.preferenceSummary)) {
            return false;
        }
        if (this.preferenceLoading != portraitUiState.preferenceLoading) {
            return false;
        }
        return Checks.areEqual(this.preferenceError, portraitUiState.preferenceError);
    }

    @Override
    public final String toString() {
        // Every field is printed, and null fields appear as "null".
        StringBuilder sb = new StringBuilder();
        sb.append("PortraitUiState(loading=");
        sb.append(this.loading);
        sb.append(", user=");
        sb.append(this.user);
        sb.append(", sceneTags=");
        sb.append(this.sceneTags);
        sb.append(", correctionLog=");
        sb.append(this.correctionLog);
        sb.append(", feedbackText=");
        sb.append(this.feedbackText);
        sb.append(", submitting=");
        sb.append(this.submitting);
        sb.append(", message=");
        sb.append(this.message);
        sb.append(", messageIsError=");
        sb.append(this.messageIsError);
        sb.append(", skillRecords=");
        sb.append(this.skillRecords);
        sb.append(", myOpinions=");
        sb.append(this.myOpinions);
        sb.append(", learningContent=");
        sb.append(this.learningContent);
        sb.append(", myPreferences=");
        sb.append(this.myPreferences);
        sb.append(", preferenceSummary=");
        sb.append(this.preferenceSummary);
        sb.append(", preferenceLoading=");
        sb.append(this.preferenceLoading);
        sb.append(", preferenceError=");
        return ai.onnxruntime.a.q(sb, this.preferenceError, ")");
    }
}
