/*
 * A no-argument function that always returns the methodology fallback string it was built with.
 */
package com.raltero.app.engine

internal class MethodologyPromptFallback(
    private val methodologyFallback: String
) : () -> String {
    override fun invoke(): String = methodologyFallback
}
