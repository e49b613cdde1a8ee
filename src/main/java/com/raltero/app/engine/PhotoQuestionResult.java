package com.raltero.app.engine;

import java.util.List;

import kotlin.collections.EmptyList;

/**
 * Holds one photo-question outcome. equals and hashCode cover all ten fields, so two results built
 * separately with equal strings, lists and questionCount compare equal.
 */
public final class PhotoQuestionResult {
    public final String recognizedText;
    public final String recognizedFormula;

    public final PhotoExplanation explanation;

    public final List<VariantQuestion> variantQuestions;

    public final String ttsText;

    public final String error;

    public final String guide;

    public final String studyAdvice;

    public final List sampleQuestions;
    public final int questionCount;

    public PhotoQuestionResult(String recognizedText, String recognizedFormula, PhotoExplanation explanation, List variantQuestions, String ttsText, String error, String guide, String studyAdvice, List sampleQuestions, int questionCount) {
        // recognizedText, explanation and error are the only reference arguments not passed to
        // b7.a.o. hashCode guards explanation and error against null.
        b7.a.o(recognizedFormula, "recognizedFormula");
        b7.a.o(variantQuestions, "variantQuestions");
        b7.a.o(ttsText, "ttsText");
        b7.a.o(guide, "guide");
        b7.a.o(studyAdvice, "studyAdvice");
        b7.a.o(sampleQuestions, "sampleQuestions");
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
        // recognizedText and recognizedFormula are always "" here, and explanation and
        // variantQuestions are always taken as passed. Bits 16 through 512 cover ttsText through
        // questionCount. For example, mask 48 (16 | 32) gives ttsText "" and error null, and bit
        // 512 sets questionCount to 1 whatever was passed.
        this("", "", explanation, variantQuestions, (mask & 16) != 0 ? "" : ttsText, (mask & 32) != 0 ? null : error, (mask & 64) != 0 ? "" : guide, (mask & 128) != 0 ? "" : studyAdvice, (mask & 256) != 0 ? EmptyList.INSTANCE : sampleQuestions, (mask & 512) != 0 ? 1 : questionCount);
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof PhotoQuestionResult)) {
                return false;
            }
            PhotoQuestionResult photoQuestionResult = (PhotoQuestionResult) other;
            if (b7.a.g(this.recognizedText, photoQuestionResult.recognizedText) && b7.a.g(this.recognizedFormula, photoQuestionResult.recognizedFormula) && b7.a.g(this.explanation, photoQuestionResult.explanation) && b7.a.g(this.variantQuestions, photoQuestionResult.variantQuestions) && b7.a.g(this.ttsText, photoQuestionResult.ttsText) && b7.a.g(this.error, photoQuestionResult.error) && b7.a.g(this.guide, photoQuestionResult.guide) && b7.a.g(this.studyAdvice, photoQuestionResult.studyAdvice) && b7.a.g(this.sampleQuestions, photoQuestionResult.sampleQuestions) && this.questionCount == photoQuestionResult.questionCount) {
                return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int formulaHash = androidx.camera.camera2.internal.n_2.f(this.recognizedFormula, this.recognizedText.hashCode() * 31, 31);
        PhotoExplanation photoExplanation = this.explanation;
        // A null explanation adds 0 here instead of calling hashCode.
        int ttsHash = androidx.camera.camera2.internal.n_2.f(this.ttsText, androidx.compose.material3.b2_2.d(this.variantQuestions, (formulaHash + (photoExplanation == null ? 0 : photoExplanation.hashCode())) * 31, 31), 31);
        String error = this.error;
        // A null error adds 0 in the same way. questionCount is added last.
        return Integer.hashCode(this.questionCount) + androidx.compose.material3.b2_2.d(this.sampleQuestions, androidx.camera.camera2.internal.n_2.f(this.studyAdvice, androidx.camera.camera2.internal.n_2.f(this.guide, (ttsHash + (error != null ? error.hashCode() : 0)) * 31, 31), 31), 31);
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
        return ai.onnxruntime.a.n(sb, this.questionCount, ")");
    }
}
