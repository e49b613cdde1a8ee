/*
 * Immutable explanation of a photographed problem: analysis and solution texts plus lists of
 * steps, knowledge points and pitfalls, with value equality, hashing and a text form over all five
 * fields.
 */
package com.raltero.app.engine;

import checks.Checks;

public final class PhotoExplanation {

    /** 题目分析 */
    public final String analysis;

    /** 解题方法 */
    public final String solution;

    /** 逐步讲解 */
    public final java.util.List<String> steps;

    /** 涉及知识点 */
    public final java.util.List<String> knowledgePoints;

    /** 易错点提醒 */
    public final java.util.List<String> pitfalls;

    /**
     * All five arguments are checked before assignment. The lists are kept by reference, so later
     * changes through the caller's list show up here and in equals and hashCode.
     */
    public PhotoExplanation(String analysis, String solution, java.util.List steps, java.util.List knowledgePoints, java.util.List pitfalls) {
        Checks.checkParameterNotNull(analysis, "analysis");
        Checks.checkParameterNotNull(solution, "solution");
        Checks.checkParameterNotNull(steps, "steps");
        Checks.checkParameterNotNull(knowledgePoints, "knowledgePoints");
        Checks.checkParameterNotNull(pitfalls, "pitfalls");
        this.analysis = analysis;
        this.solution = solution;
        this.steps = steps;
        this.knowledgePoints = knowledgePoints;
        this.pitfalls = pitfalls;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PhotoExplanation)) {
            return false;
        }
        PhotoExplanation photoExplanation = (PhotoExplanation) obj;
        // Strings and lists alike go through Checks.areEqual in declaration order, stopping at the
        // first difference.
        if (!Checks.areEqual(this.analysis, photoExplanation.analysis) || !Checks.areEqual(this.solution, photoExplanation.solution) || !Checks.areEqual(this.steps, photoExplanation.steps) || !Checks.areEqual(this.knowledgePoints, photoExplanation.knowledgePoints) || !Checks.areEqual(this.pitfalls, photoExplanation.pitfalls)) {
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Starts from analysis times 31, folds solution, steps and knowledgePoints through
        // HashSteps with multiplier 31, and adds pitfalls' hash last without a multiply.
        return this.pitfalls.hashCode() + com.raltero.app.util.HashSteps.listField(this.knowledgePoints, com.raltero.app.util.HashSteps.listField(this.steps, com.raltero.app.util.HashSteps.objectField(this.solution, this.analysis.hashCode() * 31, 31), 31), 31);
    }

    @Override // java.lang.Object
    public final String toString() {
        // One builder chain writes the first four fields and the pitfalls label;
        // ToStringEnds.endWith receives the pitfalls list and the closing parenthesis.
        return com.raltero.app.util.ToStringEnds.endWith(new StringBuilder("PhotoExplanation(analysis=").append(this.analysis).append(", solution=").append(this.solution).append(", steps=").append(this.steps).append(", knowledgePoints=").append(this.knowledgePoints).append(", pitfalls="), this.pitfalls, ")");
    }
}
