/*
 * Turns a (kp, ok, ans) triple into one bullet line, and ans appears only when ok is false.
 */
package com.raltero.app.engine

object AssessAbilityExerciseSummary : (Triple<String, Boolean, String>) -> CharSequence {
    override fun invoke(it: Triple<String, Boolean, String>): CharSequence {
        val (kp, ok, ans) = it
        return "- 知识点: $kp → ${if (ok) "正确" else "错误($ans)"}"
    }
}
