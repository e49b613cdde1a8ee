package com.raltero.app.viewmodel;

import androidx.camera.camera2.internal.n_2;
import androidx.compose.material3.b2_2;

import checks.NullChecks;

import com.raltero.app.data.Word;

import java.util.List;

/**
 * Quiz question state. The constructor requires word and mode to be non-null. Equality covers
 * word, options, correctIndex and mode.
 */
public final class ChallengeQuestion {
    public final Word word;
    public final List options;
    public final int correctIndex;
    public final String mode;

    public ChallengeQuestion(Word word, List options, int correctIndex, String mode) {
        NullChecks.requireParameter(word, "word");
        NullChecks.requireParameter(mode, "mode");
        this.word = word;
        this.options = options;
        this.correctIndex = correctIndex;
        this.mode = mode;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof ChallengeQuestion)) {
            return false;
        }
        ChallengeQuestion challengeQuestion = (ChallengeQuestion) object;
        if (!NullChecks.areEqual(this.word, challengeQuestion.word)) {
            return false;
        }
        if (!NullChecks.areEqual(this.options, challengeQuestion.options)) {
            return false;
        }
        if (this.correctIndex != challengeQuestion.correctIndex) {
            return false;
        }
        if (!NullChecks.areEqual(this.mode, challengeQuestion.mode)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Mixes word, options, correctIndex, then mode, the same order equals compares them. Keep
        // both methods aligned when fields change.
        int mixRef = n_2.c(this.correctIndex, b2_2.d(this.options, this.word.hashCode() * 31, 31), 31);
        return this.mode.hashCode() + mixRef;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ChallengeQuestion(word=");
        sb.append(this.word);
        sb.append(", options=");
        sb.append(this.options);
        sb.append(", correctIndex=");
        sb.append(this.correctIndex);
        sb.append(", mode=");
        return ai.onnxruntime.a.q(sb, this.mode, ")");
    }
}
