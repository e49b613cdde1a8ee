/*
 * Keeps capture groups 1 and 2 of a match, joined by eight asterisks.
 */
package com.raltero.app.engine

internal object DesensitizeTextLambda2 : Function1<MatchResult, CharSequence> {
    override fun invoke(m: MatchResult): CharSequence {
        val prefix = m.groupValues[1]
        val suffix = m.groupValues[2]
        return "$prefix********$suffix"
    }
}
