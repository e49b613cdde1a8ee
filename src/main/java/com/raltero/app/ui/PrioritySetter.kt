/*
 * A click callback bound to one priority value; each call overwrites the shared priority state
 * with that same value.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Lambda

/** 设置优先级 */
class PrioritySetter constructor(
    private val value: String,
    private val priority: MutableState<String>
) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        priority.value = value
    }
}
