/*
 * Callback that stores a chosen question count into the shared state.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState

internal class ExamPaperCountSetter(private val questionCount: MutableState<Int>) : Function1<Int, Unit> {
    override fun invoke(count: Int) { questionCount.value = count }
}
