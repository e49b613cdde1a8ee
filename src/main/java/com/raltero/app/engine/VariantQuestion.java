/*
 * Stores a variant question's content, answer and explanation as a value type. equals needs all
 * three strings to match, hashCode folds content and answer and then adds explanation's hash, and
 * toString lists the strings in that order.
 */
package com.raltero.app.engine;

import kotlin.jvm.internal.Intrinsics;

/**
 * A generated question with its answer and explanation. All three strings go through checkNotNullParameter in the
 * constructor, and hashCode reads each one without a null guard.
 */
public final class VariantQuestion {

    public final String content;

    public final String answer;

    public final String explanation;

    /**
     * A null argument makes checkNotNullParameter throw NullPointerException, naming the
     * parameter, before any field is set.
     */
    public VariantQuestion(String content, String answer, String explanation) {
        Intrinsics.checkNotNullParameter(content, "content");
        Intrinsics.checkNotNullParameter(answer, "answer");
        Intrinsics.checkNotNullParameter(explanation, "explanation");
        this.content = content;
        this.answer = answer;
        this.explanation = explanation;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof VariantQuestion)) {
                return false;
            }
            VariantQuestion variantQuestion = (VariantQuestion) other;
            // Stops at the first mismatching string, checking content, then answer, then
            // explanation.
            if (Intrinsics.areEqual(this.content, variantQuestion.content) && Intrinsics.areEqual(this.answer, variantQuestion.answer) && Intrinsics.areEqual(this.explanation, variantQuestion.explanation)) {
                return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Seeds with content's hash times 31, folds answer through HashSteps, then adds
        // explanation's hash unmultiplied.
        return this.explanation.hashCode() + com.raltero.app.util.HashSteps.objectField(this.answer, this.content.hashCode() * 31, 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("VariantQuestion(content=");
        sb.append(this.content);
        sb.append(", answer=");
        sb.append(this.answer);
        sb.append(", explanation=");
        return com.raltero.app.util.ToStringEnds.endWith(sb, this.explanation, ")");
    }
}
