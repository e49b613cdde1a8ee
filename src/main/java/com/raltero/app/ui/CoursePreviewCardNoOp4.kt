/*
 * A shared do-nothing callback; every call returns immediately with Unit.
 */
package com.raltero.app.ui

internal object CoursePreviewCardNoOp4 : () -> Unit {
    override fun invoke() {
    }
}
