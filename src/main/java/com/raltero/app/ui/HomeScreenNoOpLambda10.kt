/*
 * A shared callback that ignores the DispatchTask it is given.
 */
package com.raltero.app.ui

import com.raltero.app.data.DispatchTask

internal object HomeScreenNoOpLambda10 : Function1<DispatchTask, Unit> {
    override fun invoke(task: DispatchTask) = Unit
}
