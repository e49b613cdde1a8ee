/*
 * A shared singleton callback that does nothing when invoked, for places where a handler is
 * required.
 */
package com.raltero.app.ui

/** 空操作回调。 */
internal object SessionRecordsScreenLambda1 : () -> Unit {
    override fun invoke() {
        // empty
    }
}
