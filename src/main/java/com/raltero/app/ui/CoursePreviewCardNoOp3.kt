/*
 * Invoking this singleton does nothing; it only satisfies a () -> Unit parameter.
 */
package com.raltero.app.ui

internal object CoursePreviewCardNoOp3 : () -> Unit {
    override fun invoke() {
    }
}
