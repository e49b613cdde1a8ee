/*
 * A callback that does nothing when invoked, for a required no-argument slot.
 */
package com.raltero.app.ui

internal object CoursePreviewCardNoOp1 : () -> Unit {
    override fun invoke() {
    }
}
