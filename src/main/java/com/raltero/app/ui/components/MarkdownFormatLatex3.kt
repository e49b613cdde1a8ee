/*
 * Keeps only the first capture group of a regex match as its replacement text.
 */
package com.raltero.app.ui.components

internal object MarkdownFormatLatex3 : Function1<MatchResult, CharSequence> {
    override operator fun invoke(it: MatchResult): CharSequence {
        return it.groupValues[1]
    }
}
