/*
 * Provides a shared progress callback that ignores every report.
 */
package com.raltero.app.engine

internal object ProgressNoOp : ((Int, Int, String) -> Unit) {
    override operator fun invoke(p1: Int, p2: Int, p3: String) {}
}
