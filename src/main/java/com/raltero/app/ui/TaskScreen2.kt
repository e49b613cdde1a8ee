package com.raltero.app.ui

import com.raltero.app.data.DispatchTask

/**
 * A shared singleton, so every caller receives the same instance.
 */
object TaskScreen2 : (DispatchTask) -> Unit {
    // Default action: does nothing
    override fun invoke(task: DispatchTask) {

    }

}
