/*
 * Progress callback that accepts each step name and ignores it.
 */
package com.raltero.app.engine

object NoopProgressCallback : (String) -> Unit {
    override fun invoke(step: String) {}
}
