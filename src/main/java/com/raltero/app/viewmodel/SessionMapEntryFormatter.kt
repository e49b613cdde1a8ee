/*
 * Renders a string map entry as a quoted pair, e.g. "k":"v", for joinToString.
 */
package com.raltero.app.viewmodel

internal object SessionMapEntryFormatter : (Map.Entry<String, String>) -> CharSequence {
    override fun invoke(entry: Map.Entry<String, String>): CharSequence {
        return "\"${entry.key}\":\"${entry.value}\""
    }
}
