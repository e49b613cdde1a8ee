/*
 * Immutable value for one olympiad-style variant question: its text, solution analysis, answer and
 * difficulty, compared and hashed field by field.
 */
package com.raltero.app.engine;

import com.raltero.app.util.HashSteps;
import intrinsics.Checks;

/** 竞赛变体题 */
public final class OlympiadVariant {
    public final String content;       // 题面文本
    public final String analysis;      // 解题思路
    public final String answer;        // 答案
    public final int difficulty;       // 难度

    public OlympiadVariant(String content, String analysis, String answer, int difficulty) {
		// The three strings are checked for null before assignment; difficulty is an int with no
		// range check here.
		Checks.checkParameterNotNull(content, "content"); Checks.checkParameterNotNull(analysis, "analysis"); Checks.checkParameterNotNull(answer, "answer");
		this.content = content;
		this.analysis = analysis;
		this.answer = answer;
		this.difficulty = difficulty;
    }

    @Override
    public String toString() {
        // The builder holds every field except difficulty; difficulty and the closing ")" are
        // handed to ToStringEnds.endWithInt.
        return com.raltero.app.util.ToStringEnds.endWithInt(new StringBuilder("OlympiadVariant(content=").append(content).append(", analysis=")
            .append(analysis).append(", answer=").append(answer).append(", difficulty="), difficulty, ")");
    }

    @Override
    public int hashCode() {
        // Uses the same field order as equals: content's hash times 31, then analysis and answer
        // through HashSteps with multiplier 31, then difficulty's hash added at the end.
        int result = content.hashCode() * 31;
        result = HashSteps.objectField(analysis, result, 31);
        result = HashSteps.objectField(answer, result, 31);
        return Integer.hashCode(difficulty) + result;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof OlympiadVariant)) return false;
        OlympiadVariant that = (OlympiadVariant) other;
        if (!Checks.areEqual(this.content, that.content)) return false;
        if (!Checks.areEqual(this.analysis, that.analysis)) return false;
        if (!Checks.areEqual(this.answer, that.answer)) return false;
        if (this.difficulty != that.difficulty) return false;
        return true;
    }
}
