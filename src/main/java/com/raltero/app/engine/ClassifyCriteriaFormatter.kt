/*
 * Formats a map entry as value then key; for example, key "k" and value "v" give "v（role=k）".
 */
package com.raltero.app.engine

internal object ClassifyCriteriaFormatter : (Map.Entry<String, String>) -> CharSequence {
    override fun invoke(p1: Map.Entry<String, String>): CharSequence =
        "${p1.value}（role=${p1.key}）"
}
