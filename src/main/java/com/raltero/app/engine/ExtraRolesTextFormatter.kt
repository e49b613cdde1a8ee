/*
 * Renders a map entry as "value（role=key）", the same text that ClassifyCriteriaFormatter produces.
 */
package com.raltero.app.engine

internal object ExtraRolesTextFormatter : (Map.Entry<String, String>) -> CharSequence {
    override fun invoke(p1: Map.Entry<String, String>): CharSequence =
        "${p1.value}（role=${p1.key}）"
}
