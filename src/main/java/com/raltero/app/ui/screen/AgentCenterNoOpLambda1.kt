package com.raltero.app.ui.screen

import kotlin.Unit

/**
 * Invoking this has no effect; it is a shared stateless no-op callback.
 */
internal object AgentCenterNoOpLambda1 : () -> Unit {
    override fun invoke() {

    }
}
