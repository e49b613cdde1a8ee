/*
 * An empty no-argument callback; invoking it has no effect and returns Unit.
 */
package com.raltero.app.ui

internal object CoursePreviewCardNoOp2 : () -> Unit {
    override fun invoke() {
    }
}
