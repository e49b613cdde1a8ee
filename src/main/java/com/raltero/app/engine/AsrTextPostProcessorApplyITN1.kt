package com.raltero.app.engine

/**
 * Falls back to the original matched text when the numeral cannot be parsed.
 */
internal val applyItnPercentReplacement: (MatchResult) -> CharSequence = { m: MatchResult ->
    val n = AsrTextPostProcessor.parseChineseDecimal(m.groupValues[1])
    if (n != null) "${AsrTextPostProcessor.formatNumber(n)}%" else m.value
}
