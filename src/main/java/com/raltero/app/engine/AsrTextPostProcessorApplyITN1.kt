/*
 * Regex replacement that turns group 1's Chinese decimal into digits plus %, otherwise keeping the
 * match.
 */
package com.raltero.app.engine

internal val applyItnPercentReplacement: (MatchResult) -> CharSequence = { m: MatchResult ->
    val n = AsrTextNormalizer.parseChineseDecimal(m.groupValues[1])
    if (n != null) "${AsrTextNormalizer.formatNumber(n)}%" else m.value
}
