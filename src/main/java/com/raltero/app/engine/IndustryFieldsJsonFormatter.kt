/*
 * Renders a pair as a quoted key-value fragment; for example, ("a", "b") gives "a": "b" with no
 * comma.
 */
package com.raltero.app.engine

internal object IndustryFieldsJsonFormatter : (Pair<String, String>) -> CharSequence {
    override fun invoke(p1: Pair<String, String>): CharSequence =
        "\"${p1.first}\": \"${p1.second}\""
}
