/*
 * A shared no-argument action whose invoke does nothing, for places that require a callback.
 */
package com.raltero.app.ui

object AiChatEmptyAction : Function0<Unit> {
    override operator fun invoke() {
    }
}
