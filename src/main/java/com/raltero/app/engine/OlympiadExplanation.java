/*
 * Immutable carrier for an olympiad explanation. It holds twelve core fields and ten display
 * sections that the explanation content reads. The twelve-argument constructor delegates to the
 * full one and fills every section with an empty string, or an empty list for steps. The full
 * constructor null-checks only the eleven required core fields; error and all ten section
 * arguments are stored as passed. Value semantics come only from the core fields, so two instances
 * whose sections differ still compare equal and share a hash code.
 */
package com.raltero.app.engine;

import java.util.List;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import checks.Checks;

/**
 * 奥赛讲解的结构化数据。
 *
 * <ul>
 *   <li>字段顺序为 topicTitle / scenario / overview / concept / keyMethods / method /
 *       example / technique / visualHint / thinkingPrompt / textbookLink / error（共 12 项）；</li>
 *   <li>除 error 外的 11 项字段在构造时检查非空；</li>
 *   <li>equals/hashCode/toString 依次覆盖全部字段。</li>
 * </ul>
 *
 * @param topicTitle     主题标题
 * @param scenario       场景
 * @param overview       概览
 * @param concept        核心概念
 * @param keyMethods     关键方法列表
 * @param method         方法讲解
 * @param example        例题
 * @param technique      技巧
 * @param visualHint     可视化提示
 * @param thinkingPrompt 思考提示
 * @param textbookLink   与教材的联系
 * @param error          错误信息（正常时为 null）
 */
public final class OlympiadExplanation {
    public final String topicTitle;
    public final String scenario;
    public final String overview;
    public final String concept;
    /**
     * Stored by reference exactly as passed, with no copy made here. Changes the caller makes to
     * that list later show up in this object, and in equals and hashCode.
     */
    public final List<String> keyMethods;
    public final String method;
    public final String example;
    public final String technique;
    public final String visualHint;
    public final String thinkingPrompt;
    public final String textbookLink;
    /**
     * Null means no error. Like the other core fields, it takes part in equals, hashCode and
     * toString.
     */
    @Nullable public final String error;
    /**
     * The sections the explanation content shows (OlympiadExplanationContentLambda2-11): filled
     * from the AI's JSON where it has the key, else empty. They stay out of equals/hashCode/toString.
     */
    public final String introduction;
    public final String formulaText;
    public final String exampleText;
    public final String answer;
    public final String hint;
    public final String explanation;
    /**
     * The short constructor sets this to Collections.emptyList(), which is immutable, so adding to
     * it throws UnsupportedOperationException.
     */
    public final List<String> steps;
    public final String analysis;
    public final String conclusion;
    public final String note;

    /**
     * Accepts keyMethods as a raw List and forwards it unchanged. This is the constructor to use
     * when the AI response supplies no section keys.
     */
    public OlympiadExplanation(@NonNull String topicTitle,
                                @NonNull String scenario,
                                @NonNull String overview,
                                @NonNull String concept,
                                @NonNull List keyMethods,
                                @NonNull String method,
                                @NonNull String example,
                                @NonNull String technique,
                                @NonNull String visualHint,
                                @NonNull String thinkingPrompt,
                                @NonNull String textbookLink,
                                @Nullable String error) {
        // Arguments after error map by position: five empty strings for introduction through hint,
        // then explanation, then steps, then analysis, conclusion and note. Reordering them would
        // silently shift content between sections.
        this(topicTitle, scenario, overview, concept, keyMethods, method, example, technique, visualHint,
            thinkingPrompt, textbookLink, error, "", "", "", "", "", "", java.util.Collections.emptyList(), "", "", "");
    }

    /**
     * Twenty-two positional parameters; the last ten fill the display sections in field order,
     * with steps as the only list.
     */
    public OlympiadExplanation(@NonNull String topicTitle, @NonNull String scenario, @NonNull String overview,
                                @NonNull String concept, @NonNull List keyMethods, @NonNull String method,
                                @NonNull String example, @NonNull String technique, @NonNull String visualHint,
                                @NonNull String thinkingPrompt, @NonNull String textbookLink, @Nullable String error,
                                @NonNull String introduction, @NonNull String formulaText, @NonNull String exampleText,
                                @NonNull String answer, @NonNull String hint, @NonNull String explanation,
                                @NonNull List<String> steps, @NonNull String analysis, @NonNull String conclusion,
                                @NonNull String note) {
        // Every check runs before any field is assigned. The section parameters are annotated
        // non-null but are not checked here, so a null passed for one of them is stored as is.
        Checks.checkParameterNotNull(topicTitle, "topicTitle");
        Checks.checkParameterNotNull(scenario, "scenario");
        Checks.checkParameterNotNull(overview, "overview");
        Checks.checkParameterNotNull(concept, "concept");
        Checks.checkParameterNotNull(keyMethods, "keyMethods");
        Checks.checkParameterNotNull(method, "method");
        Checks.checkParameterNotNull(example, "example");
        Checks.checkParameterNotNull(technique, "technique");
        Checks.checkParameterNotNull(visualHint, "visualHint");
        Checks.checkParameterNotNull(thinkingPrompt, "thinkingPrompt");
        Checks.checkParameterNotNull(textbookLink, "textbookLink");
        this.topicTitle = topicTitle;
        this.scenario = scenario;
        this.overview = overview;
        this.concept = concept;
        this.keyMethods = keyMethods;
        this.method = method;
        this.example = example;
        this.technique = technique;
        this.visualHint = visualHint;
        this.thinkingPrompt = thinkingPrompt;
        this.textbookLink = textbookLink;
        this.error = error;
        this.introduction = introduction;
        this.formulaText = formulaText;
        this.exampleText = exampleText;
        this.answer = answer;
        this.hint = hint;
        this.explanation = explanation;
        this.steps = steps;
        this.analysis = analysis;
        this.conclusion = conclusion;
        this.note = note;
    }

    /**
     * Only the twelve core fields are compared. List equality on keyMethods is element-wise and
     * order-sensitive, so ["a", "b"] does not equal ["b", "a"].
     */
    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) return true;
        if (!(other instanceof OlympiadExplanation)) return false;
        OlympiadExplanation o = (OlympiadExplanation) other;
        if (!Checks.areEqual(topicTitle, o.topicTitle)) return false;
        if (!Checks.areEqual(scenario, o.scenario)) return false;
        if (!Checks.areEqual(overview, o.overview)) return false;
        if (!Checks.areEqual(concept, o.concept)) return false;
        if (!Checks.areEqual(keyMethods, o.keyMethods)) return false;
        if (!Checks.areEqual(method, o.method)) return false;
        if (!Checks.areEqual(example, o.example)) return false;
        if (!Checks.areEqual(technique, o.technique)) return false;
        if (!Checks.areEqual(visualHint, o.visualHint)) return false;
        if (!Checks.areEqual(thinkingPrompt, o.thinkingPrompt)) return false;
        if (!Checks.areEqual(textbookLink, o.textbookLink)) return false;
        if (!Checks.areEqual(error, o.error)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the core fields with multiplier 31, starting from topicTitle, so the first two
        // steps give 31 * topicTitle.hashCode() + scenario.hashCode(). List.hashCode depends on
        // the elements, which keeps this consistent with the element-wise equals.
        int result = topicTitle.hashCode();
        result = 31 * result + scenario.hashCode();
        result = 31 * result + overview.hashCode();
        result = 31 * result + concept.hashCode();
        result = 31 * result + (keyMethods == null ? 0 : keyMethods.hashCode());
        result = 31 * result + method.hashCode();
        result = 31 * result + example.hashCode();
        result = 31 * result + technique.hashCode();
        result = 31 * result + visualHint.hashCode();
        result = 31 * result + thinkingPrompt.hashCode();
        result = 31 * result + textbookLink.hashCode();
        result = 31 * result + (error == null ? 0 : error.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // keyMethods prints through List.toString, for example [a, b]. A null error prints as
        // "null".
        return "OlympiadExplanation(topicTitle=" + topicTitle
            + ", scenario=" + scenario
            + ", overview=" + overview
            + ", concept=" + concept
            + ", keyMethods=" + keyMethods
            + ", method=" + method
            + ", example=" + example
            + ", technique=" + technique
            + ", visualHint=" + visualHint
            + ", thinkingPrompt=" + thinkingPrompt
            + ", textbookLink=" + textbookLink
            + ", error=" + error + ")";
    }
}
