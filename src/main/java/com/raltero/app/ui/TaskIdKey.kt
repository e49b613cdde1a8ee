/*
 * Key function that gives each task its id as its lazy list key.
 */
package com.raltero.app.ui

import com.raltero.app.data.DispatchTask

internal object TaskIdKey : (DispatchTask) -> Any {
    override fun invoke(it: DispatchTask): Any = it.id
}
