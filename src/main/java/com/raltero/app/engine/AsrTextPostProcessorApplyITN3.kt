/*
 * Regex replacement that turns group 1 into digits only when it has at least two characters and
 * parses, otherwise keeping the match.
 */
package com.raltero.app.engine

internal val applyItnNumberReplacement: (MatchResult) -> CharSequence = { m: MatchResult ->
    val cn = m.groupValues[1]
    if (cn.length < 2) m.value else {
        val n = AsrTextNormalizer.parseChineseDecimal(cn)
        if (n != null) AsrTextNormalizer.formatNumber(n) else m.value
    }
}
