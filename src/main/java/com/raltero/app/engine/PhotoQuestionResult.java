/*
 * Bundles the outcome of a photographed-question pass: recognized text and formula, an optional
 * explanation, variant questions, speech text, an optional error, guidance, study advice, and
 * sample questions with a count. The masked constructor always blanks both recognized strings and
 * fills selected later fields with defaults. equals, hashCode and toString cover the ten fields in
 * declaration order.
 */
package com.raltero.app.engine;

import java.util.List;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

public final class PhotoQuestionResult {
    public final String recognizedText;
    public final String recognizedFormula;

    /**
     * May be null; equals compares it with areEqual and hashCode uses 0 for it.
     */
    public final PhotoExplanation explanation;

    public final List<VariantQuestion> variantQuestions;

    /**
     * Required to be non-null; the masked constructor makes it an empty string when bit 16 is set.
     */
    public final String ttsText;

    public final String error;

    public final String guide;

    public final String studyAdvice;

    /**
     * A raw List, unlike variantQuestions; bit 256 replaces it with Kotlin's shared EmptyList.
     */
    public final List sampleQuestions;
    /**
     * Not checked against the sizes of the question lists; bit 512 sets it to 1.
     */
    public final int questionCount;

    public PhotoQuestionResult(String recognizedText, String recognizedFormula, PhotoExplanation explanation, List variantQuestions, String ttsText, String error, String guide, String studyAdvice, List sampleQuestions, int questionCount) {
        // recognizedText, explanation and error are the only reference arguments not passed to
        // checkNotNullParameter. hashCode guards explanation and error against null.
        Intrinsics.checkNotNullParameter(recognizedFormula, "recognizedFormula");
        Intrinsics.checkNotNullParameter(variantQuestions, "variantQuestions");
        Intrinsics.checkNotNullParameter(ttsText, "ttsText");
        Intrinsics.checkNotNullParameter(guide, "guide");
        Intrinsics.checkNotNullParameter(studyAdvice, "studyAdvice");
        Intrinsics.checkNotNullParameter(sampleQuestions, "sampleQuestions");
        this.recognizedText = recognizedText;
        this.recognizedFormula = recognizedFormula;
        this.explanation = explanation;
        this.variantQuestions = variantQuestions;
        this.ttsText = ttsText;
        this.error = error;
        this.guide = guide;
        this.studyAdvice = studyAdvice;
        this.sampleQuestions = sampleQuestions;
        this.questionCount = questionCount;
    }

    // Each bit set in mask replaces the matching argument with its default value.
    public PhotoQuestionResult(PhotoExplanation explanation, List variantQuestions, String ttsText, String error, String guide, String studyAdvice, List sampleQuestions, int questionCount, int mask) {
        // Bits 16 to 512 select the defaults for ttsText, error, guide, studyAdvice,
        // sampleQuestions and questionCount, while explanation and variantQuestions always pass
        // through. Example: mask 48 gives an empty ttsText and a null error, with the rest as
        // passed. Both recognized strings are "" whatever the mask.
        this("", "", explanation, variantQuestions, (mask & 16) != 0 ? "" : ttsText, (mask & 32) != 0 ? null : error, (mask & 64) != 0 ? "" : guide, (mask & 128) != 0 ? "" : studyAdvice, (mask & 256) != 0 ? EmptyList.INSTANCE : sampleQuestions, (mask & 512) != 0 ? 1 : questionCount);
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof PhotoQuestionResult)) {
                return false;
            }
            PhotoQuestionResult photoQuestionResult = (PhotoQuestionResult) other;
            // Intrinsics.areEqual lets two null explanations or errors compare equal, and the
            // lists compare element by element.
            if (Intrinsics.areEqual(this.recognizedText, photoQuestionResult.recognizedText) && Intrinsics.areEqual(this.recognizedFormula, photoQuestionResult.recognizedFormula) && Intrinsics.areEqual(this.explanation, photoQuestionResult.explanation) && Intrinsics.areEqual(this.variantQuestions, photoQuestionResult.variantQuestions) && Intrinsics.areEqual(this.ttsText, photoQuestionResult.ttsText) && Intrinsics.areEqual(this.error, photoQuestionResult.error) && Intrinsics.areEqual(this.guide, photoQuestionResult.guide) && Intrinsics.areEqual(this.studyAdvice, photoQuestionResult.studyAdvice) && Intrinsics.areEqual(this.sampleQuestions, photoQuestionResult.sampleQuestions) && this.questionCount == photoQuestionResult.questionCount) {
                return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Calls recognizedText.hashCode() directly, so hashing needs a non-null recognizedText,
        // which the masked constructor supplies as "".
        int formulaHash = com.raltero.app.util.HashSteps.objectField(this.recognizedFormula, this.recognizedText.hashCode() * 31, 31);
        PhotoExplanation photoExplanation = this.explanation;
        // A null explanation contributes 0 before the running value is multiplied by 31 and
        // variantQuestions and ttsText are folded in.
        int ttsHash = com.raltero.app.util.HashSteps.objectField(this.ttsText, com.raltero.app.util.HashSteps.listField(this.variantQuestions, (formulaHash + (photoExplanation == null ? 0 : photoExplanation.hashCode())) * 31, 31), 31);
        String error = this.error;
        // error adds its hash, or 0, before guide, studyAdvice and sampleQuestions are folded;
        // questionCount is added last without multiplication.
        return Integer.hashCode(this.questionCount) + com.raltero.app.util.HashSteps.listField(this.sampleQuestions, com.raltero.app.util.HashSteps.objectField(this.studyAdvice, com.raltero.app.util.HashSteps.objectField(this.guide, (ttsHash + (error != null ? error.hashCode() : 0)) * 31, 31), 31), 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("PhotoQuestionResult(recognizedText=");
        sb.append(this.recognizedText);
        sb.append(", recognizedFormula=");
        sb.append(this.recognizedFormula);
        sb.append(", explanation=");
        sb.append(this.explanation);
        sb.append(", variantQuestions=");
        sb.append(this.variantQuestions);
        sb.append(", ttsText=");
        sb.append(this.ttsText);
        sb.append(", error=");
        sb.append(this.error);
        sb.append(", guide=");
        sb.append(this.guide);
        sb.append(", studyAdvice=");
        sb.append(this.studyAdvice);
        sb.append(", sampleQuestions=");
        sb.append(this.sampleQuestions);
        sb.append(", questionCount=");
        return com.raltero.app.util.ToStringEnds.endWithInt(sb, this.questionCount, ")");
    }
}
