/*
 * Gives session status strings one shared name; only the active value exists.
 */
package com.raltero.app.viewmodel

/** 会话状态取值（sessions.status） */
object SessionStatus {
    /**
     * Equals the default sessionStatus of SessionUiState.
     */
    const val ACTIVE = "active"
}
