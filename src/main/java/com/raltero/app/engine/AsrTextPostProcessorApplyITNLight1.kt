package com.raltero.app.engine

/**
 * Same as the full pass: unparsable numerals keep the original matched text.
 */
internal val applyItnLightPercentReplacement: (MatchResult) -> CharSequence = { m: MatchResult ->
    val n = AsrTextPostProcessor.parseChineseDecimal(m.groupValues[1])
    if (n != null) "${AsrTextPostProcessor.formatNumber(n)}%" else m.value
}
