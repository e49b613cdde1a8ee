/*
 * Formats a map entry as key=value, so the entry name to null gives name=null.
 */
package com.raltero.app.agent.impl

private object ProfileEntryFormatter : (Map.Entry<String, Any?>) -> CharSequence {
    override fun invoke(entry: Map.Entry<String, Any?>): CharSequence {
        val key = entry.key
        val value = entry.value
        return "$key=$value"
    }
}
