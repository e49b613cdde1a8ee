/*
 * Writes 0L into the shared due-date state, and DueDateButtonContent then shows that as no date.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Lambda

/** 清除截止时间 */
class ClearDueDate constructor(private val dueDate: MutableState<Long>) : Lambda<Unit>(0),
    () -> Unit {
    override fun invoke() {
        dueDate.value = 0L
    }
}
