/*
 * Replaces a whole match with "***@" followed by capture group 2.
 */
package com.raltero.app.engine

internal object DesensitizeTextLambda3 : Function1<MatchResult, CharSequence> {
    override fun invoke(m: MatchResult): CharSequence = "***@${m.groupValues[2]}"
}
