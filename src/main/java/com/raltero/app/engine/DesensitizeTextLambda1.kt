package com.raltero.app.engine

/**
 * Keeps match groups 1 and 2 and masks what lies between them with "****".
 */
internal object DesensitizeTextLambda1 : Function1<MatchResult, CharSequence> {
    /**
     * An unmatched optional group gives an empty string here, not null.
     */
    override fun invoke(m: MatchResult): CharSequence {
        val prefix = m.groupValues[1]
        val suffix = m.groupValues[2]
        return "$prefix****$suffix"
    }
}
