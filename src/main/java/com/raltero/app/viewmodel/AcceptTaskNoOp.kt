/*
 * A task-accepted callback that ignores the task it receives.
 */
package com.raltero.app.viewmodel

import com.raltero.app.data.DispatchTask

// 接单成功后的默认回调，不做任何处理
object AcceptTaskNoOp : (DispatchTask) -> Unit {
    override fun invoke(task: DispatchTask) {}
}
