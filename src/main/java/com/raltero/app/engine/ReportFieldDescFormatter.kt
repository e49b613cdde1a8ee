/*
 * Renders a pair as a dash bullet line; for example, ("x", "y") gives - "x"：y.
 */
package com.raltero.app.engine

internal object ReportFieldDescFormatter : (Pair<String, String>) -> CharSequence {
    override fun invoke(p1: Pair<String, String>): CharSequence =
        "- \"${p1.first}\"：${p1.second}"
}
