/*
 * Immutable triple of question text, hint and answer, with value equality, hashing and a text form
 * over all three strings.
 */
package com.raltero.app.engine;

import checks.Checks;

public final class ChallengeQuestion {

    /** 题目内容 */
    public final String content;

    /** 提示 */
    public final String hint;

    /** 答案 */
    public final String answer;

    /**
     * Checks run on all three strings before any field is assigned.
     */
    public ChallengeQuestion(String content, String hint, String answer) {
        Checks.checkParameterNotNull(content, "content");
        Checks.checkParameterNotNull(hint, "hint");
        Checks.checkParameterNotNull(answer, "answer");
        this.content = content;
        this.hint = hint;
        this.answer = answer;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ChallengeQuestion)) {
            return false;
        }
        ChallengeQuestion challengeQuestion = (ChallengeQuestion) obj;
        // Compares content, then hint, then answer, and stops at the first field that differs.
        if (!Checks.areEqual(this.content, challengeQuestion.content) || !Checks.areEqual(this.hint, challengeQuestion.hint) || !Checks.areEqual(this.answer, challengeQuestion.answer)) {
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Starts from content's hash times 31, folds hint through HashSteps with multiplier 31,
        // and adds answer's hash last without a further multiply.
        return this.answer.hashCode() + com.raltero.app.util.HashSteps.objectField(this.hint, this.content.hashCode() * 31, 31);
    }

    @Override // java.lang.Object
    public final String toString() {
        StringBuilder sb = new StringBuilder("ChallengeQuestion(content=");
        sb.append(this.content);
        sb.append(", hint=");
        sb.append(this.hint);
        sb.append(", answer=");
        // The answer and the closing parenthesis are handed to ToStringEnds.endWith together with
        // the builder to finish the text.
        return com.raltero.app.util.ToStringEnds.endWith(sb, this.answer, ")");
    }
}
