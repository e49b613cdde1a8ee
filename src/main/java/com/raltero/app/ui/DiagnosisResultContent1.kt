/*
 * A singleton String callback whose invoke ignores its argument and does nothing.
 */
package com.raltero.app.ui

internal object DiagnosisResultContent1 : Function1<String, Unit> {
    override fun invoke(it: String) {}
}
