/*
 * Formats a map entry as key then value in parentheses, e.g. math and 3 give math(3).
 */
package com.raltero.app.agent.impl

internal object WeeklyReportPromptFormatter : (Map.Entry<String, Int>) -> CharSequence {
    override fun invoke(it: Map.Entry<String, Int>): CharSequence {
        return "${it.key}(${it.value})"
    }
}
