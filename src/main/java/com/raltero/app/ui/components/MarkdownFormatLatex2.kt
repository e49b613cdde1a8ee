/*
 * Turns a numerator and denominator match into parenthesized plain-text division.
 */
package com.raltero.app.ui.components

internal object MarkdownFormatLatex2 : Function1<MatchResult, CharSequence> {
    override operator fun invoke(m: MatchResult): CharSequence {
        val num = m.groupValues[1].trim()
        val den = m.groupValues[2].trim()
        // Each part is trimmed first, so " a " and "b+1" give (a)/(b+1).
        return "(" + num + ")/(" + den + ")"
    }
}
