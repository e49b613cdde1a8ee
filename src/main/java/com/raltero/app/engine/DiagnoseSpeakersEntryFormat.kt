/*
 * Formats an Int-to-Int map entry as text, so key 2 with value 5 becomes spk2=5.
 */
package com.raltero.app.engine

internal object DiagnoseSpeakersEntryFormat : (Map.Entry<Int, Int>) -> CharSequence {
    override fun invoke(entry: Map.Entry<Int, Int>): CharSequence = "spk${entry.key}=${entry.value}"
}
