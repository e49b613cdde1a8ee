/*
 * Holds the eight parts of an advanced explanation as immutable public fields and gives it value
 * semantics over all of them. The constructor null-checks the six required strings before
 * assigning anything. Because of that check, hashCode calls hashCode on those six directly and
 * guards only challengeQuestion and error. equals and toString read the same eight fields, so the
 * three methods stay consistent.
 */
package com.raltero.app.engine;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import checks.Checks;

/**
 * 进阶讲解的结构化数据。
 *
 * <ul>
 *   <li>字段顺序为 title / extension / crossSubject / realWorldApp / thinkingPrompt /
 *       challengeQuestion / summary / error（共 8 项）；</li>
 *   <li>除 challengeQuestion 与 error 外的 6 项字段在构造时检查非空；</li>
 *   <li>equals/hashCode/toString 依次覆盖全部字段。</li>
 * </ul>
 *
 * @param title             标题
 * @param extension         知识拓展
 * @param crossSubject      跨学科联系
 * @param realWorldApp      现实世界应用
 * @param thinkingPrompt    思考提示
 * @param challengeQuestion 挑战题（可为 null）
 * @param summary           小结
 * @param error             错误信息（正常时为 null）
 */
public final class AdvancedExplanation {
    public final String title;
    public final String extension;
    public final String crossSubject;
    public final String realWorldApp;
    public final String thinkingPrompt;
    @Nullable public final ChallengeQuestion challengeQuestion;
    public final String summary;
    @Nullable public final String error;

    /**
     * Every check runs before the first assignment, so a null required argument stops construction
     * before any field is set. challengeQuestion and error are stored without any check.
     */
    public AdvancedExplanation(@NonNull String title,
                                @NonNull String extension,
                                @NonNull String crossSubject,
                                @NonNull String realWorldApp,
                                @NonNull String thinkingPrompt,
                                @Nullable ChallengeQuestion challengeQuestion,
                                @NonNull String summary,
                                @Nullable String error) {
        Checks.checkParameterNotNull(title, "title");
        Checks.checkParameterNotNull(extension, "extension");
        Checks.checkParameterNotNull(crossSubject, "crossSubject");
        Checks.checkParameterNotNull(realWorldApp, "realWorldApp");
        Checks.checkParameterNotNull(thinkingPrompt, "thinkingPrompt");
        Checks.checkParameterNotNull(summary, "summary");
        this.title = title;
        this.extension = extension;
        this.crossSubject = crossSubject;
        this.realWorldApp = realWorldApp;
        this.thinkingPrompt = thinkingPrompt;
        this.challengeQuestion = challengeQuestion;
        this.summary = summary;
        this.error = error;
    }

    /**
     * instanceof is false for null, so equals(null) returns false before any field is read. Fields
     * are compared in declaration order with Checks.areEqual, and the first mismatch ends the
     * comparison.
     */
    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) return true;
        if (!(other instanceof AdvancedExplanation)) return false;
        AdvancedExplanation o = (AdvancedExplanation) other;
        if (!Checks.areEqual(title, o.title)) return false;
        if (!Checks.areEqual(extension, o.extension)) return false;
        if (!Checks.areEqual(crossSubject, o.crossSubject)) return false;
        if (!Checks.areEqual(realWorldApp, o.realWorldApp)) return false;
        if (!Checks.areEqual(thinkingPrompt, o.thinkingPrompt)) return false;
        if (!Checks.areEqual(challengeQuestion, o.challengeQuestion)) return false;
        if (!Checks.areEqual(summary, o.summary)) return false;
        if (!Checks.areEqual(error, o.error)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // The hash is folded with multiplier 31 in declaration order, starting from title. With
        // only two fields it would be 31 * title.hashCode() + extension.hashCode(), and int
        // overflow simply wraps. A null optional field adds 0, so two instances that equals treats
        // as equal always hash the same.
        int result = title.hashCode();
        result = 31 * result + extension.hashCode();
        result = 31 * result + crossSubject.hashCode();
        result = 31 * result + realWorldApp.hashCode();
        result = 31 * result + thinkingPrompt.hashCode();
        result = 31 * result + (challengeQuestion == null ? 0 : challengeQuestion.hashCode());
        result = 31 * result + summary.hashCode();
        result = 31 * result + (error == null ? 0 : error.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // String concatenation prints a null challengeQuestion or error as "null". A present
        // challengeQuestion is rendered through its own toString.
        return "AdvancedExplanation(title=" + title
            + ", extension=" + extension
            + ", crossSubject=" + crossSubject
            + ", realWorldApp=" + realWorldApp
            + ", thinkingPrompt=" + thinkingPrompt
            + ", challengeQuestion=" + challengeQuestion
            + ", summary=" + summary
            + ", error=" + error + ")";
    }
}
