/*
 * Match-to-text function that replaces each regex match with its first capture group.
 */
package com.raltero.app.ui.components

internal object MarkdownFormatLatex1 : Function1<MatchResult, CharSequence> {
    override operator fun invoke(it: MatchResult): CharSequence {
        return it.groupValues[1]
    }
}
