/*
 * Immutable value for a generated exam paper: title, subject, grade, total score, time limit, its
 * sections and a list of knowledge points. Equality, hashing and the text form cover all seven
 * fields, so two papers built from the same values compare equal and hash alike.
 */
package com.raltero.app.engine;

import com.raltero.app.util.HashSteps;
import intrinsics.Checks;
import java.util.List;
import com.raltero.app.util.ToStringEnds;

public final class ExamPaper {
    public final String title;
    public final String subjectName;
    public final String gradeDesc;
    public final int totalScore;
    public final int timeLimit;
    public final List<ExamSection> sections;
    public final List<String> knowledgePoints;

    /**
     * Every reference argument is null-checked before any field is set. The two lists are stored
     * by reference, so later changes made through the caller's lists show up in this paper.
     */
    public ExamPaper(String title, String subjectName, String gradeDesc, int totalScore,
            int timeLimit, List<ExamSection> sections, List<String> knowledgePoints) {
        Checks.checkNotNullParameter(title, "title");
        Checks.checkNotNullParameter(subjectName, "subjectName");
        Checks.checkNotNullParameter(gradeDesc, "gradeDesc");
        Checks.checkNotNullParameter(sections, "sections");
        Checks.checkNotNullParameter(knowledgePoints, "knowledgePoints");
        this.title = title;
        this.subjectName = subjectName;
        this.gradeDesc = gradeDesc;
        this.totalScore = totalScore;
        this.timeLimit = timeLimit;
        this.sections = sections;
        this.knowledgePoints = knowledgePoints;
    }

    @Override
    public final String toString() {
        // Prints every field in constructor order. The helper appends the last field,
        // knowledgePoints, and the closing parenthesis.
        return ToStringEnds.endWith(new StringBuilder("ExamPaper(title=").append(this.title)
                .append(", subjectName=").append(this.subjectName).append(", gradeDesc=").append(this.gradeDesc)
                .append(", totalScore=").append(this.totalScore).append(", timeLimit=").append(this.timeLimit)
                .append(", sections=").append(this.sections).append(", knowledgePoints="), this.knowledgePoints, ")");
    }

    @Override
    public final int hashCode() {
        // Each HashSteps call takes the running value and the multiplier 31 and folds in one more
        // field. The knowledge-points hash is added last with no further multiply.
        int titleHash = this.title.hashCode() * 31;
        int subjectHash = HashSteps.objectField(this.subjectName, titleHash, 31);
        int gradeHash = HashSteps.objectField(this.gradeDesc, subjectHash, 31);
        int scoreHash = HashSteps.intField(this.totalScore, gradeHash, 31);
        int timeHash = HashSteps.intField(this.timeLimit, scoreHash, 31);
        int sectionsHash = HashSteps.listField(this.sections, timeHash, 31);
        return this.knowledgePoints.hashCode() + sectionsHash;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ExamPaper)) {
            return false;
        }
        ExamPaper examPaper = (ExamPaper) other;
        // Fields are compared in the same order they are hashed, and the first mismatch ends the
        // check. Scores and time limits compare as ints.
        return Checks.areEqual(this.title, examPaper.title) && Checks.areEqual(this.subjectName, examPaper.subjectName) && Checks.areEqual(this.gradeDesc, examPaper.gradeDesc) && this.totalScore == examPaper.totalScore && this.timeLimit == examPaper.timeLimit && Checks.areEqual(this.sections, examPaper.sections) && Checks.areEqual(this.knowledgePoints, examPaper.knowledgePoints);
    }
}
