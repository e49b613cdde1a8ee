/*
 * Re-invokes ReviewTaskDialog with the captured task and callbacks and ignores p2. It passes the
 * stored changed value with its lowest bit set through o_2.r, so 0b0110 becomes r(0b0111).
 */
package com.raltero.app.ui

import androidx.compose.runtime.Composer
import com.raltero.app.data.DispatchTask
import kotlin.jvm.functions.Function0

internal class ReviewTaskDialogContent(private val task: DispatchTask, private val onDismiss: Function0<Unit>, private val onReview: Function1<String, Unit>, private val changed: Int) : Function2<androidx.compose.runtime.Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        ReviewTaskDialog(task, onDismiss, onReview, p1, androidx.compose.runtime.o_2.r(changed or 1))
    }
}
