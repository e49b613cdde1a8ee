/*
 * Regex replacement that writes group 1 as digits after 第, or keeps the match when parsing fails.
 */
package com.raltero.app.engine

internal val applyItnOrdinalReplacement: (MatchResult) -> CharSequence = { m: MatchResult ->
    val n = AsrTextNormalizer.parseChineseDecimal(m.groupValues[1])
    if (n != null) "第${AsrTextNormalizer.formatNumber(n)}" else m.value
}
