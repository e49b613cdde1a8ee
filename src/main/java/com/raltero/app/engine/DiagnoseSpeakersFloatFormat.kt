/*
 * Formats a float with four decimal places, so 0.5 becomes 0.5000.
 */
package com.raltero.app.engine

internal object DiagnoseSpeakersFloatFormat : (Float) -> CharSequence {
    override fun invoke(value: Float): CharSequence = "%.4f".format(value)
}
