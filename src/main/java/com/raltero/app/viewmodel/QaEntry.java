/*
 * Immutable question and answer pair, both passed to NullChecks.requireParameter before
 * assignment, with equality, hashing and text form derived from the two fields.
 */
package com.raltero.app.viewmodel;

import checks.NullChecks;

public final class QaEntry {
    public final String question;
    public final String answer;

    public QaEntry(String question, String answer) {
        NullChecks.requireParameter(question, "question");
        NullChecks.requireParameter(answer, "answer");
        this.question = question;
        this.answer = answer;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof QaEntry)) {
            return false;
        }
        QaEntry qaEntry = (QaEntry) object;
        // Question is compared before answer; the first mismatch returns false.
        if (!NullChecks.areEqual(this.question, qaEntry.question)) {
            return false;
        }
        if (!NullChecks.areEqual(this.answer, qaEntry.answer)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Question hash times 31 plus answer hash: question x (120) with answer y (121) gives 121
        // + 3720 = 3841, while the swapped pair gives 120 + 3751 = 3871.
        return this.answer.hashCode() + (this.question.hashCode() * 31);
    }

    @Override
    public final String toString() {
        // The prefix and question are written here, and ToStringEnds.endWith receives the answer
        // and ")" to finish the text.
        StringBuilder sb = new StringBuilder("QaEntry(question=");
        sb.append(this.question);
        sb.append(", answer=");
        return com.raltero.app.util.ToStringEnds.endWith(sb, this.answer, ")");
    }
}
