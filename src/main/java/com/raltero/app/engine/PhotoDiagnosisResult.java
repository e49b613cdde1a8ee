/*
 * Immutable result of a photo-based diagnosis: counts and scores, lists of wrong and uncertain
 * items, weak points, two optional evaluations, suggestions, texts from two diagnosis steps, model
 * and subject names, and ids. It is built by two constructors and a static copy. The shorter
 * constructor and copy each take an int mask in which bit 1<<i refers to the i-th declared field,
 * choosing defaults or source values. equals, hashCode and toString cover all eighteen fields in
 * that same order.
 */
package com.raltero.app.engine;

import java.util.ArrayList;
import java.util.List;

import checks.Checks;
import kotlin.collections.EmptyList;

public final class PhotoDiagnosisResult {

    /** 总题数 */
    public final int totalQuestions;

    /** 正确题数 */
    public final int correctCount;

    /** 识别出的分数 */
    public final int score;

    /** 总分 */
    public final int maxScore;

    /** 错题详情列表 */
    public final List<DiagnosisWrongDetail> wrongDetails;

    /** 薄弱知识点 */
    public final List<String> weakPoints;

    /** 做题习惯评价 */
    public final HabitEvaluation habitEvaluation;

    /** 答题态度评价 */
    public final AttitudeEvaluation attitudeEvaluation;

    /** 改进建议列表 */
    public final List<String> improvementSuggestions;

    /** 总体评语 */
    public final String overallComment;

    /** 错误信息 */
    public final String error;

    /** 两步式诊断--第一步结果文本 */
    public final String step1Result;

    /** 两步式诊断--第二步结果文本 */
    public final String step2Result;

    /** AI模型名称 */
    public final String modelName;

    /** 识别到的科目 */
    public final String recognizedSubject;

    /** 疗愈笔记 */
    public final String healNote;

    /** 不确定项详情 */
    public final List<DiagnosisWrongDetail> uncertainDetails;

    /** 记录ID */
    public final String recordId;

    /**
     * habitEvaluation, attitudeEvaluation, error and healNote skip the null check and may be null;
     * the other reference parameters are checked before any field is set. Counts and scores are
     * stored without range checks, so correctCount above totalQuestions, or score above maxScore,
     * is kept as given.
     */
    public PhotoDiagnosisResult(int totalQuestions, int correctCount, int score, int maxScore, List wrongDetails, List weakPoints, HabitEvaluation habitEvaluation, AttitudeEvaluation attitudeEvaluation, List improvementSuggestions, String overallComment, String error, String step1Result, String step2Result, String modelName, String recognizedSubject, String healNote, List uncertainDetails, String recordId) {
        Checks.checkParameterNotNull(wrongDetails, "wrongDetails");
        Checks.checkParameterNotNull(weakPoints, "weakPoints");
        Checks.checkParameterNotNull(improvementSuggestions, "improvementSuggestions");
        Checks.checkParameterNotNull(overallComment, "overallComment");
        Checks.checkParameterNotNull(step1Result, "step1Result");
        Checks.checkParameterNotNull(step2Result, "step2Result");
        Checks.checkParameterNotNull(modelName, "modelName");
        Checks.checkParameterNotNull(recognizedSubject, "recognizedSubject");
        Checks.checkParameterNotNull(uncertainDetails, "uncertainDetails");
        Checks.checkParameterNotNull(recordId, "recordId");
        this.totalQuestions = totalQuestions;
        this.correctCount = correctCount;
        this.score = score;
        this.maxScore = maxScore;
        // Lists are stored by reference, so a caller that later changes a list it passed also
        // changes what this result reports, compares and hashes.
        this.wrongDetails = wrongDetails;
        this.weakPoints = weakPoints;
        this.habitEvaluation = habitEvaluation;
        this.attitudeEvaluation = attitudeEvaluation;
        this.improvementSuggestions = improvementSuggestions;
        this.overallComment = overallComment;
        this.error = error;
        this.step1Result = step1Result;
        this.step2Result = step2Result;
        this.modelName = modelName;
        this.recognizedSubject = recognizedSubject;
        this.healNote = healNote;
        this.uncertainDetails = uncertainDetails;
        this.recordId = recordId;
    }

    /** mask 中置位的参数改用默认值 */
    public PhotoDiagnosisResult(int totalQuestions, int correctCount, int score, int maxScore, List wrongDetails, List weakPoints, HabitEvaluation habitEvaluation, AttitudeEvaluation attitudeEvaluation, List improvementSuggestions, String overallComment, String error, String step1Result, String step2Result, String modelName, String recognizedSubject, List uncertainDetails, int mask) {
        // Only mask bits 1024 and up are read, and the first ten arguments always pass through. A
        // set bit replaces error with null; the step texts, modelName and recognizedSubject with
        // ""; uncertainDetails with EmptyList; and recordId with "". healNote is always null here.
        // Example: mask 6144 (2048 + 4096) blanks step1Result and step2Result whatever was passed.
        this(totalQuestions, correctCount, score, maxScore, wrongDetails, weakPoints, habitEvaluation, attitudeEvaluation, improvementSuggestions, overallComment, (mask & 1024) != 0 ? null : error, (mask & 2048) != 0 ? "" : step1Result, (mask & 4096) != 0 ? "" : step2Result, (mask & 8192) != 0 ? "" : modelName, (mask & 16384) != 0 ? "" : recognizedSubject, null, (65536 & mask) != 0 ? EmptyList.INSTANCE : uncertainDetails, (mask & 131072) != 0 ? "" : null);
    }

    /** mask 中置位的字段取自 source，其余取参数或默认值 */
    public static PhotoDiagnosisResult copy(PhotoDiagnosisResult source, int totalQuestions, int correctCount, int score, ArrayList wrongDetails, String step1Result, String step2Result, String modelName, String recognizedSubject, String healNote, String recordId, int mask) {
        // Bit 1<<i takes the i-th declared field from source, running from bit 1 for
        // totalQuestions to bit 131072 for recordId. With its bit clear, a field that has a
        // matching parameter takes that parameter, maxScore becomes 0, and the seven other
        // parameterless fields become null. Example: mask 262139, all eighteen bits except 4,
        // copies source but takes score from the argument.
        return new PhotoDiagnosisResult((mask & 1) != 0 ? source.totalQuestions : totalQuestions, (mask & 2) != 0 ? source.correctCount : correctCount, (mask & 4) != 0 ? source.score : score, (mask & 8) != 0 ? source.maxScore : 0, (mask & 16) != 0 ? source.wrongDetails : wrongDetails, (mask & 32) != 0 ? source.weakPoints : null, (mask & 64) != 0 ? source.habitEvaluation : null, (mask & 128) != 0 ? source.attitudeEvaluation : null, (mask & 256) != 0 ? source.improvementSuggestions : null, (mask & 512) != 0 ? source.overallComment : null, (mask & 1024) != 0 ? source.error : null, (mask & 2048) != 0 ? source.step1Result : step1Result, (mask & 4096) != 0 ? source.step2Result : step2Result, (mask & 8192) != 0 ? source.modelName : modelName, (mask & 16384) != 0 ? source.recognizedSubject : recognizedSubject, (mask & 32768) != 0 ? source.healNote : healNote, (mask & 65536) != 0 ? source.uncertainDetails : null, (mask & 131072) != 0 ? source.recordId : recordId);
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PhotoDiagnosisResult)) {
            return false;
        }
        PhotoDiagnosisResult photoDiagnosisResult = (PhotoDiagnosisResult) obj;
        // The four ints are compared first with !=, then every reference field through
        // Checks.areEqual in declaration order, stopping at the first mismatch.
        if (this.totalQuestions != photoDiagnosisResult.totalQuestions || this.correctCount != photoDiagnosisResult.correctCount || this.score != photoDiagnosisResult.score || this.maxScore != photoDiagnosisResult.maxScore || !Checks.areEqual(this.wrongDetails, photoDiagnosisResult.wrongDetails) || !Checks.areEqual(this.weakPoints, photoDiagnosisResult.weakPoints) || !Checks.areEqual(this.habitEvaluation, photoDiagnosisResult.habitEvaluation) || !Checks.areEqual(this.attitudeEvaluation, photoDiagnosisResult.attitudeEvaluation) || !Checks.areEqual(this.improvementSuggestions, photoDiagnosisResult.improvementSuggestions) || !Checks.areEqual(this.overallComment, photoDiagnosisResult.overallComment) || !Checks.areEqual(this.error, photoDiagnosisResult.error) || !Checks.areEqual(this.step1Result, photoDiagnosisResult.step1Result) || !Checks.areEqual(this.step2Result, photoDiagnosisResult.step2Result) || !Checks.areEqual(this.modelName, photoDiagnosisResult.modelName) || !Checks.areEqual(this.recognizedSubject, photoDiagnosisResult.recognizedSubject) || !Checks.areEqual(this.healNote, photoDiagnosisResult.healNote) || !Checks.areEqual(this.uncertainDetails, photoDiagnosisResult.uncertainDetails) || !Checks.areEqual(this.recordId, photoDiagnosisResult.recordId)) {
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // The hash is built from the inside out: totalQuestions times 31, then correctCount,
        // score, maxScore and wrongDetails, each folded by a HashSteps call with multiplier 31.
        int afterWrongDetails = com.raltero.app.util.HashSteps.listField(this.wrongDetails, com.raltero.app.util.HashSteps.intField(this.maxScore, com.raltero.app.util.HashSteps.intField(this.score, com.raltero.app.util.HashSteps.intField(this.correctCount, Integer.hashCode(this.totalQuestions) * 31, 31), 31), 31), 31);
        int afterWeakPoints = com.raltero.app.util.HashSteps.listField(this.weakPoints, afterWrongDetails, 31);
        HabitEvaluation habitEvaluation = this.habitEvaluation;
        // The nullable fields are folded inline, adding 0 when null and multiplying by 31
        // afterwards, unlike the fields passed to HashSteps.
        int afterHabit = (afterWeakPoints + (habitEvaluation == null ? 0 : habitEvaluation.hashCode())) * 31;
        AttitudeEvaluation attitudeEvaluation = this.attitudeEvaluation;
        int afterOverallComment = com.raltero.app.util.HashSteps.objectField(this.overallComment, com.raltero.app.util.HashSteps.listField(this.improvementSuggestions, (afterHabit + (attitudeEvaluation == null ? 0 : attitudeEvaluation.hashCode())) * 31, 31), 31);
        String error = this.error;
        // error, then step1Result, step2Result and modelName follow in that order; swapping any
        // two steps would change the resulting value.
        int afterModelName = com.raltero.app.util.HashSteps.objectField(this.modelName, com.raltero.app.util.HashSteps.objectField(this.step2Result, com.raltero.app.util.HashSteps.objectField(this.step1Result, (afterOverallComment + (error == null ? 0 : error.hashCode())) * 31, 31), 31), 31);
        int afterRecognizedSubject = com.raltero.app.util.HashSteps.objectField(this.recognizedSubject, afterModelName, 31);
        String healNote = this.healNote;
        // uncertainDetails is folded after healNote, and recordId's hash is added last without a
        // further multiply.
        return this.recordId.hashCode() + com.raltero.app.util.HashSteps.listField(this.uncertainDetails, (afterRecognizedSubject + (healNote != null ? healNote.hashCode() : 0)) * 31, 31);
    }

    @Override // java.lang.Object
    public final String toString() {
        // Every field appears as name=value in declaration order; null fields print as null
        // through StringBuilder.append.
        StringBuilder sb = new StringBuilder("PhotoDiagnosisResult(totalQuestions=");
        sb.append(this.totalQuestions);
        sb.append(", correctCount=");
        sb.append(this.correctCount);
        sb.append(", score=");
        sb.append(this.score);
        sb.append(", maxScore=");
        sb.append(this.maxScore);
        sb.append(", wrongDetails=");
        sb.append(this.wrongDetails);
        sb.append(", weakPoints=");
        sb.append(this.weakPoints);
        sb.append(", habitEvaluation=");
        sb.append(this.habitEvaluation);
        sb.append(", attitudeEvaluation=");
        sb.append(this.attitudeEvaluation);
        sb.append(", improvementSuggestions=");
        sb.append(this.improvementSuggestions);
        sb.append(", overallComment=");
        sb.append(this.overallComment);
        sb.append(", error=");
        sb.append(this.error);
        sb.append(", step1Result=");
        sb.append(this.step1Result);
        sb.append(", step2Result=");
        sb.append(this.step2Result);
        sb.append(", modelName=");
        sb.append(this.modelName);
        sb.append(", recognizedSubject=");
        sb.append(this.recognizedSubject);
        sb.append(", healNote=");
        sb.append(this.healNote);
        sb.append(", uncertainDetails=");
        sb.append(this.uncertainDetails);
        sb.append(", recordId=");
        return com.raltero.app.util.ToStringEnds.endWith(sb, this.recordId, ")");
    }
}
