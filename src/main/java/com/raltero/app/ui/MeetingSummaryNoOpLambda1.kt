package com.raltero.app.ui

/**
 * 不执行任何操作的空函数占位对象。
 */
internal object MeetingSummaryNoOpLambda1 : () -> Unit {
    /**
     * Invoking this has no effect; being an object, it is one shared instance.
     */
    override fun invoke() {
}
}
