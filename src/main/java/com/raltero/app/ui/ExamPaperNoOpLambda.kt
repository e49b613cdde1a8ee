/*
 * A singleton callback whose invocation has no effect.
 */
package com.raltero.app.ui

internal object ExamPaperNoOpLambda : Function0<Unit> {
    override fun invoke() { Unit }
}
