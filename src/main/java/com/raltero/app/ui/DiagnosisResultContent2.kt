/*
 * A singleton callback that accepts a String, discards it and returns Unit with no effect.
 */
package com.raltero.app.ui

internal object DiagnosisResultContent2 : Function1<String, Unit> {
    override fun invoke(it: String) {}
}
