/*
 * A no-argument function that returns the string passed to its constructor, unchanged, on every
 * call.
 */
package com.raltero.app.engine

internal class ClassifyCriteriaFallback(
    private val classifyCriteriaFallback: String
) : () -> String {
    override fun invoke(): String = classifyCriteriaFallback
}
